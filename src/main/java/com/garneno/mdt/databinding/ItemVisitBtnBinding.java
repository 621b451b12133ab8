/*
 * Gives typed access to the two RTextView buttons of the item_visit_btn layout, a fill-record
 * button and a start-visit button, and declares no data variable. Callers get an instance through
 * inflate, which builds the layout, or bind, which wraps a view tree already inflated from that
 * layout. All of these paths end in ViewDataBinding's inflateInternal or bind, keyed by
 * R.layout.item_visit_btn.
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

public abstract class ItemVisitBtnBinding extends ViewDataBinding {
  /**
   * Found in the inflated layout and assigned once in the constructor, so the reference stays
   * fixed for the life of the binding.
   */
  @NonNull
  public final RTextView tvFillRecord;

  @NonNull
  public final RTextView tvStartVisit;

  protected ItemVisitBtnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RTextView tvFillRecord, RTextView tvStartVisit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvFillRecord = tvFillRecord;
    this.tvStartVisit = tvStartVisit;
  }

  @NonNull
  public static ItemVisitBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the other overloads take an explicit component but are
    // marked deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVisitBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVisitBtnBinding>inflateInternal(inflater, R.layout.item_visit_btn, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVisitBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVisitBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the caller must attach the returned root view.
    return ViewDataBinding.<ItemVisitBtnBinding>inflateInternal(inflater, R.layout.item_visit_btn, null, false, component);
  }

  public static ItemVisitBtnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVisitBtnBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_visit_btn; bind selects the binding class
    // by that layout id.
    return (ItemVisitBtnBinding)bind(component, view, R.layout.item_visit_btn);
  }
}
