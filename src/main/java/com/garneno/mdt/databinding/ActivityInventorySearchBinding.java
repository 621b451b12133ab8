/*
 * Declares the typed view fields and the OrderViewModel variable for the inventory search layout,
 * plus static factories that inflate or bind it. The views cover a search bar, a scan row, a
 * refresh layout around the list and a bottom button, each passed once through the constructor
 * into a final field. Overloads without a component supply DataBindingUtil's default one, and all
 * inflate and bind paths use R.layout.activity_inventory_search. setViewmodel is implemented by a
 * subclass.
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
import com.garneno.rzui.button.CommonBottomButton;
import com.garneno.rzui.navigationbar.MdtToolBar;
import com.garneno.rzui.searchbar.SearchBar;

public abstract class ActivityInventorySearchBinding extends ViewDataBinding {
  @NonNull
  public final CommonBottomButton cbb;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout llScan;

  @NonNull
  public final SmartPageRefreshLayout refreshLayout;

  @NonNull
  public final SearchBar searchBar;

  @NonNull
  public final View statusBar;

  @NonNull
  public final MdtToolBar toolBar;

  /**
   * Written by the subclass's setViewmodel; null until then.
   */
  @Bindable
  protected OrderViewModel mViewmodel;

  /**
   * Subclasses must pass the views in this exact parameter order, because each argument is
   * assigned to its same-named field by position.
   */
  protected ActivityInventorySearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonBottomButton cbb, ConstraintLayout clTitle, RecyclerView list,
      LinearLayout llScan, SmartPageRefreshLayout refreshLayout, SearchBar searchBar, View statusBar,
      MdtToolBar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbb = cbb;
    this.clTitle = clTitle;
    this.list = list;
    this.llScan = llScan;
    this.refreshLayout = refreshLayout;
    this.searchBar = searchBar;
    this.statusBar = statusBar;
    this.toolBar = toolBar;
  }

  /**
   * The subclass chooses what this does beyond storing the value.
   */
  public abstract void setViewmodel(@Nullable OrderViewModel viewmodel);

  @Nullable
  public OrderViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityInventorySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInventorySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false and root is given, root only supplies layout parameters.
    return ViewDataBinding.<ActivityInventorySearchBinding>inflateInternal(inflater, R.layout.activity_inventory_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInventorySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInventorySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns an unattached tree whose root the caller must place in a container.
    return ViewDataBinding.<ActivityInventorySearchBinding>inflateInternal(inflater, R.layout.activity_inventory_search, null, false, component);
  }

  public static ActivityInventorySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInventorySearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result, so view must have been inflated from activity_inventory_search.
    return (ActivityInventorySearchBinding)bind(component, view, R.layout.activity_inventory_search);
  }
}
