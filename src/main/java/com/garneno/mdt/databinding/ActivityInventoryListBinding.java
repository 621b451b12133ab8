/*
 * Declares the typed view fields and the InventoryListViewModel variable for the inventory list
 * layout, with static factories that inflate or bind it. The views include a tab strip, a refresh
 * layout wrapping the list and a header image, all passed in through the constructor and held as
 * final fields. Inflate overloads without a component use DataBindingUtil's default one, and every
 * path reaches R.layout.activity_inventory_list. setViewmodel is left to the subclass.
 */
package com.garneno.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.garneno.mdt.R;
import com.garneno.mdt.common.view.SmartPageRefreshLayout;
import com.garneno.mdt.ui.pda.main.InventoryListViewModel;
import com.garneno.rzui.navigationbar.MdtToolBar;

public abstract class ActivityInventoryListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SmartPageRefreshLayout refreshLayout;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final MdtToolBar toolBar;

  /**
   * Holds what setViewmodel stored; getViewmodel returns null before that.
   */
  @Bindable
  protected InventoryListViewModel mViewmodel;

  /**
   * Parameter order matters, because the subclass passes its array slots in exactly this sequence.
   */
  protected ActivityInventoryListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clHeader, ConstraintLayout clTitle, ImageView ivHeader, RecyclerView list,
      SmartPageRefreshLayout refreshLayout, View statusBar, TabLayout tab, MdtToolBar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHeader = clHeader;
    this.clTitle = clTitle;
    this.ivHeader = ivHeader;
    this.list = list;
    this.refreshLayout = refreshLayout;
    this.statusBar = statusBar;
    this.tab = tab;
    this.toolBar = toolBar;
  }

  /**
   * The subclass decides whether storing a view model also schedules a rebind.
   */
  public abstract void setViewmodel(@Nullable InventoryListViewModel viewmodel);

  @Nullable
  public InventoryListViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityInventoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInventoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityInventoryListBinding>inflateInternal(inflater, R.layout.activity_inventory_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInventoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInventoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and does not attach, so the caller must add getRoot() to a container
    // itself.
    return ViewDataBinding.<ActivityInventoryListBinding>inflateInternal(inflater, R.layout.activity_inventory_list, null, false, component);
  }

  public static ActivityInventoryListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInventoryListBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever bind returns, so view must come from activity_inventory_list.
    return (ActivityInventoryListBinding)bind(component, view, R.layout.activity_inventory_list);
  }
}
