/*
 * Declares the view fields and the bindable AppovalDetailInfoAll record for the
 * item_erp_branch_price_adjustment_base layout. Static factories either inflate that layout or
 * bind a view already inflated from it. Every factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id, and the overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). Subclasses pass the resolved views to the constructor and
 * implement setData.
 */
package com.garneno.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garneno.mdt.R;
import com.garneno.mdt.common.bean.AppovalDetailInfoAll;

public abstract class ItemErpBranchPriceAdjustmentBaseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llViewAllOrg;

  @NonNull
  public final TextView tvOrg;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewAllOrg;

  /**
   * Holds the record last given to setData and is returned by getData; null until one is set.
   */
  @Bindable
  protected AppovalDetailInfoAll mData;

  /**
   * The views arrive already resolved by the subclass; this constructor only stores them, in
   * parameter order.
   */
  protected ItemErpBranchPriceAdjustmentBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llViewAllOrg, TextView tvOrg, TextView tvTitle,
      TextView tvViewAllOrg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llViewAllOrg = llViewAllOrg;
    this.tvOrg = tvOrg;
    this.tvTitle = tvTitle;
    this.tvViewAllOrg = tvViewAllOrg;
  }

  /**
   * The implementation shown stores the record, raises its data flag and requests a rebind.
   */
  public abstract void setData(@Nullable AppovalDetailInfoAll data);

  @Nullable
  public AppovalDetailInfoAll getData() {
    return mData;
  }

  @NonNull
  public static ItemErpBranchPriceAdjustmentBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemErpBranchPriceAdjustmentBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemErpBranchPriceAdjustmentBaseBinding>inflateInternal(inflater, R.layout.item_erp_branch_price_adjustment_base, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the layout is inflated detached, without parent layout parameters.
   */
  @NonNull
  public static ItemErpBranchPriceAdjustmentBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemErpBranchPriceAdjustmentBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemErpBranchPriceAdjustmentBaseBinding>inflateInternal(inflater, R.layout.item_erp_branch_price_adjustment_base, null, false, component);
  }

  /**
   * The view must come from this layout, since the layout id passed along is fixed.
   */
  public static ItemErpBranchPriceAdjustmentBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemErpBranchPriceAdjustmentBaseBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemErpBranchPriceAdjustmentBaseBinding)bind(component, view, R.layout.item_erp_branch_price_adjustment_base);
  }
}
