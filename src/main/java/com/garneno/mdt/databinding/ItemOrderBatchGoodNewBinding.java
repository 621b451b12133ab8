/*
 * Declares the typed view holder for the item_order_batch_good_new layout: eight final view
 * fields, one bindable MerItem, and static factories that either inflate that layout or attach to
 * a view already inflated from it. Each factory goes through the ViewDataBinding base, which
 * builds the concrete subclass and passes the located views into the protected constructor. The
 * data value is read back through getData, while writing it is left to setData in a subclass, so
 * callers obtain an instance first and then hand it a MerItem.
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

import com.garneno.mdt.R;
import com.garneno.mdt.common.bean.MerItem;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RView;

public abstract class ItemOrderBatchGoodNewBinding extends ViewDataBinding {
  @NonNull
  public final RConstraintLayout clProd;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView goodsIcon;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvFactory;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final RView vBottom;

  @Bindable
  protected MerItem mData;

  /**
   * Receives views already found in the inflated hierarchy; _localFieldCount is the number of
   * observable fields the base class tracks, and it is passed through unchanged.
   */
  protected ItemOrderBatchGoodNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RConstraintLayout clProd, ConstraintLayout constraintLayout, ImageView goodsIcon,
      TextView tvDes, TextView tvFactory, TextView tvName, TextView tvNum, RView vBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clProd = clProd;
    this.constraintLayout = constraintLayout;
    this.goodsIcon = goodsIcon;
    this.tvDes = tvDes;
    this.tvFactory = tvFactory;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.vBottom = vBottom;
  }

  public abstract void setData(@Nullable MerItem data);

  @Nullable
  public MerItem getData() {
    return mData;
  }

  @NonNull
  public static ItemOrderBatchGoodNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the process-wide default binding component, which stays null unless the app
    // installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderBatchGoodNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and binding happen in one step inside the base class; with attachToRoot false the
    // row gets root's layout params but is not added to it.
    return ViewDataBinding.<ItemOrderBatchGoodNewBinding>inflateInternal(inflater, R.layout.item_order_batch_good_new, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrderBatchGoodNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderBatchGoodNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the layout params declared on the row's root are not applied, which matters
    // if the row is later added to a list.
    return ViewDataBinding.<ItemOrderBatchGoodNewBinding>inflateInternal(inflater, R.layout.item_order_batch_good_new, null, false, component);
  }

  public static ItemOrderBatchGoodNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrderBatchGoodNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to an existing view inflated from item_order_batch_good_new instead of inflating
    // anew, and casts the base class's result to this type.
    return (ItemOrderBatchGoodNewBinding)bind(component, view, R.layout.item_order_batch_good_new);
  }
}
