/*
 * Abstract binding for the item_recharge_pay layout. It exposes a ConstraintLayout, two ImageViews
 * and two TextViews along with one bindable RechargePay, which subclasses store through setData
 * and callers read with getData. Every inflate overload resolves to
 * ViewDataBinding.inflateInternal with R.layout.item_recharge_pay, and every bind overload casts
 * the binding found for that layout. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent().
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
import com.garneno.mdt.finance.bean.RechargePay;

public abstract class ItemRechargePayBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clPay;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  /**
   * Protected so the implementation can assign it in setData. It is reported under id 2, the id
   * setVariable maps to setData.
   */
  @Bindable
  protected RechargePay mData;

  /**
   * All five views are stored once. The implementation chooses which mapped slot feeds each field.
   */
  protected ItemRechargePayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clPay, ImageView ivIcon, ImageView ivSelect, TextView tvName,
      TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clPay = clPay;
    this.ivIcon = ivIcon;
    this.ivSelect = ivSelect;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  /**
   * Implementations store the value and schedule a rebind. Null is accepted.
   */
  public abstract void setData(@Nullable RechargePay Data);

  @Nullable
  public RechargePay getData() {
    return mData;
  }

  @NonNull
  public static ItemRechargePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the component-taking overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static ItemRechargePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so the binding type always matches item_recharge_pay.
    return ViewDataBinding.<ItemRechargePayBinding>inflateInternal(inflater, R.layout.item_recharge_pay, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRechargePayBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the detached overload below, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static ItemRechargePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the inflated root unattached.
    return ViewDataBinding.<ItemRechargePayBinding>inflateInternal(inflater, R.layout.item_recharge_pay, null, false, component);
  }

  @NonNull
  public static ItemRechargePayBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#bind(View, DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static ItemRechargePayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_recharge_pay.
    return (ItemRechargePayBinding)bind(component, view, R.layout.item_recharge_pay);
  }
}
