/*
 * Gives typed access to three text views of the order_express_delivery layout and offers the same
 * inflate and bind entry points as the other order bindings. Every entry point leads into
 * ViewDataBinding with R.layout.order_express_delivery. The overloads without a component argument
 * supply DataBindingUtil's default component. The view references are set once by the constructor
 * and stay fixed.
 */
package com.garneno.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garneno.mdt.R;

public abstract class OrderExpressDeliveryBinding extends ViewDataBinding {
  public final TextView tvImmediately;

  public final TextView tvMsg;

  public final TextView tvTemporary;

  /**
   * The three views arrive in the order tvImmediately, tvMsg, tvTemporary. All three are
   * TextViews, so a subclass that passes them in another order still compiles but binds the wrong
   * views.
   */
  protected OrderExpressDeliveryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvImmediately, TextView tvMsg, TextView tvTemporary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvImmediately = tvImmediately;
    this.tvMsg = tvMsg;
    this.tvTemporary = tvTemporary;
  }

  @NonNull
  public static OrderExpressDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static OrderExpressDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OrderExpressDeliveryBinding>inflateInternal(inflater, R.layout.order_express_delivery, root, attachToRoot, component);
  }

  /**
   * With no parent given, the root is inflated detached and without parent layout params, so the
   * caller must attach it.
   */
  @NonNull
  public static OrderExpressDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static OrderExpressDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OrderExpressDeliveryBinding>inflateInternal(inflater, R.layout.order_express_delivery, null, false, component);
  }

  /**
   * Binds to an existing view tree from order_express_delivery, using the default component.
   */
  public static OrderExpressDeliveryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static OrderExpressDeliveryBinding bind(@NonNull View view, @Nullable Object component) {
    return (OrderExpressDeliveryBinding)bind(component, view, R.layout.order_express_delivery);
  }
}
