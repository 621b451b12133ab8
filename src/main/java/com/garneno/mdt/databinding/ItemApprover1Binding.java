/*
 * Declares the binding type for the item_approver1 layout. Besides a positioning dot and vLine, it
 * holds a state image, a time text view, and two RTextView widgets for the name and the remark.
 * Its fields are public and final and set once by the constructor. Its static methods inflate
 * item_approver1 or bind to an inflated root, using the default component where none is given.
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
import com.ruffian.library.widget.RTextView;

public abstract class ItemApprover1Binding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDotPositioning;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final RTextView rtvName;

  @NonNull
  public final RTextView rtvRemark;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View vLine;

  /**
   * Takes six views in a fixed order (dot, state, name, remark, time, line), which subclasses must
   * match when passing the views they located.
   */
  protected ItemApprover1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDotPositioning, ImageView ivState, RTextView rtvName, RTextView rtvRemark,
      TextView tvTime, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDotPositioning = ivDotPositioning;
    this.ivState = ivState;
    this.rtvName = rtvName;
    this.rtvRemark = rtvRemark;
    this.tvTime = tvTime;
    this.vLine = vLine;
  }

  @NonNull
  public static ItemApprover1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemApprover1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_approver1 with the given component, with root and attachToRoot acting as they
    // do in LayoutInflater.inflate.
    return ViewDataBinding.<ItemApprover1Binding>inflateInternal(inflater, R.layout.item_approver1, root, attachToRoot, component);
  }

  @NonNull
  public static ItemApprover1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemApprover1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent layout parameters.
    return ViewDataBinding.<ItemApprover1Binding>inflateInternal(inflater, R.layout.item_approver1, null, false, component);
  }

  @NonNull
  public static ItemApprover1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemApprover1Binding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an existing item_approver1 root and casts the result.
    return (ItemApprover1Binding)bind(component, view, R.layout.item_approver1);
  }
}
