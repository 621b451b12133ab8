/*
 * Declares the typed handle for the order-detail header layout. It holds the layout's containers,
 * images and text views as final fields, keeps the bound Order in mOrder, and offers static
 * inflate and bind entry points tied to R.layout.item_order_detail_header. A subclass implements
 * setOrder. Callers inflate or bind to get an instance, then set the order. The view fields are
 * set once by the constructor and never change.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garneno.mdt.R;
import com.garneno.mdt.common.bean.Order;

public abstract class ItemOrderDetailHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clOrderStatus;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivShipCall;

  @NonNull
  public final LinearLayout llAfterSaleIng;

  @NonNull
  public final LinearLayout llExtractCode;

  @NonNull
  public final LinearLayout llOrderStatus;

  @NonNull
  public final LinearLayout llOrderStatusS;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView4;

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
  public final TextView tvShipAddr;

  @NonNull
  public final TextView tvShipName;

  @Bindable
  protected Order mOrder;

  /**
   * Stores the 18 views in the given parameter order. Several parameters share a type, so swapping
   * two of them would wire the wrong view without any error.
   */
  protected ItemOrderDetailHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clOrderStatus, ImageView imageView3, ImageView imageView6, ImageView ivCall,
      ImageView ivShipCall, LinearLayout llAfterSaleIng, LinearLayout llExtractCode,
      LinearLayout llOrderStatus, LinearLayout llOrderStatusS, TextView textView, TextView textView4,
      TextView textView5, TextView textView6, TextView textView7, TextView textView8,
      TextView textView9, TextView tvShipAddr, TextView tvShipName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clOrderStatus = clOrderStatus;
    this.imageView3 = imageView3;
    this.imageView6 = imageView6;
    this.ivCall = ivCall;
    this.ivShipCall = ivShipCall;
    this.llAfterSaleIng = llAfterSaleIng;
    this.llExtractCode = llExtractCode;
    this.llOrderStatus = llOrderStatus;
    this.llOrderStatusS = llOrderStatusS;
    this.textView = textView;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.tvShipAddr = tvShipAddr;
    this.tvShipName = tvShipName;
  }

  /**
   * Left to a subclass, which must keep mOrder up to date so that getOrder returns the latest
   * value.
   */
  public abstract void setOrder(@Nullable Order order);

  /**
   * Returns null until an order has been set.
   */
  @Nullable
  public Order getOrder() {
    return mOrder;
  }

  /**
   * Uses the default DataBindingComponent. root supplies the layout params, and it becomes the
   * parent only when attachToRoot is true.
   */
  @NonNull
  public static ItemOrderDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The inflate paths with a parent end here and call inflateInternal with the header layout id. A
   * null component is allowed.
   */
  @NonNull
  @Deprecated
  public static ItemOrderDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOrderDetailHeaderBinding>inflateInternal(inflater, R.layout.item_order_detail_header, root, attachToRoot, component);
  }

  /**
   * Parent-less inflate: no root and no attachment, so the root view has no parent layout params
   * until it is added somewhere.
   */
  @NonNull
  public static ItemOrderDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the parent-less inflate above, but with an explicitly supplied component.
   */
  @NonNull
  @Deprecated
  public static ItemOrderDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemOrderDetailHeaderBinding>inflateInternal(inflater, R.layout.item_order_detail_header, null, false, component);
  }

  /**
   * Wraps a view already inflated from the header layout, using the default component.
   */
  public static ItemOrderDetailHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Calls the base bind with the header layout id and casts the result to this type.
   */
  @Deprecated
  public static ItemOrderDetailHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemOrderDetailHeaderBinding)bind(component, view, R.layout.item_order_detail_header);
  }
}
