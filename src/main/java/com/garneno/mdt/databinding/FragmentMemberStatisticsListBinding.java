/*
 * Declares the public view handles and the viewmodel slot of the member-statistics list layout,
 * along with static factories that create it. Every inflate path ends in
 * ViewDataBinding.inflateInternal and every bind path ends in ViewDataBinding.bind, both keyed by
 * R.layout.fragment_member_statistics_list. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). A concrete subclass supplies setViewmodel and the
 * resolved views.
 */
package com.garneno.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garneno.mdt.R;
import com.garneno.mdt.boss.memberreturnvisitbymanager.statistics.MemberStatisticsViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentMemberStatisticsListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Written by the subclass's setViewmodel and returned as is by getViewmodel; it is null until
   * set.
   */
  @Bindable
  protected MemberStatisticsViewModel mViewmodel;

  /**
   * Both views arrive already resolved from the inflated tree; _localFieldCount is the number of
   * observable fields the subclass watches.
   */
  protected FragmentMemberStatisticsListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView list, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setViewmodel(MemberStatisticsViewModel viewmodel);

  public MemberStatisticsViewModel getViewmodel() {
    return mViewmodel;
  }

  public static FragmentMemberStatisticsListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the new view is added to root; when false, root is used only to
    // work out layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated
   */
  @Deprecated
  public static FragmentMemberStatisticsListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentMemberStatisticsListBinding>inflateInternal(inflater, R.layout.fragment_member_statistics_list, root, attachToRoot, component);
  }

  public static FragmentMemberStatisticsListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated
   */
  @Deprecated
  public static FragmentMemberStatisticsListBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null parent and no attach, the returned root view is not yet part of any hierarchy.
    return ViewDataBinding.<FragmentMemberStatisticsListBinding>inflateInternal(inflater, R.layout.fragment_member_statistics_list, null, false, component);
  }

  public static FragmentMemberStatisticsListBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated
   */
  @Deprecated
  public static FragmentMemberStatisticsListBinding bind(View view, Object component) {
    // view is expected to be the root of an already inflated fragment_member_statistics_list.
    return (FragmentMemberStatisticsListBinding)bind(component, view, R.layout.fragment_member_statistics_list);
  }
}
