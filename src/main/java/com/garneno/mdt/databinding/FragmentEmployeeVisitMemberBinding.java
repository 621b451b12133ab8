/*
 * Base binding for fragment_employee_visit_member. It exposes the list RecyclerView and a
 * SmartRefreshLayout, and carries a nullable VisitMemberViewModel variable. Subclasses decide what
 * setViewmodel does, while getViewmodel only returns the stored field. The inflate and bind
 * overloads route to ViewDataBinding with this layout id, and the default component comes from
 * DataBindingUtil.getDefaultComponent().
 */
package com.garneno.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garneno.mdt.R;
import com.garneno.mdt.boss.employeevisit.VisitMemberViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentEmployeeVisitMemberBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @Bindable
  protected VisitMemberViewModel mViewmodel;

  /**
   * Parameter order is list, then refreshLayout, and the subclass must pass its slots in that same
   * order.
   */
  protected FragmentEmployeeVisitMemberBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView list, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Abstract so that the concrete binding decides whether storing a view model also schedules a
   * rebind.
   */
  public abstract void setViewmodel(@Nullable VisitMemberViewModel viewmodel);

  @Nullable
  public VisitMemberViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentEmployeeVisitMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only provides layout params for the inflated root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEmployeeVisitMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEmployeeVisitMemberBinding>inflateInternal(inflater, R.layout.fragment_employee_visit_member, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEmployeeVisitMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned view is detached and parent-dependent layout attributes
    // are dropped.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEmployeeVisitMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the component form above, with the parent fixed to null and attachToRoot to false.
    return ViewDataBinding.<FragmentEmployeeVisitMemberBinding>inflateInternal(inflater, R.layout.fragment_employee_visit_member, null, false, component);
  }

  public static FragmentEmployeeVisitMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEmployeeVisitMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from fragment_employee_visit_member; the cast relies on the lookup
    // by that layout id.
    return (FragmentEmployeeVisitMemberBinding)bind(component, view, R.layout.fragment_employee_visit_member);
  }
}
