/*
 * Holds the four TextViews and the bound AppovalDetailInfoAll for the
 * item_erp_approval_purchase_base layout, plus static factories that inflate the layout or attach
 * to an existing view of it. Callers obtain an instance from inflate or bind, then call setData;
 * the concrete subclass fills the views from that object on the next rebind. The factories without
 * a component use DataBindingUtil.getDefaultComponent().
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

public abstract class ItemErpApprovalPurchaseBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvNeedAdvancePayment;

  @NonNull
  public final TextView tvPurchaser;

  @NonNull
  public final TextView tvSupplierName;

  @NonNull
  public final TextView tvTitle;

  /**
   * The object last given to setData, returned as is by getData, and null until a non-null value
   * is set.
   */
  @Bindable
  protected AppovalDetailInfoAll mData;

  /**
   * Views arrive already located in the inflated tree and are stored as final public fields.
   */
  protected ItemErpApprovalPurchaseBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvNeedAdvancePayment, TextView tvPurchaser,
      TextView tvSupplierName, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvNeedAdvancePayment = tvNeedAdvancePayment;
    this.tvPurchaser = tvPurchaser;
    this.tvSupplierName = tvSupplierName;
    this.tvTitle = tvTitle;
  }

  /**
   * The subclass stores the value, marks the binding dirty and schedules a rebind.
   */
  public abstract void setData(@Nullable AppovalDetailInfoAll Data);

  @Nullable
  public AppovalDetailInfoAll getData() {
    return mData;
  }

  @NonNull
  public static ItemErpApprovalPurchaseBaseBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemErpApprovalPurchaseBaseBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout under root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<ItemErpApprovalPurchaseBaseBinding>inflateInternal(inflater, R.layout.item_erp_approval_purchase_base, root, attachToRoot, component);
  }

  @NonNull
  public static ItemErpApprovalPurchaseBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemErpApprovalPurchaseBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent keeps the inflated tree detached from any container.
    return ViewDataBinding.<ItemErpApprovalPurchaseBaseBinding>inflateInternal(inflater, R.layout.item_erp_approval_purchase_base, null, false, component);
  }

  public static ItemErpApprovalPurchaseBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemErpApprovalPurchaseBaseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library returns the binding for this layout id on the view, cast to this type.
    return (ItemErpApprovalPurchaseBaseBinding)bind(component, view, R.layout.item_erp_approval_purchase_base);
  }
}
