/*
 * Holds typed references to the views of the ERP account list screen and one bindable property,
 * mData, of type ErpAccDate. The views cover two account rows with avatar and user-name fields, an
 * add-account frame and a title bar with a back button. A subclass decides how setData stores the
 * value and refreshes the layout, while getData reads the shared field back. Static factories
 * inflate activity_erp_account_bind_list or attach to an existing view, and the base
 * ViewDataBinding call at the end of each builds the concrete subclass.
 */
package com.garneno.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garneno.mdt.R;
import com.garneno.mdt.erpInfo.bean.ErpAccDate;

/**
 * Unlike a binding with views only, callers here must call setData before any layout expression
 * that reads the data can show a value.
 */
public abstract class ActivityErpAccountBindListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clLsItem;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ConstraintLayout clWdItem;

  @NonNull
  public final FrameLayout flAddErpAcc;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLsAvatar;

  @NonNull
  public final ImageView ivWdAvatar;

  @NonNull
  public final View statusBar;

  @NonNull
  public final ConstraintLayout toolBar;

  @NonNull
  public final TextView tvLsUserName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWdUserName;

  @Bindable
  protected ErpAccDate mData;

  /**
   * The base constructor records the component, the root and the observed-field count, and only
   * then are the views assigned; mData is not set here and stays null.
   */
  protected ActivityErpAccountBindListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clLsItem, ConstraintLayout clTitle,
      ConstraintLayout clWdItem, FrameLayout flAddErpAcc, ImageView ivBack, ImageView ivLsAvatar,
      ImageView ivWdAvatar, View statusBar, ConstraintLayout toolBar, TextView tvLsUserName,
      TextView tvTitle, TextView tvWdUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clLsItem = clLsItem;
    this.clTitle = clTitle;
    this.clWdItem = clWdItem;
    this.flAddErpAcc = flAddErpAcc;
    this.ivBack = ivBack;
    this.ivLsAvatar = ivLsAvatar;
    this.ivWdAvatar = ivWdAvatar;
    this.statusBar = statusBar;
    this.toolBar = toolBar;
    this.tvLsUserName = tvLsUserName;
    this.tvTitle = tvTitle;
    this.tvWdUserName = tvWdUserName;
  }

  /**
   * Abstract because storing the value and scheduling a rebind belong to the subclass; a null
   * argument is allowed by its annotation.
   */
  public abstract void setData(@Nullable ErpAccDate data);

  /**
   * Returns mData as it stands, so it is null until a subclass has assigned it.
   */
  @Nullable
  public ErpAccDate getData() {
    return mData;
  }

  /**
   * Uses the default component from DataBindingUtil and defers to the four-argument form.
   */
  @NonNull
  public static ActivityErpAccountBindListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityErpAccountBindListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityErpAccountBindListBinding>inflateInternal(inflater, R.layout.activity_erp_account_bind_list, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root is unattached and gets no layout params from a
   * container.
   */
  @NonNull
  public static ActivityErpAccountBindListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityErpAccountBindListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityErpAccountBindListBinding>inflateInternal(inflater, R.layout.activity_erp_account_bind_list, null, false, component);
  }

  public static ActivityErpAccountBindListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id given to the base call decides which class is built, so the view must come from
   * activity_erp_account_bind_list for the cast to hold.
   */
  @Deprecated
  public static ActivityErpAccountBindListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityErpAccountBindListBinding)bind(component, view, R.layout.activity_erp_account_bind_list);
  }
}
