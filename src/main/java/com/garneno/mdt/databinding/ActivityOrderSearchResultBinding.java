/*
 * Declares the view references and an OrderViewModel variable for the activity_order_search_result
 * layout. The layout combines a search bar and toolbar with filter and order containers and two
 * text views. setViewmodel is abstract, so a subclass decides how a new model reaches the views.
 * The inflate and bind overloads all resolve to the same layout resource, and those without a
 * component argument pass DataBindingUtil's default one. Only mViewmodel changes after
 * construction; the view fields are fixed.
 */
package com.garneno.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garneno.mdt.R;
import com.garneno.mdt.boss.order.OrderViewModel;
import com.garneno.rzui.searchbar.SearchBar;

public abstract class ActivityOrderSearchResultBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ConstraintLayout clToolbar;

  /**
   * filterContainer and orderContainer share their field names with the main order layout's two
   * containers, though each binding refers to its own layout.
   */
  @NonNull
  public final FrameLayout filterContainer;

  @NonNull
  public final FrameLayout orderContainer;

  @NonNull
  public final SearchBar searchBar;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView tvScreen;

  @NonNull
  public final TextView tvTotalCount;

  /**
   * Bindable so that change notifications reach listeners; null until setViewmodel runs.
   */
  @Bindable
  protected OrderViewModel mViewmodel;

  /**
   * Views are assigned in parameter order; swapping same-typed arguments, such as the two
   * FrameLayouts or two TextViews, compiles but points fields at the wrong views.
   */
  protected ActivityOrderSearchResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clTitle, ConstraintLayout clToolbar,
      FrameLayout filterContainer, FrameLayout orderContainer, SearchBar searchBar, View statusBar,
      TextView tvScreen, TextView tvTotalCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.clToolbar = clToolbar;
    this.filterContainer = filterContainer;
    this.orderContainer = orderContainer;
    this.searchBar = searchBar;
    this.statusBar = statusBar;
    this.tvScreen = tvScreen;
    this.tvTotalCount = tvTotalCount;
  }

  /**
   * Null is accepted; the subclass decides how the model reaches the views.
   */
  public abstract void setViewmodel(@Nullable OrderViewModel viewmodel);

  /**
   * Returns the last stored model, or null before setViewmodel is first called.
   */
  @Nullable
  public OrderViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityOrderSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed straight through as Object, and null is allowed.
   */
  @Deprecated
  @NonNull
  public static ActivityOrderSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderSearchResultBinding>inflateInternal(inflater, R.layout.activity_order_search_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached, with no parent and no attachment.
   */
  @Deprecated
  @NonNull
  public static ActivityOrderSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderSearchResultBinding>inflateInternal(inflater, R.layout.activity_order_search_result, null, false, component);
  }

  public static ActivityOrderSearchResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the base bind result, so the view must carry activity_order_search_result.
   */
  @Deprecated
  public static ActivityOrderSearchResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityOrderSearchResultBinding)bind(component, view, R.layout.activity_order_search_result);
  }
}
