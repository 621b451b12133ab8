/*
 * Declares the binding type for the item_inventory layout. Ten text views, eight named by number
 * and two by role, are public final fields, and the Inventory record the row shows is kept for
 * subclasses. Every inflate and bind overload reaches ViewDataBinding with
 * R.layout.item_inventory, which selects the concrete class; that class supplies the views in
 * constructor order.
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
import com.garneno.mdt.common.bean.Inventory;

public abstract class ItemInventoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView tvInventory;

  @NonNull
  public final TextView tvRyp;

  @Bindable
  protected Inventory mData;

  /**
   * The subclass must pass the views in exactly this parameter order. All ten share the TextView
   * type, so a swap compiles but binds the wrong view.
   */
  protected ItemInventoryBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textView13, TextView textView14, TextView textView15, TextView textView16, TextView textView17, TextView textView18, TextView textView19, TextView textView20, TextView tvInventory, TextView tvRyp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.textView20 = textView20;
    this.tvInventory = tvInventory;
    this.tvRyp = tvRyp;
  }

  /**
   * Concrete subclasses decide how the record reaches the views; getData only returns what was
   * last stored in mData.
   */
  public abstract void setData(@Nullable Inventory data);

  @Nullable
  public Inventory getData() {
    return mData;
  }

  @NonNull
  public static ItemInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component on, so this overload and the four-argument one produce
    // the same binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemInventoryBinding>inflateInternal(inflater, R.layout.item_inventory, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, LayoutInflater ignores the root element's layout_ attributes, so the caller
    // must supply layout params if they matter.
    return ViewDataBinding.<ItemInventoryBinding>inflateInternal(inflater, R.layout.item_inventory, null, false, component);
  }

  public static ItemInventoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInventoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from item_inventory; bind chooses the class by that
    // layout id.
    return (ItemInventoryBinding)bind(component, view, R.layout.item_inventory);
  }
}
