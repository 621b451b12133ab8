/*
 * Gives typed access to eight views of the activity_basic_info layout; this class exposes no
 * bindable variables, so it only holds view references and offers static inflate and bind
 * factories that end in ViewDataBinding calls with this layout id.
 */
package com.garneno.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garneno.mdt.R;

public abstract class ActivityBasicInfoBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView textView;

  @NonNull
  public final RelativeLayout toolBar;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUrl;

  /**
   * Each view argument goes unchanged into its same-named field, so arguments must follow
   * parameter order.
   */
  protected ActivityBasicInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton ibBack, ImageView imageView, View statusBar, TextView textView,
      RelativeLayout toolBar, TextView tvCopy, TextView tvTitle, TextView tvUrl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibBack = ibBack;
    this.imageView = imageView;
    this.statusBar = statusBar;
    this.textView = textView;
    this.toolBar = toolBar;
    this.tvCopy = tvCopy;
    this.tvTitle = tvTitle;
    this.tvUrl = tvUrl;
  }

  /**
   * Uses DataBindingUtil's global default component; attachToRoot true adds the inflated view to
   * root.
   */
  @NonNull
  public static ActivityBasicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBasicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every parent-aware inflate ends here with the fixed activity_basic_info id.
    return ViewDataBinding.<ActivityBasicInfoBinding>inflateInternal(inflater, R.layout.activity_basic_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBasicInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the parentless form below with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBasicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return a detached root without parent-derived layout params.
    return ViewDataBinding.<ActivityBasicInfoBinding>inflateInternal(inflater, R.layout.activity_basic_info, null, false, component);
  }

  /**
   * Binds to an existing view instead of inflating one.
   */
  public static ActivityBasicInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBasicInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of an activity_basic_info layout.
    return (ActivityBasicInfoBinding)bind(component, view, R.layout.activity_basic_info);
  }
}
