/*
 * Holds typed references to the views of the employee visit screen and offers static factories
 * that either inflate that layout or attach to a view already built from it. Each factory ends in
 * a ViewDataBinding base-class call that creates the concrete subclass, whose constructor fills
 * the final fields. Callers read the header, title bar, back button, tab indicator and view pager
 * directly from the returned object once it exists.
 */
package com.garneno.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.garneno.mdt.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityEmployeeVisitBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final View statusBar;

  @NonNull
  public final MagicIndicator tabLayout;

  @NonNull
  public final ConstraintLayout toolBar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Receives views a subclass has already located and stores each in its field; the base
   * constructor first records the binding component, the root and the count of observed fields.
   */
  protected ActivityEmployeeVisitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTitle, ImageButton ibBack, LinearLayout llHeader, View statusBar,
      MagicIndicator tabLayout, ConstraintLayout toolBar, TextView tvTitle, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.ibBack = ibBack;
    this.llHeader = llHeader;
    this.statusBar = statusBar;
    this.tabLayout = tabLayout;
    this.toolBar = toolBar;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  /**
   * Passes on the default component from DataBindingUtil, which stays null unless the app has
   * installed one.
   */
  @NonNull
  public static ActivityEmployeeVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEmployeeVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEmployeeVisitBinding>inflateInternal(inflater, R.layout.activity_employee_visit, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the new root is not attached anywhere and gets no layout params
   * from a container.
   */
  @NonNull
  public static ActivityEmployeeVisitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEmployeeVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEmployeeVisitBinding>inflateInternal(inflater, R.layout.activity_employee_visit, null, false, component);
  }

  public static ActivityEmployeeVisitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id passed here picks which binding class the base call builds, so the view must
   * come from activity_employee_visit for the cast to hold.
   */
  @Deprecated
  public static ActivityEmployeeVisitBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityEmployeeVisitBinding)bind(component, view, R.layout.activity_employee_visit);
  }
}
