/*
 * Exposes the views of the inventory search layout and one bindable view model slot. The views are
 * a title area with status bar and toolbar, a search bar, a scan row, a refresh layout around a
 * list, and a notice bar. The concrete subclass fills the view fields in its constructor and
 * implements setViewmodel, and getViewmodel returns whatever is stored in mViewmodel. Instances
 * come from the inflate and bind factories, which all resolve against this layout's resource id.
 */
package com.garneno.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garneno.mdt.R;
import com.garneno.mdt.boss.order.OrderViewModel;
import com.garneno.mdt.common.view.SmartPageRefreshLayout;
import com.garneno.rzui.navigationbar.MdtToolBar;
import com.garneno.rzui.noticebar.MdtNoticeBar;
import com.garneno.rzui.searchbar.SearchBar;

public abstract class ActivityInventoryAnySearchBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout llScan;

  @NonNull
  public final MdtNoticeBar noticeBar;

  @NonNull
  public final SmartPageRefreshLayout refreshLayout;

  @NonNull
  public final SearchBar searchBar;

  @NonNull
  public final View statusBar;

  @NonNull
  public final MdtToolBar toolBar;

  /**
   * Holds the view model set through setViewmodel. It is protected so the subclass can write it,
   * and it stays null until a view model is assigned.
   */
  @Bindable
  protected OrderViewModel mViewmodel;

  /**
   * Views arrive in this parameter order, so a subclass must pass each one at the matching
   * position when it pulls them from its binding array.
   */
  protected ActivityInventoryAnySearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clTitle, RecyclerView list, LinearLayout llScan,
      MdtNoticeBar noticeBar, SmartPageRefreshLayout refreshLayout, SearchBar searchBar,
      View statusBar, MdtToolBar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.list = list;
    this.llScan = llScan;
    this.noticeBar = noticeBar;
    this.refreshLayout = refreshLayout;
    this.searchBar = searchBar;
    this.statusBar = statusBar;
    this.toolBar = toolBar;
  }

  /**
   * The subclass decides what setting the view model does, and null is accepted.
   */
  public abstract void setViewmodel(@Nullable OrderViewModel viewmodel);

  @Nullable
  public OrderViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Delegates to the four-argument overload with the default binding component.
   */
  @NonNull
  public static ActivityInventoryAnySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated because it takes an explicit component. It inflates the search layout, optionally
   * under root, and builds the binding in one step.
   */
  @NonNull
  @Deprecated
  public static ActivityInventoryAnySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityInventoryAnySearchBinding>inflateInternal(inflater, R.layout.activity_inventory_any_search, root, attachToRoot, component);
  }

  /**
   * Same as passing a null root and false, which gives a detached root view.
   */
  @NonNull
  public static ActivityInventoryAnySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInventoryAnySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityInventoryAnySearchBinding>inflateInternal(inflater, R.layout.activity_inventory_any_search, null, false, component);
  }

  /**
   * The view must already have been inflated from the search layout, and the base result is cast
   * to this type.
   */
  public static ActivityInventoryAnySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInventoryAnySearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityInventoryAnySearchBinding)bind(component, view, R.layout.activity_inventory_any_search);
  }
}
