/*
 * Typed binding for the recharge price list item: it exposes the container and two text views as
 * final fields and holds the RechargePrice being shown. Callers get an instance through the static
 * inflate or bind methods, all of which resolve to the item_recharge_price layout, and then call
 * setData. The concrete subclass stores that value and refreshes the views.
 */
package com.garneno.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garneno.mdt.R;
import com.garneno.mdt.finance.bean.RechargePrice;

public abstract class ItemRechargePriceBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clPrice;

  @NonNull
  public final TextView tvLabel1;

  @NonNull
  public final TextView tvPrice;

  /**
   * The bound item is null until setData is called, and getData returns it as is.
   */
  @Bindable
  protected RechargePrice mData;

  /**
   * The subclass looks up the views and passes them in here; the fields are final, so the same
   * views stay in place for the binding's whole lifetime.
   */
  protected ItemRechargePriceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clPrice, TextView tvLabel1, TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clPrice = clPrice;
    this.tvLabel1 = tvLabel1;
    this.tvPrice = tvPrice;
  }

  public abstract void setData(@Nullable RechargePrice data);

  @Nullable
  public RechargePrice getData() {
    return mData;
  }

  @NonNull
  public static ItemRechargePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, which DataBindingUtil returns as null unless
    // one has been registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRechargePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRechargePriceBinding>inflateInternal(inflater, R.layout.item_recharge_price, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRechargePriceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the item is inflated detached and its root layout parameters are not
    // resolved against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRechargePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRechargePriceBinding>inflateInternal(inflater, R.layout.item_recharge_price, null, false, component);
  }

  public static ItemRechargePriceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRechargePriceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRechargePriceBinding)bind(component, view, R.layout.item_recharge_price);
  }
}
