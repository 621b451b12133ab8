/*
 * Gives typed access to four views of the activity_finance_mine layout: an ImageButton, a
 * NoDataLayout, a SmartPageRefreshLayout and a RecyclerView. The inflate overloads build a new
 * tree from that layout id, and the bind overloads wrap a tree that already exists. Every route
 * ends in ViewDataBinding, which picks the concrete subclass for the layout and hands the views it
 * found to the protected constructor.
 */
package com.garneno.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garneno.mdt.R;
import com.garneno.mdt.common.view.NoDataLayout;
import com.garneno.mdt.common.view.SmartPageRefreshLayout;

public abstract class ActivityFinanceMineBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final NoDataLayout noDataLayout;

  @NonNull
  public final SmartPageRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvFinance;

  /**
   * Subclasses pass views already found in the inflated tree, and the fields are final, so the
   * same view objects are kept for the binding's whole life.
   */
  protected ActivityFinanceMineBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton ibBack, NoDataLayout noDataLayout, SmartPageRefreshLayout refreshLayout, RecyclerView rvFinance) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibBack = ibBack;
    this.noDataLayout = noDataLayout;
    this.refreshLayout = refreshLayout;
    this.rvFinance = rvFinance;
  }

  @NonNull
  public static ActivityFinanceMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the component registered as DataBindingUtil's default, so callers need not
    // pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFinanceMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFinanceMineBinding>inflateInternal(inflater, R.layout.activity_finance_mine, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFinanceMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFinanceMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the root is neither added to a ViewGroup
    // nor given layout params from one, and the caller must attach it.
    return ViewDataBinding.<ActivityFinanceMineBinding>inflateInternal(inflater, R.layout.activity_finance_mine, null, false, component);
  }

  public static ActivityFinanceMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFinanceMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The shared bind returns a plain ViewDataBinding, so it is cast here. The view should be the
    // root of an activity_finance_mine tree.
    return (ActivityFinanceMineBinding)bind(component, view, R.layout.activity_finance_mine);
  }
}
