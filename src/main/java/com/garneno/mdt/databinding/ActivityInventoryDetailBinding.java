/*
 * Holds typed references to the views of the inventory detail screen. These are a toolbar, a
 * header block with title, status, detail and filter texts, a search bar, a refresh layout around
 * the inventory list, and a bottom bar with a divider, a tip text and left and right buttons. The
 * fourteen final fields are filled once by the concrete subclass's constructor. The static
 * factories either inflate the detail layout or wrap an existing view of it, always through this
 * layout's resource id.
 */
package com.garneno.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garneno.mdt.R;
import com.garneno.rzui.navigationbar.MdtToolBar;
import com.garneno.rzui.searchbar.SearchBar;
import com.ruffian.library.widget.RTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityInventoryDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clHead;

  @NonNull
  public final View divider;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvInventory;

  @NonNull
  public final SearchBar searchBar;

  @NonNull
  public final MdtToolBar toolBar;

  @NonNull
  public final TextView tvBottomTips;

  @NonNull
  public final RTextView tvBtnLeft;

  @NonNull
  public final RTextView tvBtnRight;

  @NonNull
  public final RTextView tvInventoryDetail;

  @NonNull
  public final TextView tvInventoryFilter;

  @NonNull
  public final TextView tvInventoryStatus;

  @NonNull
  public final TextView tvInventoryTitle;

  /**
   * The views arrive in this parameter order, so the subclass must supply each view at the
   * matching position. Once assigned, none of them can be swapped.
   */
  protected ActivityInventoryDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clBottom, ConstraintLayout clHead, View divider,
      SmartRefreshLayout refreshLayout, RecyclerView rvInventory, SearchBar searchBar,
      MdtToolBar toolBar, TextView tvBottomTips, RTextView tvBtnLeft, RTextView tvBtnRight,
      RTextView tvInventoryDetail, TextView tvInventoryFilter, TextView tvInventoryStatus,
      TextView tvInventoryTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottom = clBottom;
    this.clHead = clHead;
    this.divider = divider;
    this.refreshLayout = refreshLayout;
    this.rvInventory = rvInventory;
    this.searchBar = searchBar;
    this.toolBar = toolBar;
    this.tvBottomTips = tvBottomTips;
    this.tvBtnLeft = tvBtnLeft;
    this.tvBtnRight = tvBtnRight;
    this.tvInventoryDetail = tvInventoryDetail;
    this.tvInventoryFilter = tvInventoryFilter;
    this.tvInventoryStatus = tvInventoryStatus;
    this.tvInventoryTitle = tvInventoryTitle;
  }

  /**
   * Passes the default component to the four-argument overload. With attachToRoot true the result
   * is added to root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ActivityInventoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant that takes a component. It inflates the detail layout and builds the
   * binding in one call.
   */
  @NonNull
  @Deprecated
  public static ActivityInventoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityInventoryDetailBinding>inflateInternal(inflater, R.layout.activity_inventory_detail, root, attachToRoot, component);
  }

  /**
   * Equivalent to a null root with attachToRoot false, which yields a detached root view.
   */
  @NonNull
  public static ActivityInventoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInventoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityInventoryDetailBinding>inflateInternal(inflater, R.layout.activity_inventory_detail, null, false, component);
  }

  /**
   * The view must come from the detail layout, and the base bind result is cast to this type.
   */
  public static ActivityInventoryDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed first, matching the parameter order of the base bind method.
   */
  @Deprecated
  public static ActivityInventoryDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityInventoryDetailBinding)bind(component, view, R.layout.activity_inventory_detail);
  }
}
