/*
 * Gives typed access to the goods-item layout: its named child views are exposed as final fields,
 * and one AppovalDetailItemsAll record is held as the bindable value, which getData returns.
 * setData is abstract, so a subclass decides how the record reaches the views. Callers get an
 * instance from the inflate overloads, which inflate the layout resource, or from bind, which
 * wraps a view that is already inflated. Each short overload forwards to its deprecated
 * counterpart with the default binding component.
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

public abstract class ItemErpCommodityGlInvoicingGoodsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llNumbers;

  @NonNull
  public final LinearLayout llQuantity;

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
  public final TextView tvTitle;

  /**
   * Written by the subclass's setData and returned as is by getData; it is null until a record is
   * set, or after null is passed.
   */
  @Bindable
  protected AppovalDetailItemsAll mData;

  /**
   * Only subclasses call this, passing views already found in the inflated layout in this
   * parameter order; _localFieldCount goes to ViewDataBinding as the number of observable fields
   * it tracks.
   */
  protected ItemErpCommodityGlInvoicingGoodsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llNumbers, LinearLayout llQuantity, TextView tvAllGoods,
      TextView tvGoodsName, TextView tvManufacturer, TextView tvQuantity, TextView tvSpec,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llNumbers = llNumbers;
    this.llQuantity = llQuantity;
    this.tvAllGoods = tvAllGoods;
    this.tvGoodsName = tvGoodsName;
    this.tvManufacturer = tvManufacturer;
    this.tvQuantity = tvQuantity;
    this.tvSpec = tvSpec;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the record and schedule a rebind, so the views change on the next
   * binding pass rather than during this call.
   */
  public abstract void setData(@Nullable AppovalDetailItemsAll data);

  @Nullable
  public AppovalDetailItemsAll getData() {
    return mData;
  }

  @NonNull
  public static ItemErpCommodityGlInvoicingGoodsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * @deprecated use {@link #inflate(android.view.LayoutInflater)}, which uses the
   * default binding component
   */
  @Deprecated
  @NonNull
  public static ItemErpCommodityGlInvoicingGoodsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and no attach, no parent layout params are generated for the inflated
    // root.
    return ViewDataBinding.<ItemErpCommodityGlInvoicingGoodsBinding>inflateInternal(inflater, R.layout.item_erp_commodity_gl_invoicing_goods, null, false, component);
  }

  @NonNull
  public static ItemErpCommodityGlInvoicingGoodsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * @deprecated use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ItemErpCommodityGlInvoicingGoodsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // A non-null root lets the inflater build layout params for the inflated view, and
    // attachToRoot decides whether the view is also added to it.
    return ViewDataBinding.<ItemErpCommodityGlInvoicingGoodsBinding>inflateInternal(inflater, R.layout.item_erp_commodity_gl_invoicing_goods, root, attachToRoot, component);
  }

  @NonNull
  public static ItemErpCommodityGlInvoicingGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * @deprecated see {@link #bind(android.view.View)} which uses the
   * default binding component
   */
  @Deprecated
  @NonNull
  public static ItemErpCommodityGlInvoicingGoodsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes this layout's resource id to ViewDataBinding.bind; the cast narrows the library's
    // general return type.
    return (ItemErpCommodityGlInvoicingGoodsBinding) bind(component, view, R.layout.item_erp_commodity_gl_invoicing_goods);
  }
}
