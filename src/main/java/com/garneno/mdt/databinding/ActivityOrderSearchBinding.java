/*
 * Declares the view references and the OrderSearchViewModel variable for the activity_order_search
 * layout: tab layout, search bar, history tag flow and title bar. setViewmodel is abstract, so a
 * subclass stores the model and schedules the rebind that hooks views to it. The inflate and bind
 * overloads all resolve to the same layout resource, and those without a component argument use
 * DataBindingUtil's default one. View fields are fixed by the constructor; only mViewmodel changes
 * later.
 */
package com.garneno.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.flyco.tablayout.CommonTabLayout;
import com.garneno.mdt.R;
import com.garneno.mdt.boss.ordersearch.OrderSearchViewModel;
import com.garneno.rzui.searchbar.SearchBar;
import com.zhy.view.flowlayout.TagFlowLayout;

public abstract class ActivityOrderSearchBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final ConstraintLayout clTitle;

  /**
   * In the implementation below, taps on this button are forwarded to the view model's back.
   */
  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final SearchBar searchBar;

  @NonNull
  public final View statusBar;

  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final TagFlowLayout tflWords;

  @NonNull
  public final ConstraintLayout toolBar;

  @NonNull
  public final TextView tvHistorySearch;

  @NonNull
  public final TextView tvTitle;

  /**
   * Bindable so that notifications for it reach listeners; it stays null until setViewmodel runs.
   */
  @Bindable
  protected OrderSearchViewModel mViewmodel;

  /**
   * Views are assigned in parameter order, so swapping two same-typed arguments, such as the four
   * ConstraintLayouts or two TextViews, compiles but binds the wrong view.
   */
  protected ActivityOrderSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clSearch, ConstraintLayout clTitle, ImageButton ibBack,
      SearchBar searchBar, View statusBar, CommonTabLayout tabLayout, TagFlowLayout tflWords,
      ConstraintLayout toolBar, TextView tvHistorySearch, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSearch = clSearch;
    this.clTitle = clTitle;
    this.ibBack = ibBack;
    this.searchBar = searchBar;
    this.statusBar = statusBar;
    this.tabLayout = tabLayout;
    this.tflWords = tflWords;
    this.toolBar = toolBar;
    this.tvHistorySearch = tvHistorySearch;
    this.tvTitle = tvTitle;
  }

  /**
   * Null is accepted; click handlers in the implementation check for null before calling the
   * model.
   */
  public abstract void setViewmodel(@Nullable OrderSearchViewModel viewmodel);

  /**
   * Returns the last value given to setViewmodel, or null before any call.
   */
  @Nullable
  public OrderSearchViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityOrderSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed through untouched, and null is allowed.
   */
  @Deprecated
  @NonNull
  public static ActivityOrderSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderSearchBinding>inflateInternal(inflater, R.layout.activity_order_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, giving a detached tree.
   */
  @Deprecated
  @NonNull
  public static ActivityOrderSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderSearchBinding>inflateInternal(inflater, R.layout.activity_order_search, null, false, component);
  }

  public static ActivityOrderSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the base bind result, so the view must hold activity_order_search for the cast to
   * succeed.
   */
  @Deprecated
  public static ActivityOrderSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityOrderSearchBinding)bind(component, view, R.layout.activity_order_search);
  }
}
