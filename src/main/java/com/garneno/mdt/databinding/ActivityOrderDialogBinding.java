/*
 * Declares the base type for the order-dialog layout's binding, with static helpers that create
 * one either by inflating activity_order_dialog or by attaching to a view that is already
 * inflated.
 */
package com.garneno.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityOrderDialogBinding extends ViewDataBinding {
  protected ActivityOrderDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityOrderDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent held by DataBindingUtil, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrderDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return (ActivityOrderDialogBinding)ViewDataBinding.inflateInternal(inflater, com.garneno.mdt.R.layout.activity_order_dialog, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityOrderDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrderDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent, so the new root view gets no layout parameters from a container.
    return (ActivityOrderDialogBinding)ViewDataBinding.inflateInternal(inflater, com.garneno.mdt.R.layout.activity_order_dialog, null, false, bindingComponent);
  }

  public static ActivityOrderDialogBinding bind(@NonNull View view) {
    // Wraps an existing view tree instead of inflating a new one, again using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderDialogBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityOrderDialogBinding)bind(bindingComponent, view, com.garneno.mdt.R.layout.activity_order_dialog);
  }
}
