/*
 * Holds the view references and factory methods for the item_erp_purchase_payment_goods layout.
 * Every inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with that
 * layout id, and the constructor stores the views resolved from the inflated tree. The bound
 * AppovalDetailItemsAll lives in the @Bindable field mData. setData is abstract, so a concrete
 * subclass decides how a new bean schedules the views for rebinding, while getData only returns
 * the stored reference.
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

public abstract class ItemErpPurchasePaymentGoodsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llGoodsCode;

  @NonNull
  public final LinearLayout llQuantity;

  @NonNull
  public final LinearLayout llRetailPrice;

  @NonNull
  public final LinearLayout llSettlementAmount;

  @NonNull
  public final LinearLayout llTaxIncludedAmount;

  @NonNull
  public final LinearLayout llTaxIncludedPrice;

  @NonNull
  public final LinearLayout llUnpaidAmount;

  @NonNull
  public final TextView tvAllGoods;

  @NonNull
  public final TextView tvGoodsCode;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvManufacturer;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvRetailPrice;

  @NonNull
  public final TextView tvSettlementAmount;

  @NonNull
  public final TextView tvSpec;

  @NonNull
  public final TextView tvTaxIncludedAmount;

  @NonNull
  public final TextView tvTaxIncludedPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnpaidAmount;

  /**
   * mData stays null until a subclass's setData assigns it, and getData returns this same
   * reference.
   */
  @Bindable
  protected AppovalDetailItemsAll mData;

  /**
   * The view parameters arrive in alphabetical order of field name, LinearLayouts first and then
   * TextViews, and each is stored in the matching field. A subclass must pass its views in exactly
   * this order. _localFieldCount goes to the superclass as the number of observable fields.
   */
  protected ItemErpPurchasePaymentGoodsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llGoodsCode, LinearLayout llQuantity,
      LinearLayout llRetailPrice, LinearLayout llSettlementAmount,
      LinearLayout llTaxIncludedAmount, LinearLayout llTaxIncludedPrice,
      LinearLayout llUnpaidAmount, TextView tvAllGoods, TextView tvGoodsCode, TextView tvGoodsName,
      TextView tvManufacturer, TextView tvQuantity, TextView tvRetailPrice,
      TextView tvSettlementAmount, TextView tvSpec, TextView tvTaxIncludedAmount,
      TextView tvTaxIncludedPrice, TextView tvTitle, TextView tvUnpaidAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llGoodsCode = llGoodsCode;
    this.llQuantity = llQuantity;
    this.llRetailPrice = llRetailPrice;
    this.llSettlementAmount = llSettlementAmount;
    this.llTaxIncludedAmount = llTaxIncludedAmount;
    this.llTaxIncludedPrice = llTaxIncludedPrice;
    this.llUnpaidAmount = llUnpaidAmount;
    this.tvAllGoods = tvAllGoods;
    this.tvGoodsCode = tvGoodsCode;
    this.tvGoodsName = tvGoodsName;
    this.tvManufacturer = tvManufacturer;
    this.tvQuantity = tvQuantity;
    this.tvRetailPrice = tvRetailPrice;
    this.tvSettlementAmount = tvSettlementAmount;
    this.tvSpec = tvSpec;
    this.tvTaxIncludedAmount = tvTaxIncludedAmount;
    this.tvTaxIncludedPrice = tvTaxIncludedPrice;
    this.tvTitle = tvTitle;
    this.tvUnpaidAmount = tvUnpaidAmount;
  }

  /**
   * Concrete subclasses store the bean in mData and arrange the rebind.
   */
  public abstract void setData(@Nullable AppovalDetailItemsAll data);

  @Nullable
  public AppovalDetailItemsAll getData() {
    return mData;
  }

  @NonNull
  public static ItemErpPurchasePaymentGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil, which is null if none has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @NonNull
  @Deprecated
  public static ItemErpPurchasePaymentGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root. When it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ItemErpPurchasePaymentGoodsBinding>inflateInternal(inflater, R.layout.item_erp_purchase_payment_goods, root, attachToRoot, component);
  }

  @NonNull
  public static ItemErpPurchasePaymentGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @NonNull
  @Deprecated
  public static ItemErpPurchasePaymentGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view gets no parent layout parameters and the caller
    // must add it to a hierarchy.
    return ViewDataBinding.<ItemErpPurchasePaymentGoodsBinding>inflateInternal(inflater, R.layout.item_erp_purchase_payment_goods, null, false, component);
  }

  public static ItemErpPurchasePaymentGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  public static ItemErpPurchasePaymentGoodsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout id and casts the result to this binding
    // type.
    return (ItemErpPurchasePaymentGoodsBinding)bind(component, view, R.layout.item_erp_purchase_payment_goods);
  }
}
