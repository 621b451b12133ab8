/*
 * Gives typed access to the single RTextView of the item_visit_cust_amount layout and declares no
 * data variable. Callers get an instance through inflate, which builds the layout, or through
 * bind, which wraps a view tree already inflated from it. Every overload ends in inflateInternal
 * or bind keyed by R.layout.item_visit_cust_amount, and the ones without a component argument fall
 * back to DataBindingUtil's default component.
 */
package com.garneno.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garneno.mdt.R;
import com.ruffian.library.widget.RTextView;

public abstract class ItemVisitCustAmountBinding extends ViewDataBinding {
  /**
   * The amount text view; it is assigned once in the constructor and never reassigned, so callers
   * can hold onto it.
   */
  @NonNull
  public final RTextView tvAmount;

  protected ItemVisitCustAmountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RTextView tvAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAmount = tvAmount;
  }

  @NonNull
  public static ItemVisitCustAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, the root supplies layout params but the view is
    // not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVisitCustAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVisitCustAmountBinding>inflateInternal(inflater, R.layout.item_visit_cust_amount, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVisitCustAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVisitCustAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned view is detached and has no parent layout params.
    return ViewDataBinding.<ItemVisitCustAmountBinding>inflateInternal(inflater, R.layout.item_visit_cust_amount, null, false, component);
  }

  public static ItemVisitCustAmountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVisitCustAmountBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for views inflated from item_visit_cust_amount, since bind picks the
    // class by layout id.
    return (ItemVisitCustAmountBinding)bind(component, view, R.layout.item_visit_cust_amount);
  }
}
