/*
 * Declares the binding type for the item_order_dg_select layout: a ConstraintLayout llSelect, two
 * TextViews tvKey and tvValue, and the bindable OrderDeliverGoodsItemBean mData. Its static
 * inflate and bind methods pass the layout id to the data binding library, which creates the
 * concrete binding. The bean is supplied through the abstract setData.
 */
package com.garneno.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garneno.mdt.R;
import com.garneno.mdt.common.bean.OrderDeliverGoodsItemBean;

public abstract class ItemOrderDgSelectBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout llSelect;

  @NonNull
  public final TextView tvKey;

  @NonNull
  public final TextView tvValue;

  @Bindable
  protected OrderDeliverGoodsItemBean mData;

  /**
   * Stores the views the subclass found; _localFieldCount is the number of observable slots it
   * will use.
   */
  protected ItemOrderDgSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout llSelect, TextView tvKey, TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llSelect = llSelect;
    this.tvKey = tvKey;
    this.tvValue = tvValue;
  }

  public abstract void setData(@Nullable OrderDeliverGoodsItemBean data);

  @Nullable
  public OrderDeliverGoodsItemBean getData() {
    return mData;
  }

  @NonNull
  public static ItemOrderDgSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderDgSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root, and the binding is still
    // returned.
    return ViewDataBinding.<ItemOrderDgSelectBinding>inflateInternal(inflater, R.layout.item_order_dg_select, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrderDgSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderDgSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // root is null and attachToRoot is false, so the view comes back unattached.
    return ViewDataBinding.<ItemOrderDgSelectBinding>inflateInternal(inflater, R.layout.item_order_dg_select, null, false, component);
  }

  @NonNull
  public static ItemOrderDgSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderDgSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on view being the root of an item_order_dg_select layout.
    return (ItemOrderDgSelectBinding)bind(component, view, R.layout.item_order_dg_select);
  }
}
