/*
 * Declares the typed view holder for the item_order_batch_goods layout: six final view fields, one
 * bindable MerItem, and static factories that inflate that layout or attach to an existing view of
 * it. The factories route through the ViewDataBinding base, which creates the concrete subclass
 * and feeds the found views into the protected constructor. getData returns the held item, and
 * setData is left abstract for a subclass to implement.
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

public abstract class ItemOrderBatchGoodsBinding extends ViewDataBinding {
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

  @Bindable
  protected MerItem mData;

  /**
   * Views arrive already located; _localFieldCount is forwarded to the base class, which uses it
   * to size its tracking of observable fields.
   */
  protected ItemOrderBatchGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, ImageView goodsIcon, TextView tvDes, TextView tvFactory,
      TextView tvName, TextView tvNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.goodsIcon = goodsIcon;
    this.tvDes = tvDes;
    this.tvFactory = tvFactory;
    this.tvName = tvName;
    this.tvNum = tvNum;
  }

  public abstract void setData(@Nullable MerItem data);

  @Nullable
  public MerItem getData() {
    return mData;
  }

  @NonNull
  public static ItemOrderBatchGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the process-wide default binding component, null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderBatchGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the new row is returned
    // unattached.
    return ViewDataBinding.<ItemOrderBatchGoodsBinding>inflateInternal(inflater, R.layout.item_order_batch_goods, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrderBatchGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderBatchGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so layout params declared on the row's root are not applied.
    return ViewDataBinding.<ItemOrderBatchGoodsBinding>inflateInternal(inflater, R.layout.item_order_batch_goods, null, false, component);
  }

  public static ItemOrderBatchGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrderBatchGoodsBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from item_order_batch_goods, looked up by that layout
    // id, and casts the result to this type.
    return (ItemOrderBatchGoodsBinding)bind(component, view, R.layout.item_order_batch_goods);
  }
}
