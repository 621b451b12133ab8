/*
 * Exposes the views of the fragment_salon layout as typed final fields, and offers static
 * factories that either inflate that layout or attach to a view tree already inflated from it.
 * Every factory ends in the data binding library's inflateInternal or bind, always with
 * R.layout.fragment_salon. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, which do the work.
 * FragmentSalonBindingImpl finds the views and hands them to the protected constructor.
 */
package com.garneno.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.garneno.mdt.R;
import com.garneno.mdt.common.view.NoDataLayout;
import com.garneno.mdt.common.view.SmartPageRefreshLayout;

public abstract class FragmentSalonBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageButton ibClear;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final NoDataLayout noDataLayout;

  @NonNull
  public final SmartPageRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final View vSearchMask;

  /**
   * Views arrive in alphabetical order of field name, not in layout order. The subclass in this
   * document passes 0 for _localFieldCount, so the base class tracks no observed fields.
   */
  protected FragmentSalonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbarLayout, ConstraintLayout clSearch, CoordinatorLayout coordinator,
      EditText etSearch, ImageButton ibClear, ImageView ivLeft, ImageView ivTopBg,
      NoDataLayout noDataLayout, SmartPageRefreshLayout refreshLayout, RecyclerView rv,
      TextView tvSearch, View vSearchMask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLayout = appbarLayout;
    this.clSearch = clSearch;
    this.coordinator = coordinator;
    this.etSearch = etSearch;
    this.ibClear = ibClear;
    this.ivLeft = ivLeft;
    this.ivTopBg = ivTopBg;
    this.noDataLayout = noDataLayout;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.tvSearch = tvSearch;
    this.vSearchMask = vSearchMask;
  }

  /**
   * Inflates a new copy of the layout. A non-null root supplies layout parameters, and
   * attachToRoot decides whether the new view is also added to that root.
   */
  @NonNull
  public static FragmentSalonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSalonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSalonBinding>inflateInternal(inflater, R.layout.fragment_salon, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root has no parent layout parameters until the caller
   * adds it somewhere.
   */
  @NonNull
  public static FragmentSalonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSalonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSalonBinding>inflateInternal(inflater, R.layout.fragment_salon, null, false, component);
  }

  /**
   * Wraps a tree already inflated from fragment_salon instead of creating views. The view passed
   * in should be that layout's root.
   */
  public static FragmentSalonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSalonBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSalonBinding)bind(component, view, R.layout.fragment_salon);
  }
}
