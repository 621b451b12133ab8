/*
 * Gives typed access to the ten named views of the activity_search_line_merchandise layout. They
 * include a toolbar row, a shop row with two TextViews, a SearchBar and a FragmentContainerView.
 * It also holds a nullable OrderAfterSaleViewModel slot. The static inflate and bind methods
 * either inflate that layout or attach to an existing view. The short forms supply
 * DataBindingUtil's default component and call the deprecated forms, which pass the layout id to
 * ViewDataBinding. A subclass provides the views through the constructor and implements
 * setViewmodel, which fills the field that getViewmodel reads.
 */
package com.garneno.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.garneno.mdt.R;
import com.garneno.mdt.boss.orderaftersale.OrderAfterSaleViewModel;
import com.garneno.rzui.searchbar.SearchBar;

public abstract class ActivitySearchLineMerchandiseBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clShop;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final FragmentContainerView fragment;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SearchBar sb1;

  @NonNull
  public final View statusBar;

  @NonNull
  public final ConstraintLayout toolBar;

  @NonNull
  public final TextView tvShop;

  @NonNull
  public final TextView tvSwitchShop;

  @NonNull
  public final TextView tvTitle;

  /**
   * Null until the subclass's setViewmodel stores an OrderAfterSaleViewModel; getViewmodel returns
   * it as is.
   */
  @Bindable
  protected OrderAfterSaleViewModel mViewmodel;

  /**
   * Takes all ten views already located by the subclass and assigns each final field once;
   * _localFieldCount is passed on to ViewDataBinding unchanged.
   */
  protected ActivitySearchLineMerchandiseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clShop, ConstraintLayout clTitle,
      FragmentContainerView fragment, ImageView ivBack, SearchBar sb1, View statusBar,
      ConstraintLayout toolBar, TextView tvShop, TextView tvSwitchShop, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clShop = clShop;
    this.clTitle = clTitle;
    this.fragment = fragment;
    this.ivBack = ivBack;
    this.sb1 = sb1;
    this.statusBar = statusBar;
    this.toolBar = toolBar;
    this.tvShop = tvShop;
    this.tvSwitchShop = tvSwitchShop;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewmodel(@Nullable OrderAfterSaleViewModel viewmodel);

  @Nullable
  public OrderAfterSaleViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivitySearchLineMerchandiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchLineMerchandiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_search_line_merchandise; the parent receives the view only when
    // attachToRoot is true, otherwise it only supplies layout parameters.
    return ViewDataBinding.<ActivitySearchLineMerchandiseBinding>inflateInternal(inflater, R.layout.activity_search_line_merchandise, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchLineMerchandiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchLineMerchandiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attach, so the returned root is not added to any
    // container and has no parent-derived layout parameters.
    return ViewDataBinding.<ActivitySearchLineMerchandiseBinding>inflateInternal(inflater, R.layout.activity_search_line_merchandise, null, false, component);
  }

  public static ActivitySearchLineMerchandiseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchLineMerchandiseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The bound result is cast to this class, so the view has to be the root of an
    // activity_search_line_merchandise inflation.
    return (ActivitySearchLineMerchandiseBinding)bind(component, view, R.layout.activity_search_line_merchandise);
  }
}
