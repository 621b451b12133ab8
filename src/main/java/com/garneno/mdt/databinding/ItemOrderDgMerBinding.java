/*
 * Declares the binding type for item_order_dg_mer, a row that shows one MerItem. Its public fields
 * are the icon and its FrameLayout container, a scheduled marker image, an inner ConstraintLayout
 * and six TextViews for name, description, manufacturer, count and two prices. mData holds the
 * item and is changed only through the abstract setData. The static inflate and bind methods pass
 * the layout id to the data binding library, which builds the concrete binding. The overloads that
 * take a component are deprecated, and the others fill it in from DataBindingUtil's default.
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

public abstract class ItemOrderDgMerBinding extends ViewDataBinding {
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
  public final TextView tvNum;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvUnderlinedPrice;

  @Bindable
  protected MerItem mData;

  /**
   * Each view reference is fixed here and stays final, so it is not looked up again when the
   * binding rebinds.
   */
  protected ItemOrderDgMerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, ImageView goodsIcon, FrameLayout goodsIconLayout,
      ImageView ivScheduled, TextView tvDes, TextView tvFactory, TextView tvName, TextView tvNum,
      TextView tvPrice, TextView tvUnderlinedPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.goodsIcon = goodsIcon;
    this.goodsIconLayout = goodsIconLayout;
    this.ivScheduled = ivScheduled;
    this.tvDes = tvDes;
    this.tvFactory = tvFactory;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvPrice = tvPrice;
    this.tvUnderlinedPrice = tvUnderlinedPrice;
  }

  public abstract void setData(@Nullable MerItem data);

  @Nullable
  public MerItem getData() {
    return mData;
  }

  @NonNull
  public static ItemOrderDgMerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderDgMerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOrderDgMerBinding>inflateInternal(inflater, R.layout.item_order_dg_mer, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrderDgMerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderDgMerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // root is null and attachToRoot is false, so the view comes back unattached.
    return ViewDataBinding.<ItemOrderDgMerBinding>inflateInternal(inflater, R.layout.item_order_dg_mer, null, false, component);
  }

  @NonNull
  public static ItemOrderDgMerBinding bind(@NonNull View view) {
    // Expects view to be the root of an inflated item_order_dg_mer layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderDgMerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemOrderDgMerBinding)bind(component, view, R.layout.item_order_dg_mer);
  }
}
