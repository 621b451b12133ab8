/*
 * Declares the typed binding for the after-sale order footer layout: it holds final references to
 * seven of the layout's views and the bound Order, and offers static inflate and bind factories.
 * Every factory ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.footer_order_after_sale_detail, which create the concrete binding class for that
 * layout. Setting the Order goes through the abstract setOrder, so the implementing class can mark
 * itself dirty and schedule a rebind.
 */
package com.garneno.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garneno.mdt.R;
import com.garneno.mdt.common.bean.Order;

public abstract class FooterOrderAfterSaleDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final TextView tvFreightAmountTitle;

  @NonNull
  public final TextView tvOrderItemsNumTitle;

  @NonNull
  public final TextView tvRefundOrderCode;

  @NonNull
  public final TextView tvRefundOrderCodeTitle;

  @NonNull
  public final TextView tvRefundTimeTitle;

  /**
   * Set by the implementing class in setOrder and null until then; getOrder returns it unchanged.
   */
  @Bindable
  protected Order mOrder;

  protected FooterOrderAfterSaleDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView, ImageView imageView1, TextView tvFreightAmountTitle,
      TextView tvOrderItemsNumTitle, TextView tvRefundOrderCode, TextView tvRefundOrderCodeTitle,
      TextView tvRefundTimeTitle) {
    // _localFieldCount is the number of observable fields the base class tracks listeners for; the
    // implementation in this document passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.imageView1 = imageView1;
    this.tvFreightAmountTitle = tvFreightAmountTitle;
    this.tvOrderItemsNumTitle = tvOrderItemsNumTitle;
    this.tvRefundOrderCode = tvRefundOrderCode;
    this.tvRefundOrderCodeTitle = tvRefundOrderCodeTitle;
    this.tvRefundTimeTitle = tvRefundTimeTitle;
  }

  public abstract void setOrder(@Nullable Order order);

  @Nullable
  public Order getOrder() {
    return mOrder;
  }

  @NonNull
  public static FooterOrderAfterSaleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the DataBindingComponent registered with DataBindingUtil, which is null when the app
    // never set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FooterOrderAfterSaleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FooterOrderAfterSaleDetailBinding>inflateInternal(inflater, R.layout.footer_order_after_sale_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FooterOrderAfterSaleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FooterOrderAfterSaleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root view is detached and gets no
    // LayoutParams from a container.
    return ViewDataBinding.<FooterOrderAfterSaleDetailBinding>inflateInternal(inflater, R.layout.footer_order_after_sale_detail, null, false, component);
  }

  @NonNull
  public static FooterOrderAfterSaleDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FooterOrderAfterSaleDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view is the root of a footer_order_after_sale_detail inflation,
    // because bind returns the binding class mapped to that layout id.
    return (FooterOrderAfterSaleDetailBinding)bind(component, view, R.layout.footer_order_after_sale_detail);
  }
}
