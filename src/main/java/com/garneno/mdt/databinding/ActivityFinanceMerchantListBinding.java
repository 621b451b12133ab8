/*
 * Declares the binding type for the activity_finance_merchant_list layout. It exposes four final
 * fields: a back button, a SmartRefreshLayout, a merchant RecyclerView and a merchant-count
 * TextView. A subclass passes in the located views through the constructor. Callers get an
 * instance from the inflate overloads, which all end in inflateInternal with this layout id, or
 * from bind for a view that is already inflated.
 */
package com.garneno.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garneno.mdt.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityFinanceMerchantListBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvMerchant;

  @NonNull
  public final TextView tvMerchantCount;

  /**
   * Each view is stored once. Each argument is cast in the subclass, so a mismatched layout fails
   * there with ClassCastException rather than here.
   */
  protected ActivityFinanceMerchantListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton ibBack, SmartRefreshLayout refreshLayout, RecyclerView rvMerchant, TextView tvMerchantCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibBack = ibBack;
    this.refreshLayout = refreshLayout;
    this.rvMerchant = rvMerchant;
    this.tvMerchantCount = tvMerchantCount;
  }

  @NonNull
  public static ActivityFinanceMerchantListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFinanceMerchantListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFinanceMerchantListBinding>inflateInternal(inflater, R.layout.activity_finance_merchant_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFinanceMerchantListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFinanceMerchantListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFinanceMerchantListBinding>inflateInternal(inflater, R.layout.activity_finance_merchant_list, null, false, component);
  }

  public static ActivityFinanceMerchantListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed through untyped, and the cast assumes the view came from
   * activity_finance_merchant_list.
   */
  @Deprecated
  public static ActivityFinanceMerchantListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFinanceMerchantListBinding)bind(component, view, R.layout.activity_finance_merchant_list);
  }
}
