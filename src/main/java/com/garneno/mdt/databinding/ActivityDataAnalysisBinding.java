/*
 * Declares the data-analysis screen's binding: seven final view references and one bindable
 * view-model slot. The protected constructor fills the view references once. The view model is set
 * later through the abstract setter, which a concrete subclass implements, and is read back
 * through getViewmodel. The static inflate and bind methods load or attach the data-analysis
 * layout; the overloads that take no component pass the default binding component.
 */
package com.garneno.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.garneno.mdt.R;
import com.garneno.mdt.ui.dataanalysis.DataAnalysisViewModel;
import com.garneno.rzui.navigationbar.MdtToolBar;

public abstract class ActivityDataAnalysisBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TabLayout tabType;

  @NonNull
  public final MdtToolBar toolBar;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Null until setViewmodel is called. It is protected so the subclass's setter can write it
   * directly.
   */
  @Bindable
  protected DataAnalysisViewModel mViewmodel;

  /**
   * Views arrive by position in this fixed order; _localFieldCount is handed to the superclass
   * unchanged.
   */
  protected ActivityDataAnalysisBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbarLayout, CoordinatorLayout coordinator, View statusBar, TabLayout tabType,
      MdtToolBar toolBar, TextView tvDate, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLayout = appbarLayout;
    this.coordinator = coordinator;
    this.statusBar = statusBar;
    this.tabType = tabType;
    this.toolBar = toolBar;
    this.tvDate = tvDate;
    this.viewPager = viewPager;
  }

  /**
   * Null is accepted. What else happens on a change is left to the subclass.
   */
  public abstract void setViewmodel(@Nullable DataAnalysisViewModel viewmodel);

  @Nullable
  public DataAnalysisViewModel getViewmodel() {
    // Returns the last value set, or null if setViewmodel was never called.
    return mViewmodel;
  }

  @NonNull
  public static ActivityDataAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new view to root; false uses root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDataAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityDataAnalysisBinding)ViewDataBinding.<ActivityDataAnalysisBinding>inflateInternal(inflater, R.layout.activity_data_analysis, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDataAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDataAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root view whose XML layout params
    // are not resolved against a parent.
    return (ActivityDataAnalysisBinding)ViewDataBinding.<ActivityDataAnalysisBinding>inflateInternal(inflater, R.layout.activity_data_analysis, null, false, component);
  }

  public static ActivityDataAnalysisBinding bind(@NonNull View view) {
    // For a view already inflated from the data-analysis layout, using the default binding
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDataAnalysisBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDataAnalysisBinding)bind(component, view, R.layout.activity_data_analysis);
  }
}
