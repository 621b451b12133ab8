/*
 * Declares the binding for the data-analysis screen's not-opened layout: four final view
 * references and the static methods that inflate or attach that layout. The protected constructor,
 * called by a concrete subclass after it finds the views, assigns each reference once. The inflate
 * and bind overloads that take no component pass the default binding component to the deprecated
 * overloads that take one.
 */
package com.garneno.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garneno.mdt.R;
import com.garneno.rzui.navigationbar.MdtToolBar;

public abstract class ActivityDataAnalysisNoOpenBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final MdtToolBar toolBar;

  @NonNull
  public final TextView tvGoOpen;

  @NonNull
  public final TextView tvTips;

  /**
   * Views are passed by position, so this order is a contract with every subclass caller.
   * _localFieldCount goes to the superclass unchanged.
   */
  protected ActivityDataAnalysisNoOpenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llBg, MdtToolBar toolBar, TextView tvGoOpen,
      TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBg = llBg;
    this.toolBar = toolBar;
    this.tvGoOpen = tvGoOpen;
    this.tvTips = tvTips;
  }

  @NonNull
  public static ActivityDataAnalysisNoOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new view to root; false uses root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDataAnalysisNoOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityDataAnalysisNoOpenBinding)ViewDataBinding.<ActivityDataAnalysisNoOpenBinding>inflateInternal(inflater, R.layout.activity_data_analysis_no_open, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDataAnalysisNoOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDataAnalysisNoOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root view whose XML layout params
    // are not resolved against any parent.
    return (ActivityDataAnalysisNoOpenBinding)ViewDataBinding.<ActivityDataAnalysisNoOpenBinding>inflateInternal(inflater, R.layout.activity_data_analysis_no_open, null, false, component);
  }

  public static ActivityDataAnalysisNoOpenBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; uses the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDataAnalysisNoOpenBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityDataAnalysisNoOpenBinding)bind(component, view, R.layout.activity_data_analysis_no_open);
  }
}
