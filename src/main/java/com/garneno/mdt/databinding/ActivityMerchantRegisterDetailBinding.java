/*
 * Declares the binding for the merchant registration detail layout. It holds final fields for its
 * section containers, a status image and texts, per-section titles, descriptions and right-side
 * images, and an empty view, plus a slot for a MerchantRegisterDetailViewModel. The constructor
 * takes those views, already cast, in parameter order and keeps them. The static inflate overloads
 * inflate R.layout.activity_merchant_register_detail and return its binding, while bind wraps a
 * view inflated from that layout. The shorter overloads add DataBindingUtil's default component
 * and forward to the deprecated ones, and setViewmodel is abstract, so storage and any view
 * refresh are left to the subclass.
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
import com.garneno.mdt.boss.merchantregister.detail.MerchantRegisterDetailViewModel;

public abstract class ActivityMerchantRegisterDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final ConstraintLayout clLegal;

  @NonNull
  public final ConstraintLayout clProduct;

  @NonNull
  public final ConstraintLayout clQc;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ConstraintLayout clType;

  @NonNull
  public final View emptyView;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageView ivInfoRight;

  @NonNull
  public final ImageView ivLegalRight;

  @NonNull
  public final ImageView ivProductRight;

  @NonNull
  public final ImageView ivQcRight;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ImageView ivTypeRight;

  @NonNull
  public final View statusBar;

  @NonNull
  public final ConstraintLayout toolBar;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvInfoDes;

  @NonNull
  public final TextView tvLegal;

  @NonNull
  public final TextView tvLegalDes;

  @NonNull
  public final TextView tvProductDes;

  @NonNull
  public final TextView tvProductType;

  @NonNull
  public final TextView tvQc;

  @NonNull
  public final TextView tvQcDes;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTypeDes;

  /**
   * Read through getViewmodel and assigned only by subclasses through setViewmodel; null until
   * then.
   */
  @Bindable
  protected MerchantRegisterDetailViewModel mViewmodel;

  /**
   * Many parameters share a type, so passing views out of order compiles but fills the wrong
   * fields. Callers must follow this exact order.
   */
  protected ActivityMerchantRegisterDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clContent, ConstraintLayout clInfo,
      ConstraintLayout clLegal, ConstraintLayout clProduct, ConstraintLayout clQc,
      ConstraintLayout clTitle, ConstraintLayout clType, View emptyView, ImageButton ibBack,
      ImageView ivInfoRight, ImageView ivLegalRight, ImageView ivProductRight, ImageView ivQcRight,
      ImageView ivStatus, ImageView ivTypeRight, View statusBar, ConstraintLayout toolBar,
      TextView tvInfo, TextView tvInfoDes, TextView tvLegal, TextView tvLegalDes,
      TextView tvProductDes, TextView tvProductType, TextView tvQc, TextView tvQcDes,
      TextView tvReason, TextView tvStatus, TextView tvTitle, TextView tvType, TextView tvTypeDes) {
    // The parent is set up first with the component, root and count of observed fields; the view
    // fields are assigned only afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.clInfo = clInfo;
    this.clLegal = clLegal;
    this.clProduct = clProduct;
    this.clQc = clQc;
    this.clTitle = clTitle;
    this.clType = clType;
    this.emptyView = emptyView;
    this.ibBack = ibBack;
    this.ivInfoRight = ivInfoRight;
    this.ivLegalRight = ivLegalRight;
    this.ivProductRight = ivProductRight;
    this.ivQcRight = ivQcRight;
    this.ivStatus = ivStatus;
    this.ivTypeRight = ivTypeRight;
    this.statusBar = statusBar;
    this.toolBar = toolBar;
    this.tvInfo = tvInfo;
    this.tvInfoDes = tvInfoDes;
    this.tvLegal = tvLegal;
    this.tvLegalDes = tvLegalDes;
    this.tvProductDes = tvProductDes;
    this.tvProductType = tvProductType;
    this.tvQc = tvQc;
    this.tvQcDes = tvQcDes;
    this.tvReason = tvReason;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
    this.tvTypeDes = tvTypeDes;
  }

  /**
   * May receive null to clear the model; what happens to the views is up to the subclass.
   */
  public abstract void setViewmodel(@Nullable MerchantRegisterDetailViewModel viewmodel);

  @Nullable
  public MerchantRegisterDetailViewModel getViewmodel() {
    // Returns whatever the subclass last stored, or null before any model is set.
    return mViewmodel;
  }

  @NonNull
  public static ActivityMerchantRegisterDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMerchantRegisterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is returned detached, and its layout params are not resolved against a parent.
    return ViewDataBinding.<ActivityMerchantRegisterDetailBinding>inflateInternal(inflater, R.layout.activity_merchant_register_detail, null, false, component);
  }

  @NonNull
  public static ActivityMerchantRegisterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the deprecated overload below, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMerchantRegisterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; the binding is returned either
    // way.
    return ViewDataBinding.<ActivityMerchantRegisterDetailBinding>inflateInternal(inflater, R.layout.activity_merchant_register_detail, root, attachToRoot, component);
  }

  public static ActivityMerchantRegisterDetailBinding bind(@NonNull View view) {
    // The default component may be null when none has been set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityMerchantRegisterDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the parent bind pick the matching binding for the view; the cast assumes
    // the view came from this layout.
    return (ActivityMerchantRegisterDetailBinding)bind(component, view, R.layout.activity_merchant_register_detail);
  }
}
