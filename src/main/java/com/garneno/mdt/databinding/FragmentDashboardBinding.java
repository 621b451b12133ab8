/*
 * Declares the dashboard layout's binding type: thirty-one public final view references and static
 * factories that create or look up a binding for fragment_dashboard. The protected constructor
 * takes the views in alphabetical order of field name and assigns each one once. Inflate overloads
 * without a component argument fetch DataBindingUtil's default component and delegate to the
 * overloads that take one. Those call inflateInternal with R.layout.fragment_dashboard. bind
 * follows the same two-step path through ViewDataBinding.bind, which returns the binding for a
 * view tree that already exists.
 */
package com.garneno.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garneno.mdt.R;
import com.ruffian.library.widget.RImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentDashboardBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned only in the constructor, so the references a binding
   * holds never change after it is created. Pointing at a different view tree means creating a new
   * binding.
   */
  @NonNull
  public final ConstraintLayout clEntrance;

  @NonNull
  public final ConstraintLayout clOnlineMerchandise;

  @NonNull
  public final ConstraintLayout clReturnVisit;

  @NonNull
  public final ConstraintLayout clStoreGrow;

  @NonNull
  public final ConstraintLayout clStoreMerchandise;

  @NonNull
  public final ConstraintLayout clTask;

  @NonNull
  public final HorizontalScrollView hsFlags;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final ImageView ivKnowledgeLearning;

  @NonNull
  public final ImageView ivMemberManagement;

  @NonNull
  public final ImageView ivReturnVisitMore;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llEntrance;

  @NonNull
  public final LinearLayout llFlags;

  /**
   * Typed as SmartRefreshLayout, so callers can use its refresh API without a cast.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RImageView rivHeader;

  @NonNull
  public final RecyclerView rvStoreGrow;

  @NonNull
  public final RecyclerView rvTask;

  @NonNull
  public final RecyclerView rvVisit;

  /**
   * toolbar is typed only as View; code needing a specific toolbar class has to cast it.
   */
  @NonNull
  public final View toolbar;

  @NonNull
  public final TextView tvBeginReturnVisit;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvCustName;

  @NonNull
  public final TextView tvReturnVisit;

  @NonNull
  public final TextView tvReturnVisitAll;

  @NonNull
  public final TextView tvStoreGrowAll;

  @NonNull
  public final TextView tvTask;

  @NonNull
  public final TextView tvTaskAll;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleMeasure;

  @NonNull
  public final TextView tvWriteRecord;

  /**
   * _localFieldCount tells the base class how many observable fields to track. The view parameters
   * follow the field names alphabetically, and a subclass must pass them in exactly this order.
   * Many of them share a type, so a swapped pair would still compile and bind the wrong views.
   */
  protected FragmentDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clEntrance, ConstraintLayout clOnlineMerchandise, ConstraintLayout clReturnVisit, ConstraintLayout clStoreGrow, ConstraintLayout clStoreMerchandise, ConstraintLayout clTask, HorizontalScrollView hsFlags, ImageView ivGender, ImageView ivKnowledgeLearning, ImageView ivMemberManagement, ImageView ivReturnVisitMore, ImageView ivVip, LinearLayout llEntrance, LinearLayout llFlags, SmartRefreshLayout refreshLayout, RImageView rivHeader, RecyclerView rvStoreGrow, RecyclerView rvTask, RecyclerView rvVisit, View toolbar, TextView tvBeginReturnVisit, TextView tvCost, TextView tvCustName, TextView tvReturnVisit, TextView tvReturnVisitAll, TextView tvStoreGrowAll, TextView tvTask, TextView tvTaskAll, TextView tvTitle, TextView tvTitleMeasure, TextView tvWriteRecord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clEntrance = clEntrance;
    this.clOnlineMerchandise = clOnlineMerchandise;
    this.clReturnVisit = clReturnVisit;
    this.clStoreGrow = clStoreGrow;
    this.clStoreMerchandise = clStoreMerchandise;
    this.clTask = clTask;
    this.hsFlags = hsFlags;
    this.ivGender = ivGender;
    this.ivKnowledgeLearning = ivKnowledgeLearning;
    this.ivMemberManagement = ivMemberManagement;
    this.ivReturnVisitMore = ivReturnVisitMore;
    this.ivVip = ivVip;
    this.llEntrance = llEntrance;
    this.llFlags = llFlags;
    this.refreshLayout = refreshLayout;
    this.rivHeader = rivHeader;
    this.rvStoreGrow = rvStoreGrow;
    this.rvTask = rvTask;
    this.rvVisit = rvVisit;
    this.toolbar = toolbar;
    this.tvBeginReturnVisit = tvBeginReturnVisit;
    this.tvCost = tvCost;
    this.tvCustName = tvCustName;
    this.tvReturnVisit = tvReturnVisit;
    this.tvReturnVisitAll = tvReturnVisitAll;
    this.tvStoreGrowAll = tvStoreGrowAll;
    this.tvTask = tvTask;
    this.tvTaskAll = tvTaskAll;
    this.tvTitle = tvTitle;
    this.tvTitleMeasure = tvTitleMeasure;
    this.tvWriteRecord = tvWriteRecord;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app installed one through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout parameters. In both cases the binding for the new tree is returned.
    return ViewDataBinding.<FragmentDashboardBinding>inflateInternal(inflater, R.layout.fragment_dashboard, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload produces a tree with no parent, through the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false yields a detached tree whose root has no layout parameters from a
    // parent.
    return ViewDataBinding.<FragmentDashboardBinding>inflateInternal(inflater, R.layout.fragment_dashboard, null, false, component);
  }

  public static FragmentDashboardBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for a view inflated from fragment_dashboard; ViewDataBinding.bind
    // resolves the binding type from the layout ID given here.
    return (FragmentDashboardBinding)bind(component, view, R.layout.fragment_dashboard);
  }
}
