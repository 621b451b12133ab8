/*
 * Declares view handles and a view-model slot for the merchant information form, and offers static
 * factories that inflate or attach the activity_merchant_info layout. A concrete subclass calls
 * the protected constructor with views already found in the tree, and each view is kept in a
 * public final field that callers reach directly. The factories return whatever binding the data
 * binding library maps to this layout. setViewmodel is left for that subclass to implement, and
 * getViewmodel reads back the protected field it sets.
 */
package com.garneno.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garneno.mdt.R;
import com.garneno.mdt.boss.merchantsin.MerchantInfoViewModel;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;

/**
 * Every view field is final and assigned once in the constructor, so a view can't be swapped after
 * binding. The RConstraintLayout, RImageView and RTextView types come from the com.ruffian widget
 * library, so changing one of those widgets in the layout means changing both the field type and
 * the constructor parameter.
 */
public abstract class ActivityMerchantInfoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAgreement;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final RConstraintLayout clInfo;

  @NonNull
  public final RConstraintLayout clPhoto;

  @NonNull
  public final RConstraintLayout clPhotoDoorUpload;

  @NonNull
  public final RConstraintLayout clPhotoDoorUploadDef;

  @NonNull
  public final RConstraintLayout clPhotoEnvUpload;

  @NonNull
  public final RConstraintLayout clPhotoEnvUploadDef;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final EditText etInfoAddress;

  @NonNull
  public final EditText etInfoCode;

  @NonNull
  public final EditText etInfoManager;

  @NonNull
  public final EditText etInfoName;

  @NonNull
  public final EditText etInfoPhone;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageView ivAgreement;

  @NonNull
  public final ImageView ivClearAddress;

  @NonNull
  public final ImageView ivClearCode;

  @NonNull
  public final ImageView ivClearManager;

  @NonNull
  public final ImageView ivClearName;

  @NonNull
  public final ImageView ivClearPhone;

  @NonNull
  public final RImageView ivPhotoDoor;

  @NonNull
  public final ImageView ivPhotoDoorCamera;

  @NonNull
  public final RImageView ivPhotoEnv;

  @NonNull
  public final ImageView ivPhotoEnvCamera;

  @NonNull
  public final View statusBar;

  @NonNull
  public final ConstraintLayout toolBar;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvInfoAddressError;

  @NonNull
  public final TextView tvInfoAddressTitle;

  @NonNull
  public final TextView tvInfoArea;

  @NonNull
  public final TextView tvInfoAreaError;

  @NonNull
  public final TextView tvInfoAreaTitle;

  @NonNull
  public final TextView tvInfoCodeTitle;

  @NonNull
  public final TextView tvInfoManagerError;

  @NonNull
  public final TextView tvInfoManagerTitle;

  @NonNull
  public final TextView tvInfoNameError;

  @NonNull
  public final TextView tvInfoNameTitle;

  @NonNull
  public final TextView tvInfoPhoneError;

  @NonNull
  public final TextView tvInfoPhoneTitle;

  @NonNull
  public final TextView tvInfoSource;

  @NonNull
  public final TextView tvInfoSourceError;

  @NonNull
  public final TextView tvInfoSourceTitle;

  @NonNull
  public final TextView tvInfoTitle;

  @NonNull
  public final TextView tvPhotoDoorError;

  @NonNull
  public final RTextView tvPhotoDoorReupload;

  @NonNull
  public final TextView tvPhotoDoorTip;

  @NonNull
  public final TextView tvPhotoDoorTitle;

  @NonNull
  public final TextView tvPhotoDoorUpload;

  @NonNull
  public final TextView tvPhotoEnvError;

  @NonNull
  public final RTextView tvPhotoEnvReupload;

  @NonNull
  public final TextView tvPhotoEnvTip;

  @NonNull
  public final TextView tvPhotoEnvTitle;

  @NonNull
  public final TextView tvPhotoEnvUpload;

  @NonNull
  public final TextView tvPhotoTitle;

  @NonNull
  public final RTextView tvSubmit;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected MerchantInfoViewModel mViewmodel;

  /**
   * _localFieldCount is passed up to size the superclass's table of observed fields. The views
   * arrive already cast by the subclass and must be in exactly the order the parameters are
   * listed, because each is stored in the field of the same name with no checks.
   */
  protected ActivityMerchantInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAgreement, ConstraintLayout clBottom, RConstraintLayout clInfo,
      RConstraintLayout clPhoto, RConstraintLayout clPhotoDoorUpload,
      RConstraintLayout clPhotoDoorUploadDef, RConstraintLayout clPhotoEnvUpload,
      RConstraintLayout clPhotoEnvUploadDef, ConstraintLayout clTitle, EditText etInfoAddress,
      EditText etInfoCode, EditText etInfoManager, EditText etInfoName, EditText etInfoPhone,
      ImageButton ibBack, ImageView ivAgreement, ImageView ivClearAddress, ImageView ivClearCode,
      ImageView ivClearManager, ImageView ivClearName, ImageView ivClearPhone,
      RImageView ivPhotoDoor, ImageView ivPhotoDoorCamera, RImageView ivPhotoEnv,
      ImageView ivPhotoEnvCamera, View statusBar, ConstraintLayout toolBar, TextView tvAgreement,
      TextView tvInfoAddressError, TextView tvInfoAddressTitle, TextView tvInfoArea,
      TextView tvInfoAreaError, TextView tvInfoAreaTitle, TextView tvInfoCodeTitle,
      TextView tvInfoManagerError, TextView tvInfoManagerTitle, TextView tvInfoNameError,
      TextView tvInfoNameTitle, TextView tvInfoPhoneError, TextView tvInfoPhoneTitle,
      TextView tvInfoSource, TextView tvInfoSourceError, TextView tvInfoSourceTitle,
      TextView tvInfoTitle, TextView tvPhotoDoorError, RTextView tvPhotoDoorReupload,
      TextView tvPhotoDoorTip, TextView tvPhotoDoorTitle, TextView tvPhotoDoorUpload,
      TextView tvPhotoEnvError, RTextView tvPhotoEnvReupload, TextView tvPhotoEnvTip,
      TextView tvPhotoEnvTitle, TextView tvPhotoEnvUpload, TextView tvPhotoTitle,
      RTextView tvSubmit, TextView tvTip, TextView tvTitle) {
    // The superclass keeps the component and root view before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.clAgreement = clAgreement;
    this.clBottom = clBottom;
    this.clInfo = clInfo;
    this.clPhoto = clPhoto;
    this.clPhotoDoorUpload = clPhotoDoorUpload;
    this.clPhotoDoorUploadDef = clPhotoDoorUploadDef;
    this.clPhotoEnvUpload = clPhotoEnvUpload;
    this.clPhotoEnvUploadDef = clPhotoEnvUploadDef;
    this.clTitle = clTitle;
    this.etInfoAddress = etInfoAddress;
    this.etInfoCode = etInfoCode;
    this.etInfoManager = etInfoManager;
    this.etInfoName = etInfoName;
    this.etInfoPhone = etInfoPhone;
    this.ibBack = ibBack;
    this.ivAgreement = ivAgreement;
    this.ivClearAddress = ivClearAddress;
    this.ivClearCode = ivClearCode;
    this.ivClearManager = ivClearManager;
    this.ivClearName = ivClearName;
    this.ivClearPhone = ivClearPhone;
    this.ivPhotoDoor = ivPhotoDoor;
    this.ivPhotoDoorCamera = ivPhotoDoorCamera;
    this.ivPhotoEnv = ivPhotoEnv;
    this.ivPhotoEnvCamera = ivPhotoEnvCamera;
    this.statusBar = statusBar;
    this.toolBar = toolBar;
    this.tvAgreement = tvAgreement;
    this.tvInfoAddressError = tvInfoAddressError;
    this.tvInfoAddressTitle = tvInfoAddressTitle;
    this.tvInfoArea = tvInfoArea;
    this.tvInfoAreaError = tvInfoAreaError;
    this.tvInfoAreaTitle = tvInfoAreaTitle;
    this.tvInfoCodeTitle = tvInfoCodeTitle;
    this.tvInfoManagerError = tvInfoManagerError;
    this.tvInfoManagerTitle = tvInfoManagerTitle;
    this.tvInfoNameError = tvInfoNameError;
    this.tvInfoNameTitle = tvInfoNameTitle;
    this.tvInfoPhoneError = tvInfoPhoneError;
    this.tvInfoPhoneTitle = tvInfoPhoneTitle;
    this.tvInfoSource = tvInfoSource;
    this.tvInfoSourceError = tvInfoSourceError;
    this.tvInfoSourceTitle = tvInfoSourceTitle;
    this.tvInfoTitle = tvInfoTitle;
    this.tvPhotoDoorError = tvPhotoDoorError;
    this.tvPhotoDoorReupload = tvPhotoDoorReupload;
    this.tvPhotoDoorTip = tvPhotoDoorTip;
    this.tvPhotoDoorTitle = tvPhotoDoorTitle;
    this.tvPhotoDoorUpload = tvPhotoDoorUpload;
    this.tvPhotoEnvError = tvPhotoEnvError;
    this.tvPhotoEnvReupload = tvPhotoEnvReupload;
    this.tvPhotoEnvTip = tvPhotoEnvTip;
    this.tvPhotoEnvTitle = tvPhotoEnvTitle;
    this.tvPhotoEnvUpload = tvPhotoEnvUpload;
    this.tvPhotoTitle = tvPhotoTitle;
    this.tvSubmit = tvSubmit;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  /**
   * Left to the concrete subclass; getViewmodel only reflects what that implementation stores in
   * mViewmodel.
   */
  public abstract void setViewmodel(@Nullable MerchantInfoViewModel viewmodel);

  @Nullable
  public MerchantInfoViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityMerchantInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component from DataBindingUtil. root supplies layout
    // parameters, and attachToRoot decides whether the inflated tree is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMerchantInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_merchant_info and returns the binding the library
    // maps to that layout. The explicit type argument gives the result this type without a cast.
    return ViewDataBinding.<ActivityMerchantInfoBinding>inflateInternal(inflater, R.layout.activity_merchant_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMerchantInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is neither attached nor given layout parameters from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMerchantInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and a false attach match the one-argument form, so the caller must add the
    // returned root view to a hierarchy.
    return ViewDataBinding.<ActivityMerchantInfoBinding>inflateInternal(inflater, R.layout.activity_merchant_info, null, false, component);
  }

  public static ActivityMerchantInfoBinding bind(@NonNull View view) {
    // Used for a view already inflated from activity_merchant_info, for example by setContentView;
    // it attaches a binding using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMerchantInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the inherited static bind with this layout's id and casts the result to this
    // type, so view should be the root of activity_merchant_info.
    return (ActivityMerchantInfoBinding)bind(component, view, R.layout.activity_merchant_info);
  }
}
