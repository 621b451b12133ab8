/*
 * Declares the view references and the OrderPrinterViewModel variable for the
 * activity_order_printer layout. setViewmodel is left abstract, so a subclass decides how a new
 * view model reaches the views. The static inflate and bind overloads all resolve to the same
 * layout resource, and those without a component argument pass DataBindingUtil's default one. The
 * constructor receives every view already resolved, so the view fields stay fixed for the
 * binding's lifetime while only mViewmodel changes.
 */
package com.garneno.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garneno.mdt.R;
import com.garneno.mdt.boss.orderprint.OrderPrinterViewModel;

public abstract class ActivityOrderPrinterBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clDeviceConnected;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final RecyclerView deviceList;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final View statusBar;

  @NonNull
  public final ConstraintLayout toolBar;

  @NonNull
  public final TextView tvConnected;

  @NonNull
  public final TextView tvConnectedDeviceName;

  @NonNull
  public final TextView tvDisConnectedDevice;

  @NonNull
  public final TextView tvTitle;

  /**
   * Marked Bindable so that changes announced for it reach property-change listeners; it stays
   * null until setViewmodel is called.
   */
  @Bindable
  protected OrderPrinterViewModel mViewmodel;

  /**
   * Views are assigned in parameter order; a subclass that swaps two arguments of the same type,
   * such as two TextViews or two ConstraintLayouts, still compiles but wires the wrong view to the
   * field.
   */
  protected ActivityOrderPrinterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clDeviceConnected, ConstraintLayout clTitle, RecyclerView deviceList,
      ImageButton ibBack, View statusBar, ConstraintLayout toolBar, TextView tvConnected,
      TextView tvConnectedDeviceName, TextView tvDisConnectedDevice, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clDeviceConnected = clDeviceConnected;
    this.clTitle = clTitle;
    this.deviceList = deviceList;
    this.ibBack = ibBack;
    this.statusBar = statusBar;
    this.toolBar = toolBar;
    this.tvConnected = tvConnected;
    this.tvConnectedDeviceName = tvConnectedDeviceName;
    this.tvDisConnectedDevice = tvDisConnectedDevice;
    this.tvTitle = tvTitle;
  }

  /**
   * In the implementation below, this stores the value, marks the view-model bit dirty and
   * requests a rebind; null is accepted.
   */
  public abstract void setViewmodel(@Nullable OrderPrinterViewModel viewmodel);

  /**
   * Returns whatever setViewmodel last stored, so it is null before the first call.
   */
  @Nullable
  public OrderPrinterViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityOrderPrinterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is typed as Object and passed straight through to inflateInternal; null is
   * allowed.
   */
  @Deprecated
  @NonNull
  public static ActivityOrderPrinterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderPrinterBinding>inflateInternal(inflater, R.layout.activity_order_printer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderPrinterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false for attaching, giving a detached tree.
   */
  @Deprecated
  @NonNull
  public static ActivityOrderPrinterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderPrinterBinding>inflateInternal(inflater, R.layout.activity_order_printer, null, false, component);
  }

  public static ActivityOrderPrinterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result of the base bind is cast to this type, so the view must carry the
   * activity_order_printer layout or the cast fails.
   */
  @Deprecated
  public static ActivityOrderPrinterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityOrderPrinterBinding)bind(component, view, R.layout.activity_order_printer);
  }
}
