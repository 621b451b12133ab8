/*
 * Abstract binding for the item_recharge_account layout. It exposes four TextViews and one
 * bindable FinanceAccount that subclasses write through setData and callers read with getData.
 * Every inflate overload resolves to ViewDataBinding.inflateInternal with
 * R.layout.item_recharge_account, and every bind overload casts the binding found for that layout.
 * The overloads without a component supply DataBindingUtil.getDefaultComponent().
 */
package com.garneno.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garneno.mdt.R;
import com.garneno.mdt.finance.bean.FinanceAccount;

public abstract class ItemRechargeAccountBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvErpName;

  @NonNull
  public final TextView tvErpNo;

  @NonNull
  public final TextView tvLabel2;

  @NonNull
  public final TextView tvPrice;

  /**
   * Protected so the implementation can assign it before raising its dirty bit. It is reported
   * under id 2, the id setVariable maps to setData.
   */
  @Bindable
  protected FinanceAccount mData;

  /**
   * The four TextViews are stored once and never reassigned. The implementation decides which
   * mapped view fills each field.
   */
  protected ItemRechargeAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvErpName, TextView tvErpNo, TextView tvLabel2, TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvErpName = tvErpName;
    this.tvErpNo = tvErpNo;
    this.tvLabel2 = tvLabel2;
    this.tvPrice = tvPrice;
  }

  /**
   * Implementations store the account and schedule a rebind. Null is allowed and leaves the text
   * fields empty.
   */
  public abstract void setData(@Nullable FinanceAccount Data);

  @Nullable
  public FinanceAccount getData() {
    return mData;
  }

  @NonNull
  public static ItemRechargeAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the component-taking overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static ItemRechargeAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so only item_recharge_account is inflated here.
    return ViewDataBinding.<ItemRechargeAccountBinding>inflateInternal(inflater, R.layout.item_recharge_account, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRechargeAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static ItemRechargeAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the inflated root stays detached.
    return ViewDataBinding.<ItemRechargeAccountBinding>inflateInternal(inflater, R.layout.item_recharge_account, null, false, component);
  }

  @NonNull
  public static ItemRechargeAccountBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#bind(View, DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static ItemRechargeAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from item_recharge_account.
    return (ItemRechargeAccountBinding)bind(component, view, R.layout.item_recharge_account);
  }
}
