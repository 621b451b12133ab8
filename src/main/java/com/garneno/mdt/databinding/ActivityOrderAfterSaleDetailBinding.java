/*
 * Typed handle for the activity_order_after_sale_detail layout: fifteen views including a toolbar,
 * a list with its empty-state view, an order status area and several text actions, plus a bindable
 * OrderAfterSaleDetailViewModel. Its factories follow the same chain as the other bindings, ending
 * in inflateInternal or the inherited bind with R.layout.activity_order_after_sale_detail. A
 * concrete subclass finds the views, passes them to the protected constructor and implements
 * setViewmodel.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garneno.mdt.R;
import com.garneno.mdt.boss.orderaftersaledetail.OrderAfterSaleDetailViewModel;
import com.garneno.mdt.common.view.NoDataLayout;

public abstract class ActivityOrderAfterSaleDetailBinding extends ViewDataBinding {
  /**
   * Field names mirror the layout ids, so renaming an id in the layout renames the matching field
   * here.
   */
  @NonNull
  public final ConstraintLayout clOrderStatus;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llOrderStatus;

  @NonNull
  public final NoDataLayout noDataLayout;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final RelativeLayout toolBar;

  @NonNull
  public final TextView tvCkdd;

  @NonNull
  public final TextView tvJjth;

  @NonNull
  public final TextView tvJjtk;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTyth;

  @NonNull
  public final TextView tvTytk;

  /**
   * Set only through the subclass's setViewmodel, read by getViewmodel, and null until set.
   */
  @Bindable
  protected OrderAfterSaleDetailViewModel mViewmodel;

  /**
   * Takes fifteen views in a fixed order. Several adjacent parameters share a type (six TextViews
   * at the end, two LinearLayouts), so a subclass that swaps two of them still compiles but gets
   * the wrong views.
   */
  protected ActivityOrderAfterSaleDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clOrderStatus, ImageButton ibBack, RecyclerView list, LinearLayout llContent, LinearLayout llOrderStatus, NoDataLayout noDataLayout, View statusBar, TextView textView4, RelativeLayout toolBar, TextView tvCkdd, TextView tvJjth, TextView tvJjtk, TextView tvTitle, TextView tvTyth, TextView tvTytk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clOrderStatus = clOrderStatus;
    this.ibBack = ibBack;
    this.list = list;
    this.llContent = llContent;
    this.llOrderStatus = llOrderStatus;
    this.noDataLayout = noDataLayout;
    this.statusBar = statusBar;
    this.textView4 = textView4;
    this.toolBar = toolBar;
    this.tvCkdd = tvCkdd;
    this.tvJjth = tvJjth;
    this.tvJjtk = tvJjtk;
    this.tvTitle = tvTitle;
    this.tvTyth = tvTyth;
    this.tvTytk = tvTytk;
  }

  /**
   * Left abstract so the concrete binding decides whether setting the model triggers a rebind;
   * null is permitted.
   */
  public abstract void setViewmodel(@Nullable OrderAfterSaleDetailViewModel viewmodel);

  @Nullable
  public OrderAfterSaleDetailViewModel getViewmodel() {
    // May return null when no model has been set.
    return mViewmodel;
  }

  @NonNull
  public static ActivityOrderAfterSaleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderAfterSaleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root provides layout parameters, and attachToRoot controls whether the new tree is also
    // added to it.
    return ViewDataBinding.<ActivityOrderAfterSaleDetailBinding>inflateInternal(inflater, R.layout.activity_order_after_sale_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderAfterSaleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderAfterSaleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent or attaching; the caller must add the returned root to a
    // container.
    return ViewDataBinding.<ActivityOrderAfterSaleDetailBinding>inflateInternal(inflater, R.layout.activity_order_after_sale_detail, null, false, component);
  }

  public static ActivityOrderAfterSaleDetailBinding bind(@NonNull View view) {
    // For an already inflated tree whose root is this layout's root view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderAfterSaleDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind's result is cast to this type, so the view must belong to
    // activity_order_after_sale_detail.
    return (ActivityOrderAfterSaleDetailBinding)bind(component, view, R.layout.activity_order_after_sale_detail);
  }
}
