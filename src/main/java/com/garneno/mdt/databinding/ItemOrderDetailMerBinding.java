/*
 * Declares the views and the bindable MerItem of the order-detail goods row layout
 * item_order_detail_mer, leaving setData and the bind itself to a subclass. Every static inflate
 * and bind variant ends in ViewDataBinding.inflateInternal or bind with this layout id, and the
 * variants without a component pass DataBindingUtil's default component.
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

public abstract class ItemOrderDetailMerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView goodsIcon;

  @NonNull
  public final FrameLayout goodsIconLayout;

  @NonNull
  public final ImageView ivScheduled;

  @NonNull
  public final TextView tvBackNum;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvFactory;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvUnderlinedPrice;

  /**
   * Bound item, null until setData runs; getData returns it as stored.
   */
  @Bindable
  protected MerItem mData;

  /**
   * Receives views the subclass already resolved from the inflated layout and keeps them as public
   * final fields; the local field count is forwarded unchanged to ViewDataBinding.
   */
  protected ItemOrderDetailMerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, ImageView goodsIcon, FrameLayout goodsIconLayout,
      ImageView ivScheduled, TextView tvBackNum, TextView tvDes, TextView tvFactory, TextView tvName,
      TextView tvNum, TextView tvPrice, TextView tvUnderlinedPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.goodsIcon = goodsIcon;
    this.goodsIconLayout = goodsIconLayout;
    this.ivScheduled = ivScheduled;
    this.tvBackNum = tvBackNum;
    this.tvDes = tvDes;
    this.tvFactory = tvFactory;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvPrice = tvPrice;
    this.tvUnderlinedPrice = tvUnderlinedPrice;
  }

  /**
   * Implementations store the item and request a rebind; null is accepted.
   */
  public abstract void setData(@Nullable MerItem data);

  @Nullable
  public MerItem getData() {
    return mData;
  }

  /**
   * Inflates under root and attaches only when attachToRoot is true; with a null root the inflated
   * view gets no parent layout params.
   */
  @NonNull
  public static ItemOrderDetailMerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderDetailMerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOrderDetailMerBinding>inflateInternal(inflater, R.layout.item_order_detail_mer, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, for callers that add the view themselves.
   */
  @NonNull
  public static ItemOrderDetailMerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderDetailMerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemOrderDetailMerBinding>inflateInternal(inflater, R.layout.item_order_detail_mer, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_order_detail_mer instead of inflating a new one, using
   * the default component.
   */
  public static ItemOrderDetailMerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrderDetailMerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemOrderDetailMerBinding)bind(component, view, R.layout.item_order_detail_mer);
  }
}
