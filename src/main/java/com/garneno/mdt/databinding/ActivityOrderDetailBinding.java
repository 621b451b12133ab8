/*
 * Typed handle for the activity_order_detail layout: twenty views, most of them TextViews used as
 * order actions, a list with its empty-state view, and the toolbar pieces, plus a bindable
 * OrderDetailViewModel. A concrete subclass finds the views, hands them to the protected
 * constructor and implements setViewmodel. The static factories all end in
 * ViewDataBinding.inflateInternal or the inherited bind with R.layout.activity_order_detail, and
 * the overloads without a component argument fall back to DataBindingUtil.getDefaultComponent().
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garneno.mdt.R;
import com.garneno.mdt.boss.orderdetail.OrderDetailViewModel;
import com.garneno.mdt.common.view.NoDataLayout;

public abstract class ActivityOrderDetailBinding extends ViewDataBinding {
  /**
   * Field names track the layout ids, so changing an id in the XML changes the matching field name
   * here.
   */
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
  public final TextView tvCkfp;

  @NonNull
  public final TextView tvDyxp;

  @NonNull
  public final TextView tvJd;

  @NonNull
  public final TextView tvJh;

  @NonNull
  public final TextView tvKdfh;

  @NonNull
  public final TextView tvPhcx;

  @NonNull
  public final TextView tvPhlr;

  @NonNull
  public final TextView tvQhbh;

  @NonNull
  public final TextView tvQxdd;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTzth;

  @NonNull
  public final TextView tvYsd;

  @NonNull
  public final TextView tvZhpsy;

  @NonNull
  public final TextView tvZtwc;

  /**
   * Only subclasses write this, through setViewmodel. getViewmodel returns it as is, null before
   * it has been set.
   */
  @Bindable
  protected OrderDetailViewModel mViewmodel;

  /**
   * Fourteen of the twenty parameters are TextViews in a row, so an argument order that does not
   * match this signature compiles silently but wires the wrong views.
   */
  protected ActivityOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton ibBack, RecyclerView list, LinearLayout llContent, NoDataLayout noDataLayout, View statusBar, RelativeLayout toolBar, TextView tvCkfp, TextView tvDyxp, TextView tvJd, TextView tvJh, TextView tvKdfh, TextView tvPhcx, TextView tvPhlr, TextView tvQhbh, TextView tvQxdd, TextView tvTitle, TextView tvTzth, TextView tvYsd, TextView tvZhpsy, TextView tvZtwc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibBack = ibBack;
    this.list = list;
    this.llContent = llContent;
    this.noDataLayout = noDataLayout;
    this.statusBar = statusBar;
    this.toolBar = toolBar;
    this.tvCkfp = tvCkfp;
    this.tvDyxp = tvDyxp;
    this.tvJd = tvJd;
    this.tvJh = tvJh;
    this.tvKdfh = tvKdfh;
    this.tvPhcx = tvPhcx;
    this.tvPhlr = tvPhlr;
    this.tvQhbh = tvQhbh;
    this.tvQxdd = tvQxdd;
    this.tvTitle = tvTitle;
    this.tvTzth = tvTzth;
    this.tvYsd = tvYsd;
    this.tvZhpsy = tvZhpsy;
    this.tvZtwc = tvZtwc;
  }

  /**
   * Abstract so the concrete binding controls whether a new model marks anything dirty; null is
   * accepted.
   */
  public abstract void setViewmodel(@Nullable OrderDetailViewModel viewmodel);

  @Nullable
  public OrderDetailViewModel getViewmodel() {
    // Returns null until a view model has been set.
    return mViewmodel;
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only to produce layout parameters for the inflated
    // root.
    return ViewDataBinding.<ActivityOrderDetailBinding>inflateInternal(inflater, R.layout.activity_order_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the returned root needs to be added to a container by the
    // caller.
    return ViewDataBinding.<ActivityOrderDetailBinding>inflateInternal(inflater, R.layout.activity_order_detail, null, false, component);
  }

  public static ActivityOrderDetailBinding bind(@NonNull View view) {
    // Binds an already inflated tree; view must be the root of activity_order_detail.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind's result is cast to this type, so a view from another layout does not
    // give a binding for this one.
    return (ActivityOrderDetailBinding)bind(component, view, R.layout.activity_order_detail);
  }
}
