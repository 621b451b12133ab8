/*
 * Declares the binding for the inventory batch row layout: eighteen view references covering the
 * batch title, store, count and difference areas, plus the minus and plus icons and the count
 * EditText. Two bindable variables feed it, an InventoryGoodBatch and a nullable Boolean flag,
 * each with an abstract setter the implementation overrides and a getter that returns the stored
 * field. The inflate and bind helpers pass this layout id to the data binding library and cast
 * what comes back to this type.
 */
package com.garneno.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garneno.mdt.R;
import com.garneno.mdt.common.bean.InventoryGoodBatch;
import com.ruffian.library.widget.RConstraintLayout;

public abstract class ItemInventoryGoodBatchBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBatch;

  @NonNull
  public final ConstraintLayout clBatchContent;

  /**
   * clBatchTitle and clCount use RConstraintLayout from the imported widget library, while the
   * other containers are plain ConstraintLayouts.
   */
  @NonNull
  public final RConstraintLayout clBatchTitle;

  @NonNull
  public final RConstraintLayout clCount;

  @NonNull
  public final ConstraintLayout clStore;

  /**
   * The count is held in an EditText, so the user can type into it as well as use ivMinus and
   * ivPlus.
   */
  @NonNull
  public final EditText etCount;

  @NonNull
  public final ImageView ivBatch;

  @NonNull
  public final ImageView ivMinus;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final TextView tvBatch;

  @NonNull
  public final TextView tvBatchTitle;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCountSubtitle;

  @NonNull
  public final TextView tvCountTitle;

  @NonNull
  public final TextView tvDiff;

  @NonNull
  public final TextView tvDiffSubtitle;

  @NonNull
  public final TextView tvStore;

  @NonNull
  public final TextView tvStoreTitle;

  @Bindable
  protected InventoryGoodBatch mData;

  /**
   * A boxed Boolean, so null is a third state distinct from false; it stays null until
   * setMShowOriginalStock is called.
   */
  @Bindable
  protected Boolean mMShowOriginalStock;

  /**
   * The caller must pass views in exactly this parameter order; each is stored unchanged in the
   * matching final field.
   */
  protected ItemInventoryGoodBatchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBatch, ConstraintLayout clBatchContent, RConstraintLayout clBatchTitle,
      RConstraintLayout clCount, ConstraintLayout clStore, EditText etCount, ImageView ivBatch,
      ImageView ivMinus, ImageView ivPlus, TextView tvBatch, TextView tvBatchTitle, TextView tvCount,
      TextView tvCountSubtitle, TextView tvCountTitle, TextView tvDiff, TextView tvDiffSubtitle,
      TextView tvStore, TextView tvStoreTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBatch = clBatch;
    this.clBatchContent = clBatchContent;
    this.clBatchTitle = clBatchTitle;
    this.clCount = clCount;
    this.clStore = clStore;
    this.etCount = etCount;
    this.ivBatch = ivBatch;
    this.ivMinus = ivMinus;
    this.ivPlus = ivPlus;
    this.tvBatch = tvBatch;
    this.tvBatchTitle = tvBatchTitle;
    this.tvCount = tvCount;
    this.tvCountSubtitle = tvCountSubtitle;
    this.tvCountTitle = tvCountTitle;
    this.tvDiff = tvDiff;
    this.tvDiffSubtitle = tvDiffSubtitle;
    this.tvStore = tvStore;
    this.tvStoreTitle = tvStoreTitle;
  }

  /**
   * Stores the bean used by the layout's expressions; the implementation decides which views
   * react.
   */
  public abstract void setData(@Nullable InventoryGoodBatch data);

  @Nullable
  public InventoryGoodBatch getData() {
    return mData;
  }

  /**
   * Sets the flag behind getMShowOriginalStock; how it changes the views is defined by the
   * implementation.
   */
  public abstract void setMShowOriginalStock(@Nullable Boolean mShowOriginalStock);

  @Nullable
  public Boolean getMShowOriginalStock() {
    return mMShowOriginalStock;
  }

  @NonNull
  public static ItemInventoryGoodBatchBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemInventoryGoodBatchBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_inventory_good_batch under root and attaches it only when attachToRoot is
    // true.
    return (ItemInventoryGoodBatchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_inventory_good_batch, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInventoryGoodBatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemInventoryGoodBatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view comes back unattached.
    return (ItemInventoryGoodBatchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_inventory_good_batch, null, false, component);
  }

  public static ItemInventoryGoodBatchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInventoryGoodBatchBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view that must already hold this layout.
    return (ItemInventoryGoodBatchBinding)bind(component, view, R.layout.item_inventory_good_batch);
  }
}
