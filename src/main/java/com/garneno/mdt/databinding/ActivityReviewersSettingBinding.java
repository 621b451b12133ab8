/*
 * Holds the views of activity_reviewers_setting, twenty-two in all including two SwitchMaterial
 * toggles and a NestedScrollView, plus a bindable ReviewersSettingViewModel. A concrete subclass
 * finds the views, passes them to the constructor and implements setViewmodel, which fills the
 * mViewmodel field that getViewmodel reads. Every inflate overload ends in inflateInternal with
 * this layout id, and bind wraps an existing view. The overloads without a component supply
 * DataBindingUtil's default one.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.garneno.mdt.R;
import com.garneno.mdt.employee.mine.reviewers.ReviewersSettingViewModel;

public abstract class ActivityReviewersSettingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMechanism;

  @NonNull
  public final ConstraintLayout clOfflineReviewer;

  @NonNull
  public final ConstraintLayout clReviewer;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageView mechanismArr;

  @NonNull
  public final TextView mechanismText;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final TextView saveBtn;

  @NonNull
  public final View statusBar;

  @NonNull
  public final SwitchMaterial switchOfflineReviewer;

  @NonNull
  public final SwitchMaterial switchReviewer;

  @NonNull
  public final ConstraintLayout toolBar;

  @NonNull
  public final TextView tvMechanismKey;

  @NonNull
  public final TextView tvNoSetting;

  @NonNull
  public final TextView tvOfflineReviewerKey;

  @NonNull
  public final TextView tvOfflineSwitchKey;

  @NonNull
  public final TextView tvOfflineTip;

  @NonNull
  public final TextView tvReviewerKey;

  @NonNull
  public final TextView tvSwitchKey;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected ReviewersSettingViewModel mViewmodel;

  /**
   * The twenty-two views arrive in alphabetical order of their names, from clMechanism to tvTitle.
   * Eleven of them are TextViews and five are ConstraintLayouts, so a misordered call still
   * compiles but puts views into the wrong fields.
   */
  protected ActivityReviewersSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clMechanism, ConstraintLayout clOfflineReviewer,
      ConstraintLayout clReviewer, ConstraintLayout clTitle, ImageButton ibBack,
      ImageView mechanismArr, TextView mechanismText, NestedScrollView nsv, TextView saveBtn,
      View statusBar, SwitchMaterial switchOfflineReviewer, SwitchMaterial switchReviewer,
      ConstraintLayout toolBar, TextView tvMechanismKey, TextView tvNoSetting,
      TextView tvOfflineReviewerKey, TextView tvOfflineSwitchKey, TextView tvOfflineTip,
      TextView tvReviewerKey, TextView tvSwitchKey, TextView tvTips, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMechanism = clMechanism;
    this.clOfflineReviewer = clOfflineReviewer;
    this.clReviewer = clReviewer;
    this.clTitle = clTitle;
    this.ibBack = ibBack;
    this.mechanismArr = mechanismArr;
    this.mechanismText = mechanismText;
    this.nsv = nsv;
    this.saveBtn = saveBtn;
    this.statusBar = statusBar;
    this.switchOfflineReviewer = switchOfflineReviewer;
    this.switchReviewer = switchReviewer;
    this.toolBar = toolBar;
    this.tvMechanismKey = tvMechanismKey;
    this.tvNoSetting = tvNoSetting;
    this.tvOfflineReviewerKey = tvOfflineReviewerKey;
    this.tvOfflineSwitchKey = tvOfflineSwitchKey;
    this.tvOfflineTip = tvOfflineTip;
    this.tvReviewerKey = tvReviewerKey;
    this.tvSwitchKey = tvSwitchKey;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  /**
   * Left to the subclass, which decides whether storing the model also marks the binding dirty and
   * schedules a rebind.
   */
  public abstract void setViewmodel(@Nullable ReviewersSettingViewModel viewmodel);

  @Nullable
  public ReviewersSettingViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityReviewersSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, so only the four-argument overload does
    // the inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReviewersSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters to the inflated tree.
    return ViewDataBinding.<ActivityReviewersSettingBinding>inflateInternal(inflater, R.layout.activity_reviewers_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReviewersSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReviewersSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root carries no parent layout parameters.
    return ViewDataBinding.<ActivityReviewersSettingBinding>inflateInternal(inflater, R.layout.activity_reviewers_setting, null, false, component);
  }

  public static ActivityReviewersSettingBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component for an already inflated view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReviewersSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of an activity_reviewers_setting layout, since that layout
    // id drives the lookup.
    return (ActivityReviewersSettingBinding)bind(component, view, R.layout.activity_reviewers_setting);
  }
}
