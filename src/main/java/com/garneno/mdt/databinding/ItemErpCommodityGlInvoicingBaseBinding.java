/*
 * Typed handle for the item_erp_commodity_gl_invoicing_base layout that holds one
 * AppovalDetailInfoAll in mData and offers static inflate and bind factories. Every factory
 * resolves to ViewDataBinding.inflateInternal or ViewDataBinding.bind with this same layout id.
 * The object they return is the implementing subclass, which supplies setData and the binding
 * pass.
 */
package com.garneno.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garneno.mdt.R;
import com.garneno.mdt.common.bean.AppovalDetailInfoAll;

public abstract class ItemErpCommodityGlInvoicingBaseBinding extends ViewDataBinding {
  @Bindable
  protected AppovalDetailInfoAll mData;

  protected ItemErpCommodityGlInvoicingBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Left abstract so the implementing class decides whether storing a value also marks a dirty
   * flag and schedules a rebind.
   */
  public abstract void setData(@Nullable AppovalDetailInfoAll data);

  @Nullable
  public AppovalDetailInfoAll getData() {
    return mData;
  }

  @NonNull
  public static ItemErpCommodityGlInvoicingBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the process-wide default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemErpCommodityGlInvoicingBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, the inflater takes layout params from root
    // without adding the new view to it.
    return ViewDataBinding.<ItemErpCommodityGlInvoicingBaseBinding>inflateInternal(inflater, R.layout.item_erp_commodity_gl_invoicing_base, root, attachToRoot, component);
  }

  @NonNull
  public static ItemErpCommodityGlInvoicingBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemErpCommodityGlInvoicingBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the inflated root gets no layout params until it is added to a
    // container.
    return ViewDataBinding.<ItemErpCommodityGlInvoicingBaseBinding>inflateInternal(inflater, R.layout.item_erp_commodity_gl_invoicing_base, null, false, component);
  }

  public static ItemErpCommodityGlInvoicingBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemErpCommodityGlInvoicingBaseBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated tree instead of inflating a new one; the cast holds only when view
    // is the root of this same layout.
    return (ItemErpCommodityGlInvoicingBaseBinding)bind(component, view, R.layout.item_erp_commodity_gl_invoicing_base);
  }
}
