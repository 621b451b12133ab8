/*
 * Declares the binding for the activity_order layout: one final field per view, a bindable
 * OrderViewModel slot, and static inflate and bind factories. Every factory path ends in the data
 * binding library's inflateInternal or bind, using R.layout.activity_order. The non-deprecated
 * overloads fetch DataBindingUtil's default component and forward to their deprecated
 * counterparts. Concrete subclasses such as ActivityOrderBindingImpl supply setViewmodel.
 */
package com.garneno.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.garneno.mdt.R;
import com.garneno.mdt.boss.order.OrderViewModel;

/**
 * The view references are assigned once in the constructor and never reassigned, so a binding
 * stays tied to the views it was built from.
 */
public abstract class ActivityOrderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clFilter;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final FrameLayout filterContainer;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ConstraintLayout toolBar;

  @NonNull
  public final TextView tvPrinterSetting;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 viewPager;

  @Bindable
  protected OrderViewModel mViewmodel;

  protected ActivityOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clFilter, ConstraintLayout clTitle, FrameLayout filterContainer,
      ImageButton ibBack, ImageView ivFilter, View statusBar, TabLayout tabLayout,
      ConstraintLayout toolBar, TextView tvPrinterSetting, TextView tvSearch, TextView tvTitle,
      ViewPager2 viewPager) {
    // _localFieldCount tells the base class how many observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.clFilter = clFilter;
    this.clTitle = clTitle;
    this.filterContainer = filterContainer;
    this.ibBack = ibBack;
    this.ivFilter = ivFilter;
    this.statusBar = statusBar;
    this.tabLayout = tabLayout;
    this.toolBar = toolBar;
    this.tvPrinterSetting = tvPrinterSetting;
    this.tvSearch = tvSearch;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  /**
   * Implementations store the value in mViewmodel. getViewmodel returns it unchanged, so it is
   * null until this is called.
   */
  public abstract void setViewmodel(@Nullable OrderViewModel viewmodel);

  @Nullable
  public OrderViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component. When attachToRoot is true, the inflated views are added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The generic type parameter only types the result; the layout id decides which views are
    // inflated.
    return ViewDataBinding.<ActivityOrderBinding>inflateInternal(inflater, R.layout.activity_order, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach set to false, the returned binding's root has no parent.
    return ViewDataBinding.<ActivityOrderBinding>inflateInternal(inflater, R.layout.activity_order, null, false, component);
  }

  public static ActivityOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds views that already exist instead of inflating new ones. The cast assumes the view was
    // inflated from activity_order.
    return (ActivityOrderBinding)bind(component, view, R.layout.activity_order);
  }
}
