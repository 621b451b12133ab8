/*
 * Describes a list item layout bound to an AppovalDetailInfoAll record and exposes its title
 * TextView, while the concrete subclass holds the binding logic. Callers either inflate the layout
 * through one of the inflate overloads or attach to an already inflated view with bind. They then
 * hand a record to setData, and getData returns whatever was last stored in mData.
 */
package com.garneno.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garneno.mdt.R;
import com.garneno.mdt.common.bean.AppovalDetailInfoAll;

public abstract class ItemErpUnifiedRetailPriceControlBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  /**
   * Written by the subclass setData and marked bindable, so change notifications can be raised for
   * this property.
   */
  @Bindable
  protected AppovalDetailInfoAll mData;

  /**
   * The caller resolves the title view from the inflated layout and passes it in, so tvTitle stays
   * fixed for the life of the binding.
   */
  protected ItemErpUnifiedRetailPriceControlBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  public abstract void setData(@Nullable AppovalDetailInfoAll data);

  @Nullable
  public AppovalDetailInfoAll getData() {
    return mData;
  }

  @NonNull
  public static ItemErpUnifiedRetailPriceControlBaseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the process-wide default DataBindingComponent from DataBindingUtil. When
    // attachToRoot is true, the inflated root is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemErpUnifiedRetailPriceControlBaseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The layout id fixes which layout is inflated, and the generic call returns the binding
    // created for that layout.
    return ViewDataBinding.<ItemErpUnifiedRetailPriceControlBaseBinding>inflateInternal(inflater, R.layout.item_erp_unified_retail_price_control_base, root, attachToRoot, component);
  }

  @NonNull
  public static ItemErpUnifiedRetailPriceControlBaseBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent layout params are applied and
    // the caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemErpUnifiedRetailPriceControlBaseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemErpUnifiedRetailPriceControlBaseBinding>inflateInternal(inflater, R.layout.item_erp_unified_retail_price_control_base, null, false, component);
  }

  public static ItemErpUnifiedRetailPriceControlBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemErpUnifiedRetailPriceControlBaseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks up the binding for this layout id. The cast assumes view is the root of
    // item_erp_unified_retail_price_control_base.
    return (ItemErpUnifiedRetailPriceControlBaseBinding)bind(component, view, R.layout.item_erp_unified_retail_price_control_base);
  }
}
