/*
 * Exposes the titleBar view of the activity_payback_intro layout through a binding that has no
 * variables. Every inflate overload ends in inflateInternal with that layout id, and the overloads
 * without a component fill in DataBindingUtil's default component. bind wraps an already inflated
 * view in the same way.
 */
package com.garneno.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garneno.mdt.R;

public abstract class ActivityPaybackIntroBinding extends ViewDataBinding {
  @NonNull
  public final View titleBar;

  protected ActivityPaybackIntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityPaybackIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaybackIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root; when it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityPaybackIntroBinding>inflateInternal(inflater, R.layout.activity_payback_intro, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPaybackIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaybackIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with attach false gives a detached tree with no parent layout
    // parameters applied.
    return ViewDataBinding.<ActivityPaybackIntroBinding>inflateInternal(inflater, R.layout.activity_payback_intro, null, false, component);
  }

  public static ActivityPaybackIntroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPaybackIntroBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_payback_intro layout, since that layout id
    // drives the lookup.
    return (ActivityPaybackIntroBinding)bind(component, view, R.layout.activity_payback_intro);
  }
}
