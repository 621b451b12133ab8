/*
 * Abstract data-binding holder for the item_erp_price_adjustment_base layout. It keeps references
 * to four text views and one bindable AppovalDetailInfoAll value. Instances come from the static
 * inflate methods, or from bind on a view already inflated from this layout. The concrete setData
 * is declared abstract here, and getData returns whatever is held in mData.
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
import com.garneno.mdt.common.bean.AppovalDetailInfoAll;

public abstract class ItemErpPriceAdjustmentBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvNeedAdvancePayment;

  @NonNull
  public final TextView tvPurchaser;

  @NonNull
  public final TextView tvSupplierName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Null until a subclass assigns it, so getData may return null.
   */
  @Bindable
  protected AppovalDetailInfoAll mData;

  /**
   * The four text views are supplied already located in the inflated tree; _localFieldCount is
   * forwarded to ViewDataBinding.
   */
  protected ItemErpPriceAdjustmentBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvNeedAdvancePayment, TextView tvPurchaser,
      TextView tvSupplierName, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvNeedAdvancePayment = tvNeedAdvancePayment;
    this.tvPurchaser = tvPurchaser;
    this.tvSupplierName = tvSupplierName;
    this.tvTitle = tvTitle;
  }

  public abstract void setData(@Nullable AppovalDetailInfoAll data);

  @Nullable
  public AppovalDetailInfoAll getData() {
    return mData;
  }

  @NonNull
  public static ItemErpPriceAdjustmentBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and goes through the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemErpPriceAdjustmentBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters and the caller adds the view.
    return ViewDataBinding.<ItemErpPriceAdjustmentBaseBinding>inflateInternal(inflater, R.layout.item_erp_price_adjustment_base, root, attachToRoot, component);
  }

  @NonNull
  public static ItemErpPriceAdjustmentBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemErpPriceAdjustmentBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<ItemErpPriceAdjustmentBaseBinding>inflateInternal(inflater, R.layout.item_erp_price_adjustment_base, null, false, component);
  }

  public static ItemErpPriceAdjustmentBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemErpPriceAdjustmentBaseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of item_erp_price_adjustment_base, or the cast of the generic binding
    // fails.
    return (ItemErpPriceAdjustmentBaseBinding)bind(component, view, R.layout.item_erp_price_adjustment_base);
  }
}
