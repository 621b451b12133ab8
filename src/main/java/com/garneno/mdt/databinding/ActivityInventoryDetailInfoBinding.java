/*
 * Holds typed references to the views of the inventory detail info layout and one bindable
 * InventoryDetailBean variable. It also offers static entry points that return an instance. The
 * inflate overloads inflate R.layout.activity_inventory_detail_info, and the bind overloads wrap
 * an existing view tree. Both kinds delegate to ViewDataBinding with either the default or a
 * caller-supplied binding component. A concrete subclass supplies the view instances through the
 * protected constructor and implements setInventoryDetailBean, which decides how the bean reaches
 * the views.
 */
package com.garneno.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garneno.mdt.R;
import com.garneno.mdt.common.bean.InventoryDetailBean;
import com.garneno.rzui.empty.CommonEmptyView;
import com.garneno.rzui.navigationbar.MdtToolBar;

public abstract class ActivityInventoryDetailInfoBinding extends ViewDataBinding {
  /**
   * Each view reference is final and is assigned once by the constructor, so it cannot be
   * repointed to another view afterwards.
   */
  @NonNull
  public final ConstraintLayout clBasicInfo;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final CommonEmptyView errorView;

  @NonNull
  public final TextView etInventoryRemake;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final View statusBar;

  @NonNull
  public final MdtToolBar toolBar;

  @NonNull
  public final TextView tvInventoryDate;

  @NonNull
  public final TextView tvInventoryDateLabel;

  @NonNull
  public final TextView tvInventoryListTitle;

  @NonNull
  public final TextView tvInventoryPersonnel;

  @NonNull
  public final TextView tvInventoryPersonnelLabel;

  @NonNull
  public final TextView tvInventoryRemakeLabel;

  @NonNull
  public final TextView tvWarehouseName;

  @NonNull
  public final TextView tvWarehouseNameLabel;

  /**
   * Holds the last bean passed to setInventoryDetailBean, or null until one is set. Subclasses
   * read it when they rebind the detail text views.
   */
  @Bindable
  protected InventoryDetailBean mInventoryDetailBean;

  /**
   * The views after _localFieldCount arrive in the same order as the fields, so a subclass must
   * pass them in this exact order. _localFieldCount goes straight to ViewDataBinding as the number
   * of observable fields the subclass tracks.
   */
  protected ActivityInventoryDetailInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clBasicInfo, ConstraintLayout clTitle,
      CommonEmptyView errorView, TextView etInventoryRemake, RecyclerView list, View statusBar,
      MdtToolBar toolBar, TextView tvInventoryDate, TextView tvInventoryDateLabel,
      TextView tvInventoryListTitle, TextView tvInventoryPersonnel,
      TextView tvInventoryPersonnelLabel, TextView tvInventoryRemakeLabel, TextView tvWarehouseName,
      TextView tvWarehouseNameLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBasicInfo = clBasicInfo;
    this.clTitle = clTitle;
    this.errorView = errorView;
    this.etInventoryRemake = etInventoryRemake;
    this.list = list;
    this.statusBar = statusBar;
    this.toolBar = toolBar;
    this.tvInventoryDate = tvInventoryDate;
    this.tvInventoryDateLabel = tvInventoryDateLabel;
    this.tvInventoryListTitle = tvInventoryListTitle;
    this.tvInventoryPersonnel = tvInventoryPersonnel;
    this.tvInventoryPersonnelLabel = tvInventoryPersonnelLabel;
    this.tvInventoryRemakeLabel = tvInventoryRemakeLabel;
    this.tvWarehouseName = tvWarehouseName;
    this.tvWarehouseNameLabel = tvWarehouseNameLabel;
  }

  /**
   * The parameter is marked nullable, so implementations must accept a null bean.
   */
  public abstract void setInventoryDetailBean(@Nullable InventoryDetailBean inventoryDetailBean);

  /**
   * Returns the stored reference directly, so it reflects the last setter call even before pending
   * bindings have run.
   */
  @Nullable
  public InventoryDetailBean getInventoryDetailBean() {
    return mInventoryDetailBean;
  }

  /**
   * Uses the default component from DataBindingUtil, which is null unless the application set one.
   */
  @NonNull
  public static ActivityInventoryDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInventoryDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityInventoryDetailInfoBinding>inflateInternal(inflater, R.layout.activity_inventory_detail_info, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static ActivityInventoryDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInventoryDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityInventoryDetailInfoBinding>inflateInternal(inflater, R.layout.activity_inventory_detail_info, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from activity_inventory_detail_info, because the
   * overload below casts the result to this type.
   */
  public static ActivityInventoryDetailInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInventoryDetailInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityInventoryDetailInfoBinding)bind(component, view, R.layout.activity_inventory_detail_info);
  }
}
