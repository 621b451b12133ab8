/*
 * Exposes the root ConstraintLayout and four inner views of fragment_salon_mine_message as final
 * fields. It provides static factories that inflate the layout or bind an existing tree of it. The
 * short factory overloads add DataBindingUtil.getDefaultComponent() and call the deprecated
 * overloads, which pass R.layout.fragment_salon_mine_message to the data binding library.
 * FragmentSalonMineMessageBindingImpl builds instances by handing the found views to the protected
 * constructor.
 */
package com.garneno.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garneno.mdt.R;
import com.garneno.mdt.common.view.NoDataLayout;
import com.garneno.mdt.common.view.SmartPageRefreshLayout;

public abstract class FragmentSalonMineMessageBinding extends ViewDataBinding {
  /**
   * clRoot is the layout's root view. The subclass fills it from slot 0, the root slot, rather
   * than from a listed id.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final NoDataLayout noDataLayout;

  @NonNull
  public final SmartPageRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  /**
   * Stores the five views in the given order, starting with the root. _localFieldCount goes
   * unchanged to ViewDataBinding.
   */
  protected FragmentSalonMineMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRoot, ImageView ivTopBg, NoDataLayout noDataLayout,
      SmartPageRefreshLayout refreshLayout, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.ivTopBg = ivTopBg;
    this.noDataLayout = noDataLayout;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
  }

  /**
   * Inflates a fresh tree. It is added to root only if root is non-null and attachToRoot is true.
   */
  @NonNull
  public static FragmentSalonMineMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSalonMineMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSalonMineMessageBinding>inflateInternal(inflater, R.layout.fragment_salon_mine_message, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root lacks parent layout parameters until the caller adds it.
   */
  @NonNull
  public static FragmentSalonMineMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSalonMineMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSalonMineMessageBinding>inflateInternal(inflater, R.layout.fragment_salon_mine_message, null, false, component);
  }

  /**
   * Uses an already inflated fragment_salon_mine_message tree instead of inflating a new one.
   */
  public static FragmentSalonMineMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSalonMineMessageBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentSalonMineMessageBinding)bind(component, view, R.layout.fragment_salon_mine_message);
  }
}
