/*
 * Binding for activity_register_sucess that holds one image view and two text views, one of them
 * an RTextView, and declares no variables. Every inflate overload funnels into inflateInternal
 * with that layout id. bind does the same for an existing view, and both default to
 * DataBindingUtil's component when none is given.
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
import com.ruffian.library.widget.RTextView;

public abstract class ActivityRegisterSucessBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSuccess;

  @NonNull
  public final RTextView tvGoDashboard;

  @NonNull
  public final TextView tvSuccess;

  /**
   * Stores the three views the subclass passes in alphabetical order of their names;
   * _localFieldCount goes straight to ViewDataBinding.
   */
  protected ActivityRegisterSucessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivSuccess, RTextView tvGoDashboard, TextView tvSuccess) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSuccess = ivSuccess;
    this.tvGoDashboard = tvGoDashboard;
    this.tvSuccess = tvSuccess;
  }

  @NonNull
  public static ActivityRegisterSucessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterSucessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root; with attachToRoot false, root only lends layout parameters.
    return ViewDataBinding.<ActivityRegisterSucessBinding>inflateInternal(inflater, R.layout.activity_register_sucess, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterSucessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterSucessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view is detached until the caller adds it.
    return ViewDataBinding.<ActivityRegisterSucessBinding>inflateInternal(inflater, R.layout.activity_register_sucess, null, false, component);
  }

  public static ActivityRegisterSucessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterSucessBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_register_sucess layout, since that layout
    // id drives the lookup.
    return (ActivityRegisterSucessBinding)bind(component, view, R.layout.activity_register_sucess);
  }
}
