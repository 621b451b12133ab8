/*
 * Gives typed access to the item_visit_detail_cust_amount layout and its one named TextView.
 * Callers get an instance in one of two ways: inflate builds a new view tree, and bind wraps a
 * view already inflated from that layout. Both paths end in a subclass whose constructor supplies
 * the TextView to the protected constructor here.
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

public abstract class ItemVisitDetailCustAmountBinding extends ViewDataBinding {
  /**
   * Final, so it keeps pointing at the view found when the binding was built, and callers write
   * text into it directly.
   */
  @NonNull
  public final TextView tvAmount;

  protected ItemVisitDetailCustAmountBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAmount = tvAmount;
  }

  @NonNull
  public static ItemVisitDetailCustAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which is null unless DataBindingUtil.setDefaultComponent was
    // called. With attachToRoot true the new view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVisitDetailCustAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVisitDetailCustAmountBinding>inflateInternal(inflater, R.layout.item_visit_detail_cust_amount, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVisitDetailCustAmountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's declared layout parameters take effect only once it is added to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVisitDetailCustAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemVisitDetailCustAmountBinding>inflateInternal(inflater, R.layout.item_visit_detail_cust_amount, null, false, component);
  }

  public static ItemVisitDetailCustAmountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVisitDetailCustAmountBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemVisitDetailCustAmountBinding)bind(component, view, R.layout.item_visit_detail_cust_amount);
  }
}
