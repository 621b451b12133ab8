/*
 * Declares the binding type for the item_approval_process layout, which holds a title text view
 * and a RecyclerView for the approver list. Callers either inflate the layout through one of the
 * four inflate overloads or wrap an existing root through bind. Every path passes
 * R.layout.item_approval_process, and the overloads without a component argument use the default
 * one.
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
import androidx.recyclerview.widget.RecyclerView;

import com.garneno.mdt.R;

public abstract class ItemApprovalProcessBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvApproverList;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the two views once the superclass has taken the component and the root; both fields are
   * final.
   */
  protected ItemApprovalProcessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvApproverList, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvApproverList = rvApproverList;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemApprovalProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, filling in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemApprovalProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemApprovalProcessBinding>inflateInternal(inflater, R.layout.item_approval_process, root, attachToRoot, component);
  }

  @NonNull
  public static ItemApprovalProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemApprovalProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Neither a parent nor attaching is used, so the caller has to add the returned root to a view
    // group itself.
    return ViewDataBinding.<ItemApprovalProcessBinding>inflateInternal(inflater, R.layout.item_approval_process, null, false, component);
  }

  @NonNull
  public static ItemApprovalProcessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemApprovalProcessBinding bind(@NonNull View view, @Nullable Object component) {
    // The given view must be the root of item_approval_process for the lookup to match this
    // layout.
    return (ItemApprovalProcessBinding)bind(component, view, R.layout.item_approval_process);
  }
}
