/*
 * Holds typed references to the two FrameLayout containers of the activity_order_main layout. It
 * also offers static factories that either inflate that layout or attach to a view that already
 * holds it. Each overload without a component argument fills in DataBindingUtil's default
 * component and then defers to the overload that takes one. So every path ends in
 * ViewDataBinding.inflateInternal or bind with the same layout resource.
 */
package com.garneno.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garneno.mdt.R;

public abstract class ActivityOrderMainBinding extends ViewDataBinding {
  /**
   * Assigned once by the constructor from the inflated layout and never replaced afterwards;
   * callers read it directly.
   */
  @NonNull
  public final FrameLayout filterContainer;

  @NonNull
  public final FrameLayout orderContainer;

  protected ActivityOrderMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout filterContainer, FrameLayout orderContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterContainer = filterContainer;
    this.orderContainer = orderContainer;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters, following LayoutInflater's contract.
   */
  @NonNull
  public static ActivityOrderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderMainBinding>inflateInternal(inflater, R.layout.activity_order_main, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is detached and has no parent layout parameters until
   * it is added somewhere.
   */
  @NonNull
  public static ActivityOrderMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderMainBinding>inflateInternal(inflater, R.layout.activity_order_main, null, false, component);
  }

  /**
   * Wraps a view tree that already holds activity_order_main instead of inflating a new one.
   */
  public static ActivityOrderMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityOrderMainBinding)bind(component, view, R.layout.activity_order_main);
  }
}
