/*
 * Declares the view fields and the bindable bean for the item_erp_purchase_payment_req_base
 * layout, and provides static inflate and bind factories that return a concrete binding. Each
 * optional figure has a LinearLayout row field next to its TextView, so a subclass can hide the
 * whole row as well as set its text. setData is abstract, and the concrete class stores the bean
 * in mData and applies it to the views. The overloads without a component argument fill in
 * DataBindingUtil's default component and forward to the overloads that take one.
 */
package com.garneno.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garneno.mdt.R;
import com.garneno.mdt.common.bean.AppovalDetailInfoAll;

/**
 * Abstract so that the concrete binding supplies setData and the logic that turns mData into view
 * content.
 */
public abstract class ItemErpPurchasePaymentReqBaseBinding extends ViewDataBinding {
  /**
   * The ll fields are the containers around optional values, which can be shown or hidden as a
   * unit.
   */
  @NonNull
  public final LinearLayout llAccountsPayableBalance;

  @NonNull
  public final LinearLayout llBankName;

  @NonNull
  public final LinearLayout llInventoryAmount;

  @NonNull
  public final LinearLayout llInvoiceDate;

  @NonNull
  public final LinearLayout llLast30DaysSales;

  @NonNull
  public final LinearLayout llLastThreeMonthsGrossProfit;

  @NonNull
  public final LinearLayout llLastThreeMonthsGrossProfitMargin;

  @NonNull
  public final LinearLayout llLastThreeMonthsSales;

  @NonNull
  public final LinearLayout llLastThreeMonthsSalesQuantity;

  @NonNull
  public final LinearLayout llPaymentAmount;

  @NonNull
  public final LinearLayout llPaymentReason;

  @NonNull
  public final LinearLayout llPrepaid;

  /**
   * The tv fields are the text views that receive each value. They are non-null because the
   * constructor is given every view from the layout.
   */
  @NonNull
  public final TextView tvAccountsPayableBalance;

  @NonNull
  public final TextView tvBankAccount;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvDeliveryAddress;

  @NonNull
  public final TextView tvDepartment;

  @NonNull
  public final TextView tvDocumentNumber;

  @NonNull
  public final TextView tvInspectionDate;

  @NonNull
  public final TextView tvInspector;

  @NonNull
  public final TextView tvInventoryAmount;

  @NonNull
  public final TextView tvInvoiceDate;

  @NonNull
  public final TextView tvLast30DaysSales;

  @NonNull
  public final TextView tvLastThreeMonthsGrossProfit;

  @NonNull
  public final TextView tvLastThreeMonthsGrossProfitMargin;

  @NonNull
  public final TextView tvLastThreeMonthsSales;

  @NonNull
  public final TextView tvLastThreeMonthsSalesQuantity;

  @NonNull
  public final TextView tvPayeeName;

  @NonNull
  public final TextView tvPaymentAmount;

  @NonNull
  public final TextView tvPaymentReason;

  @NonNull
  public final TextView tvPrepaid;

  @NonNull
  public final TextView tvPurchaser;

  @NonNull
  public final TextView tvRemarks;

  @NonNull
  public final TextView tvSupplierName;

  @NonNull
  public final TextView tvSupplierNumber;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected AppovalDetailInfoAll mData;

  /**
   * Each view comes from the layout mapping done by the concrete class, and the local field count
   * tells the parent how many observable fields to track.
   */
  protected ItemErpPurchasePaymentReqBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llAccountsPayableBalance, LinearLayout llBankName,
      LinearLayout llInventoryAmount, LinearLayout llInvoiceDate, LinearLayout llLast30DaysSales,
      LinearLayout llLastThreeMonthsGrossProfit, LinearLayout llLastThreeMonthsGrossProfitMargin,
      LinearLayout llLastThreeMonthsSales, LinearLayout llLastThreeMonthsSalesQuantity,
      LinearLayout llPaymentAmount, LinearLayout llPaymentReason, LinearLayout llPrepaid,
      TextView tvAccountsPayableBalance, TextView tvBankAccount, TextView tvBankName,
      TextView tvContact, TextView tvDeliveryAddress, TextView tvDepartment,
      TextView tvDocumentNumber, TextView tvInspectionDate, TextView tvInspector,
      TextView tvInventoryAmount, TextView tvInvoiceDate, TextView tvLast30DaysSales,
      TextView tvLastThreeMonthsGrossProfit, TextView tvLastThreeMonthsGrossProfitMargin,
      TextView tvLastThreeMonthsSales, TextView tvLastThreeMonthsSalesQuantity,
      TextView tvPayeeName, TextView tvPaymentAmount, TextView tvPaymentReason, TextView tvPrepaid,
      TextView tvPurchaser, TextView tvRemarks, TextView tvSupplierName, TextView tvSupplierNumber,
      TextView tvTitle) {
    // The parent has to be set up before the view fields are assigned, as Java requires the super
    // call to come first.
    super(_bindingComponent, _root, _localFieldCount);
    this.llAccountsPayableBalance = llAccountsPayableBalance;
    this.llBankName = llBankName;
    this.llInventoryAmount = llInventoryAmount;
    this.llInvoiceDate = llInvoiceDate;
    this.llLast30DaysSales = llLast30DaysSales;
    this.llLastThreeMonthsGrossProfit = llLastThreeMonthsGrossProfit;
    this.llLastThreeMonthsGrossProfitMargin = llLastThreeMonthsGrossProfitMargin;
    this.llLastThreeMonthsSales = llLastThreeMonthsSales;
    this.llLastThreeMonthsSalesQuantity = llLastThreeMonthsSalesQuantity;
    this.llPaymentAmount = llPaymentAmount;
    this.llPaymentReason = llPaymentReason;
    this.llPrepaid = llPrepaid;
    this.tvAccountsPayableBalance = tvAccountsPayableBalance;
    this.tvBankAccount = tvBankAccount;
    this.tvBankName = tvBankName;
    this.tvContact = tvContact;
    this.tvDeliveryAddress = tvDeliveryAddress;
    this.tvDepartment = tvDepartment;
    this.tvDocumentNumber = tvDocumentNumber;
    this.tvInspectionDate = tvInspectionDate;
    this.tvInspector = tvInspector;
    this.tvInventoryAmount = tvInventoryAmount;
    this.tvInvoiceDate = tvInvoiceDate;
    this.tvLast30DaysSales = tvLast30DaysSales;
    this.tvLastThreeMonthsGrossProfit = tvLastThreeMonthsGrossProfit;
    this.tvLastThreeMonthsGrossProfitMargin = tvLastThreeMonthsGrossProfitMargin;
    this.tvLastThreeMonthsSales = tvLastThreeMonthsSales;
    this.tvLastThreeMonthsSalesQuantity = tvLastThreeMonthsSalesQuantity;
    this.tvPayeeName = tvPayeeName;
    this.tvPaymentAmount = tvPaymentAmount;
    this.tvPaymentReason = tvPaymentReason;
    this.tvPrepaid = tvPrepaid;
    this.tvPurchaser = tvPurchaser;
    this.tvRemarks = tvRemarks;
    this.tvSupplierName = tvSupplierName;
    this.tvSupplierNumber = tvSupplierNumber;
    this.tvTitle = tvTitle;
  }

  /**
   * The concrete class stores the bean and schedules a rebind. Null is allowed and leads to
   * whatever empty-state display the concrete binding produces.
   */
  public abstract void setData(@Nullable AppovalDetailInfoAll data);

  /**
   * Returns the bean last given to setData, or null if none has been set.
   */
  @Nullable
  public AppovalDetailInfoAll getData() {
    return mData;
  }

  @NonNull
  public static ItemErpPurchasePaymentReqBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless one has been registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the specified parameters instead of taking them from DataBindingUtil. It
   * allows two things: classes extending this class to have a different parameter list from
   * DataBindingUtil and pass in custom DataBindingComponent objects
   */
  @NonNull
  @Deprecated
  public static ItemErpPurchasePaymentReqBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot behaves as in LayoutInflater: when it is true the inflated view is added to
    // root, and when it is false root is only used for layout parameters.
    return ViewDataBinding.<ItemErpPurchasePaymentReqBaseBinding>inflateInternal(inflater, R.layout.item_erp_purchase_payment_req_base, root, attachToRoot, component);
  }

  @NonNull
  public static ItemErpPurchasePaymentReqBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the specified parameters instead of taking them from DataBindingUtil. It
   * allows two things: classes extending this class to have a different parameter list from
   * DataBindingUtil and pass in custom DataBindingComponent objects
   */
  @NonNull
  @Deprecated
  public static ItemErpPurchasePaymentReqBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller has to add the returned root view to a
    // container.
    return ViewDataBinding.<ItemErpPurchasePaymentReqBaseBinding>inflateInternal(inflater, R.layout.item_erp_purchase_payment_req_base, null, false, component);
  }

  @NonNull
  public static ItemErpPurchasePaymentReqBaseBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the specified parameters instead of taking them from DataBindingUtil. It
   * allows two things: classes extending this class to have a different parameter list from
   * DataBindingUtil and pass in custom DataBindingComponent objects
   */
  @NonNull
  @Deprecated
  public static ItemErpPurchasePaymentReqBaseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Hands the layout id to the library's bind so it can build the concrete binding for that
    // layout, then narrows the result to this type.
    return (ItemErpPurchasePaymentReqBaseBinding)bind(component, view, R.layout.item_erp_purchase_payment_req_base);
  }
}
