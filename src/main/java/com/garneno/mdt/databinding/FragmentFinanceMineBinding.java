/*
 * Base binding for fragment_finance_mine. It exposes nineteen view references and a nullable
 * FinanceMine bean whose strings fill some of the texts. Concrete subclasses implement
 * setFinanceMine and decide which views the bean drives; getFinanceMine returns the stored field.
 * The inflate and bind overloads route to ViewDataBinding with R.layout.fragment_finance_mine,
 * defaulting the component through DataBindingUtil.getDefaultComponent().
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
import androidx.recyclerview.widget.RecyclerView;

import com.garneno.mdt.R;
import com.garneno.mdt.finance.bean.FinanceMine;
import com.ruffian.library.widget.RTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentFinanceMineBinding extends ViewDataBinding {
  @NonNull
  public final View border;

  @NonNull
  public final ConstraintLayout clFinanceMerchant;

  @NonNull
  public final ConstraintLayout clFinanceMerchantTop;

  @NonNull
  public final View guideline;

  @NonNull
  public final ImageView ivFinanceCustom;

  @NonNull
  public final ImageView ivFinanceMineBottom;

  @NonNull
  public final ImageView ivMyFinance;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RTextView rtvLogout;

  @NonNull
  public final RecyclerView rvFinanceMerchant;

  @NonNull
  public final TextView tvAboutUs;

  @NonNull
  public final TextView tvChangePassword;

  @NonNull
  public final TextView tvCompanyInfo;

  @NonNull
  public final TextView tvErpAccBind;

  @NonNull
  public final TextView tvMerchantName;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVersionUpdates;

  @Bindable
  protected FinanceMine mFinanceMine;

  /**
   * Every view reference is assigned once here. The subclass supplies them in this exact parameter
   * order, which differs from the slot numbers it uses.
   */
  protected FragmentFinanceMineBinding(Object _bindingComponent, View _root, int _localFieldCount, View border, ConstraintLayout clFinanceMerchant, ConstraintLayout clFinanceMerchantTop, View guideline, ImageView ivFinanceCustom, ImageView ivFinanceMineBottom, ImageView ivMyFinance, ImageView ivSetting, SmartRefreshLayout refreshLayout, RTextView rtvLogout, RecyclerView rvFinanceMerchant, TextView tvAboutUs, TextView tvChangePassword, TextView tvCompanyInfo, TextView tvErpAccBind, TextView tvMerchantName, TextView tvMore, TextView tvUserName, TextView tvVersionUpdates) {
    super(_bindingComponent, _root, _localFieldCount);
    this.border = border;
    this.clFinanceMerchant = clFinanceMerchant;
    this.clFinanceMerchantTop = clFinanceMerchantTop;
    this.guideline = guideline;
    this.ivFinanceCustom = ivFinanceCustom;
    this.ivFinanceMineBottom = ivFinanceMineBottom;
    this.ivMyFinance = ivMyFinance;
    this.ivSetting = ivSetting;
    this.refreshLayout = refreshLayout;
    this.rtvLogout = rtvLogout;
    this.rvFinanceMerchant = rvFinanceMerchant;
    this.tvAboutUs = tvAboutUs;
    this.tvChangePassword = tvChangePassword;
    this.tvCompanyInfo = tvCompanyInfo;
    this.tvErpAccBind = tvErpAccBind;
    this.tvMerchantName = tvMerchantName;
    this.tvMore = tvMore;
    this.tvUserName = tvUserName;
    this.tvVersionUpdates = tvVersionUpdates;
  }

  /**
   * Implemented by the subclass so that storing a bean also marks it dirty and schedules the views
   * to be updated.
   */
  public abstract void setFinanceMine(@Nullable FinanceMine financeMine);

  @Nullable
  public FinanceMine getFinanceMine() {
    // Returns the bean last stored, or null, without touching the views.
    return mFinanceMine;
  }

  @NonNull
  public static FragmentFinanceMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root is still used for the root view's layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFinanceMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFinanceMineBinding>inflateInternal(inflater, R.layout.fragment_finance_mine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFinanceMineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, parent-dependent layout attributes on the root element are dropped and the
    // view is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFinanceMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Component form of the detached inflate: the parent is null and attachToRoot is false.
    return ViewDataBinding.<FragmentFinanceMineBinding>inflateInternal(inflater, R.layout.fragment_finance_mine, null, false, component);
  }

  public static FragmentFinanceMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFinanceMineBinding bind(@NonNull View view, @Nullable Object component) {
    // Intended for a view inflated from fragment_finance_mine; the cast relies on the lookup by
    // that layout id.
    return (FragmentFinanceMineBinding)bind(component, view, R.layout.fragment_finance_mine);
  }
}
