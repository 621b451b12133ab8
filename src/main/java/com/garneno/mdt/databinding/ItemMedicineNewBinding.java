/*
 * Declares the typed handle for the item_medicine_new layout, with public fields for ten of its
 * views, a bindable InventoryGood kept in mData, and static factories. The inflate overloads that
 * omit a component pass DataBindingUtil's default component to the overloads that take one. Those
 * overloads call inflateInternal with R.layout.item_medicine_new. bind does the same for a view
 * that is already inflated. Pushing the InventoryGood onto the views is left to the subclass's
 * setData.
 */
package com.garneno.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garneno.mdt.R;
import com.garneno.mdt.common.bean.InventoryGood;
import com.ruffian.library.widget.RTextView;

public abstract class ItemMedicineNewBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvBarcodeTitle;

  @NonNull
  public final TextView tvMan;

  @NonNull
  public final TextView tvManTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final RTextView tvPd;

  @NonNull
  public final TextView tvPkg;

  @NonNull
  public final TextView tvPkgTitle;

  @NonNull
  public final TextView tvSp;

  @NonNull
  public final TextView tvSpTitle;

  @NonNull
  public final View vLine;

  /**
   * Item shown by this row, set by the subclass's setData; getData returns null until that has
   * run.
   */
  @Bindable
  protected InventoryGood mData;

  /**
   * Receives views already located in the inflated layout and stores each in its field.
   * _localFieldCount is passed to ViewDataBinding unchanged.
   */
  protected ItemMedicineNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvBarcodeTitle, TextView tvMan, TextView tvManTitle, TextView tvName,
      RTextView tvPd, TextView tvPkg, TextView tvPkgTitle, TextView tvSp, TextView tvSpTitle,
      View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBarcodeTitle = tvBarcodeTitle;
    this.tvMan = tvMan;
    this.tvManTitle = tvManTitle;
    this.tvName = tvName;
    this.tvPd = tvPd;
    this.tvPkg = tvPkg;
    this.tvPkgTitle = tvPkgTitle;
    this.tvSp = tvSp;
    this.tvSpTitle = tvSpTitle;
    this.vLine = vLine;
  }

  public abstract void setData(@Nullable InventoryGood data);

  @Nullable
  public InventoryGood getData() {
    return mData;
  }

  @NonNull
  public static ItemMedicineNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMedicineNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated row is added to that parent. With
    // false, the root only supplies layout params.
    return ViewDataBinding.<ItemMedicineNewBinding>inflateInternal(inflater, R.layout.item_medicine_new, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMedicineNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMedicineNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the row is inflated without any parent's layout params
    // and is not attached anywhere.
    return ViewDataBinding.<ItemMedicineNewBinding>inflateInternal(inflater, R.layout.item_medicine_new, null, false, component);
  }

  public static ItemMedicineNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMedicineNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for this layout id and casts it, so the view is expected to
    // be the root of an item_medicine_new layout.
    return (ItemMedicineNewBinding)bind(component, view, R.layout.item_medicine_new);
  }
}
