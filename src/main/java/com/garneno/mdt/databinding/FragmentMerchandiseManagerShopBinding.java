/*
 * Declares the views of the merchandise-manager shop layout as final public fields, plus a
 * bindable OrderAfterSaleViewModel slot. A subclass resolves the six views and hands them to the
 * protected constructor. The static inflate and bind factories work through ViewDataBinding keyed
 * by R.layout.fragment_merchandise_manager_shop. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.garneno.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.garneno.mdt.R;
import com.garneno.mdt.boss.orderaftersale.OrderAfterSaleViewModel;
import com.garneno.mdt.common.view.NoDataLayout;
import com.garneno.mdt.common.view.SmartPageRefreshLayout;

public abstract class FragmentMerchandiseManagerShopBinding extends ViewDataBinding {
  /**
   * Set once in the constructor; being final, each view reference stays fixed for the binding's
   * lifetime.
   */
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
  public final TabLayout tabLayout;

  /**
   * Written by the subclass's setViewmodel and returned unchanged by getViewmodel; it is null
   * until first set.
   */
  @Bindable
  protected OrderAfterSaleViewModel mViewmodel;

  /**
   * Only cover is typed as a plain View, so any view would be accepted there; the other five
   * parameters each have a distinct type.
   */
  protected FragmentMerchandiseManagerShopBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View cover, NoDataLayout noDataLayout, ImageView publishBtn,
      RecyclerView recyclerView, SmartPageRefreshLayout refreshLayout, TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
    this.noDataLayout = noDataLayout;
    this.publishBtn = publishBtn;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
  }

  public abstract void setViewmodel(OrderAfterSaleViewModel viewmodel);

  public OrderAfterSaleViewModel getViewmodel() {
    return mViewmodel;
  }

  public static FragmentMerchandiseManagerShopBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to root; when false, root is used only
    // for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated
   */
  @Deprecated
  public static FragmentMerchandiseManagerShopBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentMerchandiseManagerShopBinding>inflateInternal(inflater, R.layout.fragment_merchandise_manager_shop, root, attachToRoot, component);
  }

  public static FragmentMerchandiseManagerShopBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated
   */
  @Deprecated
  public static FragmentMerchandiseManagerShopBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null parent, the root view comes back detached.
    return ViewDataBinding.<FragmentMerchandiseManagerShopBinding>inflateInternal(inflater, R.layout.fragment_merchandise_manager_shop, null, false, component);
  }

  public static FragmentMerchandiseManagerShopBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated
   */
  @Deprecated
  public static FragmentMerchandiseManagerShopBinding bind(View view, Object component) {
    // view should be the root of an inflated fragment_merchandise_manager_shop layout.
    return (FragmentMerchandiseManagerShopBinding)bind(component, view, R.layout.fragment_merchandise_manager_shop);
  }
}
