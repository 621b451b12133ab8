/*
 * Holds typed references to the views of the activity_inventory_edit_list layout and one bindable
 * InventoryGood variable, with static inflate and bind entry points. The view fields include
 * layout containers, a batch RecyclerView, a confirm button and many text views with title and
 * value pairs. Each field is assigned once by the protected constructor from views a concrete
 * subclass supplies. setData is left abstract, and getData returns whatever is currently stored in
 * mData. The inflate overloads inflate R.layout.activity_inventory_edit_list, and the bind
 * overloads wrap an existing view tree.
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
import com.garneno.mdt.common.bean.InventoryGood;
import com.garneno.rzui.button.CommonBottomButton;
import com.garneno.rzui.navigationbar.MdtToolBar;
import com.ruffian.library.widget.RConstraintLayout;

public abstract class ActivityInventoryEditListBinding extends ViewDataBinding {
  /**
   * Each view reference is final and set exactly once in the constructor, so no field can be
   * repointed to another view after construction.
   */
  @NonNull
  public final CommonBottomButton btnConfirm;

  @NonNull
  public final RConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clNum;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final RConstraintLayout clTop;

  @NonNull
  public final RecyclerView rvBatch;

  @NonNull
  public final View statusBar;

  @NonNull
  public final MdtToolBar toolBar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tvActual;

  @NonNull
  public final TextView tvBarcode;

  @NonNull
  public final TextView tvBarcodeTitle;

  @NonNull
  public final TextView tvCostPrice;

  @NonNull
  public final TextView tvCostPriceTitle;

  @NonNull
  public final TextView tvDiff;

  @NonNull
  public final TextView tvManufacturer;

  @NonNull
  public final TextView tvManufacturerTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSalePrice;

  @NonNull
  public final TextView tvSalePriceTitle;

  @NonNull
  public final TextView tvSpec;

  @NonNull
  public final TextView tvSpecTitle;

  @NonNull
  public final TextView tvStock;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvUnitTitle;

  /**
   * Holds the item shown by this binding, or null until it is set. getData returns it as stored.
   */
  @Bindable
  protected InventoryGood mData;

  /**
   * The 28 views arrive in the same order as the fields. Because many of them share the TextView
   * type, passing two of them in swapped order would compile and run but assign views to the wrong
   * fields.
   */
  protected ActivityInventoryEditListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonBottomButton btnConfirm, RConstraintLayout clHeader,
      ConstraintLayout clNum, ConstraintLayout clTitle, RConstraintLayout clTop,
      RecyclerView rvBatch, View statusBar, MdtToolBar toolBar, TextView tv1, TextView tv2,
      TextView tv3, TextView tv4, TextView tvActual, TextView tvBarcode, TextView tvBarcodeTitle,
      TextView tvCostPrice, TextView tvCostPriceTitle, TextView tvDiff, TextView tvManufacturer,
      TextView tvManufacturerTitle, TextView tvName, TextView tvSalePrice,
      TextView tvSalePriceTitle, TextView tvSpec, TextView tvSpecTitle, TextView tvStock,
      TextView tvUnit, TextView tvUnitTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.clHeader = clHeader;
    this.clNum = clNum;
    this.clTitle = clTitle;
    this.clTop = clTop;
    this.rvBatch = rvBatch;
    this.statusBar = statusBar;
    this.toolBar = toolBar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvActual = tvActual;
    this.tvBarcode = tvBarcode;
    this.tvBarcodeTitle = tvBarcodeTitle;
    this.tvCostPrice = tvCostPrice;
    this.tvCostPriceTitle = tvCostPriceTitle;
    this.tvDiff = tvDiff;
    this.tvManufacturer = tvManufacturer;
    this.tvManufacturerTitle = tvManufacturerTitle;
    this.tvName = tvName;
    this.tvSalePrice = tvSalePrice;
    this.tvSalePriceTitle = tvSalePriceTitle;
    this.tvSpec = tvSpec;
    this.tvSpecTitle = tvSpecTitle;
    this.tvStock = tvStock;
    this.tvUnit = tvUnit;
    this.tvUnitTitle = tvUnitTitle;
  }

  /**
   * The parameter is marked nullable. getData reads mData, so an implementation must store the
   * value there for getData to return it.
   */
  public abstract void setData(@Nullable InventoryGood data);

  @Nullable
  public InventoryGood getData() {
    return mData;
  }

  @NonNull
  public static ActivityInventoryEditListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless the application set
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInventoryEditListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses root for layout parameters. The tree is added to root only when root is non-null and
    // attachToRoot is true.
    return ViewDataBinding.<ActivityInventoryEditListBinding>inflateInternal(inflater, R.layout.activity_inventory_edit_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInventoryEditListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInventoryEditListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a window or container.
    return ViewDataBinding.<ActivityInventoryEditListBinding>inflateInternal(inflater, R.layout.activity_inventory_edit_list, null, false, component);
  }

  /**
   * Use this for a view tree already inflated from activity_inventory_edit_list. The overload
   * below casts the result to this type.
   */
  public static ActivityInventoryEditListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInventoryEditListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the binding lookup which binding class to build for the given view.
    return (ActivityInventoryEditListBinding)bind(component, view, R.layout.activity_inventory_edit_list);
  }
}
