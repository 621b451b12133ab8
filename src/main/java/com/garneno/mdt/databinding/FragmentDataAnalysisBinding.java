/*
 * Holds the two views of the fragment_data_analysis layout, a SmartPageRefreshLayout and a
 * RecyclerView. Static entry points either inflate that layout or attach to a view already
 * inflated from it. Every overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_data_analysis, and the library decides which concrete binding instance comes
 * back. Overloads without a component argument fill in DataBindingUtil.getDefaultComponent().
 */
package com.garneno.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garneno.mdt.R;
import com.garneno.mdt.common.view.SmartPageRefreshLayout;

public abstract class FragmentDataAnalysisBinding extends ViewDataBinding {
  @NonNull
  public final SmartPageRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  /**
   * Receives views the subclass has already found, so both fields are set exactly once.
   * _localFieldCount is the number of observable fields the subclass tracks; its subclass passes
   * 0.
   */
  protected FragmentDataAnalysisBinding(Object _bindingComponent, View _root, int _localFieldCount, SmartPageRefreshLayout refreshLayout, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rv = rv;
  }

  @NonNull
  public static FragmentDataAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root still supplies the layout params for the inflated root
    // view; when it is true, the new view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDataAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDataAnalysisBinding>inflateInternal(inflater, R.layout.fragment_data_analysis, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDataAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root element's layout attributes that need a parent are not applied
    // and the view comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDataAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixes the parent to null and attachToRoot to false for the component-taking form.
    return ViewDataBinding.<FragmentDataAnalysisBinding>inflateInternal(inflater, R.layout.fragment_data_analysis, null, false, component);
  }

  /**
   * Meant for a view that was inflated from fragment_data_analysis, so an existing binding can be
   * reused.
   */
  public static FragmentDataAnalysisBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDataAnalysisBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the lookup by this layout id yields this binding type.
    return (FragmentDataAnalysisBinding)bind(component, view, R.layout.fragment_data_analysis);
  }
}
