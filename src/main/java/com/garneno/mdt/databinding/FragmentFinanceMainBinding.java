/*
 * Holds typed references to the fifteen identified views of fragment_finance_main, and offers
 * static factories that inflate that layout or bind to a copy already inflated. The views are
 * ConstraintLayouts, ImageViews, TextViews, a NestedScrollView, a RecyclerView, a NoDataLayout, a
 * SmartPageRefreshLayout and a plain status bar View. Each factory resolves to
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_finance_main, and defaults the
 * component to DataBindingUtil.getDefaultComponent(). A concrete subclass passes the located views
 * to the constructor, which stores them in final fields.
 */
package com.garneno.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public abstract class FragmentFinanceMainBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clEmpty;

  @NonNull
  public final ConstraintLayout clLegal;

  @NonNull
  public final ImageView financeHomeBtn;

  @NonNull
  public final TextView financeHomeTips;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivUse;

  @NonNull
  public final NoDataLayout noDataLayout;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final SmartPageRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvLegal;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView tvJl;

  @NonNull
  public final TextView tvLabel1;

  @NonNull
  public final TextView tvName;

  /**
   * The subclass must pass the views in this parameter order, and each one must match the declared
   * type. _localFieldCount goes unchanged to ViewDataBinding.
   */
  protected FragmentFinanceMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContent, ConstraintLayout clEmpty, ConstraintLayout clLegal,
      ImageView financeHomeBtn, TextView financeHomeTips, ImageView ivBg, ImageView ivUse,
      NoDataLayout noDataLayout, NestedScrollView nsv, SmartPageRefreshLayout refreshLayout,
      RecyclerView rvLegal, View statusBar, TextView tvJl, TextView tvLabel1, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.clEmpty = clEmpty;
    this.clLegal = clLegal;
    this.financeHomeBtn = financeHomeBtn;
    this.financeHomeTips = financeHomeTips;
    this.ivBg = ivBg;
    this.ivUse = ivUse;
    this.noDataLayout = noDataLayout;
    this.nsv = nsv;
    this.refreshLayout = refreshLayout;
    this.rvLegal = rvLegal;
    this.statusBar = statusBar;
    this.tvJl = tvJl;
    this.tvLabel1 = tvLabel1;
    this.tvName = tvName;
  }

  /**
   * root supplies layout parameters, and the new view is added to root only when attachToRoot is
   * true.
   */
  @NonNull
  public static FragmentFinanceMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFinanceMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_finance_main and maps the tree to a binding through
    // DataBindingUtil, passing component along.
    return ViewDataBinding.<FragmentFinanceMainBinding>inflateInternal(inflater, R.layout.fragment_finance_main, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attaching, so the caller adds the returned root to a
   * container.
   */
  @NonNull
  public static FragmentFinanceMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFinanceMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFinanceMainBinding>inflateInternal(inflater, R.layout.fragment_finance_main, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_finance_main, such as a fragment's existing root,
   * instead of inflating again.
   */
  public static FragmentFinanceMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFinanceMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general binding type returned by the static ViewDataBinding.bind.
    return (FragmentFinanceMainBinding)bind(component, view, R.layout.fragment_finance_main);
  }
}
