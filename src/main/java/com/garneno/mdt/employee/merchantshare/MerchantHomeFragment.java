/*
 * Shows the pharmacy's share card with its mini-program QR code and offers three actions on it.
 * The name is filled when the view is created, and lazyLoad fetches the QR code as Base64 and
 * decodes it into the image. Saving to the album asks for storage permissions and inserts a
 * snapshot of the card. Sharing to a friend sends a mini-program card with a fixed thumbnail, and
 * sharing to moments sends the snapshot. Both share actions first check that WeChat is installed.
 */
package com.garneno.mdt.employee.merchantshare;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.garneno.mdt.R;
import com.garneno.mdt.common.base.BaseFragment;
import com.garneno.mdt.common.http.HttpNetwork;
import com.garneno.mdt.common.utils.AccountManager;
import com.garneno.mdt.common.utils.WxShareUtils;
import com.syvolio.telemedicine.util.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.garneno.mdt.common.bean.ShareQrcodeBean;
import com.garneno.mdt.common.http.callback.OnRequestException;
import com.garneno.mdt.common.http.callback.OnRequestSuccess;

public class MerchantHomeFragment extends BaseFragment {
  @BindView(R.id.cl_merchant)
  ConstraintLayout clMerchant;
  @BindView(R.id.iv_qrcode)
  ImageView ivQrcode;
  @BindView(R.id.tv_merchant_name)
  TextView tvMerchantName;

  private Unbinder unbinder;
  private RxPermissions rxPermissions;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_merchant_home, container, false);
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    initView();
    super.onViewCreated(view, savedInstanceState);
  }

  private void initView() {
    AccountManager accountManager = AccountManager.getInstance();
    // The alias is shown when it is non-empty; otherwise the pharmacy name is shown.
    tvMerchantName.setText(
        TextUtils.isEmpty(accountManager.getLoginInfo().getData().getPharmacyAlias()) ?
            accountManager.getLoginInfo().getData().getPharmacyName() :
            accountManager.getLoginInfo().getData().getPharmacyAlias());
    // Created here so that the album action can request permissions through it.
    rxPermissions = new RxPermissions(this);
  }

  @Override
  public void lazyLoad() {
    AccountManager accountManager = AccountManager.getInstance();
    showLoadingDialog();
    // Requests the code for page/index/index with the string shopId=<pharmacy id>, for example
    // shopId=12.
    HttpNetwork.wxQRCode("page/index/index", "shopId=" + accountManager.getPharmacyId(),
        (OnRequestSuccess<ShareQrcodeBean>) shareQrcodeBean -> {
          hideLoadingDialog();
          if (shareQrcodeBean != null && shareQrcodeBean.getData() != null) {
            byte[] decode = Base64.decode(shareQrcodeBean.getData(), Base64.DEFAULT);
            // decodeByteArray returns null for bytes that are not an image, which leaves the view
            // with no image.
            Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
            ivQrcode.setImageBitmap(bitmap);
          }
        }, (OnRequestException) (error, code) -> {
          hideLoadingDialog();
          // A failure only shows the error text; the QR image stays as it was.
          ToastUtil.showToast(mContext, error);
        });
  }

  @OnClick({R.id.iv_album, R.id.tv_album, R.id.iv_friend, R.id.tv_friend, R.id.iv_moment,
      R.id.tv_moment})
  void click(View view) {
    switch (view.getId()) {
      case R.id.iv_album:
      case R.id.tv_album:
        // requestEachCombined emits one result for both permissions, and that result is granted
        // only when each permission is granted.
        rxPermissions.requestEachCombined(Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(permission -> {
          if (permission.granted) {
            // The snapshot is inserted with a time-stamped title; a null return means the insert
            // failed.
            String url = MediaStore.Images.Media.insertImage(mContext.getContentResolver(),
                genPic(), "mdt_" + System.currentTimeMillis(), "");
            if (url == null) {
              ToastUtil.showToast(mContext, "保存失败");
              return;
            }
            // The broadcast asks the media scanner to index the new image so that galleries can
            // show it.
            mContext.sendBroadcast(
                new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse(url)));
            ToastUtil.showToast(mContext, "保存成功");
          } else {
            ToastUtil.showToast(mContext, getString(R.string.sys_open_permissions),
                Toast.LENGTH_SHORT);
          }
        });
        break;
      case R.id.iv_friend:
      case R.id.tv_friend:
        if (isInstallWx()) {
          Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.merchant_share_image);
          // The drawable is scaled to 300 by 240 pixels for the share thumbnail.
          thumb = Bitmap.createScaledBitmap(thumb, 300, 240, true);
          AccountManager accountManager = AccountManager.getInstance();
          // With an empty alias and the name Foo, the text reads 更多优惠尽在【Foo】.
          String describe = "更多优惠尽在【" +
              (TextUtils.isEmpty(accountManager.getLoginInfo().getData().getPharmacyAlias()) ?
                  accountManager.getLoginInfo().getData().getPharmacyName() :
                  accountManager.getLoginInfo().getData().getPharmacyAlias()) + "】";
          WxShareUtils.getShareInstance()
              .shareMiniProgramToFriend("https://www.baidu.com",
                  "page/index/index?merchant_id=" + accountManager.getPharmacyId(), describe, "",
                  thumb);
        }
        break;
      case R.id.iv_moment:
      case R.id.tv_moment:
        if (isInstallWx()) {
          WxShareUtils.getShareInstance()
              .shareImageToMoments(genPic());
        }
        break;
    }
  }

  private boolean isInstallWx() {
    // Shows the not-installed toast itself, so callers only skip their share when this returns
    // false.
    boolean installed = WxShareUtils.getShareInstance()
        .isInstallWx();
    if (!installed) {
      ToastUtil.showToast(mContext, getString(R.string.string_share_not_install));
    }
    return installed;
  }

  /**
   * Draws the card at its current size into an ARGB_8888 bitmap at 4 bytes per pixel, so a 1000 by
   * 1500 card takes about 6 MB. The card must already be laid out, because a zero width or height
   * makes createBitmap throw.
   */
  private Bitmap genPic() {
    Bitmap bitmap = Bitmap.createBitmap(clMerchant.getWidth(), clMerchant.getHeight(),
        Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    clMerchant.draw(canvas);
    return bitmap;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    unbinder.unbind();
  }
}
