/*
 * Gives typed access to the one TextView of the item_visit_sales layout. The no-component inflate
 * and bind overloads fill in DataBindingUtil's default component and delegate to the deprecated
 * overloads. Those overloads pass R.layout.item_visit_sales to ViewDataBinding.
 */
package com.garneno.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garneno.mdt.R;

public abstract class ItemVisitSalesBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSalesName;

  protected ItemVisitSalesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvSalesName) {
    super(_bindingComponent, _root, _localFieldCount);
    // Final, so it keeps the view handed over by the subclass constructor.
    this.tvSalesName = tvSalesName;
  }

  @NonNull
  public static ItemVisitSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the view is added to root. If it is false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVisitSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which layout is inflated. component may be null.
    return ViewDataBinding.<ItemVisitSalesBinding>inflateInternal(inflater, R.layout.item_visit_sales, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVisitSalesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVisitSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so no container layout params are applied and the view stays detached.
    return ViewDataBinding.<ItemVisitSalesBinding>inflateInternal(inflater, R.layout.item_visit_sales, null, false, component);
  }

  public static ItemVisitSalesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVisitSalesBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from item_visit_sales, because the result is cast to this
    // type.
    return (ItemVisitSalesBinding)bind(component, view, R.layout.item_visit_sales);
  }
}
