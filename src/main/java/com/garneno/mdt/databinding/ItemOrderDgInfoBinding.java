/*
 * Declares the binding type for the item_order_dg_info layout: two public TextViews, tvKey and
 * tvValue, and the bindable mData that holds an OrderDeliverGoodsItemBean. The static inflate and
 * bind methods pass the layout id to the data binding library, which builds and returns the
 * concrete binding. Callers then supply the bean through setData, which subclasses implement.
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
import com.garneno.mdt.common.bean.OrderDeliverGoodsItemBean;

public abstract class ItemOrderDgInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvKey;

  @NonNull
  public final TextView tvValue;

  @Bindable
  protected OrderDeliverGoodsItemBean mData;

  /**
   * _localFieldCount tells the library how many observable slots the subclass will register.
   */
  protected ItemOrderDgInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvKey, TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvKey = tvKey;
    this.tvValue = tvValue;
  }

  public abstract void setData(@Nullable OrderDeliverGoodsItemBean data);

  @Nullable
  public OrderDeliverGoodsItemBean getData() {
    return mData;
  }

  @NonNull
  public static ItemOrderDgInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderDgInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOrderDgInfoBinding>inflateInternal(inflater, R.layout.item_order_dg_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrderDgInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is not attached and gets no layout params from
    // a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderDgInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemOrderDgInfoBinding>inflateInternal(inflater, R.layout.item_order_dg_info, null, false, component);
  }

  @NonNull
  public static ItemOrderDgInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderDgInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on view being the root of an inflated item_order_dg_info layout.
    return (ItemOrderDgInfoBinding)bind(component, view, R.layout.item_order_dg_info);
  }
}
