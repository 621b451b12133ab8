/*
 * Gives typed access to the 19 id-bearing views of R.layout.activity_merchant_choose_type and to
 * one bindable view model. A caller gets an instance from the static inflate or bind methods,
 * which pass this layout id to ViewDataBinding. The caller can then hand the view model to
 * setViewmodel, which a concrete subclass implements. The constructor only stores the views it is
 * given in final fields. getViewmodel returns whatever is in the protected field, null until it is
 * set.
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
import com.garneno.mdt.boss.merchantregister.choosetype.MerchantChooseTypeViewModel;

/**
 * Abstract: setViewmodel has no body here.
 */
public abstract class ActivityMerchantChooseTypeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clChain;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clGroup;

  @NonNull
  public final ConstraintLayout clSingle;

  @NonNull
  public final ConstraintLayout clTitle;

  /**
   * Typed only as View, so no widget-specific methods are available on it without a cast.
   */
  @NonNull
  public final View emptyView;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView ivChain;

  @NonNull
  public final ImageView ivGroup;

  @NonNull
  public final ImageView ivSingle;

  @NonNull
  public final ImageView ivSubmit;

  /**
   * Also a plain View, like emptyView.
   */
  @NonNull
  public final View statusBar;

  /**
   * A ConstraintLayout, so only layout methods are available on it, as in the product-choice
   * binding.
   */
  @NonNull
  public final ConstraintLayout toolBar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvRegister;

  /**
   * Null until stored. The accessors are spelled setViewmodel and getViewmodel.
   */
  @Bindable
  protected MerchantChooseTypeViewModel mViewmodel;

  /**
   * The 19 views must be passed in this order. Same-typed neighbours, such as the seven
   * ImageViews, would still compile if swapped and would put the wrong view in a field.
   */
  protected ActivityMerchantChooseTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clChain, ConstraintLayout clContent,
      ConstraintLayout clGroup, ConstraintLayout clSingle, ConstraintLayout clTitle,
      View emptyView, ImageButton ibBack, ImageView iv1, ImageView iv2, ImageView iv3,
      ImageView ivChain, ImageView ivGroup, ImageView ivSingle, ImageView ivSubmit, View statusBar,
      ConstraintLayout toolBar, TextView tv1, TextView tv2, TextView tvRegister) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clChain = clChain;
    this.clContent = clContent;
    this.clGroup = clGroup;
    this.clSingle = clSingle;
    this.clTitle = clTitle;
    this.emptyView = emptyView;
    this.ibBack = ibBack;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.ivChain = ivChain;
    this.ivGroup = ivGroup;
    this.ivSingle = ivSingle;
    this.ivSubmit = ivSubmit;
    this.statusBar = statusBar;
    this.toolBar = toolBar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvRegister = tvRegister;
  }

  /**
   * Accepts null. What happens beyond storing the value is up to the implementing class.
   */
  public abstract void setViewmodel(@Nullable MerchantChooseTypeViewModel viewmodel);

  @Nullable
  public MerchantChooseTypeViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Uses DataBindingUtil's default component, so the caller need not pass one.
   */
  @NonNull
  public static ActivityMerchantChooseTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the inflated view stays
   * detached.
   */
  @NonNull
  @Deprecated
  public static ActivityMerchantChooseTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMerchantChooseTypeBinding>inflateInternal(inflater, R.layout.activity_merchant_choose_type, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no container layout parameters.
   */
  @NonNull
  public static ActivityMerchantChooseTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMerchantChooseTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMerchantChooseTypeBinding>inflateInternal(inflater, R.layout.activity_merchant_choose_type, null, false, component);
  }

  /**
   * Wraps an existing view tree, which should come from activity_merchant_choose_type, instead of
   * inflating a new one.
   */
  public static ActivityMerchantChooseTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMerchantChooseTypeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id passed to the base bind is what makes the cast to this type valid.
    return (ActivityMerchantChooseTypeBinding)bind(component, view, R.layout.activity_merchant_choose_type);
  }
}
