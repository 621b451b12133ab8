/*
 * Declares six view fields and the bindable AppovalDetailInfoAll for the
 * item_erp_first_business_goods_base layout, along with static inflate and bind entry points. Each
 * factory called without a component fills in DataBindingUtil.getDefaultComponent() and passes the
 * layout id to ViewDataBinding, which returns the concrete binding. setData is abstract and is
 * implemented by that concrete class.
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

public abstract class ItemErpFirstBusinessGoodsBaseBinding extends ViewDataBinding {
  /**
   * Each view is set once in the constructor from arguments the implementing class supplies.
   */
  @NonNull
  public final LinearLayout llBankName;

  @NonNull
  public final TextView tvExpansion;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvManufacturer;

  @NonNull
  public final TextView tvSpec;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the item set through setData; it stays null until then, and getData returns it
   * unchanged.
   */
  @Bindable
  protected AppovalDetailInfoAll mData;

  protected ItemErpFirstBusinessGoodsBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llBankName, TextView tvExpansion, TextView tvGoodsName,
      TextView tvManufacturer, TextView tvSpec, TextView tvTitle) {
    // _localFieldCount tells the parent how many observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.llBankName = llBankName;
    this.tvExpansion = tvExpansion;
    this.tvGoodsName = tvGoodsName;
    this.tvManufacturer = tvManufacturer;
    this.tvSpec = tvSpec;
    this.tvTitle = tvTitle;
  }

  public abstract void setData(@Nullable AppovalDetailInfoAll data);

  @Nullable
  public AppovalDetailInfoAll getData() {
    return mData;
  }

  @NonNull
  public static ItemErpFirstBusinessGoodsBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemErpFirstBusinessGoodsBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id; root and attachToRoot keep their usual LayoutInflater meaning.
    return ViewDataBinding.<ItemErpFirstBusinessGoodsBaseBinding>inflateInternal(inflater, R.layout.item_erp_first_business_goods_base, root, attachToRoot, component);
  }

  @NonNull
  public static ItemErpFirstBusinessGoodsBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemErpFirstBusinessGoodsBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null root and attachToRoot false.
    return ViewDataBinding.<ItemErpFirstBusinessGoodsBaseBinding>inflateInternal(inflater, R.layout.item_erp_first_business_goods_base, null, false, component);
  }

  public static ItemErpFirstBusinessGoodsBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemErpFirstBusinessGoodsBaseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout; the cast relies on the layout id passed with
    // it.
    return (ItemErpFirstBusinessGoodsBaseBinding)bind(component, view, R.layout.item_erp_first_business_goods_base);
  }
}
