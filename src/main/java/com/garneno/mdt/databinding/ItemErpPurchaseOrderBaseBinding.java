/*
 * Gives typed access to the views of the item_erp_purchase_order_base layout: five TextView fields
 * set once in the constructor, a bindable AppovalDetailInfoAll slot, and static factories. A
 * subclass must supply setData, which stores the value that getData returns. Callers get an
 * instance either by inflating the layout through inflate, which passes to
 * ViewDataBinding.inflateInternal, or by attaching to a view already inflated through bind. Both
 * paths use the default binding component unless one is passed.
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

public abstract class ItemErpPurchaseOrderBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvNeedAdvancePayment;

  @NonNull
  public final TextView tvPurchaser;

  @NonNull
  public final TextView tvRequiredDate;

  @NonNull
  public final TextView tvSupplierName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the last value passed to setData in a subclass and is null until then; getData reads it
   * back without copying.
   */
  @Bindable
  protected AppovalDetailInfoAll mData;

  protected ItemErpPurchaseOrderBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvNeedAdvancePayment, TextView tvPurchaser, TextView tvRequiredDate,
      TextView tvSupplierName, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvNeedAdvancePayment = tvNeedAdvancePayment;
    this.tvPurchaser = tvPurchaser;
    this.tvRequiredDate = tvRequiredDate;
    this.tvSupplierName = tvSupplierName;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations must store the value in mData and schedule a rebind; null is accepted.
   */
  public abstract void setData(@Nullable AppovalDetailInfoAll data);

  @Nullable
  public AppovalDetailInfoAll getData() {
    return mData;
  }

  @NonNull
  public static ItemErpPurchaseOrderBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new row is added to root or only takes its layout params
    // from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemErpPurchaseOrderBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemErpPurchaseOrderBaseBinding>inflateInternal(inflater, R.layout.item_erp_purchase_order_base, root, attachToRoot, component);
  }

  @NonNull
  public static ItemErpPurchaseOrderBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemErpPurchaseOrderBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the returned root is not attached anywhere and the caller must
    // add it.
    return ViewDataBinding.<ItemErpPurchaseOrderBaseBinding>inflateInternal(inflater, R.layout.item_erp_purchase_order_base, null, false, component);
  }

  public static ItemErpPurchaseOrderBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemErpPurchaseOrderBaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated item_erp_purchase_order_base
    // layout.
    return (ItemErpPurchaseOrderBaseBinding)bind(component, view, R.layout.item_erp_purchase_order_base);
  }
}
