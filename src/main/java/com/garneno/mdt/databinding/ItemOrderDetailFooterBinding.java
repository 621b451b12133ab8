/*
 * Declares the typed handle for the order-detail footer layout. It exposes the layout's text views
 * as final fields, keeps the bound Order in mOrder, and offers static inflate and bind entry
 * points tied to R.layout.item_order_detail_footer. A subclass implements setOrder and pushes the
 * order's data into the views. Callers first inflate or bind to get an instance, then call
 * setOrder. The view fields are assigned once by the constructor and never reassigned.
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
import com.garneno.mdt.common.bean.Order;

public abstract class ItemOrderDetailFooterBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView tvDeliveryTimeTitle;

  @NonNull
  public final TextView tvEditShipping;

  @NonNull
  public final TextView tvExpressNameTitle;

  @NonNull
  public final TextView tvExpressNoTitle;

  @NonNull
  public final TextView tvFinishTimeTitle;

  @NonNull
  public final TextView tvInvoiceInfo;

  @NonNull
  public final TextView tvInvoiceName;

  @NonNull
  public final TextView tvInvoiceNameTitle;

  @NonNull
  public final TextView tvLookShipping;

  @NonNull
  public final TextView tvOrderCode;

  @NonNull
  public final TextView tvOrderCodeTitle;

  @NonNull
  public final TextView tvOrderTimeTitle;

  @NonNull
  public final TextView tvOtherInfo;

  @NonNull
  public final TextView tvPayInfo;

  @NonNull
  public final TextView tvPaymentChannelTitle;

  @NonNull
  public final TextView tvPaymentMethodTitle;

  @NonNull
  public final TextView tvPaymentTimeTitle;

  @NonNull
  public final TextView tvShipperPhoneTitle;

  @NonNull
  public final TextView tvShipperTitle;

  @NonNull
  public final TextView tvShippingInfo;

  @NonNull
  public final TextView tvShippingWayTitle;

  @NonNull
  public final TextView tvTaxNumber;

  @NonNull
  public final TextView tvTaxNumberTitle;

  @NonNull
  public final TextView tvThirdPlatformOrderId;

  @NonNull
  public final TextView tvThirdPlatformOrderIdTitle;

  @Bindable
  protected Order mOrder;

  /**
   * Only stores the views it is handed. The subclass finds them in the inflated tree and passes
   * them in this fixed parameter order. _localFieldCount tells the base class how many observable
   * fields it must track.
   */
  protected ItemOrderDetailFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView12, TextView tvDeliveryTimeTitle, TextView tvEditShipping,
      TextView tvExpressNameTitle, TextView tvExpressNoTitle, TextView tvFinishTimeTitle,
      TextView tvInvoiceInfo, TextView tvInvoiceName, TextView tvInvoiceNameTitle,
      TextView tvLookShipping, TextView tvOrderCode, TextView tvOrderCodeTitle,
      TextView tvOrderTimeTitle, TextView tvOtherInfo, TextView tvPayInfo,
      TextView tvPaymentChannelTitle, TextView tvPaymentMethodTitle, TextView tvPaymentTimeTitle,
      TextView tvShipperPhoneTitle, TextView tvShipperTitle, TextView tvShippingInfo,
      TextView tvShippingWayTitle, TextView tvTaxNumber, TextView tvTaxNumberTitle,
      TextView tvThirdPlatformOrderId, TextView tvThirdPlatformOrderIdTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView12 = textView12;
    this.tvDeliveryTimeTitle = tvDeliveryTimeTitle;
    this.tvEditShipping = tvEditShipping;
    this.tvExpressNameTitle = tvExpressNameTitle;
    this.tvExpressNoTitle = tvExpressNoTitle;
    this.tvFinishTimeTitle = tvFinishTimeTitle;
    this.tvInvoiceInfo = tvInvoiceInfo;
    this.tvInvoiceName = tvInvoiceName;
    this.tvInvoiceNameTitle = tvInvoiceNameTitle;
    this.tvLookShipping = tvLookShipping;
    this.tvOrderCode = tvOrderCode;
    this.tvOrderCodeTitle = tvOrderCodeTitle;
    this.tvOrderTimeTitle = tvOrderTimeTitle;
    this.tvOtherInfo = tvOtherInfo;
    this.tvPayInfo = tvPayInfo;
    this.tvPaymentChannelTitle = tvPaymentChannelTitle;
    this.tvPaymentMethodTitle = tvPaymentMethodTitle;
    this.tvPaymentTimeTitle = tvPaymentTimeTitle;
    this.tvShipperPhoneTitle = tvShipperPhoneTitle;
    this.tvShipperTitle = tvShipperTitle;
    this.tvShippingInfo = tvShippingInfo;
    this.tvShippingWayTitle = tvShippingWayTitle;
    this.tvTaxNumber = tvTaxNumber;
    this.tvTaxNumberTitle = tvTaxNumberTitle;
    this.tvThirdPlatformOrderId = tvThirdPlatformOrderId;
    this.tvThirdPlatformOrderIdTitle = tvThirdPlatformOrderIdTitle;
  }

  /**
   * The subclass stores the order, marks it dirty and schedules a rebind instead of writing the
   * views at once. Null is accepted.
   */
  public abstract void setOrder(@Nullable Order order);

  /**
   * Returns whatever was last stored by setOrder, or null before the first call.
   */
  @Nullable
  public Order getOrder() {
    return mOrder;
  }

  /**
   * Uses the app-wide default DataBindingComponent. When attachToRoot is false, root only supplies
   * layout params and the returned root view is not added to it.
   */
  @NonNull
  public static ItemOrderDetailFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path with a parent ends here. inflateInternal inflates the footer layout and
   * returns the binding created for it. A null component is allowed.
   */
  @NonNull
  @Deprecated
  public static ItemOrderDetailFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOrderDetailFooterBinding>inflateInternal(inflater, R.layout.item_order_detail_footer, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the root view carries no parent layout params
   * until it is added somewhere.
   */
  @NonNull
  public static ItemOrderDetailFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the parent-less inflate above, but with an explicitly supplied component.
   */
  @NonNull
  @Deprecated
  public static ItemOrderDetailFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemOrderDetailFooterBinding>inflateInternal(inflater, R.layout.item_order_detail_footer, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from the footer layout, using the default component.
   */
  public static ItemOrderDetailFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to ViewDataBinding.bind with the footer layout id and casts the result to this type.
   * The view is expected to be the root of that layout.
   */
  @Deprecated
  public static ItemOrderDetailFooterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemOrderDetailFooterBinding)bind(component, view, R.layout.item_order_detail_footer);
  }
}
