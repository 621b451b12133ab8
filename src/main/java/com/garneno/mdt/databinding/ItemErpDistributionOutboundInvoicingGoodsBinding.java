/*
 * Declares the view fields and the bindable data item for the
 * item_erp_distribution_outbound_invoicing_goods layout, and offers static inflate and bind entry
 * points for it. When no component is given, the factories take one from
 * DataBindingUtil.getDefaultComponent(), then hand the layout id to ViewDataBinding, which builds
 * the concrete binding. That concrete class implements setData and stores the
 * AppovalDetailItemsAll in mData, which getData returns.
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

public abstract class ItemErpDistributionOutboundInvoicingGoodsBinding extends ViewDataBinding {
  /**
   * Each view is fixed at construction and never reassigned; an implementing class passes them in
   * from its bindings array.
   */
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
   * Written by the implementing class's setData; it stays null until data is set, and getData
   * returns it as is.
   */
  @Bindable
  protected AppovalDetailItemsAll mData;

  protected ItemErpDistributionOutboundInvoicingGoodsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llNumbers, LinearLayout llQuantity, TextView tvAllGoods,
      TextView tvGoodsName, TextView tvManufacturer, TextView tvQuantity, TextView tvSpec,
      TextView tvTitle) {
    // _localFieldCount tells the parent how many observable fields to track.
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

  public abstract void setData(@Nullable AppovalDetailItemsAll data);

  @Nullable
  public AppovalDetailItemsAll getData() {
    return mData;
  }

  @NonNull
  public static ItemErpDistributionOutboundInvoicingGoodsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemErpDistributionOutboundInvoicingGoodsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates by layout id; root and attachToRoot keep their usual LayoutInflater meaning.
    return ViewDataBinding.<ItemErpDistributionOutboundInvoicingGoodsBinding>inflateInternal(inflater, R.layout.item_erp_distribution_outbound_invoicing_goods, root, attachToRoot, component);
  }

  @NonNull
  public static ItemErpDistributionOutboundInvoicingGoodsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemErpDistributionOutboundInvoicingGoodsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates the view detached, with a null root and attachToRoot false.
    return ViewDataBinding.<ItemErpDistributionOutboundInvoicingGoodsBinding>inflateInternal(inflater, R.layout.item_erp_distribution_outbound_invoicing_goods, null, false, component);
  }

  public static ItemErpDistributionOutboundInvoicingGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemErpDistributionOutboundInvoicingGoodsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout; the cast relies on the layout id passed with
    // it.
    return (ItemErpDistributionOutboundInvoicingGoodsBinding)bind(component, view, R.layout.item_erp_distribution_outbound_invoicing_goods);
  }
}
