/*
 * An abstract binding that holds typed references to the views of the change-password layout:
 * three CustomEditText password inputs, each with an ImageButton beside it, plus labels, a
 * toolbar, a back image and ibBind. The static inflate and bind methods resolve the layout through
 * ViewDataBinding and DataBindingUtil. The constructor only stores the views it is given. The
 * deprecated overloads take an explicit binding component; the others use the default component.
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

public abstract class ActivityChangePasswordBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBindInfo;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final CustomEditText etConfirmPwd;

  @NonNull
  public final CustomEditText etNewPwd;

  @NonNull
  public final CustomEditText etOldPwd;

  @NonNull
  public final ImageButton ibBind;

  @NonNull
  public final ImageButton ibConfirmPwdVisibility;

  @NonNull
  public final ImageButton ibNewPwdVisibility;

  @NonNull
  public final ImageButton ibOldPwdVisibility;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final View statusBar;

  @NonNull
  public final ConstraintLayout toolBar;

  @NonNull
  public final TextView tvConfirmPassword;

  @NonNull
  public final TextView tvIbName;

  @NonNull
  public final TextView tvNewPassword;

  @NonNull
  public final TextView tvOldPassword;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount is the number of observable fields watched by the instance; the view
   * arguments come in the same order as the fields are declared.
   */
  protected ActivityChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clBindInfo, ConstraintLayout clTitle, CustomEditText etConfirmPwd, CustomEditText etNewPwd, CustomEditText etOldPwd, ImageButton ibBind, ImageButton ibConfirmPwdVisibility, ImageButton ibNewPwdVisibility, ImageButton ibOldPwdVisibility, ImageView ivBack, View statusBar, ConstraintLayout toolBar, TextView tvConfirmPassword, TextView tvIbName, TextView tvNewPassword, TextView tvOldPassword, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBindInfo = clBindInfo;
    this.clTitle = clTitle;
    this.etConfirmPwd = etConfirmPwd;
    this.etNewPwd = etNewPwd;
    this.etOldPwd = etOldPwd;
    this.ibBind = ibBind;
    this.ibConfirmPwdVisibility = ibConfirmPwdVisibility;
    this.ibNewPwdVisibility = ibNewPwdVisibility;
    this.ibOldPwdVisibility = ibOldPwdVisibility;
    this.ivBack = ivBack;
    this.statusBar = statusBar;
    this.toolBar = toolBar;
    this.tvConfirmPassword = tvConfirmPassword;
    this.tvIbName = tvIbName;
    this.tvNewPassword = tvNewPassword;
    this.tvOldPassword = tvOldPassword;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component registered globally through DataBindingUtil, which is null unless one was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // the layout params.
    return ViewDataBinding.<ActivityChangePasswordBinding>inflateInternal(inflater, R.layout.activity_change_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout is inflated detached and without parent layout params.
    return ViewDataBinding.<ActivityChangePasswordBinding>inflateInternal(inflater, R.layout.activity_change_password, null, false, component);
  }

  /**
   * For a view already inflated from R.layout.activity_change_password.
   */
  public static ActivityChangePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangePasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the mapper builds for the view, and the cast assumes it
    // is this class.
    return (ActivityChangePasswordBinding)bind(component, view, R.layout.activity_change_password);
  }
}
