/*
 * Gives typed access to the three views of the finance tab layout: a filter container, a tab strip
 * and a pager. Callers get an instance from an inflate method, which inflates the layout and
 * builds the concrete subclass, or from bind, which wraps a view already inflated from that
 * layout. Both routes end in the data binding base class, using this layout's resource id.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.garneno.mdt.R;

public abstract class ActivityFinanceTabBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout filterContainer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Subclasses pass in the views they found in the inflated tree. The fields are final, so these
   * view references cannot be replaced after construction.
   */
  protected ActivityFinanceTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout filterContainer, TabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterContainer = filterContainer;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  /**
   * Uses the default binding component for the process. With attachToRoot true the inflated view
   * is added to root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ActivityFinanceTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFinanceTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFinanceTabBinding>inflateInternal(inflater, R.layout.activity_finance_tab, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view is detached and gets no layout parameters
   * from a parent.
   */
  @NonNull
  public static ActivityFinanceTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFinanceTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFinanceTabBinding>inflateInternal(inflater, R.layout.activity_finance_tab, null, false, component);
  }

  /**
   * The view must come from the finance tab layout, and the base bind result is cast to this type.
   */
  public static ActivityFinanceTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFinanceTabBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFinanceTabBinding)bind(component, view, R.layout.activity_finance_tab);
  }
}
