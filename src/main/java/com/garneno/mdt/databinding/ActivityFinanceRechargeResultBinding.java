/*
 * Holds typed references to the views of the recharge result layout and one bindable input, a
 * FinanceCreditLoanResult. A subclass implements setData to store the value and schedule a rebind,
 * while getData returns the stored field. The static inflate and bind overloads all pass
 * R.layout.activity_finance_recharge_result to the data binding library. The shorter overloads
 * fill in the default component.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garneno.mdt.R;
import com.garneno.mdt.common.view.NoDataLayout;
import com.garneno.mdt.common.view.SmartPageRefreshLayout;
import com.garneno.mdt.finance.bean.FinanceCreditLoanResult;

/**
 * Abstract so the subclass supplies setData and the code that writes the result into the views.
 */
public abstract class ActivityFinanceRechargeResultBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final NoDataLayout noDataLayout;

  /**
   * The subclass fills this from slot 0 of its bindings array, so it is the root view of the
   * layout.
   */
  @NonNull
  public final SmartPageRefreshLayout refreshLayout;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvErpName;

  @NonNull
  public final TextView tvErpNo;

  @NonNull
  public final TextView tvLabel1;

  @NonNull
  public final TextView tvLabel2;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTips2;

  @NonNull
  public final View vLine;

  /**
   * May be null. The subclass then binds default values: null texts and status 0.
   */
  @Bindable
  protected FinanceCreditLoanResult mData;

  /**
   * Views arrive already located by the subclass. The local field count passed by the subclass is
   * 0, as no observable fields are watched.
   */
  protected ActivityFinanceRechargeResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout cl1, ConstraintLayout clContent, ImageView ivImg,
      NoDataLayout noDataLayout, SmartPageRefreshLayout refreshLayout, View statusBar, TextView tvBack,
      TextView tvErpName, TextView tvErpNo, TextView tvLabel1, TextView tvLabel2, TextView tvName,
      TextView tvPrice, TextView tvTips, TextView tvTips2, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cl1 = cl1;
    this.clContent = clContent;
    this.ivImg = ivImg;
    this.noDataLayout = noDataLayout;
    this.refreshLayout = refreshLayout;
    this.statusBar = statusBar;
    this.tvBack = tvBack;
    this.tvErpName = tvErpName;
    this.tvErpNo = tvErpNo;
    this.tvLabel1 = tvLabel1;
    this.tvLabel2 = tvLabel2;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvTips = tvTips;
    this.tvTips2 = tvTips2;
    this.vLine = vLine;
  }

  /**
   * The implementation stores the value and defers every view update to the next binding pass.
   */
  public abstract void setData(@Nullable FinanceCreditLoanResult data);

  @Nullable
  public FinanceCreditLoanResult getData() {
    return mData;
  }

  /**
   * Uses the default binding component. attachToRoot decides whether the hierarchy is added to
   * root, which may be null.
   */
  @NonNull
  public static ActivityFinanceRechargeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFinanceRechargeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the result layout and returns the binding the library creates for
    // it.
    return ViewDataBinding.<ActivityFinanceRechargeResultBinding>inflateInternal(inflater, R.layout.activity_finance_recharge_result, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, leaving the hierarchy detached.
   */
  @NonNull
  public static ActivityFinanceRechargeResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFinanceRechargeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFinanceRechargeResultBinding>inflateInternal(inflater, R.layout.activity_finance_recharge_result, null, false, component);
  }

  /**
   * Wraps a view already inflated from the result layout.
   */
  public static ActivityFinanceRechargeResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFinanceRechargeResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the library's lookup by layout id, so the view must come from
    // activity_finance_recharge_result.
    return (ActivityFinanceRechargeResultBinding)bind(component, view, R.layout.activity_finance_recharge_result);
  }
}
