/*
 * Abstract binding for the item_order_dg_title layout that exposes one bindable String. getData
 * reads it, and subclasses store it through setData. Every static inflate and bind overload ends
 * in ViewDataBinding.inflateInternal or bind with R.layout.item_order_dg_title, and the overloads
 * without a component pass DataBindingUtil.getDefaultComponent().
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

public abstract class ItemOrderDgTitleBinding extends ViewDataBinding {
  /**
   * Protected so the implementation can write it in setData. It is reported under id 2, the same
   * id that setVariable routes to setData.
   */
  @Bindable
  protected String mData;

  protected ItemOrderDgTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations must store the value and request a rebind. The string may be null.
   */
  public abstract void setData(@Nullable String Data);

  @Nullable
  public String getData() {
    return mData;
  }

  @NonNull
  public static ItemOrderDgTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload so inflation goes through one place.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static ItemOrderDgTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so the inflated view always matches this binding type.
    return ViewDataBinding.<ItemOrderDgTitleBinding>inflateInternal(inflater, R.layout.item_order_dg_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrderDgTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static ItemOrderDgTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view comes back detached from any hierarchy.
    return ViewDataBinding.<ItemOrderDgTitleBinding>inflateInternal(inflater, R.layout.item_order_dg_title, null, false, component);
  }

  @NonNull
  public static ItemOrderDgTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#bind(View, DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static ItemOrderDgTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having come from item_order_dg_title, the layout id handed to
    // bind.
    return (ItemOrderDgTitleBinding)bind(component, view, R.layout.item_order_dg_title);
  }
}
