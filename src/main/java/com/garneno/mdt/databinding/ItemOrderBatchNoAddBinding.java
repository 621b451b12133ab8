/*
 * Declares a binding for the item_order_batch_no_add layout that exposes no view fields and no
 * variables. Its static factories inflate that layout, or attach to an existing view of it,
 * through the ViewDataBinding base, which returns the concrete subclass.
 */
package com.garneno.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garneno.mdt.R;

public abstract class ItemOrderBatchNoAddBinding extends ViewDataBinding {
  /**
   * _localFieldCount is forwarded unchanged to the base class.
   */
  protected ItemOrderBatchNoAddBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemOrderBatchNoAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, null unless the app installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderBatchNoAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root supplies layout params only and the view is returned
    // unattached.
    return ViewDataBinding.<ItemOrderBatchNoAddBinding>inflateInternal(inflater, R.layout.item_order_batch_no_add, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrderBatchNoAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderBatchNoAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout params declared on the root view are not applied.
    return ViewDataBinding.<ItemOrderBatchNoAddBinding>inflateInternal(inflater, R.layout.item_order_batch_no_add, null, false, component);
  }

  public static ItemOrderBatchNoAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrderBatchNoAddBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from item_order_batch_no_add, looked up by that layout
    // id, and casts the result.
    return (ItemOrderBatchNoAddBinding)bind(component, view, R.layout.item_order_batch_no_add);
  }
}
