/*
 * Gives typed access to the nine TextViews of the item_visit_cust_medicine layout: three for
 * medicine count, info and time, and six for notice day, time, type and three tip lines. It
 * declares no data variable, so callers set the text themselves. Instances come from inflate,
 * which builds the layout, or bind, which wraps an already inflated view tree; every path ends in
 * inflateInternal or bind keyed by R.layout.item_visit_cust_medicine, using DataBindingUtil's
 * default component when none is given.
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

import com.garneno.mdt.R;

public abstract class ItemVisitCustMedicineBinding extends ViewDataBinding {
  /**
   * Like the other eight text views, this field is assigned once in the constructor and is
   * annotated as never null.
   */
  @NonNull
  public final TextView tvMedicineCount;

  @NonNull
  public final TextView tvMedicineInfo;

  @NonNull
  public final TextView tvMedicineTime;

  @NonNull
  public final TextView tvNoticeDay;

  @NonNull
  public final TextView tvNoticeTime;

  @NonNull
  public final TextView tvNoticeTip;

  /**
   * tvNoticeTip, tvNoticeTip2 and tvNoticeTip3 are three separate views; the numeric suffix is
   * part of each view's name.
   */
  @NonNull
  public final TextView tvNoticeTip2;

  @NonNull
  public final TextView tvNoticeTip3;

  @NonNull
  public final TextView tvNoticeType;

  /**
   * Parameters are in alphabetical order by field name, and each one is assigned to the field of
   * the same name, so argument order must match that list exactly.
   */
  protected ItemVisitCustMedicineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvMedicineCount, TextView tvMedicineInfo, TextView tvMedicineTime,
      TextView tvNoticeDay, TextView tvNoticeTime, TextView tvNoticeTip, TextView tvNoticeTip2,
      TextView tvNoticeTip3, TextView tvNoticeType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMedicineCount = tvMedicineCount;
    this.tvMedicineInfo = tvMedicineInfo;
    this.tvMedicineTime = tvMedicineTime;
    this.tvNoticeDay = tvNoticeDay;
    this.tvNoticeTime = tvNoticeTime;
    this.tvNoticeTip = tvNoticeTip;
    this.tvNoticeTip2 = tvNoticeTip2;
    this.tvNoticeTip3 = tvNoticeTip3;
    this.tvNoticeType = tvNoticeType;
  }

  @NonNull
  public static ItemVisitCustMedicineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, the root supplies layout params but the view is
    // not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVisitCustMedicineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVisitCustMedicineBinding>inflateInternal(inflater, R.layout.item_visit_cust_medicine, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVisitCustMedicineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVisitCustMedicineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned view is detached.
    return ViewDataBinding.<ItemVisitCustMedicineBinding>inflateInternal(inflater, R.layout.item_visit_cust_medicine, null, false, component);
  }

  public static ItemVisitCustMedicineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVisitCustMedicineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_visit_cust_medicine, because bind picks
    // the class by layout id.
    return (ItemVisitCustMedicineBinding)bind(component, view, R.layout.item_visit_cust_medicine);
  }
}
