/*
 * Gives typed access to the outbound-invoicing base item layout: its title TextView is a final
 * field, and one AppovalDetailInfoAll record is held as the bindable value, which getData returns.
 * setData is abstract, so a subclass decides how the record reaches the views. Instances come from
 * the inflate overloads, which inflate the layout resource, or from bind, which wraps an inflated
 * view. Each short overload passes the default binding component to its deprecated counterpart.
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
import com.garneno.mdt.common.bean.AppovalDetailInfoAll;

public abstract class ItemErpDistributionOutboundInvoicingBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  /**
   * Filled only by a subclass's setData; it stays null until a record is given.
   */
  @Bindable
  protected AppovalDetailInfoAll mData;

  /**
   * Only subclasses call this, with the title view already found in the inflated layout.
   */
  protected ItemErpDistributionOutboundInvoicingBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the record and schedule a rebind, so the title and other views change on
   * the next binding pass.
   */
  public abstract void setData(@Nullable AppovalDetailInfoAll data);

  @Nullable
  public AppovalDetailInfoAll getData() {
    return mData;
  }

  @NonNull
  public static ItemErpDistributionOutboundInvoicingBaseBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * @deprecated use {@link #inflate(android.view.LayoutInflater)}, which uses the
   * default binding component
   */
  @Deprecated
  @NonNull
  public static ItemErpDistributionOutboundInvoicingBaseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching; the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ItemErpDistributionOutboundInvoicingBaseBinding>inflateInternal(inflater, R.layout.item_erp_distribution_outbound_invoicing_base, null, false, component);
  }

  @NonNull
  public static ItemErpDistributionOutboundInvoicingBaseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * @deprecated use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ItemErpDistributionOutboundInvoicingBaseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // A non-null root gives the inflated view layout params, and attachToRoot decides whether the
    // view is also added to it.
    return ViewDataBinding.<ItemErpDistributionOutboundInvoicingBaseBinding>inflateInternal(inflater, R.layout.item_erp_distribution_outbound_invoicing_base, root, attachToRoot, component);
  }

  @NonNull
  public static ItemErpDistributionOutboundInvoicingBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * @deprecated see {@link #bind(android.view.View)} which uses the
   * default binding component
   */
  @Deprecated
  @NonNull
  public static ItemErpDistributionOutboundInvoicingBaseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes this layout's resource id to ViewDataBinding.bind; the cast narrows the library's
    // general return type.
    return (ItemErpDistributionOutboundInvoicingBaseBinding) bind(component, view, R.layout.item_erp_distribution_outbound_invoicing_base);
  }
}
