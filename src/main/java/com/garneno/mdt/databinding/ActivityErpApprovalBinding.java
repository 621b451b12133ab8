/*
 * Declares the binding type for the activity_erp_approval layout, which exposes no view fields,
 * together with the static entry points that create it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and bind wraps a view that is already
 * inflated. The overloads without a component argument pass DataBindingUtil's default component.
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

public abstract class ActivityErpApprovalBinding extends ViewDataBinding {
  protected ActivityErpApprovalBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityErpApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityErpApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityErpApprovalBinding>inflateInternal(inflater, R.layout.activity_erp_approval, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityErpApprovalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityErpApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root has no parent until the
    // caller attaches it.
    return ViewDataBinding.<ActivityErpApprovalBinding>inflateInternal(inflater, R.layout.activity_erp_approval, null, false, component);
  }

  public static ActivityErpApprovalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityErpApprovalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_erp_approval, whose layout id is passed
    // for the lookup.
    return (ActivityErpApprovalBinding)bind(component, view, R.layout.activity_erp_approval);
  }
}
