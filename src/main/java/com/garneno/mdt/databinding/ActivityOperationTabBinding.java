/*
 * Gives typed access to the activity_operation_tab layout, whose two bound views are a TabLayout
 * and a ViewPager. Every factory resolves to ViewDataBinding.inflateInternal or the inherited bind
 * with R.layout.activity_operation_tab and returns the result as this type. The overloads without
 * a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.garneno.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.garneno.mdt.R;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityOperationTabBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only stores the found views. _localFieldCount tells the base class how many observable fields
   * to track, and the Impl passes 0.
   */
  protected ActivityOperationTabBinding(Object _bindingComponent, View _root, int _localFieldCount, TabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityOperationTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes along DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOperationTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and attachToRoot decides whether the inflated tree is also
    // added to it.
    return ViewDataBinding.<ActivityOperationTabBinding>inflateInternal(inflater, R.layout.activity_operation_tab, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOperationTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOperationTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller is responsible for placing the
    // root view.
    return ViewDataBinding.<ActivityOperationTabBinding>inflateInternal(inflater, R.layout.activity_operation_tab, null, false, component);
  }

  public static ActivityOperationTabBinding bind(@NonNull View view) {
    // For a view tree that is already inflated; view must be the root of activity_operation_tab.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOperationTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind's result is cast to this type, so the view has to come from this layout.
    return (ActivityOperationTabBinding)bind(component, view, R.layout.activity_operation_tab);
  }
}
