/*
 * Holds typed references to every view of the recharge layout plus two bindable inputs, an enabled
 * flag and a FinanceAccount, that decide what those views show. A subclass implements the setters,
 * which store a value and schedule a rebind. The getters return the stored fields unchanged. Each
 * static inflate and bind overload passes the layout resource id to the data binding library. The
 * shorter overloads fill in the default binding component, and every overload returns the binding
 * object the library builds for that layout.
 */
package com.garneno.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garneno.mdt.R;
import com.garneno.mdt.common.view.NoDataLayout;
import com.garneno.mdt.finance.bean.FinanceAccount;

/**
 * Abstract because the subclass supplies setIsEnabled, setData and the code that pushes values
 * into views. Instances come from inflate or bind, not from direct construction.
 */
public abstract class ActivityFinanceRechargeBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor, so a binding keeps pointing at
   * the same view objects for its whole life.
   */
  @NonNull
  public final Barrier b1;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ConstraintLayout llAccount;

  @NonNull
  public final ConstraintLayout llAccountNo;

  @NonNull
  public final ConstraintLayout llBottom;

  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final ConstraintLayout llScroll;

  @NonNull
  public final NoDataLayout noDataLayout;

  @NonNull
  public final RecyclerView rvPay;

  @NonNull
  public final RecyclerView rvPrice;

  @NonNull
  public final ScrollView slContent;

  @NonNull
  public final View statusBar;

  @NonNull
  public final RelativeLayout toolBar;

  @NonNull
  public final TextView tvAccountPrice;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvChangeAccount;

  @NonNull
  public final TextView tvErpName;

  @NonNull
  public final TextView tvErpNo;

  @NonNull
  public final TextView tvLabel1;

  @NonNull
  public final TextView tvLabel2;

  @NonNull
  public final TextView tvLabel3;

  @NonNull
  public final TextView tvLabel4;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Written by setIsEnabled and may be null. When views are bound, null is treated like false: the
   * price label and price are hidden and the submit view is disabled.
   */
  @Bindable
  protected Boolean mIsEnabled;

  /**
   * Written by setData and may be null. When it is null, the subclass hides the account section
   * and shows the no-account section instead.
   */
  @Bindable
  protected FinanceAccount mData;

  /**
   * Receives views the subclass has already located in the inflated hierarchy. _localFieldCount is
   * the number of observable fields the library watches for this binding; the subclass passes 0.
   */
  protected ActivityFinanceRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier b1, ImageButton ibBack, ConstraintLayout llAccount,
      ConstraintLayout llAccountNo, ConstraintLayout llBottom, ConstraintLayout llContent,
      ConstraintLayout llScroll, NoDataLayout noDataLayout, RecyclerView rvPay, RecyclerView rvPrice,
      ScrollView slContent, View statusBar, RelativeLayout toolBar, TextView tvAccountPrice,
      TextView tvAgreement, TextView tvChangeAccount, TextView tvErpName, TextView tvErpNo,
      TextView tvLabel1, TextView tvLabel2, TextView tvLabel3, TextView tvLabel4, TextView tvPrice,
      TextView tvSubmit, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.b1 = b1;
    this.ibBack = ibBack;
    this.llAccount = llAccount;
    this.llAccountNo = llAccountNo;
    this.llBottom = llBottom;
    this.llContent = llContent;
    this.llScroll = llScroll;
    this.noDataLayout = noDataLayout;
    this.rvPay = rvPay;
    this.rvPrice = rvPrice;
    this.slContent = slContent;
    this.statusBar = statusBar;
    this.toolBar = toolBar;
    this.tvAccountPrice = tvAccountPrice;
    this.tvAgreement = tvAgreement;
    this.tvChangeAccount = tvChangeAccount;
    this.tvErpName = tvErpName;
    this.tvErpNo = tvErpNo;
    this.tvLabel1 = tvLabel1;
    this.tvLabel2 = tvLabel2;
    this.tvLabel3 = tvLabel3;
    this.tvLabel4 = tvLabel4;
    this.tvPrice = tvPrice;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  /**
   * The implementation only stores the value, marks it dirty and requests a rebind, so views
   * change on the next binding pass rather than during this call.
   */
  public abstract void setIsEnabled(@Nullable Boolean isEnabled);

  @Nullable
  public Boolean getIsEnabled() {
    return mIsEnabled;
  }

  /**
   * Like setIsEnabled, the implementation defers all view updates to the next binding pass.
   */
  public abstract void setData(@Nullable FinanceAccount data);

  @Nullable
  public FinanceAccount getData() {
    return mData;
  }

  /**
   * Uses the default binding component. root may be null, and attachToRoot decides whether the
   * inflated hierarchy is added to root.
   */
  @NonNull
  public static ActivityFinanceRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant with an explicit component. inflateInternal inflates
   * R.layout.activity_finance_recharge and returns the binding the library creates for it.
   */
  @NonNull
  @Deprecated
  public static ActivityFinanceRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFinanceRechargeBinding>inflateInternal(inflater, R.layout.activity_finance_recharge, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the hierarchy is detached and the caller must add it somewhere.
   */
  @NonNull
  public static ActivityFinanceRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFinanceRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with attach false means no parent supplies layout parameters for the
    // root view.
    return ViewDataBinding.<ActivityFinanceRechargeBinding>inflateInternal(inflater, R.layout.activity_finance_recharge, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one.
   */
  public static ActivityFinanceRechargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFinanceRechargeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library's bind looks up the binding for this layout id and the cast narrows the result
    // to this type, so the view must come from activity_finance_recharge.
    return (ActivityFinanceRechargeBinding)bind(component, view, R.layout.activity_finance_recharge);
  }
}
