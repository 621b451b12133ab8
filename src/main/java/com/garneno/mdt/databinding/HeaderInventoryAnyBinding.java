/*
 * Declares the typed view handle for the header_inventory_any layout: a basic-info container, an
 * editable remark field and nine text views, plus one InventoryGood data variable. Instances come
 * from inflate, which creates the layout and binding together, or from bind, which wraps a view
 * already inflated from that layout; ViewDataBinding chooses the concrete subclass in both cases.
 * The subclass finds every view before the constructor runs, so each public field is final and
 * marked non-null. The data item is read through getData and written only through the abstract
 * setData that the subclass implements.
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

import com.garneno.mdt.R;
import com.garneno.mdt.common.bean.InventoryGood;
import com.garneno.mdt.common.view.CustomEditText;

public abstract class HeaderInventoryAnyBinding extends ViewDataBinding {
  /**
   * Container for the warehouse, personnel, date and remark rows; in the layout it is a child of
   * the root, not the root itself.
   */
  @NonNull
  public final ConstraintLayout clBasicInfo;

  /**
   * The one input view in this header; the other ten exposed views are a container and TextViews.
   */
  @NonNull
  public final CustomEditText etInventoryRemake;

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
  public final TextView tvRemoveTips;

  @NonNull
  public final TextView tvWarehouseName;

  @NonNull
  public final TextView tvWarehouseNameLabel;

  /**
   * Holds whatever was last passed to setData; null until data is set.
   */
  @Bindable
  protected InventoryGood mData;

  /**
   * Receives the views in alphabetical field order, which is not the order of their slots in the
   * subclass's bindings array; the int is the number of observable fields the superclass tracks.
   */
  protected HeaderInventoryAnyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBasicInfo, CustomEditText etInventoryRemake, TextView tvInventoryDate,
      TextView tvInventoryDateLabel, TextView tvInventoryListTitle, TextView tvInventoryPersonnel,
      TextView tvInventoryPersonnelLabel, TextView tvInventoryRemakeLabel, TextView tvRemoveTips,
      TextView tvWarehouseName, TextView tvWarehouseNameLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBasicInfo = clBasicInfo;
    this.etInventoryRemake = etInventoryRemake;
    this.tvInventoryDate = tvInventoryDate;
    this.tvInventoryDateLabel = tvInventoryDateLabel;
    this.tvInventoryListTitle = tvInventoryListTitle;
    this.tvInventoryPersonnel = tvInventoryPersonnel;
    this.tvInventoryPersonnelLabel = tvInventoryPersonnelLabel;
    this.tvInventoryRemakeLabel = tvInventoryRemakeLabel;
    this.tvRemoveTips = tvRemoveTips;
    this.tvWarehouseName = tvWarehouseName;
    this.tvWarehouseNameLabel = tvWarehouseNameLabel;
  }

  public abstract void setData(@Nullable InventoryGood data);

  @Nullable
  public InventoryGood getData() {
    return mData;
  }

  @NonNull
  public static HeaderInventoryAnyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so the deprecated overload below is the only place a
    // component is chosen.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderInventoryAnyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates header_inventory_any; root supplies layout parameters and also becomes the parent
    // when attachToRoot is true.
    return ViewDataBinding.<HeaderInventoryAnyBinding>inflateInternal(inflater, R.layout.header_inventory_any, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderInventoryAnyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderInventoryAnyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the header view stays detached until the caller adds getRoot()
    // somewhere.
    return ViewDataBinding.<HeaderInventoryAnyBinding>inflateInternal(inflater, R.layout.header_inventory_any, null, false, component);
  }

  public static HeaderInventoryAnyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderInventoryAnyBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view inflated from header_inventory_any instead of inflating a new one.
    return (HeaderInventoryAnyBinding)bind(component, view, R.layout.header_inventory_any);
  }
}
