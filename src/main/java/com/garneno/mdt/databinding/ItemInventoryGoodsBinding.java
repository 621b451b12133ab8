/*
 * Declares the binding for the inventory goods row layout: view references for the name, number,
 * package, spec, manufacturer, stock, count and difference fields with their titles, plus the
 * check, arrow and profit/loss icons and a divider. Four bindable variables drive it: an
 * InventoryGood bean, a nullable Boolean flag, and two int values, source and status. Each has an
 * abstract setter for the implementation and a getter returning the stored field. The inflate and
 * bind helpers hand this layout id to the data binding library and cast the result to this type.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garneno.mdt.R;
import com.garneno.mdt.common.bean.InventoryGood;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RTextView;

public abstract class ItemInventoryGoodsBinding extends ViewDataBinding {
  /**
   * clMore and tvPd come from the imported widget library; every other reference is a stock
   * Android view type.
   */
  @NonNull
  public final RConstraintLayout clMore;

  @NonNull
  public final ImageView ivArr;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivProfitLoss;

  /**
   * llStock is a LinearLayout grouping the stock views, so the whole stock section can be treated
   * as one view.
   */
  @NonNull
  public final LinearLayout llStock;

  @NonNull
  public final TextView tvBatchnoTitle;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCountTitle;

  @NonNull
  public final TextView tvDiff;

  @NonNull
  public final TextView tvDiffTitle;

  @NonNull
  public final TextView tvMan;

  @NonNull
  public final TextView tvManTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvNoTitle;

  @NonNull
  public final RTextView tvPd;

  @NonNull
  public final TextView tvPkg;

  @NonNull
  public final TextView tvPkgTitle;

  @NonNull
  public final TextView tvSp;

  @NonNull
  public final TextView tvSpTitle;

  @NonNull
  public final TextView tvStock;

  @NonNull
  public final TextView tvStockLastTime;

  @NonNull
  public final TextView tvStockTitle;

  /**
   * vLine is typed only as View because it is a plain divider, not a text or image view.
   */
  @NonNull
  public final View vLine;

  @Bindable
  protected InventoryGood mData;

  /**
   * Nullable Boolean, so it may be null, true or false; it stays null until its setter is called.
   */
  @Bindable
  protected Boolean mMShowOriginalStock;

  /**
   * An int rather than a boxed type, so getSource returns 0 until setSource is called; the same
   * holds for mStatus.
   */
  @Bindable
  protected int mSource;

  @Bindable
  protected int mStatus;

  /**
   * The view arguments must follow this order, since each is assigned positionally to the field of
   * the same name.
   */
  protected ItemInventoryGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RConstraintLayout clMore, ImageView ivArr, ImageView ivCheck, ImageView ivProfitLoss,
      LinearLayout llStock, TextView tvBatchnoTitle, TextView tvCount, TextView tvCountTitle,
      TextView tvDiff, TextView tvDiffTitle, TextView tvMan, TextView tvManTitle, TextView tvName,
      TextView tvNo, TextView tvNoTitle, RTextView tvPd, TextView tvPkg, TextView tvPkgTitle,
      TextView tvSp, TextView tvSpTitle, TextView tvStock, TextView tvStockLastTime,
      TextView tvStockTitle, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMore = clMore;
    this.ivArr = ivArr;
    this.ivCheck = ivCheck;
    this.ivProfitLoss = ivProfitLoss;
    this.llStock = llStock;
    this.tvBatchnoTitle = tvBatchnoTitle;
    this.tvCount = tvCount;
    this.tvCountTitle = tvCountTitle;
    this.tvDiff = tvDiff;
    this.tvDiffTitle = tvDiffTitle;
    this.tvMan = tvMan;
    this.tvManTitle = tvManTitle;
    this.tvName = tvName;
    this.tvNo = tvNo;
    this.tvNoTitle = tvNoTitle;
    this.tvPd = tvPd;
    this.tvPkg = tvPkg;
    this.tvPkgTitle = tvPkgTitle;
    this.tvSp = tvSp;
    this.tvSpTitle = tvSpTitle;
    this.tvStock = tvStock;
    this.tvStockLastTime = tvStockLastTime;
    this.tvStockTitle = tvStockTitle;
    this.vLine = vLine;
  }

  /**
   * The implementation stores this bean and schedules a rebind; null is accepted.
   */
  public abstract void setData(@Nullable InventoryGood data);

  @Nullable
  public InventoryGood getData() {
    return mData;
  }

  public abstract void setMShowOriginalStock(@Nullable Boolean mShowOriginalStock);

  @Nullable
  public Boolean getMShowOriginalStock() {
    return mMShowOriginalStock;
  }

  /**
   * The meaning of each source value depends on the layout expressions that read it.
   */
  public abstract void setSource(int source);

  public int getSource() {
    return mSource;
  }

  /**
   * status is a plain int like source, so no null state exists.
   */
  public abstract void setStatus(int status);

  public int getStatus() {
    return mStatus;
  }

  @NonNull
  public static ItemInventoryGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemInventoryGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes item_inventory_goods and the given component to inflateInternal and attaches the row
    // to root only when attachToRoot is true.
    return (ItemInventoryGoodsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_inventory_goods, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInventoryGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemInventoryGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach give a detached view with no parent layout params.
    return (ItemInventoryGoodsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_inventory_goods, null, false, component);
  }

  public static ItemInventoryGoodsBinding bind(@NonNull View view) {
    // Uses the default component from DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInventoryGoodsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must already have been inflated from item_inventory_goods.
    return (ItemInventoryGoodsBinding)bind(component, view, R.layout.item_inventory_goods);
  }
}
