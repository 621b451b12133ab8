/*
 * Binding for activity_recharge_agreement that exposes its title bar view and six text views and
 * declares no variables. Construction only stores the views the subclass passes in. Inflating goes
 * through ViewDataBinding with this layout id, and the overloads without a component use
 * DataBindingUtil's default one.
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

public abstract class ActivityRechargeAgreementBinding extends ViewDataBinding {
  @NonNull
  public final View titleBar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv31;

  @NonNull
  public final TextView tv32;

  @NonNull
  public final TextView tvAgreement;

  /**
   * View arguments are in alphabetical order of their names, so tv31 and tv32 come after tv3 and
   * before tvAgreement. A subclass must keep that order, because six of these parameters share the
   * TextView type and a swap would still compile.
   */
  protected ActivityRechargeAgreementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View titleBar, TextView tv1, TextView tv2, TextView tv3, TextView tv31,
      TextView tv32, TextView tvAgreement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv31 = tv31;
    this.tv32 = tv32;
    this.tvAgreement = tvAgreement;
  }

  @NonNull
  public static ActivityRechargeAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRechargeAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the inflated tree.
    return ViewDataBinding.<ActivityRechargeAgreementBinding>inflateInternal(inflater, R.layout.activity_recharge_agreement, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRechargeAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRechargeAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root view itself.
    return ViewDataBinding.<ActivityRechargeAgreementBinding>inflateInternal(inflater, R.layout.activity_recharge_agreement, null, false, component);
  }

  public static ActivityRechargeAgreementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRechargeAgreementBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of an activity_recharge_agreement layout, since that
    // layout id is used for the lookup.
    return (ActivityRechargeAgreementBinding)bind(component, view, R.layout.activity_recharge_agreement);
  }
}
