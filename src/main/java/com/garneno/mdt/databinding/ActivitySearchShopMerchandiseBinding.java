/*
 * Declares the view fields of the activity_search_shop_merchandise layout plus one @Bindable
 * variable, mViewmodel, of type OrderAfterSaleViewModel. The static inflate and bind factories
 * route through DataBindingUtil.getDefaultComponent() to ViewDataBinding.inflateInternal or to the
 * base bind lookup keyed by R.layout.activity_search_shop_merchandise. The variable is written
 * through the abstract setViewmodel, which a subclass implements, and read back unchanged by
 * getViewmodel. Among the views, fragment is a FragmentContainerView and sb1 is a SearchBar.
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

public abstract class ActivitySearchShopMerchandiseBinding extends ViewDataBinding {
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
   * Null until setViewmodel is called; only the subclass assigns it.
   */
  @Bindable
  protected OrderAfterSaleViewModel mViewmodel;

  /**
   * Takes ten views in a fixed order. The subclass casts its binding slots in that same order, so
   * a change of view type in the layout must be matched there.
   */
  protected ActivitySearchShopMerchandiseBinding(Object _bindingComponent, View _root,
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

  /**
   * The concrete binding implements this, and setVariable with the viewmodel id routes here too.
   */
  public abstract void setViewmodel(@Nullable OrderAfterSaleViewModel viewmodel);

  @Nullable
  public OrderAfterSaleViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivitySearchShopMerchandiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchShopMerchandiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchShopMerchandiseBinding>inflateInternal(inflater, R.layout.activity_search_shop_merchandise, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchShopMerchandiseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchShopMerchandiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchShopMerchandiseBinding>inflateInternal(inflater, R.layout.activity_search_shop_merchandise, null, false, component);
  }

  public static ActivitySearchShopMerchandiseBinding bind(@NonNull View view) {
    // The view must come from activity_search_shop_merchandise, because the lookup is keyed by
    // that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchShopMerchandiseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The general binding returned by the base lookup is cast to this type.
    return (ActivitySearchShopMerchandiseBinding)bind(component, view, R.layout.activity_search_shop_merchandise);
  }
}
