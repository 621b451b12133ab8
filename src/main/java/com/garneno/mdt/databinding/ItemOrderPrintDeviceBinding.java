/*
 * Abstract binding for the item_order_print_device layout. It holds direct references to its
 * ConstraintLayout and two TextViews and declares no bindable variable, so callers set the view
 * contents themselves. The inflate overloads go through ViewDataBinding.inflateInternal with
 * R.layout.item_order_print_device. The bind overloads cast the binding found for an existing
 * view, and overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.garneno.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garneno.mdt.R;

public abstract class ItemOrderPrintDeviceBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clDevice;

  @NonNull
  public final TextView tvConnect;

  @NonNull
  public final TextView tvDeviceName;

  /**
   * The view fields are final and assigned once here, from views the implementing class pulls out
   * of the inflated layout.
   */
  protected ItemOrderPrintDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clDevice, TextView tvConnect, TextView tvDeviceName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clDevice = clDevice;
    this.tvConnect = tvConnect;
    this.tvDeviceName = tvDeviceName;
  }

  @NonNull
  public static ItemOrderPrintDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the overload that takes a component, passing the default one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static ItemOrderPrintDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The fixed layout id ties the inflated hierarchy to this binding type.
    return ViewDataBinding.<ItemOrderPrintDeviceBinding>inflateInternal(inflater, R.layout.item_order_print_device, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrderPrintDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the detached overload below, with the default component filled in.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static ItemOrderPrintDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the returned root is not attached to any hierarchy.
    return ViewDataBinding.<ItemOrderPrintDeviceBinding>inflateInternal(inflater, R.layout.item_order_print_device, null, false, component);
  }

  @NonNull
  public static ItemOrderPrintDeviceBinding bind(@NonNull View view) {
    // Uses the default component for an already inflated view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#bind(View, DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static ItemOrderPrintDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_order_print_device.
    return (ItemOrderPrintDeviceBinding)bind(component, view, R.layout.item_order_print_device);
  }
}
