/*
 * Gives typed access to the single TextView of the record-title item layout. Bindings are made
 * either by inflating that layout or by wrapping a view that already exists. Each overload without
 * a component argument fills in DataBindingUtil's default component and delegates to the
 * deprecated overload that takes one. That overload passes R.layout.item_visit_detail_record_title
 * to ViewDataBinding.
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

public abstract class ItemVisitDetailRecordTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvRecordTitle;

  protected ItemVisitDetailRecordTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvRecordTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    // Set once from the view a subclass constructor receives. Being final, it points at the same
    // view for the whole life of the binding.
    this.tvRecordTitle = tvRecordTitle;
  }

  @NonNull
  public static ItemVisitDetailRecordTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the inflated view is added to root. If it is false, root, when
    // given, is used only to build layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVisitDetailRecordTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout is inflated. component is handed to the binding unchanged
    // and may be null.
    return ViewDataBinding.<ItemVisitDetailRecordTitleBinding>inflateInternal(inflater, R.layout.item_visit_detail_record_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVisitDetailRecordTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVisitDetailRecordTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return ViewDataBinding.<ItemVisitDetailRecordTitleBinding>inflateInternal(inflater, R.layout.item_visit_detail_record_title, null, false, component);
  }

  public static ItemVisitDetailRecordTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVisitDetailRecordTitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base class which binding to build. The cast assumes the view was
    // inflated from this layout.
    return (ItemVisitDetailRecordTitleBinding)bind(component, view, R.layout.item_visit_detail_record_title);
  }
}
