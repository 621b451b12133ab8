/*
 * Declares typed handles for the visit-detail layout's views, a view-model slot, and static
 * factories that inflate the layout or attach to an existing view. A subclass passes every view in
 * through the protected constructor and implements setViewmodel. The inflate overloads without a
 * component and bind(View) fetch the default component and delegate to the deprecated overloads.
 * Those overloads resolve everything against R.layout.activity_visit_detail.
 */
package com.garneno.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.garneno.mdt.R;
import com.garneno.mdt.boss.employeevisit.VisitDetailViewModel;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityVisitDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout abl;

  @NonNull
  public final RConstraintLayout clBottom;

  @NonNull
  public final ImageButton ib;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final RTextView tvFillRecord;

  @NonNull
  public final RTextView tvStartVisit;

  @Bindable
  protected VisitDetailViewModel mViewmodel;

  /**
   * _localFieldCount is passed to ViewDataBinding as the number of observable local fields, and
   * the implementation passes 0; each view argument lands in a final field and cannot be replaced
   * later.
   */
  protected ActivityVisitDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout abl, RConstraintLayout clBottom, ImageButton ib, RecyclerView list,
      SmartRefreshLayout refreshLayout, Toolbar toolbar, CollapsingToolbarLayout toolbarLayout,
      RTextView tvFillRecord, RTextView tvStartVisit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abl = abl;
    this.clBottom = clBottom;
    this.ib = ib;
    this.list = list;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvFillRecord = tvFillRecord;
    this.tvStartVisit = tvStartVisit;
  }

  /**
   * Implementations store the model, which may be null, and schedule a rebind.
   */
  public abstract void setViewmodel(@Nullable VisitDetailViewModel viewmodel);

  @Nullable
  public VisitDetailViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityVisitDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVisitDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; root may be null, and then no
    // parent is used.
    return ViewDataBinding.<ActivityVisitDetailBinding>inflateInternal(inflater, R.layout.activity_visit_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVisitDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVisitDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view
    // somewhere itself.
    return ViewDataBinding.<ActivityVisitDetailBinding>inflateInternal(inflater, R.layout.activity_visit_detail, null, false, component);
  }

  public static ActivityVisitDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVisitDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds when view is the root of an activity_visit_detail layout.
    return (ActivityVisitDetailBinding)bind(component, view, R.layout.activity_visit_detail);
  }
}
