/*
 * Base binding for fragment_inventory_detail. It exposes eight views: two ConstraintLayout
 * containers, a select-all ImageView, a SmartRefreshLayout, a RecyclerView and three text buttons.
 * It declares no variables, so there is no setter or getter beyond the view fields. The inflate
 * and bind overloads route to ViewDataBinding with this layout id, supplying
 * DataBindingUtil.getDefaultComponent() when no component is given.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garneno.mdt.R;
import com.ruffian.library.widget.RTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentInventoryDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clEditUpdate;

  @NonNull
  public final ConstraintLayout clSelAll;

  @NonNull
  public final ImageView ivAllSel;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvBtnEditUpdate;

  @NonNull
  public final RTextView tvBtnLeft;

  @NonNull
  public final RTextView tvBtnRight;

  /**
   * Each field is assigned once from views the subclass has located. The parameter order must
   * match the order in which the subclass passes its slots.
   */
  protected FragmentInventoryDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clEditUpdate, ConstraintLayout clSelAll, ImageView ivAllSel, SmartRefreshLayout refreshLayout, RecyclerView rv, TextView tvBtnEditUpdate, RTextView tvBtnLeft, RTextView tvBtnRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clEditUpdate = clEditUpdate;
    this.clSelAll = clSelAll;
    this.ivAllSel = ivAllSel;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.tvBtnEditUpdate = tvBtnEditUpdate;
    this.tvBtnLeft = tvBtnLeft;
    this.tvBtnRight = tvBtnRight;
  }

  @NonNull
  public static FragmentInventoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only contributes layout params to the inflated root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInventoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInventoryDetailBinding>inflateInternal(inflater, R.layout.fragment_inventory_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInventoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: with no parent, parent-dependent attributes on the root element are not
    // applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInventoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Component form of the detached inflate, with a null parent and attachToRoot false.
    return ViewDataBinding.<FragmentInventoryDetailBinding>inflateInternal(inflater, R.layout.fragment_inventory_detail, null, false, component);
  }

  public static FragmentInventoryDetailBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_inventory_detail, so its existing binding is
    // returned.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInventoryDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the lookup by R.layout.fragment_inventory_detail yielding this binding
    // type.
    return (FragmentInventoryDetailBinding)bind(component, view, R.layout.fragment_inventory_detail);
  }
}
