/*
 * Declares a typed view holder for the header_order_after_sale_detail layout. It keeps a final
 * field for each view with an id and the Order held in mOrder. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout, while bind attaches to a view already inflated
 * from it. The overloads without a component use DataBindingUtil.getDefaultComponent(). The
 * concrete subclass implements setOrder, which stores the order returned by getOrder and schedules
 * the views to be refreshed.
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

public abstract class HeaderOrderAfterSaleDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivOrderSource;

  @NonNull
  public final ImageView ivShipCall;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tvAfterSaleType;

  @NonNull
  public final TextView tvAfterSaleTypeTitle;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvOrderStatusTitle;

  @NonNull
  public final TextView tvRefundReason;

  @NonNull
  public final TextView tvRefundReasonTitle;

  @NonNull
  public final TextView tvShipAddr;

  @NonNull
  public final TextView tvShipName;

  /**
   * setOrder in the subclass writes this field, so getOrder returns null until an order has been
   * set.
   */
  @Bindable
  protected Order mOrder;

  /**
   * Stores views resolved by the subclass. Several parameters share a type, so swapping two
   * arguments would compile and wire the wrong view to a field.
   */
  protected HeaderOrderAfterSaleDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView3, ImageView imageView6, ImageView ivCall,
      ImageView ivOrderSource, ImageView ivShipCall, TextView textView, TextView textView5,
      TextView textView6, TextView textView7, TextView textView8, TextView textView9,
      TextView tvAfterSaleType, TextView tvAfterSaleTypeTitle, TextView tvOrderStatus,
      TextView tvOrderStatusTitle, TextView tvRefundReason, TextView tvRefundReasonTitle,
      TextView tvShipAddr, TextView tvShipName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView3 = imageView3;
    this.imageView6 = imageView6;
    this.ivCall = ivCall;
    this.ivOrderSource = ivOrderSource;
    this.ivShipCall = ivShipCall;
    this.textView = textView;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.tvAfterSaleType = tvAfterSaleType;
    this.tvAfterSaleTypeTitle = tvAfterSaleTypeTitle;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderStatusTitle = tvOrderStatusTitle;
    this.tvRefundReason = tvRefundReason;
    this.tvRefundReasonTitle = tvRefundReasonTitle;
    this.tvShipAddr = tvShipAddr;
    this.tvShipName = tvShipName;
  }

  /**
   * A null order is accepted; the subclass's executeBindings decides what each view shows in that
   * case.
   */
  public abstract void setOrder(@Nullable Order order);

  @Nullable
  public Order getOrder() {
    return mOrder;
  }

  /**
   * Inflates detached with no parent, so the caller must place the returned root view in a
   * container.
   */
  @NonNull
  public static HeaderOrderAfterSaleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the single-argument inflate, except that the caller supplies the binding component.
   */
  @Deprecated
  @NonNull
  public static HeaderOrderAfterSaleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HeaderOrderAfterSaleDetailBinding>inflateInternal(inflater, R.layout.header_order_after_sale_detail, null, false, component);
  }

  /**
   * The parent supplies layout params, and attachToRoot decides whether the root view is also
   * added to it.
   */
  @NonNull
  public static HeaderOrderAfterSaleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderOrderAfterSaleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HeaderOrderAfterSaleDetailBinding>inflateInternal(inflater, R.layout.header_order_after_sale_detail, root, attachToRoot, component);
  }

  /**
   * The view must come from header_order_after_sale_detail; the cast in the two-argument form
   * relies on that.
   */
  @NonNull
  public static HeaderOrderAfterSaleDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderOrderAfterSaleDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (HeaderOrderAfterSaleDetailBinding)bind(component, view, R.layout.header_order_after_sale_detail);
  }
}
