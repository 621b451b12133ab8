/*
 * Exposes three views of the fragment_operation_dashboard layout as final fields: a LinearLayout,
 * a plain View used as a status bar and a title TextView. It declares no layout variable, so it
 * only holds view references. Instances come from inflate, which creates the views from the
 * layout, or from bind, which wraps a view already inflated from it.
 */
package com.garneno.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garneno.mdt.R;

public abstract class FragmentOperationDashboardBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llEntrance;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Subclasses pass in the three views they found; because the fields are final, these references
   * stay fixed for the whole life of the binding.
   */
  protected FragmentOperationDashboardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llEntrance, View statusBar, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llEntrance = llEntrance;
    this.statusBar = statusBar;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentOperationDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOperationDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root and adds the new view to it only when attachToRoot is true.
    return ViewDataBinding.<FragmentOperationDashboardBinding>inflateInternal(inflater, R.layout.fragment_operation_dashboard, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOperationDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOperationDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null as the parent, so the tree is never attached.
    return ViewDataBinding.<FragmentOperationDashboardBinding>inflateInternal(inflater, R.layout.fragment_operation_dashboard, null, false, component);
  }

  public static FragmentOperationDashboardBinding bind(@NonNull View view) {
    // The view must be the root of a fragment_operation_dashboard tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOperationDashboardBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentOperationDashboardBinding)bind(component, view, R.layout.fragment_operation_dashboard);
  }
}
