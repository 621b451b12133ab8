/*
 * Declares the typed handle for the item_no_return_visit_header layout. It exposes the clTotal
 * ConstraintLayout and six text views, forming two title, number and unit groups, plus a bindable
 * MemberStatistic. The overloads that omit a component supply DataBindingUtil's default and
 * delegate to the ones that take it. Those inflate or bind against
 * R.layout.item_no_return_visit_header. The subclass's setData only stores the object, so no view
 * text comes from it here.
 */
package com.garneno.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garneno.mdt.R;
import com.garneno.mdt.common.bean.MemberStatistic;

public abstract class ItemNoReturnVisitHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTotal;

  @NonNull
  public final TextView tvNoReturnNum;

  @NonNull
  public final TextView tvNoReturnTitle;

  @NonNull
  public final TextView tvNoReturnTitleUnit;

  @NonNull
  public final TextView tvTotalNum;

  @NonNull
  public final TextView tvTotalTitle;

  @NonNull
  public final TextView tvTotalUnit;

  /**
   * Statistic passed to setData; getData returns it unchanged and null before any call.
   */
  @Bindable
  protected MemberStatistic mData;

  /**
   * Stores the container and six text views in the order given. Several share the TextView type,
   * so swapped arguments compile but bind the wrong view.
   */
  protected ItemNoReturnVisitHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clTotal, TextView tvNoReturnNum,
      TextView tvNoReturnTitle, TextView tvNoReturnTitleUnit, TextView tvTotalNum,
      TextView tvTotalTitle, TextView tvTotalUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTotal = clTotal;
    this.tvNoReturnNum = tvNoReturnNum;
    this.tvNoReturnTitle = tvNoReturnTitle;
    this.tvNoReturnTitleUnit = tvNoReturnTitleUnit;
    this.tvTotalNum = tvTotalNum;
    this.tvTotalTitle = tvTotalTitle;
    this.tvTotalUnit = tvTotalUnit;
  }

  public abstract void setData(@Nullable MemberStatistic data);

  @Nullable
  public MemberStatistic getData() {
    return mData;
  }

  @NonNull
  public static ItemNoReturnVisitHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNoReturnVisitHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout with the given component; a non-null root with attachToRoot true also
    // adds the header to that parent.
    return ViewDataBinding.<ItemNoReturnVisitHeaderBinding>inflateInternal(inflater, R.layout.item_no_return_visit_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNoReturnVisitHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNoReturnVisitHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attachment, so no parent layout params are applied.
    return ViewDataBinding.<ItemNoReturnVisitHeaderBinding>inflateInternal(inflater, R.layout.item_no_return_visit_header, null, false, component);
  }

  public static ItemNoReturnVisitHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNoReturnVisitHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for this layout id on an inflated view and casts it, so the
    // view should be this layout's root.
    return (ItemNoReturnVisitHeaderBinding)bind(component, view, R.layout.item_no_return_visit_header);
  }
}
