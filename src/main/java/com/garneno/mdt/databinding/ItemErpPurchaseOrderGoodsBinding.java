/*
 * Gives typed access to the views of the item_erp_purchase_order_goods layout for an
 * AppovalDetailItemsAll. It exposes three LinearLayout rows and eight TextViews as public final
 * fields, a bindable data slot with an abstract setter, and static factories. Instances come
 * either from inflate, which passes to ViewDataBinding.inflateInternal with that layout, or from
 * bind on a view already inflated from it. Both paths use the default binding component unless one
 * is given.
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

public abstract class ItemErpPurchaseOrderGoodsBinding extends ViewDataBinding {
  /**
   * The quantity, 30-day sales and tax-included price row containers are public alongside their
   * TextViews, so code holding the binding can change whole rows directly.
   */
  @NonNull
  public final LinearLayout llQuantity;

  @NonNull
  public final LinearLayout llSalesVolume30Days;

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
  public final TextView tvSalesVolume30Days;

  @NonNull
  public final TextView tvSpec;

  @NonNull
  public final TextView tvTaxIncludedPrice;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the last value given to setData in a subclass; it is null until then and is returned
   * unchanged by getData.
   */
  @Bindable
  protected AppovalDetailItemsAll mData;

  /**
   * All views are passed by position, and eight of them share the TextView type. A subclass that
   * swaps two arguments still compiles but ends up with fields pointing at the wrong views.
   */
  protected ItemErpPurchaseOrderGoodsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llQuantity, LinearLayout llSalesVolume30Days,
      LinearLayout llTaxIncludedPrice, TextView tvAllGoods, TextView tvGoodsName,
      TextView tvManufacturer, TextView tvQuantity, TextView tvSalesVolume30Days, TextView tvSpec,
      TextView tvTaxIncludedPrice, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llQuantity = llQuantity;
    this.llSalesVolume30Days = llSalesVolume30Days;
    this.llTaxIncludedPrice = llTaxIncludedPrice;
    this.tvAllGoods = tvAllGoods;
    this.tvGoodsName = tvGoodsName;
    this.tvManufacturer = tvManufacturer;
    this.tvQuantity = tvQuantity;
    this.tvSalesVolume30Days = tvSalesVolume30Days;
    this.tvSpec = tvSpec;
    this.tvTaxIncludedPrice = tvTaxIncludedPrice;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations must store the value in mData and schedule a rebind; null is accepted.
   */
  public abstract void setData(@Nullable AppovalDetailItemsAll data);

  @Nullable
  public AppovalDetailItemsAll getData() {
    return mData;
  }

  @NonNull
  public static ItemErpPurchaseOrderGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemErpPurchaseOrderGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated row is added to root or only takes its layout
    // params from it.
    return ViewDataBinding.<ItemErpPurchaseOrderGoodsBinding>inflateInternal(inflater, R.layout.item_erp_purchase_order_goods, root, attachToRoot, component);
  }

  @NonNull
  public static ItemErpPurchaseOrderGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemErpPurchaseOrderGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the root is returned unattached and the caller adds it to a
    // container.
    return ViewDataBinding.<ItemErpPurchaseOrderGoodsBinding>inflateInternal(inflater, R.layout.item_erp_purchase_order_goods, null, false, component);
  }

  public static ItemErpPurchaseOrderGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemErpPurchaseOrderGoodsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of an inflated item_erp_purchase_order_goods
    // layout.
    return (ItemErpPurchaseOrderGoodsBinding)bind(component, view, R.layout.item_erp_purchase_order_goods);
  }
}
