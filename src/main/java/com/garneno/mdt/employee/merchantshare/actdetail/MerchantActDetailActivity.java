/*
 * Shows the detail of one marketing item. initView reads the name, picture URL and id from the
 * intent, draws a QR code for a mini-program page tied to the current merchant, and starts a Glide
 * bitmap load. The load listener either shows the empty-state layout or passes the bitmap to
 * processImage on the UI thread. processImage cuts a very tall picture into strips no taller than
 * 4096 pixels, stacks them in the scroll container, and only then shows the share button and
 * merchant block. The share sheet can save a rendering of clDetail to the album, share the
 * mini-program to a friend, or share a compressed image to moments; these paths share the
 * WXAppletsUrl and disposable fields.
 */
package com.garneno.mdt.employee.merchantshare.actdetail;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.garneno.mdt.R;
import com.garneno.mdt.common.base.ImmersionActivity;
import com.garneno.mdt.common.http.AppConfig;
import com.garneno.mdt.common.utils.AccountManager;
import com.garneno.mdt.common.utils.QRCodeUtils;
import com.garneno.mdt.common.utils.WxShareUtils;
import com.garneno.mdt.common.view.NoDataLayout;
import com.garneno.mdt.employee.BottomDialog;
import com.syvolio.telemedicine.util.BitmapUtil;
import com.syvolio.telemedicine.util.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MerchantActDetailActivity extends ImmersionActivity  {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.nsv)
    NestedScrollView nsv;
    @BindView(R.id.ll_img_container)
    LinearLayout llImgContainer;
    @BindView(R.id.noDataLayout)
    NoDataLayout noDataLayout;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.cl_detail)
    ConstraintLayout clDetail;
    @BindView(R.id.tv_merchant_name)
    TextView tvMerchantName;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.cl_merchant)
    ConstraintLayout clMerchant;

    /**
     * Created in initView and used by both the album save and the moments share to request storage
     * permissions.
     */
    private RxPermissions rxPermissions;
    /**
     * Holds the most recent permission-request subscription so onDestroy can cancel it if it is
     * still pending.
     */
    private Disposable disposable;
    /**
     * Set once in initView, then used both for the QR code text and as the page path in the
     * mini-program share.
     */
    private String WXAppletsUrl;//微信小程序地址

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_act_detail);
        initView();
    }

    private void initView() {
        rxPermissions = new RxPermissions(this);
        Intent intent = getIntent();
        String name = intent.getStringExtra("name");
        String sourcePic = intent.getStringExtra("sourcePic");
        String id = intent.getStringExtra("id");
        tvTitle.setText(name);
        // Stays hidden until processImage succeeds, so the merchant name and QR code never appear
        // next to a failed or unfinished picture.
        clMerchant.setVisibility(View.GONE);

        noDataLayout.setImageResource(R.drawable.empty_service_error);
        noDataLayout.setTipContent("抱歉，图片加载失败了~");
        AccountManager accountManager = AccountManager.getInstance();
        // The progress dialog stays up until one of the Glide callbacks dismisses it.
        showDialog();
        //生成小程序二维码
        String shareH5Domain = AppConfig.getInstance().getShareH5Domain();
        // With id "7" and pharmacy id "3", this becomes page/marketing/index?id=7&merchantId=3. A
        // missing extra is concatenated as the text "null".
        WXAppletsUrl = "page/marketing/index?id=" + id + "&merchantId=" + accountManager.getPharmacyId();
        String shareUrl = shareH5Domain + "/miniProgram?path=/" + WXAppletsUrl;
        Log.i("TAG", "initView: " + shareUrl);
        // Encodes the full share URL into an 800x800 black-on-white bitmap before the picture
        // loads, so the code is ready when clMerchant is shown.
        ivQrcode.setImageBitmap(QRCodeUtils.createQRCodeBitmap(shareUrl, 800, 800, "UTF-8",
                "H", "1", Color.BLACK, Color.WHITE));

        tvMerchantName.setText(accountManager.getMerchantName());


        loadBigImage(sourcePic);
    }

    /**
     * 加载大图，处理长图的问题
     */
    private void loadBigImage(String sourcePic) {
        // submit() loads the bitmap without a target view, so the listener is the only place the
        // result is used.
        Glide.with(this).asBitmap().load(sourcePic).listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                dismissDialog();
                // View changes are posted to the UI thread so they are safe whichever thread the
                // callback runs on.
                runOnUiThread(() -> {
                    nsv.setVisibility(View.GONE);
                    noDataLayout.setShowNoDataType(NoDataLayout.NODataType.NO_DATA);
                    noDataLayout.setShowNodata(true);
                });
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                int imgCount = 1;
                // A height of 10000 gives 1 + 10000/4096 = 3 strips. A height of exactly 4096
                // fails the check and stays a single image.
                if (resource.getHeight() > 4096) {
                    //分割图片需要高度最大4096
                    imgCount = 1 + resource.getHeight() / 4096;
                }

                // The lambda needs an effectively final copy of the count.
                int finalImgCount = imgCount;
                runOnUiThread(() -> processImage(finalImgCount, resource));
                return false;
            }
        }).submit();
    }


    /**
     * 处理图片，分割
     */
    private void processImage(int imgCount, Bitmap bitmap) {
        // Removes strips added by any earlier call so they are not stacked twice.
        llImgContainer.removeAllViews();
        List<Bitmap> images = new ArrayList<>();
        if (imgCount == 1) {
            images.add(bitmap);
        } else {
            //图片是长图，需要分割
            int y = bitmap.getHeight() / imgCount;
            for (int i = 0; i < imgCount; i++) {
                // The last strip takes the remainder lost to integer division: 10000 - 2*3333 =
                // 3334.
                int h = (i == imgCount - 1) ? bitmap.getHeight() - i * y : y;
                images.add(Bitmap.createBitmap(bitmap, 0, i * y, bitmap.getWidth(), h));
            }
        }
        for (Bitmap image : images) {
            ImageView imageView = new ImageView(this);
            imageView.setAdjustViewBounds(true);
            // Together with MATCH_PARENT width and WRAP_CONTENT height, each strip scales to the
            // container width, and the strips sit one after another in the LinearLayout.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageBitmap(image);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            llImgContainer.addView(imageView, layoutParams);
        }
        // Sharing is offered only now, so every share action runs after clDetail holds the loaded
        // content.
        ivRight.setVisibility(View.VISIBLE);//分享
        clMerchant.setVisibility(View.VISIBLE);
        dismissDialog();
    }


    @OnClick({R.id.ib_back, R.id.iv_right})
    void click(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.iv_right:
                BottomDialog dialog = new BottomDialog();
                dialog.setContentView(R.layout.dialog_fragment_share);
                dialog.setDialogViewInflater(rootView -> {
                    rootView.findViewById(R.id.tv_album).setOnClickListener(view -> {
                        dialog.dismiss();
                        //保存至相册
                        disposable = rxPermissions.requestEachCombined(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                                .subscribe(permission -> {
                                    // requestEachCombined emits one combined result, which counts
                                    // as granted only when both storage permissions are granted.
                                    if (permission.granted) {
                                        // insertImage returns the new image's URI as a string, or
                                        // null when the insert fails.
                                        String insertImage = MediaStore.Images.Media.insertImage(getContentResolver(), genPic(), "mdt_" + System.currentTimeMillis(), "");
                                        if (insertImage == null) {
                                            ToastUtil.showToast(this, "保存失败");
                                            return;
                                        }
                                        // Asks the media scanner to index the new image so it
                                        // shows up in the gallery.
                                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse(insertImage)));
                                        ToastUtil.showToast(this, "保存成功");
                                    } else {
                                        ToastUtil.showToast(this, getString(R.string.sys_open_permissions), 0);
                                    }
                                });

                    });
                    rootView.findViewById(R.id.tv_wx).setOnClickListener(view -> {
                        dialog.dismiss();
                        //小程序分享
                        if (isInstallWx()) {
                            // The thumbnail comes from a bundled drawable scaled to 300x240, not
                            // from the rendered detail view.
                            Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.ic_share_merchant_act);
                            Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, 300, 240, true);
                            WxShareUtils.getShareInstance().shareMiniProgramToFriend("https://www.baidu.com", WXAppletsUrl,
                                    "活动火爆进行中！快进店抢购吧～", "", thumbBmp);

                        }
                    });

                    rootView.findViewById(R.id.tv_pyq).setOnClickListener(view -> {
                        dialog.dismiss();

                        if (isInstallWx()) {
                            // Moments sharing goes through a permission request and a size check
                            // instead of sharing genPic's bitmap directly.
                            compressionShare();
                        }

                    });
                    rootView.findViewById(R.id.tv_cancel).setOnClickListener(view -> {
                        dialog.dismiss();
                    });

                });
                // The class's simple name is used as the fragment tag.
                dialog.show(getSupportFragmentManager(), getClass().getSimpleName());

                break;
        }
    }

    /**
     * Returns false and shows a toast when the share utility reports that WeChat is not installed,
     * so callers only need to check the result.
     */
    private boolean isInstallWx() {
        boolean flag = true;
        if (!WxShareUtils.getShareInstance().isInstallWx()) {
            ToastUtil.showToast(this, getString(R.string.string_share_not_install));
            flag = false;
        }
        return flag;
    }


    /**
     * 生成图片
     */
    private Bitmap genPic() {
        // Renders clDetail at its current laid-out size. createBitmap rejects a zero width or
        // height, so the view must already have been laid out.
        Bitmap bitmap = Bitmap.createBitmap(
                clDetail.getWidth(),
                clDetail.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        clDetail.draw(canvas);
        return bitmap;
    }

    @Override
    protected void onDestroy() {
        // Cancels only the subscription stored last, which is the most recent permission request.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * 压缩分享，目前只是对微信朋友圈分享
     */
    private void compressionShare() {
        disposable = rxPermissions.requestEachCombined(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
                .subscribe(permission -> {
                    if (permission.granted) {
                        // Writes the rendering to a file, then decodes a compressed bitmap from
                        // that file path.
                        File sharePic = BitmapUtil.getFile(genPic());
                        Bitmap bitmap = BitmapUtil.compressImageToBitmap(sharePic.getAbsolutePath());
                        if (bitmap == null) {
                            ToastUtils.showShort("当前分享图片过大，请保存至相册后再分享到朋友圈");
                        } else {
                            // The limit is 10*1024*1024 = 10,485,760 bytes of allocated bitmap
                            // memory. A null decode and an oversized bitmap both show the same
                            // advice to save to the album first.
                            if (bitmap.getAllocationByteCount() > 10 * 1024 * 1024) {
                                ToastUtils.showShort("当前分享图片过大，请保存至相册后再分享到朋友圈");
                            } else {
                                WxShareUtils.getShareInstance().shareImageToMoments(bitmap);

                            }
                        }
                    } else {
                        ToastUtil.showToast(this, getString(R.string.sys_open_permissions), 0);
                    }
                });

    }
}
