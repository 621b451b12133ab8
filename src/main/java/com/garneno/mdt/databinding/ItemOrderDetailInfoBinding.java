/*
 * Gives typed access to the views of the item_order_detail_info layout, plus an Order that the
 * layout's binding expressions read. An instance comes from one of the static inflate methods,
 * which build the view tree from that layout, or from bind, which wraps a view tree that already
 * exists. The constructor only stores the view references it is handed; setOrder is left abstract
 * for a subclass to supply. Each overload without a component argument forwards to its deprecated
 * twin, passing DataBindingUtil's default binding component.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garneno.mdt.R;
import com.garneno.mdt.common.bean.Order;

/**
 * Abstract so that a subclass can supply setOrder and the binding logic, while callers keep
 * working with this type and its fields.
 */
public abstract class ItemOrderDetailInfoBinding extends ViewDataBinding {
  /**
   * Every view field below is final and set only in the constructor, so its reference stays fixed
   * for the life of the binding.
   */
  @NonNull
  public final ConstraintLayout clFinalAmount;

  @NonNull
  public final ConstraintLayout clYbAmountInfo;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView ivFinalAmountArrow;

  @NonNull
  public final LinearLayout llFreebies;

  @NonNull
  public final LinearLayout llFreebiesContent;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView tvClaimPaymentTitle;

  @NonNull
  public final TextView tvCommissionTitle;

  @NonNull
  public final TextView tvConstAmount;

  @NonNull
  public final TextView tvConstAmountTitle;

  @NonNull
  public final TextView tvExpectedIncome;

  @NonNull
  public final TextView tvExpectedIncomeTitle;

  @NonNull
  public final TextView tvFinalAmount;

  @NonNull
  public final TextView tvFinalAmountTitle;

  @NonNull
  public final TextView tvFreightAmountTitle;

  @NonNull
  public final TextView tvMedicareOwnAmount;

  @NonNull
  public final TextView tvMedicareOwnAmountTitle;

  @NonNull
  public final TextView tvMedicarePersonalAmount;

  @NonNull
  public final TextView tvMedicarePersonalAmountTitle;

  @NonNull
  public final TextView tvMedicarePoolAmount;

  @NonNull
  public final TextView tvMedicarePoolAmountTitle;

  @NonNull
  public final TextView tvMerchantsReducedPriceTitle;

  @NonNull
  public final TextView tvNuclearMedicineTitle;

  @NonNull
  public final TextView tvOrderItemsAmountTitle;

  @NonNull
  public final TextView tvOrderItemsNumTitle;

  @NonNull
  public final TextView tvPackageAmountTitle;

  @NonNull
  public final TextView tvPharmacistNameTitle;

  @NonNull
  public final TextView tvPlatformReducedPriceTitle;

  @NonNull
  public final TextView tvPrescription;

  @NonNull
  public final TextView tvPrescriptionTitle;

  @NonNull
  public final TextView tvRemarksTitle;

  @NonNull
  public final TextView tvThirdPayMentAmount;

  @NonNull
  public final TextView tvThirdPayMentAmountTitle;

  @Bindable
  protected Order mOrder;

  protected ItemOrderDetailInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clFinalAmount, ConstraintLayout clYbAmountInfo, ImageView imageView,
      ImageView imageView2, ImageView ivFinalAmountArrow, LinearLayout llFreebies,
      LinearLayout llFreebiesContent, TextView textView10, TextView tvClaimPaymentTitle,
      TextView tvCommissionTitle, TextView tvConstAmount, TextView tvConstAmountTitle,
      TextView tvExpectedIncome, TextView tvExpectedIncomeTitle, TextView tvFinalAmount,
      TextView tvFinalAmountTitle, TextView tvFreightAmountTitle, TextView tvMedicareOwnAmount,
      TextView tvMedicareOwnAmountTitle, TextView tvMedicarePersonalAmount,
      TextView tvMedicarePersonalAmountTitle, TextView tvMedicarePoolAmount,
      TextView tvMedicarePoolAmountTitle, TextView tvMerchantsReducedPriceTitle,
      TextView tvNuclearMedicineTitle, TextView tvOrderItemsAmountTitle,
      TextView tvOrderItemsNumTitle, TextView tvPackageAmountTitle,
      TextView tvPharmacistNameTitle, TextView tvPlatformReducedPriceTitle,
      TextView tvPrescription, TextView tvPrescriptionTitle, TextView tvRemarksTitle,
      TextView tvThirdPayMentAmount, TextView tvThirdPayMentAmountTitle) {
    // The superclass stores the component and root view and uses _localFieldCount to size its
    // tracking of observable fields, so it must run before the fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.clFinalAmount = clFinalAmount;
    this.clYbAmountInfo = clYbAmountInfo;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.ivFinalAmountArrow = ivFinalAmountArrow;
    this.llFreebies = llFreebies;
    this.llFreebiesContent = llFreebiesContent;
    this.textView10 = textView10;
    this.tvClaimPaymentTitle = tvClaimPaymentTitle;
    this.tvCommissionTitle = tvCommissionTitle;
    this.tvConstAmount = tvConstAmount;
    this.tvConstAmountTitle = tvConstAmountTitle;
    this.tvExpectedIncome = tvExpectedIncome;
    this.tvExpectedIncomeTitle = tvExpectedIncomeTitle;
    this.tvFinalAmount = tvFinalAmount;
    this.tvFinalAmountTitle = tvFinalAmountTitle;
    this.tvFreightAmountTitle = tvFreightAmountTitle;
    this.tvMedicareOwnAmount = tvMedicareOwnAmount;
    this.tvMedicareOwnAmountTitle = tvMedicareOwnAmountTitle;
    this.tvMedicarePersonalAmount = tvMedicarePersonalAmount;
    this.tvMedicarePersonalAmountTitle = tvMedicarePersonalAmountTitle;
    this.tvMedicarePoolAmount = tvMedicarePoolAmount;
    this.tvMedicarePoolAmountTitle = tvMedicarePoolAmountTitle;
    this.tvMerchantsReducedPriceTitle = tvMerchantsReducedPriceTitle;
    this.tvNuclearMedicineTitle = tvNuclearMedicineTitle;
    this.tvOrderItemsAmountTitle = tvOrderItemsAmountTitle;
    this.tvOrderItemsNumTitle = tvOrderItemsNumTitle;
    this.tvPackageAmountTitle = tvPackageAmountTitle;
    this.tvPharmacistNameTitle = tvPharmacistNameTitle;
    this.tvPlatformReducedPriceTitle = tvPlatformReducedPriceTitle;
    this.tvPrescription = tvPrescription;
    this.tvPrescriptionTitle = tvPrescriptionTitle;
    this.tvRemarksTitle = tvRemarksTitle;
    this.tvThirdPayMentAmount = tvThirdPayMentAmount;
    this.tvThirdPayMentAmountTitle = tvThirdPayMentAmountTitle;
  }

  /**
   * Accepts null, which clears the order the layout reads from.
   */
  public abstract void setOrder(@Nullable Order order);

  @Nullable
  public Order getOrder() {
    // Returns whatever is currently stored, which is null if no order has been assigned.
    return mOrder;
  }

  @NonNull
  public static ItemOrderDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent may return null when the app has set no default component; the
    // four-argument overload accepts a null component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemOrderDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_order_detail_info with the given parent. As with
    // LayoutInflater, attachToRoot true adds the new view to root, and a non-null root also
    // supplies the layout parameters.
    return ViewDataBinding.<ItemOrderDetailInfoBinding>inflateInternal(inflater, R.layout.item_order_detail_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrderDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view tree with no parent, so the caller must add the root view to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemOrderDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated tree is detached and gets no layout
    // parameters from a parent until it is added somewhere.
    return ViewDataBinding.<ItemOrderDetailInfoBinding>inflateInternal(inflater, R.layout.item_order_detail_info, null, false, component);
  }

  @NonNull
  public static ItemOrderDetailInfoBinding bind(@NonNull View view) {
    // The view passed here should be the root of an already inflated item_order_detail_info
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as type Object.
   */
  @Deprecated
  public static ItemOrderDetailInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind looks up a binding for the view by layout id, and the cast narrows it to
    // this type. The result can fail the cast if the view came from a different layout.
    return (ItemOrderDetailInfoBinding)bind(component, view, R.layout.item_order_detail_info);
  }
}
