/*
 * Declares the seven views and the bindable AppovalDetailItemsAll record for the
 * item_erp_branch_price_adjustment_goods layout. Static factories either inflate that layout or
 * bind a view already inflated from it. All factories end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id, and the overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). A subclass passes the resolved views to the constructor
 * and implements setData.
 */
package com.garneno.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garneno.mdt.R;
import com.garneno.mdt.common.bean.AppovalDetailItemsAll;

public abstract class ItemErpBranchPriceAdjustmentGoodsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llQuantity;

  @NonNull
  public final TextView tvAllGoods;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvManufacturer;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvSpec;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the record last given to setData and is returned by getData; null until one is set.
   */
  @Bindable
  protected AppovalDetailItemsAll mData;

  /**
   * Views are stored by parameter position, so a subclass must pass them in exactly this order;
   * _localFieldCount goes straight to ViewDataBinding.
   */
  protected ItemErpBranchPriceAdjustmentGoodsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llQuantity, TextView tvAllGoods, TextView tvGoodsName,
      TextView tvManufacturer, TextView tvQuantity, TextView tvSpec, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llQuantity = llQuantity;
    this.tvAllGoods = tvAllGoods;
    this.tvGoodsName = tvGoodsName;
    this.tvManufacturer = tvManufacturer;
    this.tvQuantity = tvQuantity;
    this.tvSpec = tvSpec;
    this.tvTitle = tvTitle;
  }

  public abstract void setData(@Nullable AppovalDetailItemsAll data);

  @Nullable
  public AppovalDetailItemsAll getData() {
    return mData;
  }

  /**
   * The inflated view is added to root only when attachToRoot is true; otherwise root, if given,
   * only supplies layout parameters.
   */
  @NonNull
  public static ItemErpBranchPriceAdjustmentGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemErpBranchPriceAdjustmentGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemErpBranchPriceAdjustmentGoodsBinding>inflateInternal(inflater, R.layout.item_erp_branch_price_adjustment_goods, root, attachToRoot, component);
  }

  @NonNull
  public static ItemErpBranchPriceAdjustmentGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemErpBranchPriceAdjustmentGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemErpBranchPriceAdjustmentGoodsBinding>inflateInternal(inflater, R.layout.item_erp_branch_price_adjustment_goods, null, false, component);
  }

  /**
   * Binds to a view already inflated from this layout, using the default component.
   */
  public static ItemErpBranchPriceAdjustmentGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemErpBranchPriceAdjustmentGoodsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemErpBranchPriceAdjustmentGoodsBinding)bind(component, view, R.layout.item_erp_branch_price_adjustment_goods);
  }
}
