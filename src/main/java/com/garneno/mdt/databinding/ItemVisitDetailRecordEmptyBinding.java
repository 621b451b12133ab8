/*
 * Binds the item_visit_detail_record_empty layout, which exposes no named views, so the binding
 * carries only the root view returned by getRoot. The inflate overloads build a new tree and the
 * bind overloads wrap an existing one. Each ends in ViewDataBinding with this layout's id.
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

public abstract class ItemVisitDetailRecordEmptyBinding extends ViewDataBinding {
  /**
   * Takes no views because none are exposed; only the component, the root and the local-field
   * count reach ViewDataBinding.
   */
  protected ItemVisitDetailRecordEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemVisitDetailRecordEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless DataBindingUtil.setDefaultComponent was called. With
    // attachToRoot true the view is added to root; with false, root is used only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVisitDetailRecordEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVisitDetailRecordEmptyBinding>inflateInternal(inflater, R.layout.item_visit_detail_record_empty, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVisitDetailRecordEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVisitDetailRecordEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root's declared layout parameters take effect only once it is added to
    // a container.
    return ViewDataBinding.<ItemVisitDetailRecordEmptyBinding>inflateInternal(inflater, R.layout.item_visit_detail_record_empty, null, false, component);
  }

  public static ItemVisitDetailRecordEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVisitDetailRecordEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemVisitDetailRecordEmptyBinding)bind(component, view, R.layout.item_visit_detail_record_empty);
  }
}
