/*
 * Declares the typed view handles and the viewmodel slot for the merchant legal-person layout,
 * plus the factory methods that produce a binding for it. Each public final field is set once by
 * the constructor from views a subclass supplies, and mViewmodel is filled by that subclass's
 * setViewmodel. The inflate and bind overloads without a component delegate to the ones that take
 * one, passing DataBindingUtil.getDefaultComponent(). Every path ends in ViewDataBinding's
 * inflateInternal or bind with R.layout.activity_merchant_legal_person.
 */
package com.garneno.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.garneno.mdt.boss.merchantsin.MerchantLegalPersonViewModel;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;

/**
 * Abstract, so the concrete subclass supplies setViewmodel and the binding logic; callers hold
 * only this type.
 */
public abstract class ActivityMerchantLegalPersonBinding extends androidx.databinding.ViewDataBinding {

  @Bindable
  protected MerchantLegalPersonViewModel mViewmodel;
  public final ConstraintLayout clAgreement;
  public final ConstraintLayout clBottom;
  /**
   * There are three photo groups, front, back and hand. Each has an upload container, a default
   * container, an image, a camera icon, and error, reupload, tip, title and upload labels.
   */
  public final RConstraintLayout clPhotoBackUpload;
  public final RConstraintLayout clPhotoBackUploadDef;
  public final RConstraintLayout clPhotoFrontUpload;
  public final RConstraintLayout clPhotoFrontUploadDef;
  public final RConstraintLayout clPhotoHandUpload;
  public final RConstraintLayout clPhotoHandUploadDef;
  public final ConstraintLayout clTitle;
  public final ImageButton ibBack;
  public final ImageView ivAgreement;
  public final RImageView ivPhotoBack;
  public final ImageView ivPhotoBackCamera;
  public final RImageView ivPhotoFront;
  public final ImageView ivPhotoFrontCamera;
  public final RImageView ivPhotoHand;
  public final ImageView ivPhotoHandCamera;
  public final View statusBar;
  public final ConstraintLayout toolBar;
  public final TextView tvAgreement;
  public final TextView tvLegalPersonStar;
  public final TextView tvLegalPersonTitle;
  public final TextView tvPhotoBackError;
  public final RTextView tvPhotoBackReupload;
  public final TextView tvPhotoBackTip;
  public final TextView tvPhotoBackTitle;
  public final TextView tvPhotoBackUpload;
  public final TextView tvPhotoFrontError;
  public final RTextView tvPhotoFrontReupload;
  public final TextView tvPhotoFrontTip;
  public final TextView tvPhotoFrontTitle;
  public final TextView tvPhotoFrontUpload;
  public final TextView tvPhotoHandError;
  public final RTextView tvPhotoHandReupload;
  public final TextView tvPhotoHandTip;
  public final TextView tvPhotoHandTitle;
  public final TextView tvPhotoHandUpload;
  public final RTextView tvSubmit;
  public final TextView tvTip;
  public final TextView tvTitle;
  /**
   * The views must arrive in exactly this parameter order; each one is stored unchanged in the
   * field of the same name.
   */
  protected ActivityMerchantLegalPersonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clAgreement, ConstraintLayout clBottom,
      RConstraintLayout clPhotoBackUpload, RConstraintLayout clPhotoBackUploadDef,
      RConstraintLayout clPhotoFrontUpload, RConstraintLayout clPhotoFrontUploadDef,
      RConstraintLayout clPhotoHandUpload, RConstraintLayout clPhotoHandUploadDef,
      ConstraintLayout clTitle, ImageButton ibBack, ImageView ivAgreement, RImageView ivPhotoBack,
      ImageView ivPhotoBackCamera, RImageView ivPhotoFront, ImageView ivPhotoFrontCamera,
      RImageView ivPhotoHand, ImageView ivPhotoHandCamera, View statusBar, ConstraintLayout toolBar,
      TextView tvAgreement, TextView tvLegalPersonStar, TextView tvLegalPersonTitle,
      TextView tvPhotoBackError, RTextView tvPhotoBackReupload, TextView tvPhotoBackTip,
      TextView tvPhotoBackTitle, TextView tvPhotoBackUpload, TextView tvPhotoFrontError,
      RTextView tvPhotoFrontReupload, TextView tvPhotoFrontTip, TextView tvPhotoFrontTitle,
      TextView tvPhotoFrontUpload, TextView tvPhotoHandError, RTextView tvPhotoHandReupload,
      TextView tvPhotoHandTip, TextView tvPhotoHandTitle, TextView tvPhotoHandUpload,
      RTextView tvSubmit, TextView tvTip, TextView tvTitle) {
    // _localFieldCount is passed to ViewDataBinding unchanged, so the subclass decides how many
    // observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.clAgreement = clAgreement;
    this.clBottom = clBottom;
    this.clPhotoBackUpload = clPhotoBackUpload;
    this.clPhotoBackUploadDef = clPhotoBackUploadDef;
    this.clPhotoFrontUpload = clPhotoFrontUpload;
    this.clPhotoFrontUploadDef = clPhotoFrontUploadDef;
    this.clPhotoHandUpload = clPhotoHandUpload;
    this.clPhotoHandUploadDef = clPhotoHandUploadDef;
    this.clTitle = clTitle;
    this.ibBack = ibBack;
    this.ivAgreement = ivAgreement;
    this.ivPhotoBack = ivPhotoBack;
    this.ivPhotoBackCamera = ivPhotoBackCamera;
    this.ivPhotoFront = ivPhotoFront;
    this.ivPhotoFrontCamera = ivPhotoFrontCamera;
    this.ivPhotoHand = ivPhotoHand;
    this.ivPhotoHandCamera = ivPhotoHandCamera;
    this.statusBar = statusBar;
    this.toolBar = toolBar;
    this.tvAgreement = tvAgreement;
    this.tvLegalPersonStar = tvLegalPersonStar;
    this.tvLegalPersonTitle = tvLegalPersonTitle;
    this.tvPhotoBackError = tvPhotoBackError;
    this.tvPhotoBackReupload = tvPhotoBackReupload;
    this.tvPhotoBackTip = tvPhotoBackTip;
    this.tvPhotoBackTitle = tvPhotoBackTitle;
    this.tvPhotoBackUpload = tvPhotoBackUpload;
    this.tvPhotoFrontError = tvPhotoFrontError;
    this.tvPhotoFrontReupload = tvPhotoFrontReupload;
    this.tvPhotoFrontTip = tvPhotoFrontTip;
    this.tvPhotoFrontTitle = tvPhotoFrontTitle;
    this.tvPhotoFrontUpload = tvPhotoFrontUpload;
    this.tvPhotoHandError = tvPhotoHandError;
    this.tvPhotoHandReupload = tvPhotoHandReupload;
    this.tvPhotoHandTip = tvPhotoHandTip;
    this.tvPhotoHandTitle = tvPhotoHandTitle;
    this.tvPhotoHandUpload = tvPhotoHandUpload;
    this.tvSubmit = tvSubmit;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  /**
   * The implementation is expected to store the viewmodel in mViewmodel so that getViewmodel
   * returns it.
   */
  public abstract void setViewmodel(@Nullable MerchantLegalPersonViewModel viewmodel);

  @Nullable
  public MerchantLegalPersonViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityMerchantLegalPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMerchantLegalPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false yields a detached view whose layout params do not come
    // from any parent.
    return ViewDataBinding.<ActivityMerchantLegalPersonBinding>inflateInternal(inflater, R.layout.activity_merchant_legal_person, null, false, component);
  }

  @NonNull
  public static ActivityMerchantLegalPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, but with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMerchantLegalPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMerchantLegalPersonBinding>inflateInternal(inflater, R.layout.activity_merchant_legal_person, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMerchantLegalPersonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMerchantLegalPersonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the binding produced for this layout being a subclass of this type.
    return (ActivityMerchantLegalPersonBinding)bind(component, view, R.layout.activity_merchant_legal_person);
  }
}
