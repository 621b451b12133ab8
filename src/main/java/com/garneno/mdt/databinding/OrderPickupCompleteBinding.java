/*
 * Gives typed access to a container and three text views of the order_pickup_complete layout.
 * Inflation goes through ViewDataBinding.inflateInternal and bind goes through
 * ViewDataBinding.bind, both with R.layout.order_pickup_complete. Both therefore produce the
 * binding type registered for that layout. The no-component overloads supply DataBindingUtil's
 * default component, and the view fields are fixed after construction.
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

public abstract class OrderPickupCompleteBinding extends ViewDataBinding {
  public final ConstraintLayout clContent;

  public final TextView tvImmediately;

  public final TextView tvMsg;

  public final TextView tvTemporary;

  /**
   * Views must be passed in parameter order. The three TextViews share a type, so an out-of-order
   * call compiles but points the fields at the wrong views.
   */
  protected OrderPickupCompleteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContent, TextView tvImmediately, TextView tvMsg, TextView tvTemporary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.tvImmediately = tvImmediately;
    this.tvMsg = tvMsg;
    this.tvTemporary = tvTemporary;
  }

  /**
   * Uses the default component. If root is null, the tree is not attached, whatever attachToRoot
   * says.
   */
  @NonNull
  public static OrderPickupCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static OrderPickupCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OrderPickupCompleteBinding>inflateInternal(inflater, R.layout.order_pickup_complete, root, attachToRoot, component);
  }

  /**
   * Detached inflation with the default component.
   */
  @NonNull
  public static OrderPickupCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static OrderPickupCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OrderPickupCompleteBinding>inflateInternal(inflater, R.layout.order_pickup_complete, null, false, component);
  }

  /**
   * Wraps an already inflated order_pickup_complete view tree.
   */
  public static OrderPickupCompleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static OrderPickupCompleteBinding bind(@NonNull View view, @Nullable Object component) {
    return (OrderPickupCompleteBinding)bind(component, view, R.layout.order_pickup_complete);
  }
}
