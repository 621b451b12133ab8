/*
 * Holds typed references to the views of the activity_inventory_detail_new layout and exposes
 * static inflate and bind entry points. The views include a header, a search bar, a TabLayout and
 * a ViewPager2. No bindable variable is declared, so callers use the binding only to reach these
 * views and drive them directly. Each inflate overload delegates to
 * ViewDataBinding.inflateInternal with this layout id, and each bind overload wraps an existing
 * view tree. A concrete subclass supplies the view instances through the protected constructor.
 */
package com.garneno.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.garneno.mdt.R;
import com.garneno.rzui.navigationbar.MdtToolBar;
import com.garneno.rzui.searchbar.SearchBar;
import com.ruffian.library.widget.RTextView;

public abstract class ActivityInventoryDetailNewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clHead;

  @NonNull
  public final Group groupEdit;

  @NonNull
  public final SearchBar searchBar;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final MdtToolBar toolBar;

  @NonNull
  public final AppCompatTextView tvArrow;

  @NonNull
  public final RTextView tvInventoryDetail;

  @NonNull
  public final TextView tvInventoryStatus;

  @NonNull
  public final TextView tvInventoryTitle;

  @NonNull
  public final ViewPager2 vp2;

  /**
   * The views must be passed in field order. The subclass casts each one from its mapped array
   * slot, so this parameter order is the contract between the two classes.
   */
  protected ActivityInventoryDetailNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clHead, Group groupEdit, SearchBar searchBar,
      TabLayout tab, MdtToolBar toolBar, AppCompatTextView tvArrow, RTextView tvInventoryDetail,
      TextView tvInventoryStatus, TextView tvInventoryTitle, ViewPager2 vp2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHead = clHead;
    this.groupEdit = groupEdit;
    this.searchBar = searchBar;
    this.tab = tab;
    this.toolBar = toolBar;
    this.tvArrow = tvArrow;
    this.tvInventoryDetail = tvInventoryDetail;
    this.tvInventoryStatus = tvInventoryStatus;
    this.tvInventoryTitle = tvInventoryTitle;
    this.vp2 = vp2;
  }

  @NonNull
  public static ActivityInventoryDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless the application set
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInventoryDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated tree is added to root only when root is non-null and attachToRoot is true.
    return ViewDataBinding.<ActivityInventoryDetailNewBinding>inflateInternal(inflater, R.layout.activity_inventory_detail_new, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInventoryDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInventoryDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is detached and the caller
    // must add it to a container.
    return ViewDataBinding.<ActivityInventoryDetailNewBinding>inflateInternal(inflater, R.layout.activity_inventory_detail_new, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from activity_inventory_detail_new, because the
   * overload below casts the result to this type.
   */
  public static ActivityInventoryDetailNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInventoryDetailNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityInventoryDetailNewBinding)bind(component, view, R.layout.activity_inventory_detail_new);
  }
}
