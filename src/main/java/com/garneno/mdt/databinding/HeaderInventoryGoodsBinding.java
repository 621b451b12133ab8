/*
 * Declares the typed view handle for the header_inventory_goods layout: thirteen TextViews, made
 * up of value views and their title labels, plus one InventoryGood data variable. Instances come
 * from inflate, which creates the layout and binding together, or from bind, which wraps a view
 * already inflated from that layout; ViewDataBinding picks the concrete subclass either way. The
 * subclass locates every view before this constructor runs, so each field is final and non-null.
 * The data item is read through getData and set through the abstract setData, whose subclass
 * implementation also refreshes the value views.
 */
package com.garneno.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garneno.mdt.R;
import com.garneno.mdt.common.bean.InventoryGood;

public abstract class HeaderInventoryGoodsBinding extends ViewDataBinding {
  /**
   * Date value view; unlike the other value views, the subclass does not fill it from the data
   * item.
   */
  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateTitle;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvLocationTitle;

  @NonNull
  public final TextView tvMan;

  @NonNull
  public final TextView tvManTitle;

  /**
   * Goods-name value view; it has no matching title view in this class.
   */
  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvNoTitle;

  @NonNull
  public final TextView tvPkg;

  @NonNull
  public final TextView tvPkgTitle;

  @NonNull
  public final TextView tvSp;

  @NonNull
  public final TextView tvSpTitle;

  /**
   * The item shown in the header; setting it through setData in the subclass is what triggers the
   * text updates.
   */
  @Bindable
  protected InventoryGood mData;

  /**
   * Views arrive in alphabetical field order; the int is the number of observable fields the
   * superclass tracks.
   */
  protected HeaderInventoryGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDate, TextView tvDateTitle, TextView tvLocation, TextView tvLocationTitle,
      TextView tvMan, TextView tvManTitle, TextView tvName, TextView tvNo, TextView tvNoTitle,
      TextView tvPkg, TextView tvPkgTitle, TextView tvSp, TextView tvSpTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDate = tvDate;
    this.tvDateTitle = tvDateTitle;
    this.tvLocation = tvLocation;
    this.tvLocationTitle = tvLocationTitle;
    this.tvMan = tvMan;
    this.tvManTitle = tvManTitle;
    this.tvName = tvName;
    this.tvNo = tvNo;
    this.tvNoTitle = tvNoTitle;
    this.tvPkg = tvPkg;
    this.tvPkgTitle = tvPkgTitle;
    this.tvSp = tvSp;
    this.tvSpTitle = tvSpTitle;
  }

  public abstract void setData(@Nullable InventoryGood data);

  @Nullable
  public InventoryGood getData() {
    return mData;
  }

  @NonNull
  public static HeaderInventoryGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so the deprecated overload below is the only place a
    // component is chosen.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderInventoryGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates header_inventory_goods; root supplies layout parameters and becomes the parent only
    // when attachToRoot is true.
    return ViewDataBinding.<HeaderInventoryGoodsBinding>inflateInternal(inflater, R.layout.header_inventory_goods, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderInventoryGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderInventoryGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent, so the caller must add getRoot() to a hierarchy.
    return ViewDataBinding.<HeaderInventoryGoodsBinding>inflateInternal(inflater, R.layout.header_inventory_goods, null, false, component);
  }

  public static HeaderInventoryGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderInventoryGoodsBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view inflated from header_inventory_goods rather than inflating a new one.
    return (HeaderInventoryGoodsBinding)bind(component, view, R.layout.header_inventory_goods);
  }
}
