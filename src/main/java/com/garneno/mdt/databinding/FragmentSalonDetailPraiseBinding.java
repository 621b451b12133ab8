/*
 * Holds typed references to a NoDataLayout, a SmartPageRefreshLayout and a RecyclerView from
 * fragment_salon_detail_praise. It provides static inflate and bind entry points that go through
 * the data binding library with that layout's id. Overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() and forward it to the deprecated overloads that take a
 * component.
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

public abstract class FragmentSalonDetailPraiseBinding extends ViewDataBinding {
  @NonNull
  public final NoDataLayout noDataLayout;

  @NonNull
  public final SmartPageRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  /**
   * Views are stored in alphabetical order of field name. The base constructor receives
   * _localFieldCount to size its tracking of observed fields.
   */
  protected FragmentSalonDetailPraiseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NoDataLayout noDataLayout, SmartPageRefreshLayout refreshLayout,
      RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noDataLayout = noDataLayout;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
  }

  /**
   * Creates a new view tree. The new view is added to root only when root is non-null and
   * attachToRoot is true.
   */
  @NonNull
  public static FragmentSalonDetailPraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSalonDetailPraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSalonDetailPraiseBinding>inflateInternal(inflater, R.layout.fragment_salon_detail_praise, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attachment, so the caller must add the root view itself.
   */
  @NonNull
  public static FragmentSalonDetailPraiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSalonDetailPraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSalonDetailPraiseBinding>inflateInternal(inflater, R.layout.fragment_salon_detail_praise, null, false, component);
  }

  /**
   * Attaches to views that already exist instead of inflating. The given view should be the root
   * of fragment_salon_detail_praise.
   */
  public static FragmentSalonDetailPraiseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSalonDetailPraiseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base bind result, which is typed only as ViewDataBinding.
    return (FragmentSalonDetailPraiseBinding)bind(component, view, R.layout.fragment_salon_detail_praise);
  }
}
