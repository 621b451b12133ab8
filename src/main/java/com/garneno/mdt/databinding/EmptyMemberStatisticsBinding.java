/*
 * Base binding for the empty member-statistics layout. It exposes no view fields or variables,
 * only factories that inflate empty_member_statistics or attach to an existing view. The inflate
 * overloads without a component and bind(View) fetch the default component and delegate to the
 * deprecated overloads, which pass the layout id on.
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

public abstract class EmptyMemberStatisticsBinding extends ViewDataBinding {
  /**
   * _localFieldCount is forwarded to ViewDataBinding, and the implementation passes 0.
   */
  protected EmptyMemberStatisticsBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static EmptyMemberStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EmptyMemberStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; root may be null.
    return ViewDataBinding.<EmptyMemberStatisticsBinding>inflateInternal(inflater, R.layout.empty_member_statistics, root, attachToRoot, component);
  }

  @NonNull
  public static EmptyMemberStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EmptyMemberStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root.
    return ViewDataBinding.<EmptyMemberStatisticsBinding>inflateInternal(inflater, R.layout.empty_member_statistics, null, false, component);
  }

  public static EmptyMemberStatisticsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmptyMemberStatisticsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for a view inflated from empty_member_statistics.
    return (EmptyMemberStatisticsBinding)bind(component, view, R.layout.empty_member_statistics);
  }
}
