/*
 * Holds the eight TextViews and the bound InventoryGood for the item_detail_info_inventory layout,
 * plus static factories that inflate that layout or attach to an existing view of it. Callers
 * obtain an instance from inflate or bind, then hand an InventoryGood to setData; the concrete
 * subclass writes its values into the views on the next rebind. Each factory without a component
 * argument supplies DataBindingUtil.getDefaultComponent() and forwards to the overload that takes
 * one.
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
import com.garneno.mdt.common.bean.InventoryGood;

public abstract class ItemDetailInfoInventoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvBarcodeTitle;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCountTitle;

  @NonNull
  public final TextView tvDiff;

  @NonNull
  public final TextView tvDiffTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStock;

  @NonNull
  public final TextView tvStockTitle;

  /**
   * The value last passed to setData, returned unchanged by getData; it stays null until setData
   * is called with a non-null object.
   */
  @Bindable
  protected InventoryGood mData;

  /**
   * The views arrive already located in the inflated tree and are kept as final fields, so callers
   * reach them directly.
   */
  protected ItemDetailInfoInventoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvBarcodeTitle, TextView tvCount, TextView tvCountTitle,
      TextView tvDiff, TextView tvDiffTitle, TextView tvName, TextView tvStock,
      TextView tvStockTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBarcodeTitle = tvBarcodeTitle;
    this.tvCount = tvCount;
    this.tvCountTitle = tvCountTitle;
    this.tvDiff = tvDiff;
    this.tvDiffTitle = tvDiffTitle;
    this.tvName = tvName;
    this.tvStock = tvStock;
    this.tvStockTitle = tvStockTitle;
  }

  /**
   * The subclass stores the value, marks the binding dirty and schedules a rebind rather than
   * updating the views immediately.
   */
  public abstract void setData(@Nullable InventoryGood Data);

  @Nullable
  public InventoryGood getData() {
    return mData;
  }

  @NonNull
  public static ItemDetailInfoInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDetailInfoInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout id under root, attaching it only when attachToRoot
    // is true.
    return ViewDataBinding.<ItemDetailInfoInventoryBinding>inflateInternal(inflater, R.layout.item_detail_info_inventory, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDetailInfoInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDetailInfoInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the new tree detached, so no parent layout
    // params are applied to its root.
    return ViewDataBinding.<ItemDetailInfoInventoryBinding>inflateInternal(inflater, R.layout.item_detail_info_inventory, null, false, component);
  }

  public static ItemDetailInfoInventoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDetailInfoInventoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library builds or returns the binding for this layout id on the given view, and the
    // result is cast to this type.
    return (ItemDetailInfoInventoryBinding)bind(component, view, R.layout.item_detail_info_inventory);
  }
}
