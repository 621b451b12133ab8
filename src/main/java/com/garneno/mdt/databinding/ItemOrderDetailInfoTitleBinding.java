/*
 * Declares the binding for the order-detail title layout: it exposes three views and a bindable
 * Order, and leaves setOrder to a concrete subclass. The static inflate and bind methods all
 * resolve to item_order_detail_info_title, and the overloads without a component use
 * DataBindingUtil's default component.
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

public abstract class ItemOrderDetailInfoTitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivOrderSource;

  @NonNull
  public final ImageView ivOrderStoreNameDot;

  @NonNull
  public final TextView tvOrderStoreName;

  /**
   * Holds the bound order for getOrder; only a subclass's setOrder assigns it.
   */
  @Bindable
  protected Order mOrder;

  /**
   * Subclasses pass the views they located, and the local field count tells the base class how
   * many observable fields to track.
   */
  protected ItemOrderDetailInfoTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivOrderSource, ImageView ivOrderStoreNameDot, TextView tvOrderStoreName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivOrderSource = ivOrderSource;
    this.ivOrderStoreNameDot = ivOrderStoreNameDot;
    this.tvOrderStoreName = tvOrderStoreName;
  }

  public abstract void setOrder(@Nullable Order order);

  @Nullable
  public Order getOrder() {
    return mOrder;
  }

  @NonNull
  public static ItemOrderDetailInfoTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot as true adds the inflated view to root; with a null root the layout
    // parameters from the XML are not applied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderDetailInfoTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOrderDetailInfoTitleBinding>inflateInternal(inflater, R.layout.item_order_detail_info_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrderDetailInfoTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderDetailInfoTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy.
    return ViewDataBinding.<ItemOrderDetailInfoTitleBinding>inflateInternal(inflater, R.layout.item_order_detail_info_title, null, false, component);
  }

  public static ItemOrderDetailInfoTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrderDetailInfoTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from item_order_detail_info_title; binding a view from
    // another layout fails here.
    return (ItemOrderDetailInfoTitleBinding)bind(component, view, R.layout.item_order_detail_info_title);
  }
}
