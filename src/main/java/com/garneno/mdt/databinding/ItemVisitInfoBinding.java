/*
 * Exposes the views of the visit-info item layout as nine public final fields: a ConstraintLayout,
 * an RConstraintLayout, two ImageViews and five TextViews. A subclass constructor receives the
 * mapped views and passes them here in parameter order. That order is alphabetical by field name,
 * not the order of the views in the layout. Every static inflate and bind overload reaches
 * ViewDataBinding with R.layout.item_visit_info, using DataBindingUtil's default component when
 * the caller gives none.
 */
package com.garneno.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garneno.mdt.R;
import com.ruffian.library.widget.RConstraintLayout;

public abstract class ItemVisitInfoBinding extends ViewDataBinding {
  @NonNull
  public final RConstraintLayout clFeedback;

  @NonNull
  public final ConstraintLayout clRecordInfo;

  @NonNull
  public final ImageView ivFeedbackMore;

  @NonNull
  public final ImageView ivVisitResonTri;

  @NonNull
  public final TextView tvNoticeType;

  @NonNull
  public final TextView tvVisitFeedback;

  @NonNull
  public final TextView tvVisitResult;

  @NonNull
  public final TextView tvVisitTime;

  @NonNull
  public final TextView tvVisitType;

  protected ItemVisitInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RConstraintLayout clFeedback, ConstraintLayout clRecordInfo, ImageView ivFeedbackMore,
      ImageView ivVisitResonTri, TextView tvNoticeType, TextView tvVisitFeedback,
      TextView tvVisitResult, TextView tvVisitTime, TextView tvVisitType) {
    // The local field count is the number of observables the base class watches.
    // ItemVisitInfoBindingImpl passes 0, so nothing is observed.
    super(_bindingComponent, _root, _localFieldCount);
    // Arguments must arrive in parameter order. Two ImageViews and five TextViews share a type
    // each, so swapping two of them would still compile but bind the wrong view to a field.
    this.clFeedback = clFeedback;
    this.clRecordInfo = clRecordInfo;
    this.ivFeedbackMore = ivFeedbackMore;
    this.ivVisitResonTri = ivVisitResonTri;
    this.tvNoticeType = tvNoticeType;
    this.tvVisitFeedback = tvVisitFeedback;
    this.tvVisitResult = tvVisitResult;
    this.tvVisitTime = tvVisitTime;
    this.tvVisitType = tvVisitType;
  }

  @NonNull
  public static ItemVisitInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated tree is added to root or only takes its layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVisitInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_visit_info and builds the binding with the given component, which may be null.
    return ViewDataBinding.<ItemVisitInfoBinding>inflateInternal(inflater, R.layout.item_visit_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVisitInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVisitInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return ViewDataBinding.<ItemVisitInfoBinding>inflateInternal(inflater, R.layout.item_visit_info, null, false, component);
  }

  public static ItemVisitInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVisitInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_visit_info.
    return (ItemVisitInfoBinding)bind(component, view, R.layout.item_visit_info);
  }
}
