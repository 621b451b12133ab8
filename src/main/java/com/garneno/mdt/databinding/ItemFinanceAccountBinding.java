/*
 * Declares the binding type for the item_finance_account layout, which holds the Legal record one
 * row shows. Static factories either inflate that layout or attach to a view that is already
 * inflated. Every inflate and bind overload ends in ViewDataBinding with
 * R.layout.item_finance_account, which picks the concrete subclass; callers then hand over a Legal
 * through setData.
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
import com.garneno.mdt.finance.bean.Legal;

public abstract class ItemFinanceAccountBinding extends ViewDataBinding {
  @Bindable
  protected Legal mData;

  protected ItemFinanceAccountBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable Legal data);

  @Nullable
  public Legal getData() {
    return mData;
  }

  @NonNull
  public static ItemFinanceAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the process-wide default binding component on to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFinanceAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFinanceAccountBinding>inflateInternal(inflater, R.layout.item_finance_account, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFinanceAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFinanceAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, LayoutInflater ignores the root element's layout_ attributes, so the caller
    // must supply layout params if they matter.
    return ViewDataBinding.<ItemFinanceAccountBinding>inflateInternal(inflater, R.layout.item_finance_account, null, false, component);
  }

  public static ItemFinanceAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFinanceAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_finance_account, because bind chooses the
    // concrete class by that layout id.
    return (ItemFinanceAccountBinding)bind(component, view, R.layout.item_finance_account);
  }
}
