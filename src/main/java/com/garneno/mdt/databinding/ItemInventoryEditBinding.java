/*
 * Declares the binding for the inventory edit row layout: it holds the count EditText and the
 * minus and plus ImageViews, plus a bindable InventoryGoodBatch that a subclass turns into view
 * content. The static inflate and bind methods all end in the data binding library's
 * inflateInternal or bind call with this layout id, then cast the result to this type.
 */
package com.garneno.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garneno.mdt.R;
import com.garneno.mdt.common.bean.InventoryGoodBatch;

public abstract class ItemInventoryEditBinding extends ViewDataBinding {
  @NonNull
  public final EditText etCount;

  @NonNull
  public final ImageView ivMinus;

  @NonNull
  public final ImageView ivPlus;

  /**
   * Written by the subclass's setData and returned as is by getData; null until a bean is set.
   */
  @Bindable
  protected InventoryGoodBatch mData;

  protected ItemInventoryEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etCount, ImageView ivMinus, ImageView ivPlus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCount = etCount;
    this.ivMinus = ivMinus;
    this.ivPlus = ivPlus;
  }

  /**
   * The implementation stores the bean, marks it dirty and requests a rebind.
   */
  public abstract void setData(@Nullable InventoryGoodBatch data);

  @Nullable
  public InventoryGoodBatch getData() {
    return mData;
  }

  @NonNull
  public static ItemInventoryEditBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemInventoryEditBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemInventoryEditBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_inventory_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInventoryEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemInventoryEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the view is inflated unattached and without parent layout params.
    return (ItemInventoryEditBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_inventory_edit, null, false, component);
  }

  public static ItemInventoryEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInventoryEditBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view and checks it against this layout id.
    return (ItemInventoryEditBinding)bind(component, view, R.layout.item_inventory_edit);
  }
}
