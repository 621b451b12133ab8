/*
 * Exposes the views of the activity_salon_mine layout as final fields, including an MdtToolBar and
 * a TabLayout paired with a ViewPager2, along with a nullable SalonMainViewModel slot. The static
 * inflate and bind entry points either inflate that layout or bind an existing view to it. The
 * short overloads fill in DataBindingUtil's default component and delegate to the deprecated ones
 * that take a component. The subclass locates the views, passes them in through the constructor
 * and implements setViewmodel.
 */
package com.garneno.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.garneno.mdt.R;
import com.garneno.mdt.ui.salon.SalonMainViewModel;
import com.garneno.rzui.navigationbar.MdtToolBar;

public abstract class ActivitySalonMineBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final MdtToolBar toolBar;

  @NonNull
  public final AppCompatTextView tvArrow;

  @NonNull
  public final ViewPager2 vp;

  /**
   * Written only through the subclass's setViewmodel; null when no view model has been set, which
   * getViewmodel then returns.
   */
  @Bindable
  protected SalonMainViewModel mViewmodel;

  /**
   * Stores the views handed over by the subclass without checking them; _localFieldCount is
   * forwarded to ViewDataBinding as the number of observed fields.
   */
  protected ActivitySalonMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTitle, ImageView imageView7, View statusBar, TabLayout tab,
      MdtToolBar toolBar, AppCompatTextView tvArrow, ViewPager2 vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.imageView7 = imageView7;
    this.statusBar = statusBar;
    this.tab = tab;
    this.toolBar = toolBar;
    this.tvArrow = tvArrow;
    this.vp = vp;
  }

  public abstract void setViewmodel(@Nullable SalonMainViewModel viewmodel);

  @Nullable
  public SalonMainViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivitySalonMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySalonMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_salon_mine under the given parent; whether the view is added to that
    // parent depends solely on attachToRoot.
    return ViewDataBinding.<ActivitySalonMineBinding>inflateInternal(inflater, R.layout.activity_salon_mine, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySalonMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySalonMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root has no layout parameters from a container
    // and is not attached anywhere.
    return ViewDataBinding.<ActivitySalonMineBinding>inflateInternal(inflater, R.layout.activity_salon_mine, null, false, component);
  }

  public static ActivitySalonMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySalonMineBinding bind(@NonNull View view, @Nullable Object component) {
    // Relies on the view having been inflated from activity_salon_mine, since the result of
    // ViewDataBinding.bind is cast to this class.
    return (ActivitySalonMineBinding)bind(component, view, R.layout.activity_salon_mine);
  }
}
