/*
 * Declares the typed view fields and the OrderViewModel variable for the inventory goods layout,
 * and offers static factories that inflate or bind that layout. Each inflate overload without a
 * component forwards to one with the default component. All of them end in inflateInternal or bind
 * with R.layout.activity_inventory_good, and the concrete subclass supplies setViewmodel.
 */
package com.garneno.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garneno.mdt.R;
import com.garneno.mdt.boss.order.OrderViewModel;
import com.garneno.rzui.button.CommonBottomButton;
import com.garneno.rzui.navigationbar.MdtToolBar;

public abstract class ActivityInventoryGoodBinding extends ViewDataBinding {
  @NonNull
  public final CommonBottomButton cbb;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final View statusBar;

  @NonNull
  public final MdtToolBar toolBar;

  /**
   * Set only through setViewmodel in the subclass; getViewmodel returns it and is null until then.
   */
  @Bindable
  protected OrderViewModel mViewmodel;

  /**
   * Views arrive already resolved from the inflated tree, and the fields are final, so they cannot
   * be swapped after construction.
   */
  protected ActivityInventoryGoodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonBottomButton cbb, ConstraintLayout clTitle, RecyclerView list, View statusBar,
      MdtToolBar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbb = cbb;
    this.clTitle = clTitle;
    this.list = list;
    this.statusBar = statusBar;
    this.toolBar = toolBar;
  }

  public abstract void setViewmodel(@Nullable OrderViewModel viewmodel);

  @Nullable
  public OrderViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityInventoryGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInventoryGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<ActivityInventoryGoodBinding>inflateInternal(inflater, R.layout.activity_inventory_good, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInventoryGoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInventoryGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned binding's root is not attached anywhere.
    return ViewDataBinding.<ActivityInventoryGoodBinding>inflateInternal(inflater, R.layout.activity_inventory_good, null, false, component);
  }

  public static ActivityInventoryGoodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInventoryGoodBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from activity_inventory_good.
    return (ActivityInventoryGoodBinding)bind(component, view, R.layout.activity_inventory_good);
  }
}
