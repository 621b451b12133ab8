/*
 * Declares the typed binding for R.layout.footer_order_detail: it exposes thirty-seven of the
 * layout's views as final fields (two ImageViews, two LinearLayouts and thirty-three TextViews)
 * and holds the bound Order. The views reach the fields only through the protected constructor,
 * which an implementing class calls with entries from its mapped bindings array. Setting the Order
 * is left to that class through the abstract setOrder. The static inflate and bind factories all
 * funnel into ViewDataBinding.inflateInternal or bind for the same layout, which pick the concrete
 * class.
 */
package com.garneno.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garneno.mdt.R;
import com.garneno.mdt.common.bean.Order;

/**
 * Abstract because setOrder and ViewDataBinding's binding hooks are left to an implementing class,
 * so callers hold this type while the layout's own implementation does the binding work.
 */
public abstract class FooterOrderDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  /**
   * llFreebies and llFreebiesContent are the only container views exposed, so any child views a
   * caller adds or removes through this binding must go through these two.
   */
  @NonNull
  public final LinearLayout llFreebies;

  @NonNull
  public final LinearLayout llFreebiesContent;

  @NonNull
  public final TextView textView10;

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
  public final TextView tvFinalAmountTitle;

  @NonNull
  public final TextView tvFinishTimeTitle;

  @NonNull
  public final TextView tvFreightAmountTitle;

  @NonNull
  public final TextView tvLookShipping;

  @NonNull
  public final TextView tvMerchantsReducedPriceTitle;

  @NonNull
  public final TextView tvNuclearMedicineTitle;

  @NonNull
  public final TextView tvOrderCode;

  @NonNull
  public final TextView tvOrderCodeTitle;

  @NonNull
  public final TextView tvOrderItemsNumTitle;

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
  public final TextView tvPharmacistNameTitle;

  @NonNull
  public final TextView tvPlatformReducedPriceTitle;

  @NonNull
  public final TextView tvPrescription;

  @NonNull
  public final TextView tvPrescriptionTitle;

  @NonNull
  public final TextView tvRemarksTitle;

  @NonNull
  public final TextView tvShipperPhoneTitle;

  @NonNull
  public final TextView tvShipperTitle;

  @NonNull
  public final TextView tvShippingInfo;

  @NonNull
  public final TextView tvShippingWayTitle;

  @NonNull
  public final TextView tvThirdPlatformOrderId;

  @NonNull
  public final TextView tvThirdPlatformOrderIdTitle;

  @NonNull
  public final TextView tvTotalDiscountedPriceTitle;

  @Bindable
  protected Order mOrder;

  /**
   * The parameters are in alphabetical field order and must line up with the views an
   * implementation pulls from its bindings array; swapping two parameters of the same type still
   * compiles but binds the wrong views.
   */
  protected FooterOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, ImageView imageView2, LinearLayout llFreebies,
      LinearLayout llFreebiesContent, TextView textView10, TextView textView12,
      TextView tvDeliveryTimeTitle, TextView tvEditShipping, TextView tvExpressNameTitle,
      TextView tvExpressNoTitle, TextView tvFinalAmountTitle, TextView tvFinishTimeTitle,
      TextView tvFreightAmountTitle, TextView tvLookShipping,
      TextView tvMerchantsReducedPriceTitle, TextView tvNuclearMedicineTitle, TextView tvOrderCode,
      TextView tvOrderCodeTitle, TextView tvOrderItemsNumTitle, TextView tvOrderTimeTitle,
      TextView tvOtherInfo, TextView tvPayInfo, TextView tvPaymentChannelTitle,
      TextView tvPaymentMethodTitle, TextView tvPaymentTimeTitle, TextView tvPharmacistNameTitle,
      TextView tvPlatformReducedPriceTitle, TextView tvPrescription, TextView tvPrescriptionTitle,
      TextView tvRemarksTitle, TextView tvShipperPhoneTitle, TextView tvShipperTitle,
      TextView tvShippingInfo, TextView tvShippingWayTitle, TextView tvThirdPlatformOrderId,
      TextView tvThirdPlatformOrderIdTitle, TextView tvTotalDiscountedPriceTitle) {
    // _localFieldCount sizes the table of observed fields for which the base class keeps
    // listeners.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.llFreebies = llFreebies;
    this.llFreebiesContent = llFreebiesContent;
    this.textView10 = textView10;
    this.textView12 = textView12;
    this.tvDeliveryTimeTitle = tvDeliveryTimeTitle;
    this.tvEditShipping = tvEditShipping;
    this.tvExpressNameTitle = tvExpressNameTitle;
    this.tvExpressNoTitle = tvExpressNoTitle;
    this.tvFinalAmountTitle = tvFinalAmountTitle;
    this.tvFinishTimeTitle = tvFinishTimeTitle;
    this.tvFreightAmountTitle = tvFreightAmountTitle;
    this.tvLookShipping = tvLookShipping;
    this.tvMerchantsReducedPriceTitle = tvMerchantsReducedPriceTitle;
    this.tvNuclearMedicineTitle = tvNuclearMedicineTitle;
    this.tvOrderCode = tvOrderCode;
    this.tvOrderCodeTitle = tvOrderCodeTitle;
    this.tvOrderItemsNumTitle = tvOrderItemsNumTitle;
    this.tvOrderTimeTitle = tvOrderTimeTitle;
    this.tvOtherInfo = tvOtherInfo;
    this.tvPayInfo = tvPayInfo;
    this.tvPaymentChannelTitle = tvPaymentChannelTitle;
    this.tvPaymentMethodTitle = tvPaymentMethodTitle;
    this.tvPaymentTimeTitle = tvPaymentTimeTitle;
    this.tvPharmacistNameTitle = tvPharmacistNameTitle;
    this.tvPlatformReducedPriceTitle = tvPlatformReducedPriceTitle;
    this.tvPrescription = tvPrescription;
    this.tvPrescriptionTitle = tvPrescriptionTitle;
    this.tvRemarksTitle = tvRemarksTitle;
    this.tvShipperPhoneTitle = tvShipperPhoneTitle;
    this.tvShipperTitle = tvShipperTitle;
    this.tvShippingInfo = tvShippingInfo;
    this.tvShippingWayTitle = tvShippingWayTitle;
    this.tvThirdPlatformOrderId = tvThirdPlatformOrderId;
    this.tvThirdPlatformOrderIdTitle = tvThirdPlatformOrderIdTitle;
    this.tvTotalDiscountedPriceTitle = tvTotalDiscountedPriceTitle;
  }

  /**
   * Left abstract so the implementing class can record the change in its dirty flags and queue a
   * rebind; getOrder only reads mOrder.
   */
  public abstract void setOrder(@Nullable Order order);

  @Nullable
  public Order getOrder() {
    return mOrder;
  }

  @NonNull
  public static FooterOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which is null unless the app registered
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FooterOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates footer_order_detail into root, attaching it only if attachToRoot is
    // true, and returns the binding mapped to that layout; with a null root, attachToRoot has no
    // effect.
    return ViewDataBinding.<FooterOrderDetailBinding>inflateInternal(inflater, R.layout.footer_order_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FooterOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FooterOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached and has no parent
    // LayoutParams.
    return ViewDataBinding.<FooterOrderDetailBinding>inflateInternal(inflater, R.layout.footer_order_detail, null, false, component);
  }

  @NonNull
  public static FooterOrderDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FooterOrderDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of a footer_order_detail inflation, since bind
    // looks up the binding class for that layout id.
    return (FooterOrderDetailBinding)bind(component, view, R.layout.footer_order_detail);
  }
}
