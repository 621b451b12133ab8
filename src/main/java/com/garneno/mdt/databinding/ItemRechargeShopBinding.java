/*
 * Typed binding for the recharge shop item layout: it exposes an account RecyclerView and a label
 * and holds the FinanceShop being shown. The static inflate and bind overloads all target
 * item_recharge_shop and end in the library's inflateInternal or bind. setData, which the subclass
 * implements, fills the label.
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
import androidx.recyclerview.widget.RecyclerView;

import com.garneno.mdt.R;
import com.garneno.mdt.finance.bean.FinanceShop;

public abstract class ItemRechargeShopBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvAccount;

  @NonNull
  public final TextView tvLabel1;

  /**
   * The current shop is null until setData runs and is read back through getData.
   */
  @Bindable
  protected FinanceShop mData;

  protected ItemRechargeShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvAccount, TextView tvLabel1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvAccount = rvAccount;
    this.tvLabel1 = tvLabel1;
  }

  public abstract void setData(@Nullable FinanceShop data);

  @Nullable
  public FinanceShop getData() {
    return mData;
  }

  @NonNull
  public static ItemRechargeShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRechargeShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated form that lets a caller pass a specific binding component instead of the default
    // one.
    return ViewDataBinding.<ItemRechargeShopBinding>inflateInternal(inflater, R.layout.item_recharge_shop, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRechargeShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRechargeShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRechargeShopBinding>inflateInternal(inflater, R.layout.item_recharge_shop, null, false, component);
  }

  public static ItemRechargeShopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRechargeShopBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from item_recharge_shop, because the layout
    // id decides which binding class is created.
    return (ItemRechargeShopBinding)bind(component, view, R.layout.item_recharge_shop);
  }
}
