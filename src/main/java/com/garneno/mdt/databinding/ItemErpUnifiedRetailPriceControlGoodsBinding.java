/*
 * Describes a goods list item layout bound to an AppovalDetailItemsAll record and exposes seven
 * views: the llQuantity container, the all-goods and title labels, and the text views for goods
 * name, manufacturer, quantity and spec. The concrete subclass fills these views from the record.
 * Callers obtain the binding through inflate or bind, then call setData, and getData returns the
 * record last stored.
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

public abstract class ItemErpUnifiedRetailPriceControlGoodsBinding extends ViewDataBinding {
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
   * Written by the subclass setData and marked bindable, so property change notifications can be
   * raised for it.
   */
  @Bindable
  protected AppovalDetailItemsAll mData;

  /**
   * The caller resolves the views from the inflated layout. Six of the arguments share the
   * TextView type, so swapping two of them would still compile but would bind values to the wrong
   * view.
   */
  protected ItemErpUnifiedRetailPriceControlGoodsBinding(Object _bindingComponent, View _root,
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

  @NonNull
  public static ItemErpUnifiedRetailPriceControlGoodsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent from DataBindingUtil. When attachToRoot is
    // true, the inflated root is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemErpUnifiedRetailPriceControlGoodsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The layout id fixes which layout is inflated, and the generic call returns the binding
    // created for that layout.
    return ViewDataBinding.<ItemErpUnifiedRetailPriceControlGoodsBinding>inflateInternal(inflater, R.layout.item_erp_unified_retail_price_control_goods, root, attachToRoot, component);
  }

  @NonNull
  public static ItemErpUnifiedRetailPriceControlGoodsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemErpUnifiedRetailPriceControlGoodsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null parent and false for attaching means no parent layout params are applied to
    // the root.
    return ViewDataBinding.<ItemErpUnifiedRetailPriceControlGoodsBinding>inflateInternal(inflater, R.layout.item_erp_unified_retail_price_control_goods, null, false, component);
  }

  public static ItemErpUnifiedRetailPriceControlGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemErpUnifiedRetailPriceControlGoodsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks up the binding for this layout id. The cast assumes view is the root of
    // item_erp_unified_retail_price_control_goods.
    return (ItemErpUnifiedRetailPriceControlGoodsBinding)bind(component, view, R.layout.item_erp_unified_retail_price_control_goods);
  }
}
