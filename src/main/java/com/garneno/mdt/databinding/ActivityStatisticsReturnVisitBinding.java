/*
 * Gives typed access to the views of the activity_statistics_return_visit layout. These include an
 * AppBarLayout, a CollapsingToolbarLayout, a Toolbar, an ImageButton, three TextViews and a
 * FragmentContainerView. The binding carries one @Bindable variable of type
 * MemberReturnVisitByManagerViewModel. Callers get an instance from an inflate overload or from
 * bind on an existing view. Both paths pass DataBindingUtil.getDefaultComponent() and
 * R.layout.activity_statistics_return_visit to ViewDataBinding's shared helpers. The model is set
 * through the abstract setViewmodel and read with getViewmodel.
 */
package com.garneno.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.garneno.mdt.R;
import com.garneno.mdt.boss.memberreturnvisitbymanager.MemberReturnVisitByManagerViewModel;

public abstract class ActivityStatisticsReturnVisitBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout abl;

  @NonNull
  public final FragmentContainerView fragment;

  @NonNull
  public final ImageButton ib;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView tvCount;

  /**
   * Null until setViewmodel is called; only the subclass assigns it.
   */
  @Bindable
  protected MemberReturnVisitByManagerViewModel mViewmodel;

  /**
   * Takes eight views in a fixed order. The subclass casts its binding slots in that order, so a
   * change of view type in the layout must be matched there.
   */
  protected ActivityStatisticsReturnVisitBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout abl, FragmentContainerView fragment, ImageButton ib,
      TextView textView, TextView textView4, Toolbar toolbar,
      CollapsingToolbarLayout toolbarLayout, TextView tvCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abl = abl;
    this.fragment = fragment;
    this.ib = ib;
    this.textView = textView;
    this.textView4 = textView4;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvCount = tvCount;
  }

  /**
   * The concrete binding implements this, and setVariable with the viewmodel id routes here too.
   */
  public abstract void setViewmodel(@Nullable MemberReturnVisitByManagerViewModel viewmodel);

  @Nullable
  public MemberReturnVisitByManagerViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityStatisticsReturnVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with an explicit component; the result is typed by the generic argument to
   * inflateInternal.
   */
  @Deprecated
  @NonNull
  public static ActivityStatisticsReturnVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityStatisticsReturnVisitBinding>inflateInternal(inflater, R.layout.activity_statistics_return_visit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStatisticsReturnVisitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStatisticsReturnVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityStatisticsReturnVisitBinding>inflateInternal(inflater, R.layout.activity_statistics_return_visit, null, false, component);
  }

  public static ActivityStatisticsReturnVisitBinding bind(@NonNull View view) {
    // The view must have been inflated from activity_statistics_return_visit.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStatisticsReturnVisitBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The general binding from the base lookup is cast to this type.
    return (ActivityStatisticsReturnVisitBinding)bind(component, view, R.layout.activity_statistics_return_visit);
  }
}
