/*
 * Defines the binding type for the loan record layout, which has no data variables. It only
 * exposes ten views found by id, among them a refreshable RecyclerView and a placeholder group
 * made of an image and a text. Callers get an instance from the inflate overloads, which inflate
 * R.layout.activity_loan_record through inflateInternal, or from bind on an existing view. The
 * concrete subclass looks the views up and passes them to the constructor.
 */
package com.garneno.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garneno.mdt.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityLoanRecordBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clPlaceholder;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageView ivLoanRecord;

  @NonNull
  public final ImageView ivPlaceholder;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvLoanRecord;

  @NonNull
  public final View statusBar;

  @NonNull
  public final ConstraintLayout toolBar;

  @NonNull
  public final TextView tvPlaceholder;

  @NonNull
  public final TextView tvRight;

  /**
   * Parameters follow alphabetical field order, and views must arrive in exactly this order.
   * Several share a type (two ConstraintLayouts, two ImageViews, two TextViews), so a swap would
   * compile and run without error.
   */
  protected ActivityLoanRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clPlaceholder, ImageButton ibBack, ImageView ivLoanRecord,
      ImageView ivPlaceholder, SmartRefreshLayout refreshLayout, RecyclerView rvLoanRecord,
      View statusBar, ConstraintLayout toolBar, TextView tvPlaceholder, TextView tvRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clPlaceholder = clPlaceholder;
    this.ibBack = ibBack;
    this.ivLoanRecord = ivLoanRecord;
    this.ivPlaceholder = ivPlaceholder;
    this.refreshLayout = refreshLayout;
    this.rvLoanRecord = rvLoanRecord;
    this.statusBar = statusBar;
    this.toolBar = toolBar;
    this.tvPlaceholder = tvPlaceholder;
    this.tvRight = tvRight;
  }

  @NonNull
  public static ActivityLoanRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the four-argument overload does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoanRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoanRecordBinding>inflateInternal(inflater, R.layout.activity_loan_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoanRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoanRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root carries no parent layout params and stays
    // detached until the caller adds it to a container.
    return ViewDataBinding.<ActivityLoanRecordBinding>inflateInternal(inflater, R.layout.activity_loan_record, null, false, component);
  }

  public static ActivityLoanRecordBinding bind(@NonNull View view) {
    // Wraps a view that was inflated from this layout elsewhere, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoanRecordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLoanRecordBinding)bind(component, view, R.layout.activity_loan_record);
  }
}
