/*
 * Typed handle for the activity_order_after_sale layout: a back image, a NoDataLayout, a
 * RecyclerView and a SmartPageRefreshLayout, plus a bindable OrderAfterSaleViewModel. The subclass
 * finds the views and passes them up, and it decides how setViewmodel stores the model. Every
 * factory ends in inflateInternal or the inherited bind with R.layout.activity_order_after_sale,
 * and the overloads without a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.garneno.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garneno.mdt.R;
import com.garneno.mdt.boss.orderaftersale.OrderAfterSaleViewModel;
import com.garneno.mdt.common.view.NoDataLayout;
import com.garneno.mdt.common.view.SmartPageRefreshLayout;

public abstract class ActivityOrderAfterSaleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final NoDataLayout noDataLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartPageRefreshLayout refreshLayout;

  /**
   * Written only by subclasses through setViewmodel and read by getViewmodel. It stays null until
   * one is set.
   */
  @Bindable
  protected OrderAfterSaleViewModel mViewmodel;

  /**
   * Receives views that are already found. ActivityOrderAfterSaleBindingImpl passes 0 for
   * _localFieldCount because it observes nothing.
   */
  protected ActivityOrderAfterSaleBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, NoDataLayout noDataLayout, RecyclerView recyclerView, SmartPageRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.noDataLayout = noDataLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Abstract so the concrete binding for the layout decides how setting the model affects
   * rebinding; null is allowed.
   */
  public abstract void setViewmodel(@Nullable OrderAfterSaleViewModel viewmodel);

  @Nullable
  public OrderAfterSaleViewModel getViewmodel() {
    // Returns null if no view model has been set yet.
    return mViewmodel;
  }

  @NonNull
  public static ActivityOrderAfterSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderAfterSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is used for layout parameters, and attachToRoot decides whether the inflated tree is
    // also added to root.
    return ViewDataBinding.<ActivityOrderAfterSaleBinding>inflateInternal(inflater, R.layout.activity_order_after_sale, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderAfterSaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderAfterSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller places the returned root.
    return ViewDataBinding.<ActivityOrderAfterSaleBinding>inflateInternal(inflater, R.layout.activity_order_after_sale, null, false, component);
  }

  public static ActivityOrderAfterSaleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderAfterSaleBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind's result is cast to this type, so view should be the root of
    // activity_order_after_sale.
    return (ActivityOrderAfterSaleBinding)bind(component, view, R.layout.activity_order_after_sale);
  }
}
