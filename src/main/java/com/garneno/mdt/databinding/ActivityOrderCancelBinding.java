/*
 * Declares the binding for the activity_order_cancel layout: sixteen final view fields, a bindable
 * OrderCancelViewModel, and static inflate and bind factories. Inflate and bind calls that take no
 * component fetch DataBindingUtil's default component and forward to the deprecated overloads.
 * Those overloads call inflateInternal or the base bind with R.layout.activity_order_cancel.
 * Concrete subclasses must implement setViewmodel.
 */
package com.garneno.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garneno.mdt.R;
import com.garneno.mdt.boss.ordercancel.OrderCancelViewModel;

/**
 * Gives callers typed access to the layout's views, such as etOtherReasons, list and tvSubmit,
 * without looking them up by id.
 */
public abstract class ActivityOrderCancelBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clDes;

  @NonNull
  public final EditText etOtherReasons;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout llOtherReasons;

  @NonNull
  public final LinearLayout llSubmit;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final View statusBar;

  @NonNull
  public final RelativeLayout toolBar;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Set through setViewmodel and returned unchanged by getViewmodel.
   */
  @Bindable
  protected OrderCancelViewModel mViewmodel;

  protected ActivityOrderCancelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clDes, EditText etOtherReasons, ImageButton ibBack, ImageView imageView4,
      ImageView imageView5, LinearLayout linearLayout2, RecyclerView list,
      LinearLayout llOtherReasons, LinearLayout llSubmit, NestedScrollView nsv, View statusBar,
      RelativeLayout toolBar, TextView tvDes, TextView tvSubmit, TextView tvSubtitle,
      TextView tvTitle) {
    // Each view argument is stored as passed, after the base class has been initialised.
    super(_bindingComponent, _root, _localFieldCount);
    this.clDes = clDes;
    this.etOtherReasons = etOtherReasons;
    this.ibBack = ibBack;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.linearLayout2 = linearLayout2;
    this.list = list;
    this.llOtherReasons = llOtherReasons;
    this.llSubmit = llSubmit;
    this.nsv = nsv;
    this.statusBar = statusBar;
    this.toolBar = toolBar;
    this.tvDes = tvDes;
    this.tvSubmit = tvSubmit;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations decide whether setting the view model also schedules a rebind.
   */
  public abstract void setViewmodel(@Nullable OrderCancelViewModel viewmodel);

  @Nullable
  public OrderCancelViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityOrderCancelBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. When attachToRoot is true, the inflated views are added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which views are inflated; the generic type parameter only types the
    // result.
    return ViewDataBinding.<ActivityOrderCancelBinding>inflateInternal(inflater, R.layout.activity_order_cancel, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach set to false, the returned root is detached.
    return ViewDataBinding.<ActivityOrderCancelBinding>inflateInternal(inflater, R.layout.activity_order_cancel, null, false, component);
  }

  public static ActivityOrderCancelBinding bind(@NonNull View view) {
    // Wraps views that already exist, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderCancelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_order_cancel.
    return (ActivityOrderCancelBinding)bind(component, view, R.layout.activity_order_cancel);
  }
}
