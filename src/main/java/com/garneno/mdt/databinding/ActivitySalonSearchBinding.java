/*
 * Exposes the title container, status bar, SearchBar and frame container of the
 * activity_salon_search layout as final fields. It declares no bindable variable. The short
 * inflate and bind overloads pass DataBindingUtil's default component to the deprecated overloads,
 * which forward the layout id to ViewDataBinding.
 */
package com.garneno.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garneno.mdt.R;
import com.garneno.rzui.searchbar.SearchBar;

public abstract class ActivitySalonSearchBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final SearchBar searchBar;

  @NonNull
  public final View statusBar;

  /**
   * The subclass finds the four views and passes them in; each is stored once and _localFieldCount
   * goes straight to ViewDataBinding.
   */
  protected ActivitySalonSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTitle, FrameLayout flContainer, SearchBar searchBar, View statusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.flContainer = flContainer;
    this.searchBar = searchBar;
    this.statusBar = statusBar;
  }

  @NonNull
  public static ActivitySalonSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySalonSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root only supplies layout parameters, and the
    // caller adds the returned root view itself.
    return ViewDataBinding.<ActivitySalonSearchBinding>inflateInternal(inflater, R.layout.activity_salon_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySalonSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySalonSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attach, so the returned root is detached and unsized by any
    // container.
    return ViewDataBinding.<ActivitySalonSearchBinding>inflateInternal(inflater, R.layout.activity_salon_search, null, false, component);
  }

  public static ActivitySalonSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySalonSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_salon_search, because the bound result is cast to this
    // class.
    return (ActivitySalonSearchBinding)bind(component, view, R.layout.activity_salon_search);
  }
}
