/*
 * Exposes typed references to the views of activity_version_info, including RConstraintLayout and
 * RImageView widgets and an MdtToolBar. It has the same inflate and bind factories as the other
 * bindings here, all routed through DataBindingUtil.getDefaultComponent(). It declares no
 * @Bindable variable, so any content for tvAppName, tvAppVersion and tvVersionTip has to be set
 * directly on those fields.
 */
package com.garneno.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garneno.mdt.R;
import com.garneno.rzui.navigationbar.MdtToolBar;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RImageView;

public abstract class ActivityVersionInfoBinding extends ViewDataBinding {
  @NonNull
  public final RConstraintLayout clUpdate;

  @NonNull
  public final ImageView ivArr;

  @NonNull
  public final RImageView ivIcon;

  @NonNull
  public final View statusBar;

  @NonNull
  public final MdtToolBar toolBar;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvVersionTip;

  /**
   * Stores eight views found by a subclass; a subclass must pass them in this order and with these
   * types.
   */
  protected ActivityVersionInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RConstraintLayout clUpdate, ImageView ivArr, RImageView ivIcon, View statusBar,
      MdtToolBar toolBar, TextView tvAppName, TextView tvAppVersion, TextView tvVersionTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clUpdate = clUpdate;
    this.ivArr = ivArr;
    this.ivIcon = ivIcon;
    this.statusBar = statusBar;
    this.toolBar = toolBar;
    this.tvAppName = tvAppName;
    this.tvAppVersion = tvAppVersion;
    this.tvVersionTip = tvVersionTip;
  }

  @NonNull
  public static ActivityVersionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.activity_version_info with an explicit component.
   */
  @Deprecated
  @NonNull
  public static ActivityVersionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVersionInfoBinding>inflateInternal(inflater, R.layout.activity_version_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVersionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVersionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVersionInfoBinding>inflateInternal(inflater, R.layout.activity_version_info, null, false, component);
  }

  public static ActivityVersionInfoBinding bind(@NonNull View view) {
    // The view must have been inflated from activity_version_info, because the lookup is keyed by
    // that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVersionInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The general binding returned by the base lookup is cast to this type.
    return (ActivityVersionInfoBinding)bind(component, view, R.layout.activity_version_info);
  }
}
