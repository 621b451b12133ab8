/*
 * Abstract data-binding holder for the item_erp_first_business_orgdoc_documents layout. It exposes
 * one row layout and three text views, plus a bindable AppovalDetailItemsAll value. Instances come
 * from the static inflate or bind methods. ItemErpFirstBusinessOrgdocDocumentsBindingImpl
 * implements setData, storing the item in mData and scheduling a rebind.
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
import com.garneno.mdt.common.bean.AppovalDetailItemsAll;

public abstract class ItemErpFirstBusinessOrgdocDocumentsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llRetailPrice;

  @NonNull
  public final TextView tvAllGoods;

  @NonNull
  public final TextView tvRetailPrice;

  @NonNull
  public final TextView tvTitle;

  /**
   * Null until setData runs; the subclass reads this field once per binding pass.
   */
  @Bindable
  protected AppovalDetailItemsAll mData;

  /**
   * Only four of the layout's views are typed here; the subclass keeps the remaining bound views
   * as private fields.
   */
  protected ItemErpFirstBusinessOrgdocDocumentsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llRetailPrice, TextView tvAllGoods, TextView tvRetailPrice,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llRetailPrice = llRetailPrice;
    this.tvAllGoods = tvAllGoods;
    this.tvRetailPrice = tvRetailPrice;
    this.tvTitle = tvTitle;
  }

  public abstract void setData(@Nullable AppovalDetailItemsAll data);

  @Nullable
  public AppovalDetailItemsAll getData() {
    return mData;
  }

  @NonNull
  public static ItemErpFirstBusinessOrgdocDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, so both overloads share one inflation
    // path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemErpFirstBusinessOrgdocDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root or only sized by it.
    return ViewDataBinding.<ItemErpFirstBusinessOrgdocDocumentsBinding>inflateInternal(inflater, R.layout.item_erp_first_business_orgdoc_documents, root, attachToRoot, component);
  }

  @NonNull
  public static ItemErpFirstBusinessOrgdocDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemErpFirstBusinessOrgdocDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attachment, so the caller positions the returned root view.
    return ViewDataBinding.<ItemErpFirstBusinessOrgdocDocumentsBinding>inflateInternal(inflater, R.layout.item_erp_first_business_orgdoc_documents, null, false, component);
  }

  public static ItemErpFirstBusinessOrgdocDocumentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemErpFirstBusinessOrgdocDocumentsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the generic result; view must be the root of this layout or the cast fails.
    return (ItemErpFirstBusinessOrgdocDocumentsBinding)bind(component, view, R.layout.item_erp_first_business_orgdoc_documents);
  }
}
