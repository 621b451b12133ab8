/*
 * Holds typed references to the views of the ERP account bind screen: the title bar, an ERP type
 * picker, account and password CustomEditText fields, a password visibility toggle, the bind
 * button with its label, and an unbind link. Static factories either inflate
 * activity_erp_account_bind_info or attach to a view already built from it, and each one finishes
 * in a ViewDataBinding base-class call. That call constructs the subclass, and its constructor
 * fills every final field here. The returned object is then the screen's single handle to these
 * controls.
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

import com.garneno.mdt.R;
import com.garneno.mdt.common.view.CustomEditText;

/**
 * Declares no bindable variables, so code that uses it sets texts, listeners and visibility on the
 * fields itself instead of through expressions in the layout.
 */
public abstract class ActivityErpAccountBindInfoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBindInfo;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final CustomEditText etAccount;

  @NonNull
  public final CustomEditText etPwd;

  @NonNull
  public final ImageButton ibBind;

  @NonNull
  public final ImageButton ibPwdVisibility;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final View statusBar;

  @NonNull
  public final ConstraintLayout toolBar;

  @NonNull
  public final TextView tvAccountDes;

  @NonNull
  public final TextView tvErpType;

  @NonNull
  public final TextView tvIbName;

  @NonNull
  public final TextView tvPwdDes;

  @NonNull
  public final TextView tvSelErpType;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopTag;

  @NonNull
  public final TextView tvUnbind;

  /**
   * Parameters come in field-name order, not in layout order, so a subclass must pass each view
   * under the matching name; the base constructor runs before any field is assigned.
   */
  protected ActivityErpAccountBindInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clBindInfo, ConstraintLayout clTitle,
      CustomEditText etAccount, CustomEditText etPwd, ImageButton ibBind, ImageButton ibPwdVisibility,
      ImageView ivBack, View statusBar, ConstraintLayout toolBar, TextView tvAccountDes,
      TextView tvErpType, TextView tvIbName, TextView tvPwdDes, TextView tvSelErpType,
      TextView tvTitle, TextView tvTopTag, TextView tvUnbind) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBindInfo = clBindInfo;
    this.clTitle = clTitle;
    this.etAccount = etAccount;
    this.etPwd = etPwd;
    this.ibBind = ibBind;
    this.ibPwdVisibility = ibPwdVisibility;
    this.ivBack = ivBack;
    this.statusBar = statusBar;
    this.toolBar = toolBar;
    this.tvAccountDes = tvAccountDes;
    this.tvErpType = tvErpType;
    this.tvIbName = tvIbName;
    this.tvPwdDes = tvPwdDes;
    this.tvSelErpType = tvSelErpType;
    this.tvTitle = tvTitle;
    this.tvTopTag = tvTopTag;
    this.tvUnbind = tvUnbind;
  }

  /**
   * Uses the default component from DataBindingUtil, which is null unless the app has installed
   * one, and forwards to the four-argument form.
   */
  @NonNull
  public static ActivityErpAccountBindInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true adds the inflated tree to root, while false only uses root to derive layout
   * params.
   */
  @Deprecated
  @NonNull
  public static ActivityErpAccountBindInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityErpAccountBindInfoBinding>inflateInternal(inflater, R.layout.activity_erp_account_bind_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityErpAccountBindInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the root is left unattached and gets no layout params from a
   * container.
   */
  @Deprecated
  @NonNull
  public static ActivityErpAccountBindInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityErpAccountBindInfoBinding>inflateInternal(inflater, R.layout.activity_erp_account_bind_info, null, false, component);
  }

  /**
   * Reuses the default component so callers with an inflated view need not supply one.
   */
  public static ActivityErpAccountBindInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id passed to the base call picks the class that is built, so the view must come
   * from activity_erp_account_bind_info for the cast to succeed.
   */
  @Deprecated
  public static ActivityErpAccountBindInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityErpAccountBindInfoBinding)bind(component, view, R.layout.activity_erp_account_bind_info);
  }
}
