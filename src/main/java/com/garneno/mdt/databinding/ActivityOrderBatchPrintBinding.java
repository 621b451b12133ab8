/*
 * Declares the binding for the batch print layout. It holds nine view references, a bindable
 * OrderBatchPrintViewModel, and static factories that either inflate
 * R.layout.activity_order_batch_print or bind an existing view of it. A subclass supplies the
 * views through the constructor and must implement setViewmodel.
 */
package com.garneno.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garneno.mdt.R;
import com.garneno.mdt.boss.orderprint.OrderBatchPrintViewModel;
import com.ruffian.library.widget.RTextView;

public abstract class ActivityOrderBatchPrintBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final View statusBar;

  @NonNull
  public final ConstraintLayout toolBar;

  @NonNull
  public final RTextView tvSubmit;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Set by the subclass's setViewmodel and read by getViewmodel; it stays null until then.
   */
  @Bindable
  protected OrderBatchPrintViewModel mViewmodel;

  /**
   * The subclass passes each view already cast from its mapped bindings array, plus the number of
   * observable fields it will register.
   */
  protected ActivityOrderBatchPrintBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clBottom, ConstraintLayout clTitle,
      ImageButton ibBack, RecyclerView list, View statusBar, ConstraintLayout toolBar,
      RTextView tvSubmit, TextView tvTip, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottom = clBottom;
    this.clTitle = clTitle;
    this.ibBack = ibBack;
    this.list = list;
    this.statusBar = statusBar;
    this.toolBar = toolBar;
    this.tvSubmit = tvSubmit;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract, so storing the view model and scheduling the rebind depend on the subclass; the
   * parameter may be null.
   */
  public abstract void setViewmodel(@Nullable OrderBatchPrintViewModel viewmodel);

  @Nullable
  public OrderBatchPrintViewModel getViewmodel() {
    // May return null before any view model is set.
    return mViewmodel;
  }

  @NonNull
  public static ActivityOrderBatchPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app sets one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderBatchPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_order_batch_print and builds the binding for it. When attachToRoot is
    // true, the tree is added under root.
    return ViewDataBinding.<ActivityOrderBatchPrintBinding>inflateInternal(inflater, R.layout.activity_order_batch_print, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderBatchPrintBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout params apply to the layout root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderBatchPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attachToRoot, so the tree is returned unattached.
    return ViewDataBinding.<ActivityOrderBatchPrintBinding>inflateInternal(inflater, R.layout.activity_order_batch_print, null, false, component);
  }

  @NonNull
  public static ActivityOrderBatchPrintBinding bind(@NonNull View view) {
    // For a view already inflated from activity_order_batch_print, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderBatchPrintBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so the binding is resolved for activity_order_batch_print
    // specifically.
    return (ActivityOrderBatchPrintBinding)bind(component, view, R.layout.activity_order_batch_print);
  }
}
