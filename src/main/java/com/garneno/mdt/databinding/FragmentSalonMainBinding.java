/*
 * Holds typed references to eleven views of fragment_salon_main, among them a TabLayout, a
 * ViewPager2 and a RecyclerView. It offers static ways to inflate that layout or to bind a tree
 * that already exists. The inflate and bind overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which call the library with
 * R.layout.fragment_salon_main. FragmentSalonMainBindingImpl finds the views by id and supplies
 * them through the protected constructor.
 */
package com.garneno.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.garneno.mdt.R;

public abstract class FragmentSalonMainBinding extends ViewDataBinding {
  /**
   * The fields are final and are assigned only in the constructor, so each stays bound to the same
   * view for the life of the binding.
   */
  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivFilterStow;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView rvFilter;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLayer;

  @NonNull
  public final ViewPager2 vp;

  /**
   * Parameters follow alphabetical field order, from ivAdd to vp, which differs from the order of
   * the views in the layout. A caller must pass them in exactly this order.
   */
  protected FragmentSalonMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAdd, ImageView ivFilter, ImageView ivFilterStow, LinearLayout llFilter,
      LinearLayout llTab, LinearLayout llTitle, RecyclerView rvFilter, TabLayout tab,
      TextView tvTitle, View vLayer, ViewPager2 vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAdd = ivAdd;
    this.ivFilter = ivFilter;
    this.ivFilterStow = ivFilterStow;
    this.llFilter = llFilter;
    this.llTab = llTab;
    this.llTitle = llTitle;
    this.rvFilter = rvFilter;
    this.tab = tab;
    this.tvTitle = tvTitle;
    this.vLayer = vLayer;
    this.vp = vp;
  }

  /**
   * With a non-null root, the inflated views take layout parameters from root, and attachToRoot
   * decides whether they are also added to it.
   */
  @NonNull
  public static FragmentSalonMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSalonMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSalonMainBinding>inflateInternal(inflater, R.layout.fragment_salon_main, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent view or attachment.
   */
  @NonNull
  public static FragmentSalonMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSalonMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSalonMainBinding>inflateInternal(inflater, R.layout.fragment_salon_main, null, false, component);
  }

  /**
   * Binds an existing fragment_salon_main tree rather than creating views.
   */
  public static FragmentSalonMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSalonMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is typed as ViewDataBinding, so the result is cast to this layout's type.
    return (FragmentSalonMainBinding)bind(component, view, R.layout.fragment_salon_main);
  }
}
