/*
 * Declares the views of the merchandise-manager line layout as final public fields, plus a
 * bindable OrderAfterSaleViewModel slot. The subclass resolves each view and passes them to the
 * protected constructor in a fixed order. The static inflate and bind factories create or attach
 * instances through ViewDataBinding, each keyed by R.layout.fragment_merchandise_manager_line. The
 * overloads without a component substitute DataBindingUtil.getDefaultComponent().
 */
package com.garneno.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.garneno.mdt.R;
import com.garneno.mdt.boss.orderaftersale.OrderAfterSaleViewModel;
import com.garneno.mdt.common.view.NoDataLayout;
import com.garneno.mdt.common.view.SmartPageRefreshLayout;

public abstract class FragmentMerchandiseManagerLineBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor and, being final, keeps the same reference
   * for the binding's lifetime.
   */
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final View cover;

  @NonNull
  public final NoDataLayout noDataLayout;

  @NonNull
  public final ImageView publishBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartPageRefreshLayout refreshLayout;

  @NonNull
  public final Space space1;

  @NonNull
  public final Space space2;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvBtnAll;

  @NonNull
  public final TextView tvBtnOn;

  @NonNull
  public final TextView tvBtnOut;

  /**
   * Stored by the subclass's setViewmodel and read back unchanged by getViewmodel; it is null
   * until first set.
   */
  @Bindable
  protected OrderAfterSaleViewModel mViewmodel;

  /**
   * The subclass's super call depends on this parameter order. Reordering parameters of the same
   * type, such as the two Spaces or the three TextViews, would still compile but would silently
   * swap which view each field holds.
   */
  protected FragmentMerchandiseManagerLineBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout cl, View cover, NoDataLayout noDataLayout,
      ImageView publishBtn, RecyclerView recyclerView, SmartPageRefreshLayout refreshLayout,
      Space space1, Space space2, TabLayout tabLayout, TextView tvBtnAll, TextView tvBtnOn,
      TextView tvBtnOut) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cl = cl;
    this.cover = cover;
    this.noDataLayout = noDataLayout;
    this.publishBtn = publishBtn;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.space1 = space1;
    this.space2 = space2;
    this.tabLayout = tabLayout;
    this.tvBtnAll = tvBtnAll;
    this.tvBtnOn = tvBtnOn;
    this.tvBtnOut = tvBtnOut;
  }

  public abstract void setViewmodel(OrderAfterSaleViewModel viewmodel);

  public OrderAfterSaleViewModel getViewmodel() {
    return mViewmodel;
  }

  public static FragmentMerchandiseManagerLineBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to root; when false, root is used only
    // to work out layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated
   */
  @Deprecated
  public static FragmentMerchandiseManagerLineBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentMerchandiseManagerLineBinding>inflateInternal(inflater, R.layout.fragment_merchandise_manager_line, root, attachToRoot, component);
  }

  public static FragmentMerchandiseManagerLineBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated
   */
  @Deprecated
  public static FragmentMerchandiseManagerLineBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent is given, so the root view comes back detached and without parent-derived layout
    // parameters.
    return ViewDataBinding.<FragmentMerchandiseManagerLineBinding>inflateInternal(inflater, R.layout.fragment_merchandise_manager_line, null, false, component);
  }

  public static FragmentMerchandiseManagerLineBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated
   */
  @Deprecated
  public static FragmentMerchandiseManagerLineBinding bind(View view, Object component) {
    // view is expected to be the root of an inflated fragment_merchandise_manager_line.
    return (FragmentMerchandiseManagerLineBinding)bind(component, view, R.layout.fragment_merchandise_manager_line);
  }
}
