/*
 * Holds typed references to the views of the fragment_main_order layout and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Each
 * overload without a component argument fetches the default component from DataBindingUtil and
 * forwards to the overload that takes one. That overload calls inflateInternal, or bind, with the
 * layout id. The view fields are final and set once in the constructor, so a binding keeps
 * pointing at the views it was built with.
 */
package com.garneno.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.garneno.mdt.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.ruffian.library.widget.RTextView;

public abstract class FragmentMainOrderBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivStatusBg;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TabLayout tabAll;

  @NonNull
  public final TabLayout tabIng;

  @NonNull
  public final TabLayout tabTop;

  @NonNull
  public final RTextView tvScreen;

  @NonNull
  public final ViewPager2 viewPagerAll;

  @NonNull
  public final ViewPager2 viewPagerIng;

  /**
   * Subclasses pass the views found in the inflated tree. The first three arguments go to
   * ViewDataBinding and the rest fill the fields in the order given, so callers must keep that
   * order.
   */
  protected FragmentMainOrderBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appbarLayout, CoordinatorLayout coordinator, ImageView ivBack, ImageView ivSearch, ImageView ivStatusBg, View statusBar, TabLayout tabAll, TabLayout tabIng, TabLayout tabTop, RTextView tvScreen, ViewPager2 viewPagerAll, ViewPager2 viewPagerIng) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLayout = appbarLayout;
    this.coordinator = coordinator;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.ivStatusBg = ivStatusBg;
    this.statusBar = statusBar;
    this.tabAll = tabAll;
    this.tabIng = tabIng;
    this.tabTop = tabTop;
    this.tvScreen = tvScreen;
    this.viewPagerAll = viewPagerAll;
    this.viewPagerIng = viewPagerIng;
  }

  @NonNull
  public static FragmentMainOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the inflated tree is returned unattached, and root, if not null,
    // only supplies layout parameters.
    return ViewDataBinding.<FragmentMainOrderBinding>inflateInternal(inflater, R.layout.fragment_main_order, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMainOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the result is a detached tree with no parent layout
    // parameters.
    return ViewDataBinding.<FragmentMainOrderBinding>inflateInternal(inflater, R.layout.fragment_main_order, null, false, component);
  }

  public static FragmentMainOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding factory which binding to build for the view, and the cast
    // assumes the view came from fragment_main_order.
    return (FragmentMainOrderBinding)bind(component, view, R.layout.fragment_main_order);
  }
}
