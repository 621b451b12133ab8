/*
 * Gives typed access to the views of the activity_any_inventory layout and to two bindable
 * variables, an int inventory type and an InventoryAnyBean. Every static inflate and bind method
 * ends in a ViewDataBinding call with this layout id, which builds the concrete binding and passes
 * the found views to the protected constructor. The setters are abstract, so storing a variable
 * and refreshing views is left to the concrete subclass, while the getters only read the protected
 * fields.
 */
package com.garneno.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garneno.mdt.R;
import com.garneno.mdt.common.bean.InventoryAnyBean;
import com.garneno.mdt.common.view.CustomEditText;
import com.garneno.rzui.button.CommonBottomButton;
import com.garneno.rzui.empty.CommonEmptyView;
import com.garneno.rzui.navigationbar.MdtToolBar;

public abstract class ActivityAnyInventoryBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final CommonBottomButton cbb;

  @NonNull
  public final ConstraintLayout clBasicInfo;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final CommonEmptyView errorView;

  @NonNull
  public final CustomEditText etInventoryRemake;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final MdtToolBar toolBar;

  @NonNull
  public final TextView tvDiffNum;

  @NonNull
  public final TextView tvInventoryDate;

  @NonNull
  public final TextView tvInventoryDateLabel;

  @NonNull
  public final TextView tvInventoryListTitle;

  @NonNull
  public final TextView tvInventoryNum;

  @NonNull
  public final TextView tvInventoryPersonnel;

  @NonNull
  public final TextView tvInventoryPersonnelLabel;

  @NonNull
  public final TextView tvInventoryRemakeLabel;

  @NonNull
  public final TextView tvInventoryTips;

  @NonNull
  public final TextView tvRemoveTips;

  @NonNull
  public final TextView tvWarehouseName;

  @NonNull
  public final TextView tvWarehouseNameLabel;

  @NonNull
  public final View vLine;

  /**
   * Reads 0, the int default, until a subclass assigns it.
   */
  @Bindable
  protected int mInventoryAnyType;

  /**
   * Stays null until assigned; the getter returns whatever is stored, null included.
   */
  @Bindable
  protected InventoryAnyBean mInventoryAnyBean;

  /**
   * _localFieldCount sizes the base class's tracking of observable objects; each view argument is
   * stored unchanged in the same-named field, so callers must pass views in parameter order.
   */
  protected ActivityAnyInventoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonBottomButton cbb, ConstraintLayout clBasicInfo, ConstraintLayout clTitle,
      CommonEmptyView errorView, CustomEditText etInventoryRemake, ImageView ivScan,
      RecyclerView list, LinearLayout llBottom, View statusBar, TextView textView21,
      TextView textView23, MdtToolBar toolBar, TextView tvDiffNum, TextView tvInventoryDate,
      TextView tvInventoryDateLabel, TextView tvInventoryListTitle, TextView tvInventoryNum,
      TextView tvInventoryPersonnel, TextView tvInventoryPersonnelLabel,
      TextView tvInventoryRemakeLabel, TextView tvInventoryTips, TextView tvRemoveTips,
      TextView tvWarehouseName, TextView tvWarehouseNameLabel, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbb = cbb;
    this.clBasicInfo = clBasicInfo;
    this.clTitle = clTitle;
    this.errorView = errorView;
    this.etInventoryRemake = etInventoryRemake;
    this.ivScan = ivScan;
    this.list = list;
    this.llBottom = llBottom;
    this.statusBar = statusBar;
    this.textView21 = textView21;
    this.textView23 = textView23;
    this.toolBar = toolBar;
    this.tvDiffNum = tvDiffNum;
    this.tvInventoryDate = tvInventoryDate;
    this.tvInventoryDateLabel = tvInventoryDateLabel;
    this.tvInventoryListTitle = tvInventoryListTitle;
    this.tvInventoryNum = tvInventoryNum;
    this.tvInventoryPersonnel = tvInventoryPersonnel;
    this.tvInventoryPersonnelLabel = tvInventoryPersonnelLabel;
    this.tvInventoryRemakeLabel = tvInventoryRemakeLabel;
    this.tvInventoryTips = tvInventoryTips;
    this.tvRemoveTips = tvRemoveTips;
    this.tvWarehouseName = tvWarehouseName;
    this.tvWarehouseNameLabel = tvWarehouseNameLabel;
    this.vLine = vLine;
  }

  /**
   * Abstract so that the concrete binding decides how the value is stored and which views are
   * refreshed.
   */
  public abstract void setInventoryAnyType(int inventoryAnyType);

  public int getInventoryAnyType() {
    return mInventoryAnyType;
  }

  public abstract void setInventoryAnyBean(InventoryAnyBean inventoryAnyBean);

  public InventoryAnyBean getInventoryAnyBean() {
    return mInventoryAnyBean;
  }

  /**
   * Uses the global default component from DataBindingUtil, which is null unless one was set; a
   * root passed with attachToRoot false still supplies layout params.
   */
  @NonNull
  public static ActivityAnyInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAnyInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All parent-aware inflation reaches this call with the fixed layout id, so the returned
    // binding matches activity_any_inventory.
    return ViewDataBinding.<ActivityAnyInventoryBinding>inflateInternal(inflater, R.layout.activity_any_inventory, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAnyInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAnyInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the returned root view is detached and gets no parent-derived
    // layout params.
    return ViewDataBinding.<ActivityAnyInventoryBinding>inflateInternal(inflater, R.layout.activity_any_inventory, null, false, component);
  }

  /**
   * Binds to an already inflated view rather than inflating a new one.
   */
  public static ActivityAnyInventoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAnyInventoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of an activity_any_inventory layout.
    return (ActivityAnyInventoryBinding)bind(component, view, R.layout.activity_any_inventory);
  }
}
