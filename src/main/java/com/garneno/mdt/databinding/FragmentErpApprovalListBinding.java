/*
 * Holds typed references to the ten identified views of the fragment_erp_approval_list layout and
 * offers static entry points that either inflate that layout or attach to a copy of it that is
 * already inflated. Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.fragment_erp_approval_list, and those calls return the concrete subclass. The
 * overloads without a component argument fill in DataBindingUtil.getDefaultComponent(). The fields
 * are final and are set once by the subclass constructor, so callers only read them after a
 * factory returns.
 */
package com.garneno.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.garneno.mdt.R;
import com.garneno.mdt.common.view.NoDataLayout;
import com.garneno.mdt.common.view.SmartPageRefreshLayout;
import com.ruffian.library.widget.RTextView;

public abstract class FragmentErpApprovalListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clSelAll;

  @NonNull
  public final View cover;

  @NonNull
  public final ImageView ivAllSel;

  @NonNull
  public final LinearLayout llAllOperate;

  @NonNull
  public final NoDataLayout noDataLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartPageRefreshLayout refreshLayout;

  @NonNull
  public final RTextView rtvAllAgree;

  @NonNull
  public final RTextView rtvAllOverrule;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Receives the views in the order in which the subclass located them. _localFieldCount goes
   * straight to ViewDataBinding, and FragmentErpApprovalListBindingImpl passes 0 because it
   * observes no fields.
   */
  protected FragmentErpApprovalListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clSelAll, View cover, ImageView ivAllSel, LinearLayout llAllOperate,
      NoDataLayout noDataLayout, RecyclerView recyclerView, SmartPageRefreshLayout refreshLayout,
      RTextView rtvAllAgree, RTextView rtvAllOverrule, TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSelAll = clSelAll;
    this.cover = cover;
    this.ivAllSel = ivAllSel;
    this.llAllOperate = llAllOperate;
    this.noDataLayout = noDataLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rtvAllAgree = rtvAllAgree;
    this.rtvAllOverrule = rtvAllOverrule;
    this.tabLayout = tabLayout;
  }

  /**
   * As with LayoutInflater.inflate, root supplies layout parameters for the inflated view. The
   * view is added to root only when attachToRoot is true.
   */
  @NonNull
  public static FragmentErpApprovalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentErpApprovalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentErpApprovalListBinding>inflateInternal(inflater, R.layout.fragment_erp_approval_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the returned root view has no parent-derived
   * layout parameters and the caller must add it to a container.
   */
  @NonNull
  public static FragmentErpApprovalListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentErpApprovalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentErpApprovalListBinding>inflateInternal(inflater, R.layout.fragment_erp_approval_list, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_erp_approval_list, such as an existing fragment
   * root, instead of inflating a new one.
   */
  public static FragmentErpApprovalListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentErpApprovalListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the static ViewDataBinding.bind returns the general binding type.
    return (FragmentErpApprovalListBinding)bind(component, view, R.layout.fragment_erp_approval_list);
  }
}
