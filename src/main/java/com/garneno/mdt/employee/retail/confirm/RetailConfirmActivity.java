/*
 * Lets a clerk confirm the goods picked on the previous screen and share them. onCreate reads the
 * selected goods, initView loads the matching spread items from the server, copies local fields
 * onto them and hands them to the adapter. Each share button calls createShareSale, which sends
 * the items with their chosen reasons to get a spreadId. It then either shares one mini-program
 * card to a friend, or draws one poster per item through genPic and wrapperLayout, which step
 * through the items via the shared voIndex. Sharing waits for the adapter, which exists only after
 * the first successful load.
 */
package com.garneno.mdt.employee.retail.confirm;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.garneno.mdt.R;
import com.garneno.mdt.common.base.ImmersionActivity;
import com.garneno.mdt.common.bean.CreateShareData;
import com.garneno.mdt.common.bean.LoginBean;
import com.garneno.mdt.common.bean.RetailConfirmBean;
import com.garneno.mdt.common.http.AppConfig;
import com.garneno.mdt.common.http.HttpNetwork;
import com.garneno.mdt.common.http.callback.OnRequestException;
import com.garneno.mdt.common.http.callback.OnRequestSuccess;
import com.garneno.mdt.common.utils.AccountManager;
import com.garneno.mdt.common.utils.GlideUtils;
import com.garneno.mdt.common.utils.QRCodeUtils;
import com.garneno.mdt.common.utils.WxShareUtils;
import com.syvolio.telemedicine.util.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class RetailConfirmActivity extends ImmersionActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.nsv_style_1)
    NestedScrollView nsvStyle1;

    @BindView(R.id.nsv_style_2)
    NestedScrollView nsvStyle2;

    private final RxPermissions rxPermissions = new RxPermissions(this);

    /**
     * Stays null until the item list loads, and the share clicks check for that, so nothing can be
     * shared before data arrives.
     */
    private RetailConfirmAdapter adapter;

    /**
     * Server-supplied default reasons, indexed by an item's sysSpreadReasonIndex when it has
     * neither spreadReason nor editSpreadReason.
     */
    private List<String> sysSpreadReason;

    /**
     * Position of the item genPic is drawing; set back to 0 after the last poster so the next
     * share starts from the first item.
     */
    private int voIndex = 0;

    /**
     * One map of string fields per selected item, keyed "goodsId", "goodsName", "price" and so on;
     * sent to the server and then used to fill in the returned items.
     */
    private ArrayList<HashMap<String, String>> shareSaleGoodsList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retail_confirm_layout);
        tvTitle.setText(getString(R.string.string_share_page_title));
        // getExtras() is used without a null check; if the key is absent the null result becomes
        // an empty list, so later loops simply do nothing.
        shareSaleGoodsList = (ArrayList<HashMap<String, String>>) getIntent().getExtras().getSerializable("checkGoodsList");
        if (shareSaleGoodsList == null) {
            shareSaleGoodsList = new ArrayList<>();
        }

        initView();
    }

    private void initView() {
        showDialog();
        HttpNetwork.getRetailMerchantItems(shareSaleGoodsList, (OnRequestSuccess<RetailConfirmBean>) retailConfirmBean -> {
            dismissDialog();

            // With no data the method returns after the dialog is closed, leaving adapter null so
            // both share buttons stay inactive.
            if (retailConfirmBean.data == null) return;
            List<RetailConfirmBean.SpreadVo> voList = retailConfirmBean.data.voList;

            // Matches each server item to a selection by goodsId equal to merchantItemId and
            // copies the display and price fields across; if two maps carry the same id, the later
            // one's values are the ones left.
            for (RetailConfirmBean.SpreadVo goodsList : voList) {
                for (HashMap<String, String> map : shareSaleGoodsList) {
                    String goodsId = map.get("goodsId");
                    if (goodsId != null && goodsId.equals(goodsList.merchantItemId)) {
                        goodsList.merchandiseName = map.get("goodsName");
                        goodsList.merchandiseSpec = map.get("spec");
                        goodsList.merchandiseManufacture = map.get("manufacture");
                        goodsList.merchandisePic = map.get("goodsIcon");
                        goodsList.ruleId = map.get("ruleId");
                        goodsList.price = map.get("price");
                        goodsList.vipRewardPrice = map.get("vipRewardPrice");
                        goodsList.vipPrice = map.get("vipPrice");
                        goodsList.rewardType = map.get("rewardType");
                        goodsList.rewardPrice = map.get("rewardPrice");
                        goodsList.thumbnailPic = map.get("thumbnailPic");
                    }
                }
            }

            sysSpreadReason = retailConfirmBean.data.sysSpreadReason;
            adapter = new RetailConfirmAdapter(retailConfirmBean.data.sysSpreadReason);
            recyclerView.setAdapter(adapter);
            // The adapter holds these same objects, so reasons edited in the list are what
            // createShareSale later reads from adapter.getData().
            adapter.setNewData(voList);
        }, (OnRequestException) (description, code) -> {
            dismissDialog();
            ToastUtil.showToast(this, description);
        });
    }

    @OnClick({R.id.ib_back, R.id.shareWxFriendLayout, R.id.shareWxMomentsLayout})
    void click(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;

            case R.id.shareWxFriendLayout:
                // Sharing to a friend needs no storage permission, unlike the moments branch
                // below.
                if (adapter != null && isInstallWx()) {
                    // -1:分享给好友
                    createShareSale(-1);
                }
                break;

            case R.id.shareWxMomentsLayout:
                if (adapter != null && isInstallWx()) {
                    // Storage permissions are needed because multi-item posters are saved to the
                    // gallery; the combined result counts as granted only when both are granted.
                    rxPermissions.requestEachCombined(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(permission -> {
                        if (permission.granted) {
                            // Tells the dialog whether there is exactly one item; the dialog calls
                            // createShareSale back with the chosen style.
                            final RetailStyleDialogFragment fragment = RetailStyleDialogFragment.newInstance(adapter.getData().size() == 1);
                            fragment.setOnSelectListener(this::createShareSale);
                            fragment.show(getSupportFragmentManager(), RetailConfirmActivity.class.getSimpleName());
                        } else {
                            ToastUtil.showToast(RetailConfirmActivity.this, getString(R.string.sys_open_permissions), Toast.LENGTH_SHORT);
                        }
                    });
                }
                break;
        }
    }

    /**
     * Shows a toast and returns false when the share SDK reports the app is not installed.
     */
    private boolean isInstallWx() {
        if (!WxShareUtils.getShareInstance().isInstallWx()) {
            ToastUtil.showToast(this, getString(R.string.string_share_not_install));
            return false;
        }
        return true;
    }

    /**
     * 创建微商城分享
     *
     * @param styleType -1:分享给好友 1:分享朋友圈模式1 2:分享朋友圈模式2
     */
    private void createShareSale(int styleType) {
        ShareParam param = new ShareParam();
        param.clerk_id = AccountManager.getInstance().getUserId();
        param.merchant_id = AccountManager.getInstance().getPharmacyId();
        param.merchant_item = new ArrayList<>();

        final List<RetailConfirmBean.SpreadVo> data = adapter.getData();
        for (RetailConfirmBean.SpreadVo vo : data) {
            ShareParam.MerchantItem merchantItem = new ShareParam.MerchantItem();
            merchantItem.merchant_item_id = vo.merchantItemId;
            merchantItem.rule_id = vo.ruleId;
            // Reason priority is spreadReason, then editSpreadReason, then the default list.
            // Example: spreadReason "" and editSpreadReason "Buy now" sends "Buy now"; both empty
            // with index 1 sends sysSpreadReason.get(1).
            merchantItem.spread_reason = TextUtils.isEmpty(vo.spreadReason) ? (TextUtils.isEmpty(vo.editSpreadReason) ? sysSpreadReason.get(vo.sysSpreadReasonIndex) : vo.editSpreadReason) : vo.spreadReason;
            param.merchant_item.add(merchantItem);
        }

        showDialog();
        // Gson uses the Java field names as JSON keys, so ShareParam's snake_case fields are the
        // wire names.
        HttpNetwork.createShareSaleData(new Gson().toJson(param), (OnRequestSuccess<CreateShareData>) createShareData -> {
            dismissDialog();

            String spreadId = createShareData.data.spreadId;
            if (-1 == styleType) {
                String shareTitle = getResources().getString(R.string.share_default_text1);
                // The friend card shows only the first item's picture.
                String pic = data.get(0).merchandisePic;
                // "%1s" and "%2s" only set a minimum width of 1, so this just joins the prefix and
                // pic; pic "a.jpg" gives the prefix followed by "a.jpg".
                String merchandisePicUrl = String.format("%1s%2s", "http://pic.example", pic);
                // With no picture, a bundled drawable scaled to 450x450 is used at once, without a
                // download.
                if (pic == null || TextUtils.isEmpty(pic)) {
                    Bitmap bitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.share_retail_confirm), 450, 450, true);
                    String webpageUrl = String.format("%1s/dev/%2s?spreadId=%3s", AppConfig.getInstance().getShareH5Domain(), "src/pages/other/appExtension/appExtension.html", spreadId);
                    String path = "page/appExtension/index?spreadId=" + spreadId + "&clerkId=" + AccountManager.getInstance().getClerkId();
                    // The share is reported to the server only when the share call returns true.
                    if (WxShareUtils.getShareInstance().shareMiniProgramToFriend(webpageUrl, path, shareTitle, "", bitmap)) {
                        shareStatistic(spreadId);
                    }
                } else {
                    // Downloads the picture off the main thread; executeDone runs on the main
                    // thread afterwards and falls back to a 150x150 drawable when the download
                    // fails.
                    new BitmapTask() {
                        @Override
                        void executeDone(Bitmap result) {
                            if (result == null) {
                                result = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.share_retail_confirm), 150, 150, true);
                            }
                            String webpageUrl = String.format("%1s/dev/%2s?spreadId=%3s", AppConfig.getInstance().getShareH5Domain(), "src/pages/other/appExtension/appExtension.html", spreadId);
                            String path = "page/appExtension/index?spreadId=" + spreadId + "&clerkId=" + AccountManager.getInstance().getClerkId();
                            if (WxShareUtils.getShareInstance().shareMiniProgramToFriend(webpageUrl, path, shareTitle, "", result)) {
                                shareStatistic(spreadId);
                            }
                        }
                    }.execute(merchandisePicUrl);
                }
            } else {
                // Styles 1 and 2 both produce posters, using the layout that genPic picks.
                genPic(adapter.getData(), styleType, spreadId);
            }
        }, (OnRequestException) (description, code) -> {
            ToastUtil.showToast(this, description);
            dismissDialog();
        });
    }

    /**
     * Draws the poster for data.get(voIndex), then calls itself for the next item; every step runs
     * as a posted main-thread task, so the same poster views are refilled for each item.
     */
    private void genPic(final List<RetailConfirmBean.SpreadVo> data, int styleType, String spreadId) {
        showDialog();

        // The poster is drawn once its goods picture has loaded or failed. The delays give a layout
        // pass time to apply the new texts, QR code and picture before drawing.
        // createBitmap throws if the view still measures 0 wide or high.
        recyclerView.postDelayed(() -> {
            // Style 1 uses nsvStyle1; any other value uses nsvStyle2.
            NestedScrollView nsv = 1 == styleType ? nsvStyle1 : nsvStyle2;
            wrapperLayout(nsv, data.get(voIndex), spreadId, () -> nsv.postDelayed(() -> {
                // Captures the whole scroll view at its current size; ARGB_8888 uses 4 bytes a
                // pixel, so a 1080x1920 view takes about 8.3 MB per poster.
                Bitmap bitmap = Bitmap.createBitmap(nsv.getWidth(), nsv.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                nsv.draw(canvas);

                // A single item is shared straight to moments and not saved.
                if (data.size() <= 1) {
                    if (WxShareUtils.getShareInstance().shareImageToMoments(bitmap)) {
                        shareStatistic(spreadId);
                    }
                } else {
                    // Several items are each saved to the gallery under "mdt_" plus the current
                    // time; insertImage returns null on failure, and then no scan broadcast is
                    // sent.
                    String url = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "mdt_" + System.currentTimeMillis(), "");
                    if (url != null) {
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse(url)));
                    }
                }

                // Example with 3 items: voIndex 0 and 1 recurse, at 2 the dialog closes, voIndex
                // returns to 0, the toast reports 3 saved and the share is reported once.
                if (voIndex < data.size() - 1) {
                    voIndex++;
                    genPic(data, styleType, spreadId);
                } else {
                    dismissDialog();
                    voIndex = 0;

                    if (data.size() > 1) {
                        ToastUtil.showToast(RetailConfirmActivity.this, "成功保存" + data.size() + "张");
                        shareStatistic(spreadId);
                    }
                }
            }, 10));
        }, 20);
    }

    /**
     * Fills the chosen poster layout for one item. Both style layouts must contain all of these
     * ids, because the results are used without null checks. pictureDone runs once the goods
     * picture has loaded or failed, before Glide sets it on the view.
     */
    private void wrapperLayout(NestedScrollView nsv, RetailConfirmBean.SpreadVo vo, String spreadId, Runnable pictureDone) {
        // Login info must be present, because its fields are read without checks.
        LoginBean.DataBean loginBean = AccountManager.getInstance().getLoginInfo().getData();

        TextView tvName = nsv.findViewById(R.id.tv_name);
        TextView tvReason = nsv.findViewById(R.id.tv_reason);
        ImageView ivMerchandise = nsv.findViewById(R.id.iv_merchandise);
        ImageView ivQRCode = nsv.findViewById(R.id.iv_qrcode);
        TextView tvName1 = nsv.findViewById(R.id.tv_merchandise_name);
        TextView tvSpec = nsv.findViewById(R.id.tv_merchandise_spec);
        TextView tvManufacture = nsv.findViewById(R.id.tv_merchandise_manufacturing);
        ConstraintLayout promotionLayout = nsv.findViewById(R.id.cl_promotion);

        ImageView ivPromotion1 = nsv.findViewById(R.id.iv_promotion_1);
        TextView tvPromotion1 = nsv.findViewById(R.id.tv_promotion_1);
        ImageView ivPromotion2 = nsv.findViewById(R.id.iv_promotion_2);
        TextView tvPromotion2 = nsv.findViewById(R.id.tv_promotion_2);
        ImageView ivPromotion3 = nsv.findViewById(R.id.iv_promotion_3);
        TextView tvPromotion3 = nsv.findViewById(R.id.tv_promotion_3);
        ImageView ivPromotion4 = nsv.findViewById(R.id.iv_promotion_4);
        TextView tvPromotion4 = nsv.findViewById(R.id.tv_promotion_4);

        TextView tvMerchant = nsv.findViewById(R.id.tv_merchant);
        TextView tvPrice = nsv.findViewById(R.id.tv_price);

        tvName.setText(loginBean.getClerkName());
        // Uses the same reason priority as createShareSale, so the poster matches what was sent to
        // the server.
        tvReason.setText(TextUtils.isEmpty(vo.spreadReason) ? (TextUtils.isEmpty(vo.editSpreadReason) ? sysSpreadReason.get(vo.sysSpreadReasonIndex) : vo.editSpreadReason) : vo.spreadReason);
        // genPic draws the poster only once pictureDone runs, so the picture helper must call it
        // on both load and failure.
        GlideUtils.initGoodsImage(this, vo.merchandisePic, ivMerchandise, pictureDone);

        // The QR code carries the item, pharmacy, linked clerk id and spreadId, so scans lead back
        // to this share.
        String path = "https://qr.example/miniProgram?path=" + "/page/goodsdetails/index?merchant_item_id=" + vo.merchantItemId
            + "&merchant_id=" + loginBean.getPharmacyId() + "&clerkId=" + loginBean.getLinkedId() + "&isFromExtension=true&spreadId=" + spreadId;
        Bitmap qrCodeBitmap = QRCodeUtils.createQRCodeBitmap(path, 800, 800, "UTF-8", "H", "1", Color.BLACK, Color.WHITE);
        ivQRCode.setImageBitmap(qrCodeBitmap);
        tvName1.setText(vo.merchandiseName);
        tvSpec.setText(vo.merchandiseSpec);
        tvManufacture.setText(vo.merchandiseManufacture);
        tvMerchant.setText(loginBean.getPharmacyName());
        // price must parse as a number; it is shown with two decimals, for example "12.5" becomes
        // "12.50".
        tvPrice.setText(String.format(Locale.CHINA, "%.2f", Double.valueOf(vo.price)));

        List<RetailConfirmBean.PromotionGroup> promotionGroupList = vo.promotionGroupList;
        // A null or empty promotion list hides the whole promotion block.
        if (promotionGroupList == null || promotionGroupList.size() == 0) {
            promotionLayout.setVisibility(View.GONE);
        } else {
            promotionLayout.setVisibility(View.VISIBLE);
            // Slots 2 to 4 are hidden first because the layout is reused from item to item;
            // otherwise an item with fewer promotions would keep the rows of the one before.
            ivPromotion2.setVisibility(View.GONE);
            tvPromotion2.setVisibility(View.GONE);
            ivPromotion3.setVisibility(View.GONE);
            tvPromotion3.setVisibility(View.GONE);
            ivPromotion4.setVisibility(View.GONE);
            tvPromotion4.setVisibility(View.GONE);

            // Only list sizes 1 to 4 change slot visibility here.
            if (promotionGroupList.size() == 1) {
                ivPromotion1.setVisibility(View.VISIBLE);
                tvPromotion1.setVisibility(View.VISIBLE);
            } else if (promotionGroupList.size() == 2) {
                ivPromotion1.setVisibility(View.VISIBLE);
                tvPromotion1.setVisibility(View.VISIBLE);
                ivPromotion2.setVisibility(View.VISIBLE);
                tvPromotion2.setVisibility(View.VISIBLE);
            } else if (promotionGroupList.size() == 3) {
                ivPromotion1.setVisibility(View.VISIBLE);
                tvPromotion1.setVisibility(View.VISIBLE);
                ivPromotion2.setVisibility(View.VISIBLE);
                tvPromotion2.setVisibility(View.VISIBLE);
                ivPromotion3.setVisibility(View.VISIBLE);
                tvPromotion3.setVisibility(View.VISIBLE);
            } else if (promotionGroupList.size() == 4) {
                ivPromotion1.setVisibility(View.VISIBLE);
                tvPromotion1.setVisibility(View.VISIBLE);
                ivPromotion2.setVisibility(View.VISIBLE);
                tvPromotion2.setVisibility(View.VISIBLE);
                ivPromotion3.setVisibility(View.VISIBLE);
                tvPromotion3.setVisibility(View.VISIBLE);
                ivPromotion4.setVisibility(View.VISIBLE);
                tvPromotion4.setVisibility(View.VISIBLE);
            }

            // Only the first four groups are filled; any further groups are not shown.
            for (int i = 0; i < promotionGroupList.size(); ++i) {
                if (i == 0) {
                    initPromotion(ivPromotion1, tvPromotion1, promotionGroupList.get(i));
                } else if (i == 1) {
                    initPromotion(ivPromotion2, tvPromotion2, promotionGroupList.get(i));
                } else if (i == 2) {
                    initPromotion(ivPromotion3, tvPromotion3, promotionGroupList.get(i));
                } else if (i == 3) {
                    initPromotion(ivPromotion4, tvPromotion4, promotionGroupList.get(i));
                }
            }
        }
    }

    /**
     * The icon depends on promotion_type 3, 4, 12 or 13; any other type sets no icon, so the
     * reused view keeps its previous image. The text is the first goods promotion's title, so that
     * list must not be empty.
     */
    private void initPromotion(ImageView iv, TextView tv, RetailConfirmBean.PromotionGroup promotionGroup) {
        switch (promotionGroup.promotion_type) {
            case 4:
                iv.setImageResource(R.mipmap.zk);
                break;

            case 3:
                iv.setImageResource(R.mipmap.manz);
                break;

            case 12:
                iv.setImageResource(R.mipmap.maiz);
                break;

            case 13:
                iv.setImageResource(R.mipmap.tj);
                break;
        }

        tv.setText(promotionGroup.goods_promotion_list.get(0).title);
    }

    /**
     * Reports a completed share for spreadId: after a successful single share, or once all posters
     * are saved.
     */
    final void shareStatistic(String spreadId) {
        HttpNetwork.shareStatistic(spreadId);
    }

    /**
     * Callers override executeDone to use the downloaded picture; only the first URL passed to
     * execute is read.
     */
    abstract static class BitmapTask extends AsyncTask<String, Void, Bitmap> {
        @Override
        protected Bitmap doInBackground(String... url) {
            // Called with no URL, the task passes null to executeDone.
            if (url.length == 0) return null;

            try {
                Bitmap bitmap;
                URL netUrl = new URL(url[0]);
                InputStream stream = netUrl.openStream();
                try {
                    // decodeStream returns null when the bytes are not an image; the finally block
                    // closes the stream even if decoding throws.
                    bitmap = BitmapFactory.decodeStream(stream);
                } finally {
                    stream.close();
                }
                return bitmap;
            } catch (IOException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            // onPostExecute runs on the main thread, so executeDone may touch views and start the
            // share.
            executeDone(bitmap);
        }

        abstract void executeDone(Bitmap bitmap);
    }


    /**
     * Shape of the createShareSale request body; Gson writes each field under its own name.
     */
    private static class ShareParam {
        public String merchant_id;

        public String clerk_id;

        /**
         * 主要指商品相关信息，数组变量：以下所有参数均为数组变量子项；
         */
        public List<MerchantItem> merchant_item;

        static class MerchantItem {
            public String merchant_item_id;

            /**
             * 推广语
             */
            public String spread_reason;

            public String rule_id;
        }
    }
}
