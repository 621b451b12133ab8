/*
 * Declares typed view references and the view model slot for the merchant license upload layout,
 * plus static ways to create a binding for it. Each view reference is final, marked @NonNull, and
 * assigned once from the constructor's arguments. setViewmodel is abstract and must be supplied by
 * a subclass, while getViewmodel returns the protected mViewmodel field. The inflate overloads
 * without a component forward to the overloads that take one, passing
 * DataBindingUtil.getDefaultComponent(). Those overloads then call inflateInternal with
 * R.layout.activity_merchant_license_upload. bind follows the same pattern for a view that is
 * already inflated.
 */
package com.garneno.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garneno.mdt.R;
import com.garneno.mdt.boss.merchantsin.MerchantLicenseUploadViewModel;
import com.garneno.mdt.common.view.CustomEditText;
import com.garneno.mdt.common.view.DatePickerTextView;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;

/**
 * Subclasses supply setViewmodel and pass every view reference through the protected constructor.
 * The fields are final, so they cannot be swapped after construction.
 */
public abstract class ActivityMerchantLicenseUploadBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Barrier, whose position comes from the views it references in the layout
   * rather than from code.
   */
  @NonNull
  public final Barrier b1;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final RConstraintLayout clLicense;

  @NonNull
  public final RConstraintLayout clLicense2;

  @NonNull
  public final RConstraintLayout clPhotoLicense2Upload;

  @NonNull
  public final RConstraintLayout clPhotoLicense2UploadDef;

  @NonNull
  public final RConstraintLayout clPhotoLicenseUpload;

  @NonNull
  public final RConstraintLayout clPhotoLicenseUploadDef;

  @NonNull
  public final ConstraintLayout clTimeNormal;

  @NonNull
  public final ConstraintLayout clTimeYyzz;

  @NonNull
  public final ConstraintLayout clTitle;

  /**
   * Both license number inputs use the app's CustomEditText, and their matching error TextViews
   * are held separately.
   */
  @NonNull
  public final CustomEditText etLicense2No;

  @NonNull
  public final CustomEditText etLicenseNo;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final RImageView ivPhotoLicense;

  @NonNull
  public final RImageView ivPhotoLicense2;

  @NonNull
  public final ImageView ivPhotoLicense2Camera;

  @NonNull
  public final ImageView ivPhotoLicenseCamera;

  /**
   * rbYyzzLong and rbYyzzTime are held as separate fields alongside their RadioGroup rgYyzzTime.
   * Code can therefore read the group or a single button directly.
   */
  @NonNull
  public final RadioButton rbYyzzLong;

  @NonNull
  public final RadioButton rbYyzzTime;

  @NonNull
  public final RadioGroup rgYyzzTime;

  @NonNull
  public final View statusBar;

  @NonNull
  public final ConstraintLayout toolBar;

  @NonNull
  public final TextView tvLicense2NoError;

  @NonNull
  public final TextView tvLicense2NoTitle;

  /**
   * The three date fields use DatePickerTextView rather than a plain TextView, so any cast at
   * construction must produce that type.
   */
  @NonNull
  public final DatePickerTextView tvLicense2Time;

  @NonNull
  public final TextView tvLicense2TimeError;

  @NonNull
  public final TextView tvLicense2TimeTitle;

  @NonNull
  public final TextView tvLicenseNoError;

  @NonNull
  public final TextView tvLicenseNoTitle;

  @NonNull
  public final TextView tvLicenseStar;

  @NonNull
  public final DatePickerTextView tvLicenseTime;

  @NonNull
  public final TextView tvLicenseTimeError;

  @NonNull
  public final TextView tvLicenseTimeTitle;

  @NonNull
  public final TextView tvLicenseTitle;

  @NonNull
  public final TextView tvLicenseTitle2;

  @NonNull
  public final TextView tvPhotoLicense2Error;

  @NonNull
  public final RTextView tvPhotoLicense2Reupload;

  @NonNull
  public final TextView tvPhotoLicense2Upload;

  @NonNull
  public final TextView tvPhotoLicenseError;

  @NonNull
  public final RTextView tvPhotoLicenseReupload;

  @NonNull
  public final TextView tvPhotoLicenseTitle;

  @NonNull
  public final TextView tvPhotoLicenseTitle2;

  @NonNull
  public final TextView tvPhotoLicenseUpload;

  @NonNull
  public final RTextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYlqxStar;

  @NonNull
  public final TextView tvYlqxTitle;

  @NonNull
  public final DatePickerTextView tvYyzzTime;

  @NonNull
  public final TextView tvYyzzTimeError;

  @NonNull
  public final TextView tvYyzzTimeTitle;

  @NonNull
  public final View vLicense2Line;

  @NonNull
  public final View vLicense2Line2;

  @NonNull
  public final View vLicenseLine;

  @NonNull
  public final View vLicenseLine2;

  @Bindable
  protected MerchantLicenseUploadViewModel mViewmodel;

  /**
   * The parameter order here fixes the order in which a subclass must pass the mapped views.
   * Reordering it without updating every caller would assign views to the wrong fields.
   */
  protected ActivityMerchantLicenseUploadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier b1, ConstraintLayout clBottom,
      RConstraintLayout clLicense, RConstraintLayout clLicense2,
      RConstraintLayout clPhotoLicense2Upload, RConstraintLayout clPhotoLicense2UploadDef,
      RConstraintLayout clPhotoLicenseUpload, RConstraintLayout clPhotoLicenseUploadDef,
      ConstraintLayout clTimeNormal, ConstraintLayout clTimeYyzz, ConstraintLayout clTitle,
      CustomEditText etLicense2No, CustomEditText etLicenseNo, ImageButton ibBack,
      RImageView ivPhotoLicense, RImageView ivPhotoLicense2, ImageView ivPhotoLicense2Camera,
      ImageView ivPhotoLicenseCamera, RadioButton rbYyzzLong, RadioButton rbYyzzTime,
      RadioGroup rgYyzzTime, View statusBar, ConstraintLayout toolBar, TextView tvLicense2NoError,
      TextView tvLicense2NoTitle, DatePickerTextView tvLicense2Time, TextView tvLicense2TimeError,
      TextView tvLicense2TimeTitle, TextView tvLicenseNoError, TextView tvLicenseNoTitle,
      TextView tvLicenseStar, DatePickerTextView tvLicenseTime, TextView tvLicenseTimeError,
      TextView tvLicenseTimeTitle, TextView tvLicenseTitle, TextView tvLicenseTitle2,
      TextView tvPhotoLicense2Error, RTextView tvPhotoLicense2Reupload,
      TextView tvPhotoLicense2Upload, TextView tvPhotoLicenseError,
      RTextView tvPhotoLicenseReupload, TextView tvPhotoLicenseTitle,
      TextView tvPhotoLicenseTitle2, TextView tvPhotoLicenseUpload, RTextView tvSubmit,
      TextView tvTitle, TextView tvYlqxStar, TextView tvYlqxTitle, DatePickerTextView tvYyzzTime,
      TextView tvYyzzTimeError, TextView tvYyzzTimeTitle, View vLicense2Line, View vLicense2Line2,
      View vLicenseLine, View vLicenseLine2) {
    // _localFieldCount is the number of observable fields the subclass tracks. It is passed
    // through unchanged before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.b1 = b1;
    this.clBottom = clBottom;
    this.clLicense = clLicense;
    this.clLicense2 = clLicense2;
    this.clPhotoLicense2Upload = clPhotoLicense2Upload;
    this.clPhotoLicense2UploadDef = clPhotoLicense2UploadDef;
    this.clPhotoLicenseUpload = clPhotoLicenseUpload;
    this.clPhotoLicenseUploadDef = clPhotoLicenseUploadDef;
    this.clTimeNormal = clTimeNormal;
    this.clTimeYyzz = clTimeYyzz;
    this.clTitle = clTitle;
    this.etLicense2No = etLicense2No;
    this.etLicenseNo = etLicenseNo;
    this.ibBack = ibBack;
    this.ivPhotoLicense = ivPhotoLicense;
    this.ivPhotoLicense2 = ivPhotoLicense2;
    this.ivPhotoLicense2Camera = ivPhotoLicense2Camera;
    this.ivPhotoLicenseCamera = ivPhotoLicenseCamera;
    this.rbYyzzLong = rbYyzzLong;
    this.rbYyzzTime = rbYyzzTime;
    this.rgYyzzTime = rgYyzzTime;
    this.statusBar = statusBar;
    this.toolBar = toolBar;
    this.tvLicense2NoError = tvLicense2NoError;
    this.tvLicense2NoTitle = tvLicense2NoTitle;
    this.tvLicense2Time = tvLicense2Time;
    this.tvLicense2TimeError = tvLicense2TimeError;
    this.tvLicense2TimeTitle = tvLicense2TimeTitle;
    this.tvLicenseNoError = tvLicenseNoError;
    this.tvLicenseNoTitle = tvLicenseNoTitle;
    this.tvLicenseStar = tvLicenseStar;
    this.tvLicenseTime = tvLicenseTime;
    this.tvLicenseTimeError = tvLicenseTimeError;
    this.tvLicenseTimeTitle = tvLicenseTimeTitle;
    this.tvLicenseTitle = tvLicenseTitle;
    this.tvLicenseTitle2 = tvLicenseTitle2;
    this.tvPhotoLicense2Error = tvPhotoLicense2Error;
    this.tvPhotoLicense2Reupload = tvPhotoLicense2Reupload;
    this.tvPhotoLicense2Upload = tvPhotoLicense2Upload;
    this.tvPhotoLicenseError = tvPhotoLicenseError;
    this.tvPhotoLicenseReupload = tvPhotoLicenseReupload;
    this.tvPhotoLicenseTitle = tvPhotoLicenseTitle;
    this.tvPhotoLicenseTitle2 = tvPhotoLicenseTitle2;
    this.tvPhotoLicenseUpload = tvPhotoLicenseUpload;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
    this.tvYlqxStar = tvYlqxStar;
    this.tvYlqxTitle = tvYlqxTitle;
    this.tvYyzzTime = tvYyzzTime;
    this.tvYyzzTimeError = tvYyzzTimeError;
    this.tvYyzzTimeTitle = tvYyzzTimeTitle;
    this.vLicense2Line = vLicense2Line;
    this.vLicense2Line2 = vLicense2Line2;
    this.vLicenseLine = vLicenseLine;
    this.vLicenseLine2 = vLicenseLine2;
  }

  /**
   * A subclass must store the value in mViewmodel and request a rebind so that expressions using
   * it are refreshed.
   */
  public abstract void setViewmodel(@Nullable MerchantLicenseUploadViewModel viewmodel);

  @Nullable
  public MerchantLicenseUploadViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityMerchantLicenseUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component goes to the four-argument overload, so both routes end in the same
    // inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMerchantLicenseUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated layout is added to root. When it is false, root is
    // used only for layout parameters, as with LayoutInflater.inflate.
    return ViewDataBinding.<ActivityMerchantLicenseUploadBinding>inflateInternal(inflater, R.layout.activity_merchant_license_upload, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMerchantLicenseUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent and uses the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMerchantLicenseUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This passes a null parent with attachToRoot false, so the new root view has no parent and no
    // layout parameters from a container.
    return ViewDataBinding.<ActivityMerchantLicenseUploadBinding>inflateInternal(inflater, R.layout.activity_merchant_license_upload, null, false, component);
  }

  public static ActivityMerchantLicenseUploadBinding bind(@NonNull View view) {
    // The view should be the root of an activity_merchant_license_upload layout. The default
    // component is used.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMerchantLicenseUploadBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns a general binding for the layout id, and the cast narrows it to
    // this type.
    return (ActivityMerchantLicenseUploadBinding)bind(component, view, R.layout.activity_merchant_license_upload);
  }
}
