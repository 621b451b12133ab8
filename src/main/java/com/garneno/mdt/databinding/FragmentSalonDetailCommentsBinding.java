/*
 * Gives typed access to three views of the fragment_salon_detail_comments layout: a NoDataLayout,
 * a SmartPageRefreshLayout and a RecyclerView. Each static factory either inflates that layout or
 * binds an existing tree of it through the data binding library. The short overloads supply
 * DataBindingUtil.getDefaultComponent() and then delegate to the deprecated component-taking ones.
 * A concrete subclass provides the views through the protected constructor.
 */
package com.garneno.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garneno.mdt.R;
import com.garneno.mdt.common.view.NoDataLayout;
import com.garneno.mdt.common.view.SmartPageRefreshLayout;

public abstract class FragmentSalonDetailCommentsBinding extends ViewDataBinding {
  @NonNull
  public final NoDataLayout noDataLayout;

  @NonNull
  public final SmartPageRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  /**
   * Only the three views are kept. _localFieldCount goes to the base class, which sizes its
   * observed-field listeners by it.
   */
  protected FragmentSalonDetailCommentsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NoDataLayout noDataLayout, SmartPageRefreshLayout refreshLayout,
      RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noDataLayout = noDataLayout;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
  }

  /**
   * Inflates with the default component. attachToRoot has an effect only when root is non-null.
   */
  @NonNull
  public static FragmentSalonDetailCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSalonDetailCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSalonDetailCommentsBinding>inflateInternal(inflater, R.layout.fragment_salon_detail_comments, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, leaving the caller to attach the returned root view.
   */
  @NonNull
  public static FragmentSalonDetailCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSalonDetailCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSalonDetailCommentsBinding>inflateInternal(inflater, R.layout.fragment_salon_detail_comments, null, false, component);
  }

  /**
   * Binds an already inflated fragment_salon_detail_comments tree rather than creating new views.
   */
  public static FragmentSalonDetailCommentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSalonDetailCommentsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the general ViewDataBinding returned by the base bind to this layout's
    // type.
    return (FragmentSalonDetailCommentsBinding)bind(component, view, R.layout.fragment_salon_detail_comments);
  }
}
