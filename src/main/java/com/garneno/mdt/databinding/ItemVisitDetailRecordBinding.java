/*
 * Exposes eleven named views of the item_visit_detail_record layout as final public fields, among
 * them clRecordLine, the visit TextViews, clFeedback with ivFeedbackMore, and vRecordBottom.
 * Callers create an instance through inflate, which builds the tree, or through bind, which wraps
 * an existing root of the layout. Each route delegates to ViewDataBinding and yields a subclass
 * that hands the found views to the protected constructor.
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

public abstract class ItemVisitDetailRecordBinding extends ViewDataBinding {
  @NonNull
  public final RConstraintLayout clFeedback;

  @NonNull
  public final ConstraintLayout clRecordLine;

  @NonNull
  public final ImageView ivFeedbackMore;

  @NonNull
  public final ImageView ivVisitResonTri;

  @NonNull
  public final TextView tvNoticeType;

  @NonNull
  public final TextView tvRecordEmp;

  @NonNull
  public final TextView tvVisitFeedback;

  @NonNull
  public final TextView tvVisitResult;

  @NonNull
  public final TextView tvVisitTime;

  @NonNull
  public final TextView tvVisitType;

  /**
   * Typed as plain View, so only View methods such as visibility changes apply without a cast.
   */
  @NonNull
  public final View vRecordBottom;

  /**
   * Parameters follow the alphabetical order of field names. The six TextViews and the two
   * ImageViews share types, so passing them in the wrong position would compile and silently swap
   * them.
   */
  protected ItemVisitDetailRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, RConstraintLayout clFeedback, ConstraintLayout clRecordLine, ImageView ivFeedbackMore, ImageView ivVisitResonTri, TextView tvNoticeType, TextView tvRecordEmp, TextView tvVisitFeedback, TextView tvVisitResult, TextView tvVisitTime, TextView tvVisitType, View vRecordBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clFeedback = clFeedback;
    this.clRecordLine = clRecordLine;
    this.ivFeedbackMore = ivFeedbackMore;
    this.ivVisitResonTri = ivVisitResonTri;
    this.tvNoticeType = tvNoticeType;
    this.tvRecordEmp = tvRecordEmp;
    this.tvVisitFeedback = tvVisitFeedback;
    this.tvVisitResult = tvVisitResult;
    this.tvVisitTime = tvVisitTime;
    this.tvVisitType = tvVisitType;
    this.vRecordBottom = vRecordBottom;
  }

  @NonNull
  public static ItemVisitDetailRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless DataBindingUtil.setDefaultComponent was
    // called. attachToRoot decides whether the new view joins root or only takes its layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVisitDetailRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVisitDetailRecordBinding>inflateInternal(inflater, R.layout.item_visit_detail_record, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVisitDetailRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVisitDetailRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's declared layout parameters are not applied until it is placed in
    // a container.
    return ViewDataBinding.<ItemVisitDetailRecordBinding>inflateInternal(inflater, R.layout.item_visit_detail_record, null, false, component);
  }

  public static ItemVisitDetailRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVisitDetailRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class DataBindingUtil builds for view.
    return (ItemVisitDetailRecordBinding)bind(component, view, R.layout.item_visit_detail_record);
  }
}
