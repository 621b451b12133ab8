/*
 * Holds the views and the bound AppovalDetailItemsAll for the item_erp_approval_purchase_goods
 * layout, plus static factories that inflate the layout or attach to an existing view of it. It
 * exposes two LinearLayout containers, for quantity and tax-included price, along with seven
 * TextViews. Callers create it through inflate or bind, then pass a goods item to setData, which a
 * concrete subclass implements. Factories without a component argument pass
 * DataBindingUtil.getDefaultComponent() through to the overload that takes one.
 */
package com.garneno.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garneno.mdt.R;
import com.garneno.mdt.common.bean.AppovalDetailItemsAll;

public abstract class ItemErpApprovalPurchaseGoodsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llQuantity;

  @NonNull
  public final LinearLayout llTaxIncludedPrice;

  @NonNull
  public final TextView tvAllGoods;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvManufacturer;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvSpec;

  @NonNull
  public final TextView tvTaxIncludedPrice;

  @NonNull
  public final TextView tvTitle;

  /**
   * The item last passed to setData and returned unchanged by getData; it is null until a non-null
   * value is set.
   */
  @Bindable
  protected AppovalDetailItemsAll mData;

  /**
   * Receives every view already located in the inflated tree and keeps each one as a final field,
   * including the two LinearLayout containers.
   */
  protected ItemErpApprovalPurchaseGoodsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llQuantity, LinearLayout llTaxIncludedPrice,
      TextView tvAllGoods, TextView tvGoodsName, TextView tvManufacturer, TextView tvQuantity,
      TextView tvSpec, TextView tvTaxIncludedPrice, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llQuantity = llQuantity;
    this.llTaxIncludedPrice = llTaxIncludedPrice;
    this.tvAllGoods = tvAllGoods;
    this.tvGoodsName = tvGoodsName;
    this.tvManufacturer = tvManufacturer;
    this.tvQuantity = tvQuantity;
    this.tvSpec = tvSpec;
    this.tvTaxIncludedPrice = tvTaxIncludedPrice;
    this.tvTitle = tvTitle;
  }

  /**
   * Implemented by a subclass that stores the item and refreshes the views from it.
   */
  public abstract void setData(@Nullable AppovalDetailItemsAll Data);

  @Nullable
  public AppovalDetailItemsAll getData() {
    return mData;
  }

  @NonNull
  public static ItemErpApprovalPurchaseGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemErpApprovalPurchaseGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout id under root, attaching it only when attachToRoot
    // is true.
    return ViewDataBinding.<ItemErpApprovalPurchaseGoodsBinding>inflateInternal(inflater, R.layout.item_erp_approval_purchase_goods, root, attachToRoot, component);
  }

  @NonNull
  public static ItemErpApprovalPurchaseGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemErpApprovalPurchaseGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The no-parent variant inflates with a null root and attachToRoot false, leaving the tree
    // detached.
    return ViewDataBinding.<ItemErpApprovalPurchaseGoodsBinding>inflateInternal(inflater, R.layout.item_erp_approval_purchase_goods, null, false, component);
  }

  public static ItemErpApprovalPurchaseGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemErpApprovalPurchaseGoodsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The binding the library returns for this layout id on the view is cast to this type.
    return (ItemErpApprovalPurchaseGoodsBinding)bind(component, view, R.layout.item_erp_approval_purchase_goods);
  }
}
