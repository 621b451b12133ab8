/*
 * Declares the binding for the activity_order_deliver_goods layout: eight final view fields,
 * including a RecyclerView and a NoDataLayout, plus static inflate and bind factories. Unlike the
 * other order bindings it has no view model variable, so it has no setter or getter. Overloads
 * that take no component use DataBindingUtil's default component. All of them end in
 * inflateInternal or bind with R.layout.activity_order_deliver_goods.
 */
package com.garneno.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garneno.mdt.R;
import com.garneno.mdt.common.view.NoDataLayout;

/**
 * Abstract; callers get instances through the inflate and bind factories below.
 */
public abstract class ActivityOrderDeliverGoodsBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final NoDataLayout noDataLayout;

  @NonNull
  public final View statusBar;

  @NonNull
  public final RelativeLayout toolBar;

  @NonNull
  public final TextView tvFh;

  @NonNull
  public final TextView tvTitle;

  protected ActivityOrderDeliverGoodsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton ibBack, RecyclerView list, LinearLayout llContent,
      NoDataLayout noDataLayout, View statusBar, RelativeLayout toolBar, TextView tvFh,
      TextView tvTitle) {
    // The base class receives the local field count, and each view below is stored as passed.
    super(_bindingComponent, _root, _localFieldCount);
    this.ibBack = ibBack;
    this.list = list;
    this.llContent = llContent;
    this.noDataLayout = noDataLayout;
    this.statusBar = statusBar;
    this.toolBar = toolBar;
    this.tvFh = tvFh;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityOrderDeliverGoodsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. When attachToRoot is true, the inflated views are added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderDeliverGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which views are inflated; the generic type parameter only types the
    // result.
    return ViewDataBinding.<ActivityOrderDeliverGoodsBinding>inflateInternal(inflater, R.layout.activity_order_deliver_goods, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderDeliverGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderDeliverGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach set to false, the returned root is detached.
    return ViewDataBinding.<ActivityOrderDeliverGoodsBinding>inflateInternal(inflater, R.layout.activity_order_deliver_goods, null, false, component);
  }

  public static ActivityOrderDeliverGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderDeliverGoodsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps views that already exist. The cast assumes they were inflated from
    // activity_order_deliver_goods.
    return (ActivityOrderDeliverGoodsBinding)bind(component, view, R.layout.activity_order_deliver_goods);
  }
}
