/*
 * Binds a dialog fragment's views and example images. The constructor looks up five required views
 * in the source view by id and stores them in the target's fields, then loads eleven drawables
 * through the source view's context. unbind may run once per binding: it drops the target and
 * clears the five view fields, and a second call throws.
 */
package com.garneno.mdt.boss.merchantregister;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garneno.mdt.R;

public final class MerchantRegisterUploadExampleDialogFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as already cleared.
   */
  private MerchantRegisterUploadExampleDialogFragment target;

  public MerchantRegisterUploadExampleDialogFragment_ViewBinding(
      MerchantRegisterUploadExampleDialogFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the source hierarchy or the view has another
    // type; the quoted field name appears in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.tvRequired = Utils.findRequiredViewAsType(source, R.id.tv_required, "field 'tvRequired'", TextView.class);
    target.tvUpload = Utils.findRequiredViewAsType(source, R.id.tv_upload, "field 'tvUpload'", TextView.class);
    // Drawables are resolved through the source view's context, so they follow that context's
    // resources.
    Context context = source.getContext();
    target.merchantTop = ContextCompat.getDrawable(context, R.mipmap.merchant_top_corner);
    target.merchantInner = ContextCompat.getDrawable(context, R.mipmap.merchant_inner_corner);
    target.merchantLicense = ContextCompat.getDrawable(context, R.mipmap.merchant_license_corner);
    target.merchantMedicalLicense = ContextCompat.getDrawable(context, R.mipmap.merchant_medical_license_corner);
    target.merchantMedicalApparatusLicense = ContextCompat.getDrawable(context, R.mipmap.merchant_medical_apparatus_license_corner);
    target.merchantSecondMedicalApparatusLicense = ContextCompat.getDrawable(context, R.mipmap.merchant_second_medical_apparatus_license_corner);
    target.merchantMedicalQualityLicense = ContextCompat.getDrawable(context, R.mipmap.merchant_medical_quality_license_corner);
    target.merchantFoodLicense = ContextCompat.getDrawable(context, R.mipmap.merchant_food_license_corner);
    target.merchantIdCardFace = ContextCompat.getDrawable(context, R.mipmap.merchant_id_card_face_corner);
    target.merchantIdCardNational = ContextCompat.getDrawable(context, R.mipmap.merchant_id_card_national_corner);
    target.merchantPersonWithIdCard = ContextCompat.getDrawable(context, R.mipmap.merchant_person_with_id_card_corner);
  }

  @Override
  public void unbind() {
    // A local copy keeps the target reachable for clearing its fields after this.target is set to
    // null.
    MerchantRegisterUploadExampleDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are cleared here; the drawable fields keep their values.
    target.tvTitle = null;
    target.ivClose = null;
    target.ivPhoto = null;
    target.tvRequired = null;
    target.tvUpload = null;
  }
}
