/*
 * Binds one Order to an order-detail info layout. Replacing the order or invalidating the binding
 * sets a dirty bit and asks for a rebind. executeBindings later reads every Order getter once,
 * turns the values into formatted strings and VISIBLE/GONE choices, and pushes them into the
 * views. The constructor maps the inflated view tree into a 48-slot array, passes the named views
 * to the base class and keeps the remaining bound TextViews in mboundView fields. mDirtyFlags is
 * guarded by synchronized(this) and is the state shared by setOrder, invalidateAll,
 * hasPendingBindings and executeBindings: bit 0x1 means the order was replaced and bit 0x2 means
 * everything must be rebound.
 */
package com.garneno.mdt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garneno.mdt.R;
import com.garneno.mdt.common.bean.Order;

/**
 * Concrete binding for the order-detail info item; it holds the single Order variable in the
 * inherited mOrder field and tracks pending work only through mDirtyFlags.
 */
public class ItemOrderDetailInfoBindingImpl extends ItemOrderDetailInfoBinding {

    /**
     * Stays null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 34 to 47 of the bindings array, so views that carry an id but no
     * binding expression are still found and passed to the base constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot must be unique and below the array size of 48 given in the public constructor;
        // a clash with slots 0 to 33 would overwrite a bound view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_freebies, 34);
        sViewsWithIds.put(R.id.ll_freebies_content, 35);
        sViewsWithIds.put(R.id.imageView, 36);
        sViewsWithIds.put(R.id.tv_order_items_amount_title, 37);
        sViewsWithIds.put(R.id.tv_order_items_num_title, 38);
        sViewsWithIds.put(R.id.tv_freight_amount_title, 39);
        sViewsWithIds.put(R.id.cl_final_amount, 40);
        sViewsWithIds.put(R.id.cl_yb_amount_info, 41);
        sViewsWithIds.put(R.id.tv_medicare_pool_amount_title, 42);
        sViewsWithIds.put(R.id.tv_medicare_personal_amount_title, 43);
        sViewsWithIds.put(R.id.tv_medicare_own_amount_title, 44);
        sViewsWithIds.put(R.id.tv_third_pay_ment_amount_title, 45);
        sViewsWithIds.put(R.id.imageView2, 46);
        sViewsWithIds.put(R.id.tv_remarks_title, 47);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Each mboundViewN field holds the bound TextView found at slot N. These views receive values
     * in executeBindings but are not exposed as named fields on the base class.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView22;
    @NonNull
    private final android.widget.TextView mboundView25;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView32;
    @NonNull
    private final android.widget.TextView mboundView33;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * The 48 passed to mapBindings is the array length and must exceed the highest slot used,
     * which is 47.
     */
    public ItemOrderDetailInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    /**
     * The casts must follow the base constructor's parameter order exactly, because a slot cast to
     * the wrong view type throws ClassCastException during inflation. The 0 passed as the local
     * field count means no observable fields are tracked.
     */
    private ItemOrderDetailInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[45]
            );
        // Clears the binding tag that mapBindings used to locate this view, so later tag lookups
        // do not see the stale marker.
        this.ivFinalAmountArrow.setTag(null);
        // The unnamed bound views are read from their slots here, after super returns, because the
        // base class has no fields for them.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView25 = (android.widget.TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView32 = (android.widget.TextView) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (android.widget.TextView) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // The named base-class views that take binding expressions also have their tags cleared;
        // the views mapped through sViewsWithIds are left untouched.
        this.textView10.setTag(null);
        this.tvClaimPaymentTitle.setTag(null);
        this.tvCommissionTitle.setTag(null);
        this.tvConstAmount.setTag(null);
        this.tvConstAmountTitle.setTag(null);
        this.tvExpectedIncome.setTag(null);
        this.tvExpectedIncomeTitle.setTag(null);
        this.tvFinalAmount.setTag(null);
        this.tvFinalAmountTitle.setTag(null);
        this.tvMedicareOwnAmount.setTag(null);
        this.tvMedicarePersonalAmount.setTag(null);
        this.tvMedicarePoolAmount.setTag(null);
        this.tvMerchantsReducedPriceTitle.setTag(null);
        this.tvNuclearMedicineTitle.setTag(null);
        this.tvPackageAmountTitle.setTag(null);
        this.tvPharmacistNameTitle.setTag(null);
        this.tvPlatformReducedPriceTitle.setTag(null);
        this.tvPrescription.setTag(null);
        this.tvPrescriptionTitle.setTag(null);
        this.tvThirdPayMentAmount.setTag(null);
        // Links the root view to this binding so the binding can be found from the view later.
        setRootTag(root);
        // Schedules the first full bind; this replaces the all-ones initial value of mDirtyFlags
        // with 0x2 before any binding runs.
        invalidateAll();
    }

    /**
     * Uses plain assignment rather than OR. This discards any pending 0x1 bit, which is harmless
     * because executeBindings treats 0x1 and 0x2 alike through the 0x3 mask.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set, meaning a setOrder or invalidateAll call has not
     * yet been consumed by executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 10, which is routed to setOrder; any other id returns false so the
     * caller can tell the variable does not belong to this layout. A non-Order value for id 10
     * throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setOrder((Order) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written outside the lock, while the dirty bit is set inside it. executeBindings
     * copies mOrder once per pass, so a later call only affects the next pass.
     */
    @Override
    public void setOrder(@Nullable Order Order) {
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners for id 10 before requesting the rebind, so observers learn
        // of the new order even though the views update later.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * Always false, because this binding was constructed with zero observed local fields and so
     * has no field changes to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs a single binding pass: it takes and clears the pending bits, computes every displayed
     * value from one Order snapshot, then writes all the views in one block.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and resets the flags under the same lock that setOrder and invalidateAll use. A
        // setOrder arriving during this pass therefore sets a fresh bit and triggers another pass
        // instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String orderShowSettlementAmount = null;
        java.lang.String orderSFinalAmount = null;
        java.lang.String orderMerchantsReducedPrice = null;
        java.lang.String orderPharmacistName = null;
        java.lang.String orderMemo = null;
        java.lang.String orderCostSettlementAmount = null;
        // Reads mOrder once into a local so that all getters in this pass come from the same
        // object.
        com.garneno.mdt.common.bean.Order order = mOrder;
        java.lang.String orderClaimPaymentPrice = null;
        java.lang.String orderInsuranceClaimsAmount = null;
        java.lang.String orderPackagingFeePrice = null;
        java.lang.String orderCostFreight = null;
        java.lang.String orderMedicareOwnAmount = null;
        // Boxed count passed as the argument to the order_detail_unit string format; with a null
        // order it stays null and is still passed to the format call.
        java.lang.Integer orderOrderItemsNum = null;
        java.lang.String orderShowOrderAmount = null;
        java.lang.String orderMedicarePersonalAmount = null;
        java.lang.String orderPlatformReducedPrice = null;
        java.lang.String orderMedicarePoolAmount = null;
        java.lang.String orderFinal_amount = null;
        java.lang.String orderDoctor = null;
        java.lang.String orderShowServiceAmount = null;
        java.lang.String orderThirdPayMentAmount = null;
        // Boxed prescription value. It is unboxed through safeUnbox, which turns null into 0, so a
        // missing value compares as not equal to 1.
        java.lang.Integer orderPrescription = null;
        boolean orderYB = false;
        java.lang.String orderShowPrescription = null;
        boolean textUtilsIsEmptyOrderShowSettlementAmount = false;
        boolean textUtilsIsEmptyOrderMerchantsReducedPrice = false;
        boolean textUtilsIsEmptyOrderClaimPaymentPrice = false;
        // Tests only for null. An empty costSettlementAmount still yields VISIBLE for
        // mboundView22, tvConstAmount and tvConstAmountTitle, unlike the TextUtils.isEmpty checks
        // used for the other amounts.
        boolean orderCostSettlementAmountNotNull = false;
        boolean textUtilsIsEmptyOrderPlatformReducedPrice = false;
        boolean textUtilsIsEmptyOrderShowServiceAmount = false;
        boolean textUtilsIsEmptyOrderPackagingFeePrice = false;
        // True only for a non-null, non-empty showPrescription string; it drives both
        // tvPrescription and tvPrescriptionTitle.
        boolean orderShowPrescriptionNotEmpty = false;
        int androidxDatabindingViewDataBindingSafeUnboxOrderPrescription = 0;
        // Example: a prescription value of 1 gives true and VISIBLE for mboundView32, textView10,
        // tvNuclearMedicineTitle and tvPharmacistNameTitle; a value of 2 or null unboxes to
        // something other than 1 and hides all four.
        boolean safeUnboxOrderPrescriptionIsOne = false;
        java.lang.String stringFormatOrderMerchantsReducedPrice = null;
        java.lang.String stringFormatOrderInsuranceClaimsAmount = null;
        java.lang.String stringFormatOrderPlatformReducedPrice = null;
        java.lang.String stringFormatOrderShowServiceAmount = null;
        java.lang.String stringFormatOrderOrderItemsNum = null;
        java.lang.String stringFormatOrderShowOrderAmount = null;
        java.lang.String stringFormatOrderCostFreight = null;
        java.lang.String stringFormatOrderPackagingFeePrice = null;
        // Chosen from isYB alone and applied only to ivFinalAmountArrow.
        int orderIsYBViewVISIBLEViewGONE = 0;
        // Each of these visibility ints starts at 0, which equals View.VISIBLE, but it is only
        // read inside the 0x3 block where it has already been computed.
        int orderShowSettlementAmountViewVISIBLEViewGONE = 0;
        int orderMerchantsReducedPriceViewVISIBLEViewGONE = 0;
        int orderClaimPaymentPriceViewVISIBLEViewGONE = 0;
        int orderCostSettlementAmountViewVISIBLEViewGONE = 0;
        int orderPlatformReducedPriceViewVISIBLEViewGONE = 0;
        int orderShowServiceAmountViewVISIBLEViewGONE = 0;
        int orderPackagingFeePriceViewVISIBLEViewGONE = 0;
        int orderPrescriptionViewVISIBLEViewGONE = 0;
        int orderShowPrescriptionViewVISIBLEViewGONE = 0;

        // Does the computing only when the order was replaced (0x1) or everything was invalidated
        // (0x2); otherwise the write block below is skipped too.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null order every string stays null, orderYB stays false and prescription
                // stays null. Every TextUtils.isEmpty check is then true and every amount row is
                // hidden, while the string-format calls still run with null arguments.
                if (order != null) {
                    // read order.showSettlementAmount
                    orderShowSettlementAmount = order.getShowSettlementAmount();
                    // read order.merchantsReducedPrice
                    orderMerchantsReducedPrice = order.getMerchantsReducedPrice();
                    // read order.claimPaymentPrice
                    orderClaimPaymentPrice = order.getClaimPaymentPrice();
                    // read order.sFinalAmount()
                    orderSFinalAmount = order.getSFinalAmount();
                    // read order.costSettlementAmount()
                    orderCostSettlementAmount = order.getCostSettlementAmount();
                    // read order.insuranceClaimsAmount()
                    orderInsuranceClaimsAmount = order.getInsuranceClaimsAmount();
                    // read order.platformReducedPrice()
                    orderPlatformReducedPrice = order.getPlatformReducedPrice();
                    // read order.showServiceAmount
                    orderShowServiceAmount = order.getShowServiceAmount();
                    // read order.final_amount()
                    orderFinal_amount = order.getFinal_amount();
                    // read order.doctor()
                    orderDoctor = order.getDoctor();
                    // read order.orderItemsNum
                    orderOrderItemsNum = order.getOrderItemsNum();
                    // read order.showOrderAmount
                    orderShowOrderAmount = order.getShowOrderAmount();
                    // read order.prescription
                    orderPrescription = order.isPrescription();
                    // read order.medicarePersonalAmount
                    orderMedicarePersonalAmount = order.getMedicarePersonalAmount();
                    // read order.memo
                    orderMemo = order.getMemo();
                    // read order.cost_freight
                    orderCostFreight = order.getCost_freight();
                    // read order.medicareOwnAmount()
                    orderMedicareOwnAmount = order.getMedicareOwnAmount();
                    // read order.pharmacistName()
                    orderPharmacistName = order.getPharmacistName();
                    // read order.medicarePoolAmount
                    orderMedicarePoolAmount = order.getMedicarePoolAmount();
                    // read order.YB
                    orderYB = order.isYB();
                    // read order.thirdPayMentAmount()
                    orderThirdPayMentAmount = order.getThirdPayMentAmount();
                    // read order.packagingFeePrice()
                    orderPackagingFeePrice = order.getPackagingFeePrice();
                    // read order.showPrescription
                    orderShowPrescription = order.isShowPrescription();
                }
            // The branch bits OR-ed here and below are set only on the local copy. They record
            // which side of each condition was taken and do not feed back into mDirtyFlags.
            if((dirtyFlags & 0x3L) != 0) {
                if(orderYB) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read TextUtils.isEmpty(order.showSettlementAmount)
                textUtilsIsEmptyOrderShowSettlementAmount = android.text.TextUtils.isEmpty(orderShowSettlementAmount);
                // read TextUtils.isEmpty(order.merchantsReducedPrice)
                textUtilsIsEmptyOrderMerchantsReducedPrice = android.text.TextUtils.isEmpty(orderMerchantsReducedPrice);
                // read @string/_rmb:::order.merchantsReducedPrice
                stringFormatOrderMerchantsReducedPrice = mboundView7.getResources().getString(R.string._rmb, orderMerchantsReducedPrice);
                // read TextUtils.isEmpty(order.claimPaymentPrice)
                textUtilsIsEmptyOrderClaimPaymentPrice = android.text.TextUtils.isEmpty(orderClaimPaymentPrice);
                // read order.costSettlementAmount != null
                orderCostSettlementAmountNotNull = (orderCostSettlementAmount != null) ? true : false;
                // read @string/_rmb:::order.insuranceClaimsAmount()
                stringFormatOrderInsuranceClaimsAmount = mboundView11.getResources().getString(R.string._rmb, orderInsuranceClaimsAmount);
                // read TextUtils.isEmpty(order.platformReducedPrice())
                textUtilsIsEmptyOrderPlatformReducedPrice = android.text.TextUtils.isEmpty(orderPlatformReducedPrice);
                // read @string/_rmb:::order.platformReducedPrice()
                stringFormatOrderPlatformReducedPrice = mboundView9.getResources().getString(R.string._rmb, orderPlatformReducedPrice);
                // read TextUtils.isEmpty(order.showServiceAmount)
                textUtilsIsEmptyOrderShowServiceAmount = android.text.TextUtils.isEmpty(orderShowServiceAmount);
                // read @string/_rmb:::order.showServiceAmount
                stringFormatOrderShowServiceAmount = mboundView13.getResources().getString(R.string._rmb, orderShowServiceAmount);
                // read @string/order_detail_unit:::order.orderItemsNum
                stringFormatOrderOrderItemsNum = mboundView2.getResources().getString(R.string.order_detail_unit, orderOrderItemsNum);
                // read @string/rmb:::order.showOrderAmount
                stringFormatOrderShowOrderAmount = mboundView1.getResources().getString(R.string.rmb, orderShowOrderAmount);
                // read ViewDataBinding.safeUnbox(order.prescription)
            androidxDatabindingViewDataBindingSafeUnboxOrderPrescription = androidx.databinding.ViewDataBinding.safeUnbox(orderPrescription);


                // read @string/rmb:::order.cost_freight
                stringFormatOrderCostFreight = mboundView3.getResources().getString(R.string.rmb, orderCostFreight);
                // read order.YB ? VISIBLE : GONE
            orderIsYBViewVISIBLEViewGONE = ((orderYB) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read @string/rmb:::order.packagingFeePrice()
                stringFormatOrderPackagingFeePrice = mboundView5.getResources().getString(R.string.rmb, orderPackagingFeePrice);
                // read TextUtils.isEmpty(order.packagingFeePrice())
                textUtilsIsEmptyOrderPackagingFeePrice = android.text.TextUtils.isEmpty(orderPackagingFeePrice);
                // read !TextUtils.isEmpty(order.showPrescription)
                orderShowPrescriptionNotEmpty = !android.text.TextUtils.isEmpty(orderShowPrescription);
            // Example: a showSettlementAmount of "" makes isEmpty true, so bit 0x8 is set and
            // mboundView25, tvExpectedIncome and tvExpectedIncomeTitle become GONE; "12.50" sets
            // 0x4 and shows them.
            if((dirtyFlags & 0x3L) != 0) {
                if(textUtilsIsEmptyOrderShowSettlementAmount) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(textUtilsIsEmptyOrderMerchantsReducedPrice) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(textUtilsIsEmptyOrderClaimPaymentPrice) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            // Because this test is a null check, it is the only amount branch where an empty
            // string counts as present.
            if((dirtyFlags & 0x3L) != 0) {
                if(orderCostSettlementAmountNotNull) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(textUtilsIsEmptyOrderPlatformReducedPrice) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(textUtilsIsEmptyOrderShowServiceAmount) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(textUtilsIsEmptyOrderPackagingFeePrice) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
                // read TextUtils.isEmpty(order.showSettlementAmount) ? GONE : VISIBLE
            orderShowSettlementAmountViewVISIBLEViewGONE = ((textUtilsIsEmptyOrderShowSettlementAmount) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read TextUtils.isEmpty(order.merchantsReducedPrice) ? GONE : VISIBLE
            orderMerchantsReducedPriceViewVISIBLEViewGONE = ((textUtilsIsEmptyOrderMerchantsReducedPrice) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read TextUtils.isEmpty(order.claimPaymentPrice) ? GONE : VISIBLE
            orderClaimPaymentPriceViewVISIBLEViewGONE = ((textUtilsIsEmptyOrderClaimPaymentPrice) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read order.costSettlementAmount != null ? VISIBLE : GONE
            orderCostSettlementAmountViewVISIBLEViewGONE = ((orderCostSettlementAmountNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read TextUtils.isEmpty(order.platformReducedPrice()) ? GONE : VISIBLE
            orderPlatformReducedPriceViewVISIBLEViewGONE = ((textUtilsIsEmptyOrderPlatformReducedPrice) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read TextUtils.isEmpty(order.showServiceAmount) ? GONE : VISIBLE
            orderShowServiceAmountViewVISIBLEViewGONE = ((textUtilsIsEmptyOrderShowServiceAmount) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read ViewDataBinding.safeUnbox(order.prescription) == 1
            safeUnboxOrderPrescriptionIsOne = (androidxDatabindingViewDataBindingSafeUnboxOrderPrescription == 1) ? true : false;
                // read TextUtils.isEmpty(order.packagingFeePrice()) ? GONE : VISIBLE
            orderPackagingFeePriceViewVISIBLEViewGONE = ((textUtilsIsEmptyOrderPackagingFeePrice) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // The prescription branch is decided only after the unboxed value has been compared
            // with 1.
            if((dirtyFlags & 0x3L) != 0) {
                if(safeUnboxOrderPrescriptionIsOne) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(orderShowPrescriptionNotEmpty) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
                // read ViewDataBinding.safeUnbox(order.prescription) == 1 ? VISIBLE : GONE
            orderPrescriptionViewVISIBLEViewGONE = ((safeUnboxOrderPrescriptionIsOne) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read !TextUtils.isEmpty(order.showPrescription) ? VISIBLE : GONE
            orderShowPrescriptionViewVISIBLEViewGONE = ((orderShowPrescriptionNotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Writes to the views under the same 0x3 condition, so the values pushed here are always
        // the ones computed in this pass.
        if ((dirtyFlags & 0x3L) != 0) {

            // Most text goes through BindingSrcKt.setText, and visibility is set beside the text
            // for rows that can be hidden.
            this.ivFinalAmountArrow.setVisibility(orderIsYBViewVISIBLEViewGONE);
            com.garneno.mdt.common.binding.BindingSrcKt.setText(this.mboundView1, stringFormatOrderShowOrderAmount);
            // mboundView11's visibility follows the emptiness of claimPaymentPrice, while its text
            // is the formatted insuranceClaimsAmount; tvClaimPaymentTitle shares the same
            // visibility.
            this.mboundView11.setVisibility(orderClaimPaymentPriceViewVISIBLEViewGONE);
            com.garneno.mdt.common.binding.BindingSrcKt.setText(this.mboundView11, stringFormatOrderInsuranceClaimsAmount);
            this.mboundView13.setVisibility(orderShowServiceAmountViewVISIBLEViewGONE);
            com.garneno.mdt.common.binding.BindingSrcKt.setText(this.mboundView13, stringFormatOrderShowServiceAmount);
            com.garneno.mdt.common.binding.BindingSrcKt.setText(this.mboundView2, stringFormatOrderOrderItemsNum);
            this.mboundView22.setVisibility(orderCostSettlementAmountViewVISIBLEViewGONE);
            this.mboundView25.setVisibility(orderShowSettlementAmountViewVISIBLEViewGONE);
            com.garneno.mdt.common.binding.BindingSrcKt.setText(this.mboundView3, stringFormatOrderCostFreight);
            // mboundView32, textView10, tvNuclearMedicineTitle and tvPharmacistNameTitle all share
            // the prescription-equals-1 visibility, so the pharmacist and doctor rows appear or
            // vanish together.
            this.mboundView32.setVisibility(orderPrescriptionViewVISIBLEViewGONE);
            com.garneno.mdt.common.binding.BindingSrcKt.setText(this.mboundView32, orderPharmacistName);
            // The memo is set as is, with no format or visibility rule, so an empty or null memo
            // leaves the row shown.
            com.garneno.mdt.common.binding.BindingSrcKt.setText(this.mboundView33, orderMemo);
            this.mboundView5.setVisibility(orderPackagingFeePriceViewVISIBLEViewGONE);
            com.garneno.mdt.common.binding.BindingSrcKt.setText(this.mboundView5, stringFormatOrderPackagingFeePrice);
            this.mboundView7.setVisibility(orderMerchantsReducedPriceViewVISIBLEViewGONE);
            com.garneno.mdt.common.binding.BindingSrcKt.setText(this.mboundView7, stringFormatOrderMerchantsReducedPrice);
            this.mboundView9.setVisibility(orderPlatformReducedPriceViewVISIBLEViewGONE);
            com.garneno.mdt.common.binding.BindingSrcKt.setText(this.mboundView9, stringFormatOrderPlatformReducedPrice);
            this.textView10.setVisibility(orderPrescriptionViewVISIBLEViewGONE);
            com.garneno.mdt.common.binding.BindingSrcKt.setText(this.textView10, orderDoctor);
            this.tvClaimPaymentTitle.setVisibility(orderClaimPaymentPriceViewVISIBLEViewGONE);
            this.tvCommissionTitle.setVisibility(orderShowServiceAmountViewVISIBLEViewGONE);
            this.tvConstAmount.setVisibility(orderCostSettlementAmountViewVISIBLEViewGONE);
            com.garneno.mdt.common.binding.BindingSrcKt.setText(this.tvConstAmount, orderCostSettlementAmount);
            this.tvConstAmountTitle.setVisibility(orderCostSettlementAmountViewVISIBLEViewGONE);
            this.tvExpectedIncome.setVisibility(orderShowSettlementAmountViewVISIBLEViewGONE);
            com.garneno.mdt.common.binding.BindingSrcKt.setText(this.tvExpectedIncome, orderShowSettlementAmount);
            this.tvExpectedIncomeTitle.setVisibility(orderShowSettlementAmountViewVISIBLEViewGONE);
            // tvFinalAmount and tvFinalAmountTitle get no visibility rule and stay shown whatever
            // the order holds.
            com.garneno.mdt.common.binding.BindingSrcKt.setText(this.tvFinalAmount, orderFinal_amount);
            // Unlike the other text rows, this uses the data binding library's
            // TextViewBindingAdapter.setText rather than BindingSrcKt.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFinalAmountTitle, orderSFinalAmount);
            // The four amounts handled by setFormatAmount receive their raw strings, and this
            // method sets no visibility on those views.
            com.garneno.mdt.common.binding.BindingSrcKt.setFormatAmount(this.tvMedicareOwnAmount, orderMedicareOwnAmount);
            com.garneno.mdt.common.binding.BindingSrcKt.setFormatAmount(this.tvMedicarePersonalAmount, orderMedicarePersonalAmount);
            com.garneno.mdt.common.binding.BindingSrcKt.setFormatAmount(this.tvMedicarePoolAmount, orderMedicarePoolAmount);
            this.tvMerchantsReducedPriceTitle.setVisibility(orderMerchantsReducedPriceViewVISIBLEViewGONE);
            this.tvNuclearMedicineTitle.setVisibility(orderPrescriptionViewVISIBLEViewGONE);
            this.tvPackageAmountTitle.setVisibility(orderPackagingFeePriceViewVISIBLEViewGONE);
            this.tvPharmacistNameTitle.setVisibility(orderPrescriptionViewVISIBLEViewGONE);
            this.tvPlatformReducedPriceTitle.setVisibility(orderPlatformReducedPriceViewVISIBLEViewGONE);
            // tvPrescription takes its text from the raw showPrescription string, and its
            // visibility depends on that same string being non-empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrescription, orderShowPrescription);
            this.tvPrescription.setVisibility(orderShowPrescriptionViewVISIBLEViewGONE);
            this.tvPrescriptionTitle.setVisibility(orderShowPrescriptionViewVISIBLEViewGONE);
            com.garneno.mdt.common.binding.BindingSrcKt.setFormatAmount(this.tvThirdPayMentAmount, orderThirdPayMentAmount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
