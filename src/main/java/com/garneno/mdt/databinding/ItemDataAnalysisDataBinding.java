/*
 * Declares the binding type for the item_data_analysis_data layout: tvName, tvData, the clContrast
 * layout and the tvMom, tvMomValue, tvYoy and tvYoyValue text views, all exposed as public final
 * fields. It also holds one MerItem variable, mData, which subclasses assign through the abstract
 * setData and callers read back with getData. The static methods create an instance by inflating
 * the layout or by binding to an existing root, using the default component when none is passed.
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
import com.garneno.mdt.common.bean.MerItem;

public abstract class ItemDataAnalysisDataBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContrast;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvMom;

  @NonNull
  public final TextView tvMomValue;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvYoy;

  @NonNull
  public final TextView tvYoyValue;

  @Bindable
  protected MerItem mData;

  /**
   * The seven views are stored in parameter order, and clContrast is the only one that is not a
   * TextView.
   */
  protected ItemDataAnalysisDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContrast, TextView tvData, TextView tvMom, TextView tvMomValue,
      TextView tvName, TextView tvYoy, TextView tvYoyValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContrast = clContrast;
    this.tvData = tvData;
    this.tvMom = tvMom;
    this.tvMomValue = tvMomValue;
    this.tvName = tvName;
    this.tvYoy = tvYoy;
    this.tvYoyValue = tvYoyValue;
  }

  /**
   * Subclasses decide how storing a new MerItem affects the binding.
   */
  public abstract void setData(@Nullable MerItem data);

  @Nullable
  public MerItem getData() {
    return mData;
  }

  @NonNull
  public static ItemDataAnalysisDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDataAnalysisDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_data_analysis_data, with root and attachToRoot acting as they do in
    // LayoutInflater.inflate.
    return ViewDataBinding.<ItemDataAnalysisDataBinding>inflateInternal(inflater, R.layout.item_data_analysis_data, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDataAnalysisDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDataAnalysisDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDataAnalysisDataBinding>inflateInternal(inflater, R.layout.item_data_analysis_data, null, false, component);
  }

  @NonNull
  public static ItemDataAnalysisDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDataAnalysisDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a root that has already been inflated from item_data_analysis_data, and casts the
    // result.
    return (ItemDataAnalysisDataBinding)bind(component, view, R.layout.item_data_analysis_data);
  }
}
