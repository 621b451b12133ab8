/*
 * Declares the binding type for the activity_erp_approval_details layout. It has eleven final view
 * fields, among them a refresh layout, a recycler view, agree and overrule buttons and a no-data
 * layout, each set once by the constructor. Subclasses supply the views already found in the
 * inflated tree. Callers obtain instances through the static inflate and bind methods, which pass
 * this layout id to ViewDataBinding and use DataBindingUtil's default component unless given one.
 */
package com.garneno.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garneno.mdt.R;
import com.garneno.mdt.common.view.NoDataLayout;
import com.garneno.mdt.common.view.SmartPageRefreshLayout;
import com.ruffian.library.widget.RTextView;

public abstract class ActivityErpApprovalDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llAllOperate;

  @NonNull
  public final NoDataLayout noDataLayout;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartPageRefreshLayout refreshLayout;

  @NonNull
  public final RTextView rtvAgree;

  @NonNull
  public final RTextView rtvOverrule;

  @NonNull
  public final View statusBar;

  @NonNull
  public final ConstraintLayout toolBar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters run in field-name order, and a subclass must pass each view in the matching
   * position. rtvAgree and rtvOverrule are both RTextView, so swapping them would compile but bind
   * the wrong button. _localFieldCount is the number of observable fields the subclass tracks.
   */
  protected ActivityErpApprovalDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, LinearLayout llAllOperate, NoDataLayout noDataLayout, NestedScrollView nsv, RecyclerView recyclerView, SmartPageRefreshLayout refreshLayout, RTextView rtvAgree, RTextView rtvOverrule, View statusBar, ConstraintLayout toolBar, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.llAllOperate = llAllOperate;
    this.noDataLayout = noDataLayout;
    this.nsv = nsv;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rtvAgree = rtvAgree;
    this.rtvOverrule = rtvOverrule;
    this.statusBar = statusBar;
    this.toolBar = toolBar;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityErpApprovalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityErpApprovalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated layout is added to root; the method
    // still returns this binding, not root.
    return ViewDataBinding.<ActivityErpApprovalDetailsBinding>inflateInternal(inflater, R.layout.activity_erp_approval_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityErpApprovalDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityErpApprovalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityErpApprovalDetailsBinding>inflateInternal(inflater, R.layout.activity_erp_approval_details, null, false, component);
  }

  /**
   * Uses the default component, as the inflate overloads without one do.
   */
  public static ActivityErpApprovalDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityErpApprovalDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityErpApprovalDetailsBinding)bind(component, view, R.layout.activity_erp_approval_details);
  }
}
