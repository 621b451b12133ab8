/*
 * Declares the binding type for the item_approver0 layout, exposing its positioning dot image and
 * a plain View named vLine as public final fields. The static inflate methods create the layout
 * and the bind methods attach to an existing root. Every path ends in inflateInternal or bind with
 * R.layout.item_approver0.
 */
package com.garneno.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garneno.mdt.R;

public abstract class ItemApprover0Binding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDotPositioning;

  @NonNull
  public final View vLine;

  /**
   * Keeps the two views passed in by a subclass, while _localFieldCount tells the superclass how
   * many observable fields to track.
   */
  protected ItemApprover0Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDotPositioning, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDotPositioning = ivDotPositioning;
    this.vLine = vLine;
  }

  /**
   * attachToRoot true adds the inflated view to root, while false only borrows root's layout
   * parameters.
   */
  @NonNull
  public static ItemApprover0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemApprover0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemApprover0Binding>inflateInternal(inflater, R.layout.item_approver0, root, attachToRoot, component);
  }

  @NonNull
  public static ItemApprover0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemApprover0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the returned root has no parent layout parameters until it is added
    // somewhere.
    return ViewDataBinding.<ItemApprover0Binding>inflateInternal(inflater, R.layout.item_approver0, null, false, component);
  }

  @NonNull
  public static ItemApprover0Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemApprover0Binding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from item_approver0 and casts the result.
    return (ItemApprover0Binding)bind(component, view, R.layout.item_approver0);
  }
}
