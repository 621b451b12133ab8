/*
 * Declares the binding type for the item_inventory_any_goods layout, which holds the InventoryGood
 * one row shows. The inflate and bind overloads all reach ViewDataBinding with
 * R.layout.item_inventory_any_goods, and ViewDataBinding picks the concrete subclass from that
 * layout id. Callers pass the record through setData, and getData returns whatever was last
 * stored.
 */
package com.garneno.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garneno.mdt.R;
import com.garneno.mdt.common.bean.InventoryGood;

public abstract class ItemInventoryAnyGoodsBinding extends ViewDataBinding {
  @Bindable
  protected InventoryGood mData;

  protected ItemInventoryAnyGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable InventoryGood data);

  @Nullable
  public InventoryGood getData() {
    return mData;
  }

  @NonNull
  public static ItemInventoryAnyGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so this overload behaves like the four-argument one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInventoryAnyGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemInventoryAnyGoodsBinding>inflateInternal(inflater, R.layout.item_inventory_any_goods, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInventoryAnyGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInventoryAnyGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, LayoutInflater ignores the root element's layout_ attributes, and the
    // returned view is not attached anywhere.
    return ViewDataBinding.<ItemInventoryAnyGoodsBinding>inflateInternal(inflater, R.layout.item_inventory_any_goods, null, false, component);
  }

  public static ItemInventoryAnyGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInventoryAnyGoodsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_inventory_any_goods.
    return (ItemInventoryAnyGoodsBinding)bind(component, view, R.layout.item_inventory_any_goods);
  }
}
