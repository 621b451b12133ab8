/*
 * Declares the binding type for the activity_erp_approval_details_items layout, exposing five
 * views: a back image, a title text, a refresh layout, a recycler view and a no-data layout. The
 * constructor stores views that a subclass has already located. The static inflate and bind
 * methods create or attach a binding for this layout id, using DataBindingUtil's default component
 * when none is passed.
 */
package com.garneno.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garneno.mdt.R;
import com.garneno.mdt.common.view.NoDataLayout;
import com.garneno.mdt.common.view.SmartPageRefreshLayout;

public abstract class ActivityErpApprovalDetailsItemsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final NoDataLayout noDataLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartPageRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * Each view is assigned once to a final field. The subclass must pass the views in this
   * parameter order, which follows the field names rather than the slot order the subclass uses.
   */
  protected ActivityErpApprovalDetailsItemsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, NoDataLayout noDataLayout, RecyclerView recyclerView, SmartPageRefreshLayout refreshLayout, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.noDataLayout = noDataLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityErpApprovalDetailsItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityErpApprovalDetailsItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated tree is added to root; otherwise
    // root only supplies layout parameters.
    return ViewDataBinding.<ActivityErpApprovalDetailsItemsBinding>inflateInternal(inflater, R.layout.activity_erp_approval_details_items, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityErpApprovalDetailsItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityErpApprovalDetailsItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityErpApprovalDetailsItemsBinding>inflateInternal(inflater, R.layout.activity_erp_approval_details_items, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one.
   */
  public static ActivityErpApprovalDetailsItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityErpApprovalDetailsItemsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityErpApprovalDetailsItemsBinding)bind(component, view, R.layout.activity_erp_approval_details_items);
  }
}
