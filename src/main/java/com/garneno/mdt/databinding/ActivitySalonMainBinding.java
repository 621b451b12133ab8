/*
 * Keeps typed references to the views of the activity_salon_main layout, plus a nullable
 * SalonMainViewModel slot. Its static methods create a binding in two ways: by inflating that
 * layout, or by attaching to a view that is already inflated. The overloads without a component
 * argument fetch DataBindingUtil's default component and forward to the deprecated overloads,
 * which pass the layout id to ViewDataBinding. A concrete subclass supplies the located views
 * through the protected constructor and implements setViewmodel, which writes the field that
 * getViewmodel reads.
 */
package com.garneno.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.garneno.mdt.R;
import com.garneno.mdt.ui.salon.SalonMainViewModel;

public abstract class ActivitySalonMainBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TabLayout tabTitle;

  @NonNull
  public final ConstraintLayout toolBar;

  @NonNull
  public final AppCompatImageView tvFirstRight;

  @NonNull
  public final AppCompatImageView tvSecondRight;

  @NonNull
  public final ViewPager2 vp;

  /**
   * Stays null until setViewmodel assigns it; getViewmodel returns whatever was last stored here.
   */
  @Bindable
  protected SalonMainViewModel mViewmodel;

  /**
   * Each view field is assigned once here from views the subclass has already found;
   * _localFieldCount goes unchanged to ViewDataBinding as the number of observed fields.
   */
  protected ActivitySalonMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTitle, ImageView ivBack, View statusBar, TabLayout tabTitle,
      ConstraintLayout toolBar, AppCompatImageView tvFirstRight, AppCompatImageView tvSecondRight,
      ViewPager2 vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.statusBar = statusBar;
    this.tabTitle = tabTitle;
    this.toolBar = toolBar;
    this.tvFirstRight = tvFirstRight;
    this.tvSecondRight = tvSecondRight;
    this.vp = vp;
  }

  public abstract void setViewmodel(@Nullable SalonMainViewModel viewmodel);

  @Nullable
  public SalonMainViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivitySalonMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySalonMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false and root is non-null, root only supplies layout parameters, and
    // the caller must add the returned root view itself.
    return ViewDataBinding.<ActivitySalonMainBinding>inflateInternal(inflater, R.layout.activity_salon_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySalonMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySalonMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attach mean the inflated root is detached and takes no layout
    // parameters from a parent.
    return ViewDataBinding.<ActivitySalonMainBinding>inflateInternal(inflater, R.layout.activity_salon_main, null, false, component);
  }

  public static ActivitySalonMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySalonMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view passed in must have been inflated from
    // activity_salon_main.
    return (ActivitySalonMainBinding)bind(component, view, R.layout.activity_salon_main);
  }
}
