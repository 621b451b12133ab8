/*
 * Declares the typed view holder for the item_order_batch_no layout: ten final view fields, among
 * them two edit fields, clickable-looking add and delete texts, and two RTextView fields, plus a
 * bindable OrderItemBatchAdapter.OrderBatchProdBatch. Its static factories inflate the layout or
 * attach to an existing view of it through the ViewDataBinding base, which creates the concrete
 * subclass and hands the found views to the protected constructor. getData returns the held value,
 * while setData is abstract, so a caller gets an instance first and then supplies the value.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garneno.mdt.R;
import com.garneno.mdt.boss.orderprint.OrderItemBatchAdapter;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RTextView;

public abstract class ItemOrderBatchNoBinding extends ViewDataBinding {
  @NonNull
  public final RConstraintLayout clBatch;

  /**
   * Plain EditText, unlike etBatchNum, which is an REditText.
   */
  @NonNull
  public final EditText etBatchNo;

  @NonNull
  public final REditText etBatchNum;

  @NonNull
  public final ImageView ivBatchNo;

  @NonNull
  public final TextView tvBatchAdd;

  @NonNull
  public final TextView tvBatchDel;

  /**
   * tvBatchExpiredDate and tvBatchProduceDate are RTextView, the other text fields plain TextView.
   */
  @NonNull
  public final RTextView tvBatchExpiredDate;

  @NonNull
  public final TextView tvBatchNo;

  @NonNull
  public final RTextView tvBatchProduceDate;

  @NonNull
  public final TextView tvBatchUnit;

  @Bindable
  protected OrderItemBatchAdapter.OrderBatchProdBatch mData;

  /**
   * Views arrive already located in the inflated hierarchy; the parameter order must match the
   * subclass's call, and _localFieldCount is forwarded to the base class.
   */
  protected ItemOrderBatchNoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RConstraintLayout clBatch, EditText etBatchNo, REditText etBatchNum, ImageView ivBatchNo,
      TextView tvBatchAdd, TextView tvBatchDel, RTextView tvBatchExpiredDate, TextView tvBatchNo,
      RTextView tvBatchProduceDate, TextView tvBatchUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBatch = clBatch;
    this.etBatchNo = etBatchNo;
    this.etBatchNum = etBatchNum;
    this.ivBatchNo = ivBatchNo;
    this.tvBatchAdd = tvBatchAdd;
    this.tvBatchDel = tvBatchDel;
    this.tvBatchExpiredDate = tvBatchExpiredDate;
    this.tvBatchNo = tvBatchNo;
    this.tvBatchProduceDate = tvBatchProduceDate;
    this.tvBatchUnit = tvBatchUnit;
  }

  public abstract void setData(@Nullable OrderItemBatchAdapter.OrderBatchProdBatch data);

  @Nullable
  public OrderItemBatchAdapter.OrderBatchProdBatch getData() {
    return mData;
  }

  @NonNull
  public static ItemOrderBatchNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the process-wide default binding component, null unless the app installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderBatchNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root supplies layout params only and the new view is returned
    // unattached.
    return ViewDataBinding.<ItemOrderBatchNoBinding>inflateInternal(inflater, R.layout.item_order_batch_no, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrderBatchNoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderBatchNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout params declared on the row's root are not applied.
    return ViewDataBinding.<ItemOrderBatchNoBinding>inflateInternal(inflater, R.layout.item_order_batch_no, null, false, component);
  }

  public static ItemOrderBatchNoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrderBatchNoBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from item_order_batch_no, looked up by that layout id,
    // and casts the base class's result to this type.
    return (ItemOrderBatchNoBinding)bind(component, view, R.layout.item_order_batch_no);
  }
}
