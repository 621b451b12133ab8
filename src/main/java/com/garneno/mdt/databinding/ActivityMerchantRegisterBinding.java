/*
 * Declares the merchant registration screen's binding: one final field per view in
 * R.layout.activity_merchant_register, filled once by the constructor, plus a slot for the
 * screen's MerchantRegisterViewModel. The static inflate overloads inflate that layout and return
 * its binding, and bind wraps a view already inflated from it. The overloads without a component
 * argument fill in DataBindingUtil's default component and forward to the deprecated ones that
 * take it as Object. setViewmodel is abstract, so a subclass decides how a new model is stored and
 * whether views refresh.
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
import com.garneno.mdt.boss.merchantregister.register.MerchantRegisterViewModel;
import com.garneno.mdt.common.view.CustomEditText;

public abstract class ActivityMerchantRegisterBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final CustomEditText etAccount;

  @NonNull
  public final CustomEditText etCode;

  @NonNull
  public final CustomEditText etPhone;

  @NonNull
  public final CustomEditText etPwd;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibPwdVisibility;

  @NonNull
  public final ImageView ivRegister;

  @NonNull
  public final View statusBar;

  @NonNull
  public final ConstraintLayout toolBar;

  @NonNull
  public final TextView tvAccountDes;

  @NonNull
  public final TextView tvAccountError;

  @NonNull
  public final TextView tvCodeDes;

  @NonNull
  public final TextView tvCodeError;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvPhoneDes;

  @NonNull
  public final TextView tvPhoneError;

  @NonNull
  public final TextView tvPwdDes;

  @NonNull
  public final TextView tvPwdError;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vAccountDivider;

  @NonNull
  public final View vCodeDivider;

  @NonNull
  public final View vPhoneDivider;

  @NonNull
  public final View vPwdDivider;

  /**
   * Read through getViewmodel; only subclasses assign it, through setViewmodel.
   */
  @Bindable
  protected MerchantRegisterViewModel mViewmodel;

  protected ActivityMerchantRegisterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clTitle, CustomEditText etAccount, CustomEditText etCode,
      CustomEditText etPhone, CustomEditText etPwd, ImageButton ibBack, ImageButton ibPwdVisibility,
      ImageView ivRegister, View statusBar, ConstraintLayout toolBar, TextView tvAccountDes,
      TextView tvAccountError, TextView tvCodeDes, TextView tvCodeError, TextView tvGetCode,
      TextView tvPhoneDes, TextView tvPhoneError, TextView tvPwdDes, TextView tvPwdError,
      TextView tvRegister, TextView tvTitle, View vAccountDivider, View vCodeDivider,
      View vPhoneDivider, View vPwdDivider) {
    // The parent stores the component and root and prepares listeners for _localFieldCount
    // observed fields before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    // Each argument is kept as given. Several parameters share a type, so views passed out of
    // order still compile but land in the wrong fields.
    this.clTitle = clTitle;
    this.etAccount = etAccount;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.ibBack = ibBack;
    this.ibPwdVisibility = ibPwdVisibility;
    this.ivRegister = ivRegister;
    this.statusBar = statusBar;
    this.toolBar = toolBar;
    this.tvAccountDes = tvAccountDes;
    this.tvAccountError = tvAccountError;
    this.tvCodeDes = tvCodeDes;
    this.tvCodeError = tvCodeError;
    this.tvGetCode = tvGetCode;
    this.tvPhoneDes = tvPhoneDes;
    this.tvPhoneError = tvPhoneError;
    this.tvPwdDes = tvPwdDes;
    this.tvPwdError = tvPwdError;
    this.tvRegister = tvRegister;
    this.tvTitle = tvTitle;
    this.vAccountDivider = vAccountDivider;
    this.vCodeDivider = vCodeDivider;
    this.vPhoneDivider = vPhoneDivider;
    this.vPwdDivider = vPwdDivider;
  }

  /**
   * May receive null, which leaves the binding without a model.
   */
  public abstract void setViewmodel(@Nullable MerchantRegisterViewModel viewmodel);

  @Nullable
  public MerchantRegisterViewModel getViewmodel() {
    // Returns null until a subclass has stored a model.
    return mViewmodel;
  }

  @NonNull
  public static ActivityMerchantRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not resolved against any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMerchantRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root is returned detached for the
    // caller to add.
    return ViewDataBinding.<ActivityMerchantRegisterBinding>inflateInternal(inflater, R.layout.activity_merchant_register, null, false, component);
  }

  @NonNull
  public static ActivityMerchantRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the deprecated overload below, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMerchantRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; either way the returned
    // binding is for the inflated layout.
    return ViewDataBinding.<ActivityMerchantRegisterBinding>inflateInternal(inflater, R.layout.activity_merchant_register, root, attachToRoot, component);
  }

  public static ActivityMerchantRegisterBinding bind(@NonNull View view) {
    // The default component may be null when none has been set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityMerchantRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the parent bind which binding to create for the view; the cast assumes
    // the view was inflated from this layout.
    return (ActivityMerchantRegisterBinding)bind(component, view, R.layout.activity_merchant_register);
  }
}
