/*
 * Gives typed access to the two views of the fragment_no_return_visit_list layout, a RecyclerView
 * and a SmartRefreshLayout, and holds a NoReturnVisitViewModel variable for that layout. Callers
 * get an instance in one of two ways: inflate builds a new view tree from the layout, and bind
 * wraps a view that was already inflated from it. Both paths call ViewDataBinding with this layout
 * id. The result is an instance whose class implements setViewmodel, and getViewmodel reads that
 * value back from the shared mViewmodel field.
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
import com.garneno.mdt.boss.memberreturnvisitbymanager.noreturnvisit.NoReturnVisitViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentNoReturnVisitListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Written by the implementing class's setViewmodel and returned by getViewmodel; it stays null
   * until a view model is set.
   */
  @Bindable
  protected NoReturnVisitViewModel mViewmodel;

  /**
   * Stores the view references that a subclass found in the layout; _localFieldCount is passed to
   * ViewDataBinding unchanged.
   */
  protected FragmentNoReturnVisitListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView list, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Implementations must keep the value in mViewmodel, since getViewmodel reads only that field.
   */
  public abstract void setViewmodel(@Nullable NoReturnVisitViewModel viewmodel);

  @Nullable
  public NoReturnVisitViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentNoReturnVisitListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null unless one has been registered
    // with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNoReturnVisitListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_no_return_visit_list under root; as with LayoutInflater, attachToRoot
    // decides whether the new view is added to root or only takes its layout parameters from it.
    return ViewDataBinding.<FragmentNoReturnVisitListBinding>inflateInternal(inflater, R.layout.fragment_no_return_visit_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNoReturnVisitListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument form below, but with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNoReturnVisitListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false for attachToRoot, so the new tree is never attached to any
    // container.
    return ViewDataBinding.<FragmentNoReturnVisitListBinding>inflateInternal(inflater, R.layout.fragment_no_return_visit_list, null, false, component);
  }

  public static FragmentNoReturnVisitListBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from fragment_no_return_visit_list.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNoReturnVisitListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentNoReturnVisitListBinding)bind(component, view, R.layout.fragment_no_return_visit_list);
  }
}
