/*
 * Typed handle for the item_erp_purchase_refund_invoicing_goods layout. It exposes the tvAllGoods
 * and tvTitle views, holds one AppovalDetailItemsAll in mData, and offers inflate and bind
 * factories that all resolve to the same layout id. The object returned comes from the
 * implementing class, which supplies setData and the binding pass.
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
import com.garneno.mdt.common.bean.AppovalDetailItemsAll;

public abstract class ItemErpPurchaseRefundInvoicingGoodsBinding extends ViewDataBinding {
  /**
   * Assigned once by the constructor from a slot the subclass resolves by view id; being final, it
   * always points at the same view.
   */
  @NonNull
  public final TextView tvAllGoods;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected AppovalDetailItemsAll mData;

  /**
   * _localFieldCount sizes the library's table of observed fields; the implementation passes 0
   * because it observes none.
   */
  protected ItemErpPurchaseRefundInvoicingGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvAllGoods, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAllGoods = tvAllGoods;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract so the subclass can mark its dirty flag and request a rebind together with storing
   * the value.
   */
  public abstract void setData(@Nullable AppovalDetailItemsAll data);

  @Nullable
  public AppovalDetailItemsAll getData() {
    return mData;
  }

  @NonNull
  public static ItemErpPurchaseRefundInvoicingGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the process-wide default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemErpPurchaseRefundInvoicingGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false with a non-null root takes layout params from root without adding the
    // view to it.
    return ViewDataBinding.<ItemErpPurchaseRefundInvoicingGoodsBinding>inflateInternal(inflater, R.layout.item_erp_purchase_refund_invoicing_goods, root, attachToRoot, component);
  }

  @NonNull
  public static ItemErpPurchaseRefundInvoicingGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemErpPurchaseRefundInvoicingGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the inflated root gets no layout params until it is added to a container.
    return ViewDataBinding.<ItemErpPurchaseRefundInvoicingGoodsBinding>inflateInternal(inflater, R.layout.item_erp_purchase_refund_invoicing_goods, null, false, component);
  }

  public static ItemErpPurchaseRefundInvoicingGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemErpPurchaseRefundInvoicingGoodsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of this same layout.
    return (ItemErpPurchaseRefundInvoicingGoodsBinding)bind(component, view, R.layout.item_erp_purchase_refund_invoicing_goods);
  }
}
