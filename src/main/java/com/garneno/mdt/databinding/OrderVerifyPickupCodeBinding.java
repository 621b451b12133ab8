/*
 * Typed view holder for the pickup-code layout: it keeps four views from that layout as final
 * fields and offers static factories that create or attach it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.order_verify_pickup_code, and every bind overload
 * ends in the inherited bind with the same id. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). Callers read the views straight from the returned
 * instance.
 */
package com.garneno.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garneno.mdt.R;

public abstract class OrderVerifyPickupCodeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final AppCompatEditText etPickupCode;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTemporary;

  /**
   * The data binding library calls this with the views it found in the inflated layout; each field
   * is set once here and never reassigned, and _localFieldCount goes to the superclass unchanged.
   */
  protected OrderVerifyPickupCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContent, AppCompatEditText etPickupCode, TextView tvMsg,
      TextView tvTemporary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.etPickupCode = etPickupCode;
    this.tvMsg = tvMsg;
    this.tvTemporary = tvTemporary;
  }

  /**
   * When root is given it supplies layout params to the inflated view, and with attachToRoot true
   * the view is also added to it.
   */
  @NonNull
  public static OrderVerifyPickupCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OrderVerifyPickupCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OrderVerifyPickupCodeBinding>inflateInternal(inflater, R.layout.order_verify_pickup_code, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root view gets no layout params from a
   * container until it is added somewhere.
   */
  @NonNull
  public static OrderVerifyPickupCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OrderVerifyPickupCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OrderVerifyPickupCodeBinding>inflateInternal(inflater, R.layout.order_verify_pickup_code, null, false, component);
  }

  /**
   * Wraps a view already inflated from order_verify_pickup_code; the view passed should be that
   * layout's root.
   */
  public static OrderVerifyPickupCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderVerifyPickupCodeBinding bind(@NonNull View view, @Nullable Object component) {
    return (OrderVerifyPickupCodeBinding)bind(component, view, R.layout.order_verify_pickup_code);
  }
}
