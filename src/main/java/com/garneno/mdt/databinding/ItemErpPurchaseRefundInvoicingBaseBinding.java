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

/**
 * Base binding for item_erp_purchase_refund_invoicing_base. Only tvTitle is exposed as a field,
 * along with an AppovalDetailInfoAll for a subclass to bind.
 */
public abstract class ItemErpPurchaseRefundInvoicingBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  /**
   * Set through the subclass's setData and read when bindings run.
   */
  @Bindable
  protected AppovalDetailInfoAll mData;

  protected ItemErpPurchaseRefundInvoicingBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  public abstract void setData(@Nullable AppovalDetailInfoAll data);

  @Nullable
  public AppovalDetailInfoAll getData() {
    return mData;
  }

  @NonNull
  public static ItemErpPurchaseRefundInvoicingBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the specified parameters instead of taking them from DataBindingUtil. It
   * allows two things: classes extending this class to have a different parameter list from
   * DataBindingUtil and pass in custom DataBindingComponent objects
   */
  @NonNull
  @Deprecated
  public static ItemErpPurchaseRefundInvoicingBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemErpPurchaseRefundInvoicingBaseBinding>inflateInternal(inflater, R.layout.item_erp_purchase_refund_invoicing_base, root, attachToRoot, component);
  }

  @NonNull
  public static ItemErpPurchaseRefundInvoicingBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the specified parameters instead of taking them from DataBindingUtil. It
   * allows two things: classes extending this class to have a different parameter list from
   * DataBindingUtil and pass in custom DataBindingComponent objects
   */
  @NonNull
  @Deprecated
  public static ItemErpPurchaseRefundInvoicingBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view is neither attached nor given layout parameters from a
    // container.
    return ViewDataBinding.<ItemErpPurchaseRefundInvoicingBaseBinding>inflateInternal(inflater, R.layout.item_erp_purchase_refund_invoicing_base, null, false, component);
  }

  @NonNull
  public static ItemErpPurchaseRefundInvoicingBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the specified parameters instead of taking them from DataBindingUtil. It
   * allows two things: classes extending this class to have a different parameter list from
   * DataBindingUtil and pass in custom DataBindingComponent objects
   */
  @NonNull
  @Deprecated
  public static ItemErpPurchaseRefundInvoicingBaseBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemErpPurchaseRefundInvoicingBaseBinding)bind(component, view, R.layout.item_erp_purchase_refund_invoicing_base);
  }
}
