/*
 * Base binding for the finance empty-state layout, holding non-null handles to its two images and
 * tips text. Factories inflate finance_empty or attach to an existing view. The overloads without
 * a component and bind(View) use the default component and delegate to the deprecated overloads,
 * which carry R.layout.finance_empty.
 */
package com.garneno.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garneno.mdt.R;

public abstract class FinanceEmptyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final TextView tvTips;

  /**
   * A subclass passes in the mapped views and the local field count; the final fields are set only
   * here.
   */
  protected FinanceEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCall, ImageView ivEmpty, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCall = ivCall;
    this.ivEmpty = ivEmpty;
    this.tvTips = tvTips;
  }

  @NonNull
  public static FinanceEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FinanceEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the result is added to root; root may be null.
    return ViewDataBinding.<FinanceEmptyBinding>inflateInternal(inflater, R.layout.finance_empty, root, attachToRoot, component);
  }

  @NonNull
  public static FinanceEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FinanceEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and does not attach, so the caller must place the returned root itself.
    return ViewDataBinding.<FinanceEmptyBinding>inflateInternal(inflater, R.layout.finance_empty, null, false, component);
  }

  public static FinanceEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FinanceEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds when view is the root of a finance_empty layout.
    return (FinanceEmptyBinding)bind(component, view, R.layout.finance_empty);
  }
}
