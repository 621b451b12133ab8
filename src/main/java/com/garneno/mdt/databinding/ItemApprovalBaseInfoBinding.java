/*
 * Declares the binding type for the item_approval_base_info layout, which holds the layout's state
 * image and its type, org and time text views as public final fields. Its static methods produce
 * an instance either by inflating that layout or by attaching to a root view that has already been
 * inflated.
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

public abstract class ItemApprovalBaseInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivState;

  @NonNull
  public final TextView tvNameType;

  @NonNull
  public final TextView tvOrg;

  @NonNull
  public final TextView tvTime;

  /**
   * The superclass receives the component, the root and the count of observable fields. The four
   * views are stored once and, being final, never reassigned.
   */
  protected ItemApprovalBaseInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivState, TextView tvNameType, TextView tvOrg, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivState = ivState;
    this.tvNameType = tvNameType;
    this.tvOrg = tvOrg;
    this.tvTime = tvTime;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the new view is returned
   * unattached. With true, the view is also added to root.
   */
  @NonNull
  public static ItemApprovalBaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component was set as the default, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemApprovalBaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemApprovalBaseInfoBinding>inflateInternal(inflater, R.layout.item_approval_base_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemApprovalBaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemApprovalBaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so no parent layout parameters are applied to the root view.
    return ViewDataBinding.<ItemApprovalBaseInfoBinding>inflateInternal(inflater, R.layout.item_approval_base_info, null, false, component);
  }

  @NonNull
  public static ItemApprovalBaseInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemApprovalBaseInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_approval_base_info layout, and the result is cast to
    // this type.
    return (ItemApprovalBaseInfoBinding)bind(component, view, R.layout.item_approval_base_info);
  }
}
