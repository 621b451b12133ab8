/*
 * Holds seven views of the activity_finance_recharge_account layout as public final fields: an
 * EditText, an ImageButton, an ImageView, a NoDataLayout, a SmartPageRefreshLayout, a RecyclerView
 * and a TextView. The inflate overloads create the tree from that layout id, with or without a
 * parent. The bind overloads wrap a tree already inflated. All of them return the concrete
 * subclass that ViewDataBinding selects for that id.
 */
package com.garneno.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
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

public abstract class ActivityFinanceRechargeAccountBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageView ivSearchClean;

  @NonNull
  public final NoDataLayout noDataLayout;

  @NonNull
  public final SmartPageRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvShop;

  @NonNull
  public final TextView tvSearch;

  /**
   * Views are taken in alphabetical order of their fields, not in their order in the tree. Since
   * EditText extends TextView, swapping the etSearch and tvSearch arguments would still compile,
   * so callers must keep this order.
   */
  protected ActivityFinanceRechargeAccountBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etSearch, ImageButton ibBack, ImageView ivSearchClean, NoDataLayout noDataLayout, SmartPageRefreshLayout refreshLayout, RecyclerView rvShop, TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ibBack = ibBack;
    this.ivSearchClean = ivSearchClean;
    this.noDataLayout = noDataLayout;
    this.refreshLayout = refreshLayout;
    this.rvShop = rvShop;
    this.tvSearch = tvSearch;
  }

  @NonNull
  public static ActivityFinanceRechargeAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFinanceRechargeAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false still supplies layout params for the new root. With
    // true, the tree is also added to root.
    return ViewDataBinding.<ActivityFinanceRechargeAccountBinding>inflateInternal(inflater, R.layout.activity_finance_recharge_account, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFinanceRechargeAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFinanceRechargeAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFinanceRechargeAccountBinding>inflateInternal(inflater, R.layout.activity_finance_recharge_account, null, false, component);
  }

  public static ActivityFinanceRechargeAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFinanceRechargeAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the shared bind returns ViewDataBinding.
    return (ActivityFinanceRechargeAccountBinding)bind(component, view, R.layout.activity_finance_recharge_account);
  }
}
