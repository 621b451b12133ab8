/*
 * Base binding for the footer_bottom_10 layout, with no view fields or variables. It only provides
 * factories to inflate the layout or attach to an existing view. The overloads without a component
 * and bind(View) fetch the default component and delegate to the deprecated overloads, which pass
 * R.layout.footer_bottom_10.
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

public abstract class FooterBottom10Binding extends ViewDataBinding {
  /**
   * Forwards the root view and the observable local field count to ViewDataBinding; there are no
   * views to store.
   */
  protected FooterBottom10Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FooterBottom10Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FooterBottom10Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated footer is added to root; root may be null.
    return ViewDataBinding.<FooterBottom10Binding>inflateInternal(inflater, R.layout.footer_bottom_10, root, attachToRoot, component);
  }

  @NonNull
  public static FooterBottom10Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FooterBottom10Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must add the returned root to a view group.
    return ViewDataBinding.<FooterBottom10Binding>inflateInternal(inflater, R.layout.footer_bottom_10, null, false, component);
  }

  public static FooterBottom10Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FooterBottom10Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for a view inflated from footer_bottom_10.
    return (FooterBottom10Binding)bind(component, view, R.layout.footer_bottom_10);
  }
}
