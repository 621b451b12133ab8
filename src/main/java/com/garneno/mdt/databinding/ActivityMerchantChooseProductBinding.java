/*
 * Gives typed access to the 28 id-bearing views of R.layout.activity_merchant_choose_product and
 * to one bindable view model. A caller gets an instance from the static inflate or bind methods,
 * which hand this layout id to ViewDataBinding, and then passes the view model to setViewmodel.
 * The constructor only copies the views it is given into final fields. Storing the view model is
 * left to the concrete subclass.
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
import com.garneno.mdt.boss.merchantregister.chooseproduct.MerchantChooseProductViewModel;

/**
 * Abstract: only the view model setter is left for a subclass to implement.
 */
public abstract class ActivityMerchantChooseProductBinding extends ViewDataBinding {
  /**
   * All view fields are final and set once in the constructor, so each keeps pointing at the same
   * view object for the life of the binding.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clO2o;

  @NonNull
  public final ConstraintLayout clRemotePharmacy;

  @NonNull
  public final ConstraintLayout clSmartPharmacy;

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
  public final ImageView ivO2o;

  @NonNull
  public final ImageView ivRemotePharmacy;

  @NonNull
  public final ImageView ivSmartPharmacy;

  @NonNull
  public final ImageView ivSubmit;

  /**
   * Also a plain View, like emptyView.
   */
  @NonNull
  public final View statusBar;

  /**
   * A ConstraintLayout here, not the MdtToolBar type used by the merchandise detail binding, so
   * toolbar methods from that class are not available on it.
   */
  @NonNull
  public final ConstraintLayout toolBar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvO2o;

  @NonNull
  public final TextView tvO2o1;

  @NonNull
  public final TextView tvO2o2;

  @NonNull
  public final TextView tvO2o3;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvRemotePharmacy;

  @NonNull
  public final TextView tvRemotePharmacy1;

  @NonNull
  public final TextView tvRemotePharmacy2;

  @NonNull
  public final TextView tvRemotePharmacy3;

  @NonNull
  public final TextView tvSmartPharmacy;

  @NonNull
  public final TextView tvSmartPharmacy1;

  @NonNull
  public final TextView tvSmartPharmacy2;

  @NonNull
  public final TextView tvSmartPharmacy3;

  /**
   * Null until a view model is stored. The accessors follow this spelling, setViewmodel and
   * getViewmodel, unlike setViewModel in the merchandise detail binding.
   */
  @Bindable
  protected MerchantChooseProductViewModel mViewmodel;

  /**
   * The 28 view parameters must arrive in this order. Several share a type (19 TextViews, 6
   * ConstraintLayouts counting toolBar), so a swapped pair would compile and silently put the
   * wrong view in a field.
   */
  protected ActivityMerchantChooseProductBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clContent, ConstraintLayout clO2o,
      ConstraintLayout clRemotePharmacy, ConstraintLayout clSmartPharmacy,
      ConstraintLayout clTitle, View emptyView, ImageButton ibBack, ImageView ivO2o,
      ImageView ivRemotePharmacy, ImageView ivSmartPharmacy, ImageView ivSubmit, View statusBar,
      ConstraintLayout toolBar, TextView tv1, TextView tv2, TextView tvO2o, TextView tvO2o1,
      TextView tvO2o2, TextView tvO2o3, TextView tvRegister, TextView tvRemotePharmacy,
      TextView tvRemotePharmacy1, TextView tvRemotePharmacy2, TextView tvRemotePharmacy3,
      TextView tvSmartPharmacy, TextView tvSmartPharmacy1, TextView tvSmartPharmacy2,
      TextView tvSmartPharmacy3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.clO2o = clO2o;
    this.clRemotePharmacy = clRemotePharmacy;
    this.clSmartPharmacy = clSmartPharmacy;
    this.clTitle = clTitle;
    this.emptyView = emptyView;
    this.ibBack = ibBack;
    this.ivO2o = ivO2o;
    this.ivRemotePharmacy = ivRemotePharmacy;
    this.ivSmartPharmacy = ivSmartPharmacy;
    this.ivSubmit = ivSubmit;
    this.statusBar = statusBar;
    this.toolBar = toolBar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvO2o = tvO2o;
    this.tvO2o1 = tvO2o1;
    this.tvO2o2 = tvO2o2;
    this.tvO2o3 = tvO2o3;
    this.tvRegister = tvRegister;
    this.tvRemotePharmacy = tvRemotePharmacy;
    this.tvRemotePharmacy1 = tvRemotePharmacy1;
    this.tvRemotePharmacy2 = tvRemotePharmacy2;
    this.tvRemotePharmacy3 = tvRemotePharmacy3;
    this.tvSmartPharmacy = tvSmartPharmacy;
    this.tvSmartPharmacy1 = tvSmartPharmacy1;
    this.tvSmartPharmacy2 = tvSmartPharmacy2;
    this.tvSmartPharmacy3 = tvSmartPharmacy3;
  }

  /**
   * Accepts null. The implementing class decides what else, if anything, happens when the view
   * model is set.
   */
  public abstract void setViewmodel(@Nullable MerchantChooseProductViewModel viewmodel);

  @Nullable
  public MerchantChooseProductViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Uses DataBindingUtil's default component so the caller need not pass one.
   */
  @NonNull
  public static ActivityMerchantChooseProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the inflated view is not
   * added to it.
   */
  @NonNull
  @Deprecated
  public static ActivityMerchantChooseProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMerchantChooseProductBinding>inflateInternal(inflater, R.layout.activity_merchant_choose_product, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so the root gets no container layout parameters.
   */
  @NonNull
  public static ActivityMerchantChooseProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMerchantChooseProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMerchantChooseProductBinding>inflateInternal(inflater, R.layout.activity_merchant_choose_product, null, false, component);
  }

  /**
   * Wraps an existing view tree instead of inflating; the view should have been inflated from
   * activity_merchant_choose_product.
   */
  public static ActivityMerchantChooseProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMerchantChooseProductBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the layout id passed to the base bind selects this binding type.
    return (ActivityMerchantChooseProductBinding)bind(component, view, R.layout.activity_merchant_choose_product);
  }
}
