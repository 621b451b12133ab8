/*
 * Declares the views and the bindable MerItem of the refund goods row layout
 * item_order_detail_refund_mer, leaving setData and the bind to a subclass. It has the goods row
 * binding's views minus the back-count and count texts. Every inflate and bind variant ends in
 * ViewDataBinding.inflateInternal or bind with this layout id, using DataBindingUtil's default
 * component when none is given.
 */
package com.garneno.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garneno.mdt.R;
import com.garneno.mdt.common.bean.MerItem;

public abstract class ItemOrderDetailRefundMerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView goodsIcon;

  @NonNull
  public final FrameLayout goodsIconLayout;

  @NonNull
  public final ImageView ivScheduled;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvFactory;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvUnderlinedPrice;

  /**
   * Bound refund item, null until setData runs; getData returns it as stored.
   */
  @Bindable
  protected MerItem mData;

  /**
   * Stores the views the subclass resolved from the layout; the local field count goes straight to
   * ViewDataBinding.
   */
  protected ItemOrderDetailRefundMerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintLayout, ImageView goodsIcon,
      FrameLayout goodsIconLayout, ImageView ivScheduled, TextView tvDes, TextView tvFactory,
      TextView tvName, TextView tvPrice, TextView tvUnderlinedPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.goodsIcon = goodsIcon;
    this.goodsIconLayout = goodsIconLayout;
    this.ivScheduled = ivScheduled;
    this.tvDes = tvDes;
    this.tvFactory = tvFactory;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvUnderlinedPrice = tvUnderlinedPrice;
  }

  /**
   * Subclasses must store the item and request a rebind; null is accepted.
   */
  public abstract void setData(@Nullable MerItem data);

  @Nullable
  public MerItem getData() {
    return mData;
  }

  /**
   * Inflates under root, attaching only if attachToRoot is true.
   */
  @NonNull
  public static ItemOrderDetailRefundMerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderDetailRefundMerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOrderDetailRefundMerBinding>inflateInternal(inflater, R.layout.item_order_detail_refund_mer, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, leaving placement to the caller.
   */
  @NonNull
  public static ItemOrderDetailRefundMerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderDetailRefundMerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemOrderDetailRefundMerBinding>inflateInternal(inflater, R.layout.item_order_detail_refund_mer, null, false, component);
  }

  /**
   * Wraps an already inflated refund row view with the default component.
   */
  public static ItemOrderDetailRefundMerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrderDetailRefundMerBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemOrderDetailRefundMerBinding)bind(component, view, R.layout.item_order_detail_refund_mer);
  }
}
