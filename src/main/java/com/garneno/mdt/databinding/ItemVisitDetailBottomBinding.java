/*
 * Gives typed entry points for the visit-detail bottom layout: inflating it fresh or binding a
 * view that already exists. Each overload without a component passes the default component from
 * DataBindingUtil to its deprecated twin, and those hand the layout resource to the
 * ViewDataBinding helpers. The result is cast to this abstract type, and the binding class chosen
 * for the layout supplies the view behavior.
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

public abstract class ItemVisitDetailBottomBinding extends ViewDataBinding {
  /**
   * Declares no view fields, so only the binding component, the root and the count of watched
   * fields reach the superclass.
   */
  protected ItemVisitDetailBottomBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemVisitDetailBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not supply one; attachToRoot decides whether the
    // inflated root is added to the given parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVisitDetailBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout resource id, so the binding returned matches this layout only if the
    // resource is tied to this binding type.
    return ViewDataBinding.<ItemVisitDetailBottomBinding>inflateInternal(inflater, R.layout.item_visit_detail_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVisitDetailBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVisitDetailBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root is left unattached and the caller adds
    // it.
    return ViewDataBinding.<ItemVisitDetailBottomBinding>inflateInternal(inflater, R.layout.item_visit_detail_bottom, null, false, component);
  }

  /**
   * Wraps a view that is already inflated, using the default component.
   */
  public static ItemVisitDetailBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVisitDetailBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of this layout; binding the root of another
    // layout fails here.
    return (ItemVisitDetailBottomBinding)bind(component, view, R.layout.item_visit_detail_bottom);
  }
}
