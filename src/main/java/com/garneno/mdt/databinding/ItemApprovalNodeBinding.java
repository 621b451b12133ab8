/*
 * Declares the binding type for the item_approval_node layout, exposing its dot image and its
 * approval status and approver count text views as public final fields. Each inflate and bind
 * overload resolves to inflateInternal or bind with the layout id fixed, and the shorter forms
 * fill in the default data binding component.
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

public abstract class ItemApprovalNodeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDot;

  @NonNull
  public final TextView tvApprovalStatus;

  @NonNull
  public final TextView tvApproverNum;

  /**
   * Subclasses supply the views already located in the inflated layout, and this constructor only
   * stores them after the superclass has been set up.
   */
  protected ItemApprovalNodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDot, TextView tvApprovalStatus, TextView tvApproverNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDot = ivDot;
    this.tvApprovalStatus = tvApprovalStatus;
    this.tvApproverNum = tvApproverNum;
  }

  /**
   * Inflates under root to get its layout parameters, and adds the view to root only when
   * attachToRoot is true.
   */
  @NonNull
  public static ItemApprovalNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemApprovalNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemApprovalNodeBinding>inflateInternal(inflater, R.layout.item_approval_node, root, attachToRoot, component);
  }

  @NonNull
  public static ItemApprovalNodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemApprovalNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent at all, so the root's layout_ attributes are not turned into layout
    // parameters.
    return ViewDataBinding.<ItemApprovalNodeBinding>inflateInternal(inflater, R.layout.item_approval_node, null, false, component);
  }

  @NonNull
  public static ItemApprovalNodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemApprovalNodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view instead of inflating one, and the cast fixes the return type to this
    // class.
    return (ItemApprovalNodeBinding)bind(component, view, R.layout.item_approval_node);
  }
}
