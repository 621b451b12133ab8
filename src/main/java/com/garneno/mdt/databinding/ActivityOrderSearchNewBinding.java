/*
 * Holds references to the title bar, search bar, status bar, history label and tag flow of the
 * activity_order_search_new layout, with no view-model variable. Every inflate and bind overload
 * ends at the same layout resource, and those without a component argument fill in
 * DataBindingUtil's default one. The fields are set once by the constructor and stay fixed, so
 * callers fill the views directly instead of through a model.
 */
package com.garneno.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garneno.mdt.R;
import com.garneno.rzui.searchbar.SearchBar;
import com.zhy.view.flowlayout.TagFlowLayout;

public abstract class ActivityOrderSearchNewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final SearchBar searchBar;

  @NonNull
  public final View statusBar;

  /**
   * Receives the history tags; with no model variable here, whoever holds the binding fills it
   * directly.
   */
  @NonNull
  public final TagFlowLayout tflWords;

  @NonNull
  public final TextView tvHistorySearch;

  /**
   * Views are assigned in parameter order, so a subclass must pass them in exactly this sequence
   * for each field to point at the right view.
   */
  protected ActivityOrderSearchNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clTitle, SearchBar searchBar, View statusBar,
      TagFlowLayout tflWords, TextView tvHistorySearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.searchBar = searchBar;
    this.statusBar = statusBar;
    this.tflWords = tflWords;
    this.tvHistorySearch = tvHistorySearch;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the tree stays detached.
   */
  @NonNull
  public static ActivityOrderSearchNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrderSearchNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderSearchNewBinding>inflateInternal(inflater, R.layout.activity_order_search_new, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderSearchNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so nothing is attached and no parent layout parameters apply.
   */
  @Deprecated
  @NonNull
  public static ActivityOrderSearchNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderSearchNewBinding>inflateInternal(inflater, R.layout.activity_order_search_new, null, false, component);
  }

  public static ActivityOrderSearchNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the base bind result, so the view must carry activity_order_search_new.
   */
  @Deprecated
  public static ActivityOrderSearchNewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityOrderSearchNewBinding)bind(component, view, R.layout.activity_order_search_new);
  }
}
