/*
 * Abstract data-binding holder for the item_erp_first_business_orgdoc_base layout. It keeps typed
 * references to two row layouts and three text views, plus one bindable AppovalDetailInfoAll
 * value. Callers get an instance from a static inflate method, or from bind on a view already
 * inflated from this layout. setData is left to a concrete subclass, and getData returns whatever
 * has been stored in mData.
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

public abstract class ItemErpFirstBusinessOrgdocBaseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBankName;

  @NonNull
  public final LinearLayout llPaymentReason;

  @NonNull
  public final TextView tvExpansion;

  @NonNull
  public final TextView tvPurchaser;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stays null until a subclass assigns it, so getData can return null even after inflation.
   */
  @Bindable
  protected AppovalDetailInfoAll mData;

  /**
   * The view arguments are supplied by a subclass after it has found them in the inflated tree;
   * _localFieldCount goes straight to ViewDataBinding.
   */
  protected ItemErpFirstBusinessOrgdocBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llBankName, LinearLayout llPaymentReason,
      TextView tvExpansion, TextView tvPurchaser, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBankName = llBankName;
    this.llPaymentReason = llPaymentReason;
    this.tvExpansion = tvExpansion;
    this.tvPurchaser = tvPurchaser;
    this.tvTitle = tvTitle;
  }

  public abstract void setData(@Nullable AppovalDetailInfoAll data);

  @Nullable
  public AppovalDetailInfoAll getData() {
    return mData;
  }

  @NonNull
  public static ItemErpFirstBusinessOrgdocBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with DataBindingUtil's default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemErpFirstBusinessOrgdocBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // returned root view itself.
    return ViewDataBinding.<ItemErpFirstBusinessOrgdocBaseBinding>inflateInternal(inflater, R.layout.item_erp_first_business_orgdoc_base, root, attachToRoot, component);
  }

  @NonNull
  public static ItemErpFirstBusinessOrgdocBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemErpFirstBusinessOrgdocBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout parameters from a container until
    // it is added to one.
    return ViewDataBinding.<ItemErpFirstBusinessOrgdocBaseBinding>inflateInternal(inflater, R.layout.item_erp_first_business_orgdoc_base, null, false, component);
  }

  public static ItemErpFirstBusinessOrgdocBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemErpFirstBusinessOrgdocBaseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a generic ViewDataBinding for this layout id; the cast assumes view is
    // the root of this exact layout.
    return (ItemErpFirstBusinessOrgdocBaseBinding)bind(component, view, R.layout.item_erp_first_business_orgdoc_base);
  }
}
