/*
 * Binds an Order onto the order-detail footer: it copies order fields into text views and decides
 * which rows are VISIBLE or GONE. setOrder and invalidateAll set bits in mDirtyFlags under the
 * object lock and ask for a rebind. executeBindings later takes and clears those bits, and if bit
 * 0x1 or 0x2 was among them, recomputes every value from the current order and writes it to the
 * views. The constructor locates the 39 views once through mapBindings and caches them. Changes
 * made inside an Order after it is set are not observed; calling setOrder again or invalidateAll
 * refreshes the views.
 */
package com.garneno.mdt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garneno.mdt.R;

public class ItemOrderDetailFooterBindingImpl extends ItemOrderDetailFooterBinding {

    /**
     * The footer has no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the layout ids of views that executeBindings never writes to onto slots 25 to 38 of the
     * bindings array, so mapBindings can place them. For example, slot 38 is later passed as
     * tvFinishTimeTitle.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_invoice_info, 25);
        sViewsWithIds.put(R.id.tv_invoice_name_title, 26);
        sViewsWithIds.put(R.id.tv_tax_number_title, 27);
        sViewsWithIds.put(R.id.tv_shipping_info, 28);
        sViewsWithIds.put(R.id.tv_shipping_way_title, 29);
        sViewsWithIds.put(R.id.tv_pay_info, 30);
        sViewsWithIds.put(R.id.tv_payment_method_title, 31);
        sViewsWithIds.put(R.id.tv_payment_channel_title, 32);
        sViewsWithIds.put(R.id.tv_payment_time_title, 33);
        sViewsWithIds.put(R.id.tv_other_info, 34);
        sViewsWithIds.put(R.id.tv_order_code_title, 35);
        sViewsWithIds.put(R.id.tv_thirdPlatform_order_id_title, 36);
        sViewsWithIds.put(R.id.tv_order_time_title, 37);
        sViewsWithIds.put(R.id.tv_finish_time_title, 38);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Invoice container, shown only when invoiceFlag unboxes to 1.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Shows courier_mobile. It is hidden when logistics_platype is 4.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * Shows expressName, but only when logistics_platype is 4.
     */
    @NonNull
    private final android.widget.TextView mboundView12;
    /**
     * Shows logisticsNo, but only when logistics_platype is 4.
     */
    @NonNull
    private final android.widget.TextView mboundView14;
    /**
     * Shows paymentStr and is always visible.
     */
    @NonNull
    private final android.widget.TextView mboundView15;
    /**
     * Shows payTypeStr and is always visible.
     */
    @NonNull
    private final android.widget.TextView mboundView16;
    /**
     * Shows payTimeStr and is always visible.
     */
    @NonNull
    private final android.widget.TextView mboundView17;
    /**
     * Shows create_time and is always visible.
     */
    @NonNull
    private final android.widget.TextView mboundView20;
    /**
     * Shows deliveryTimeStr, but only while isShowDeliveryTime is true.
     */
    @NonNull
    private final android.widget.TextView mboundView22;
    /**
     * Shows finish_time and is always visible.
     */
    @NonNull
    private final android.widget.TextView mboundView23;
    /**
     * Holds selfPickUpTips. Its text goes through TextViewBindingAdapter rather than BindingSrcKt,
     * and it is GONE when the tips are null or empty.
     */
    @NonNull
    private final com.ruffian.library.widget.RTextView mboundView24;
    /**
     * Shows shippingMethod and is always visible.
     */
    @NonNull
    private final android.widget.TextView mboundView6;

    /**
     * mapBindings walks the inflated tree once and returns a 39-slot array. Slots 0 to 24 hold the
     * views whose tags are cleared below, and slots 25 to 38 come from sViewsWithIds. The layout
     * must contain every view in slots 0 to 24, because each one is dereferenced in the next
     * constructor.
     */
    public ItemOrderDetailFooterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    /**
     * Passes the 26 public views to the superclass in its parameter order, which does not follow
     * slot order; for example, textView12 is slot 8 and tvFinishTimeTitle is slot 38. Any change
     * to the layout means rechecking each index. The 0 means no observable fields are tracked,
     * which matches onFieldChange.
     */
    private ItemOrderDetailFooterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[36]
            );
        // Slot 0 is the layout root, a LinearLayout, and slot 1 is the ConstraintLayout whose
        // visibility follows invoiceFlag.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the marker tag from each view in slots 0 to 24 once it is cached. The id-only
        // views in slots 25 to 38 keep their tags.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (com.ruffian.library.widget.RTextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.textView12.setTag(null);
        this.tvDeliveryTimeTitle.setTag(null);
        this.tvEditShipping.setTag(null);
        this.tvExpressNameTitle.setTag(null);
        this.tvExpressNoTitle.setTag(null);
        this.tvInvoiceName.setTag(null);
        this.tvLookShipping.setTag(null);
        this.tvOrderCode.setTag(null);
        this.tvShipperPhoneTitle.setTag(null);
        this.tvShipperTitle.setTag(null);
        this.tvTaxNumber.setTag(null);
        this.tvThirdPlatformOrderId.setTag(null);
        // Attaches this binding to the root view so it can later be recovered from that view, for
        // example by bind.
        setRootTag(root);
        // Sets bit 0x2 and requests a rebind, so the first pass runs even before setOrder and
        // shows the null-order defaults.
        invalidateAll();
    }

    /**
     * Assigns 0x2 rather than ORing it in, which drops any pending 0x1. This is harmless because
     * either bit triggers the same full recomputation from mOrder.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true from the moment setOrder or invalidateAll sets a bit until executeBindings
     * takes the flags.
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
     * Routes a variable by its id. Id 10 is the property that setOrder announces, so it goes to
     * setOrder, and the value must be an Order or null or the cast throws ClassCastException. Any
     * other id changes nothing and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setOrder((com.garneno.mdt.common.bean.Order) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the order before raising bit 0x1, so any pass that sees the bit reads the new object.
     * It then notifies listeners of property 10 and requests a rebind instead of writing the views
     * here. Passing null is allowed and resets every row to its default.
     */
    @Override
    public void setOrder(@Nullable com.garneno.mdt.common.bean.Order Order) {
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * Always returns false. No observable field is registered (the local field count is 0), so
     * nothing here can trigger a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears the flags under the lock, so a setOrder that arrives mid-pass sets a fresh
     * bit and schedules another pass instead of being lost. Every local below starts as null,
     * false or 0, and these are exactly the values a null order leaves in place.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer orderInvoiceFlag = null;
        java.lang.String orderDeliveryTimeStr = null;
        java.lang.String orderLogisticsNo = null;
        java.lang.String orderDutyParagraph = null;
        java.lang.String orderFinishTime = null;
        java.lang.String orderPaymentStr = null;
        java.lang.String orderCompany = null;
        java.lang.String orderExpressName = null;
        // Reads mOrder once into a local, so the whole pass works on one order even if setOrder
        // replaces mOrder meanwhile.
        com.garneno.mdt.common.bean.Order order = mOrder;
        java.lang.String orderSelfPickUpTips = null;
        java.lang.String orderCourierMobile = null;
        java.lang.String orderCreateTime = null;
        java.lang.String orderThirdPlatformOrderId = null;
        java.lang.String orderShippingMethod = null;
        java.lang.Integer orderLogisticsPlatype = null;
        java.lang.String orderPayTypeStr = null;
        java.lang.String orderPayTimeStr = null;
        int orderSelfPickUpTipsVisibilityIntGone = 0;
        java.lang.String orderDeliveryTimeTitle = null;
        boolean orderShowEditDeliveryInfo = false;
        int orderShowEditDeliveryInfoVisibilityIntGone = 0;
        int orderIsShowDeliveryTimeVisibilityIntGone = 0;
        int orderInvoiceFlagVisibilityIntGone = 0;
        int orderLogisticsPlatypeVisibilityIntVISIBLEGone = 0;
        java.lang.String orderCourierName = null;
        com.garneno.mdt.common.bean.InvoiceBean orderInvoiceDto = null;
        int orderIsShowShippingInfoVisibilityIntGone = 0;
        java.lang.String orderOrderCode = null;
        int orderLogisticsPlatypeVisibilityIntGoneORVISIBLE = 0;
        int orderInvoiceFlagInt = 0;
        int orderLogisticsPlatypeInt = 0;
        boolean orderInvoiceFlagIsEqualTo1 = false;
        boolean orderLogisticsPlatypeIsEqualTo4 = false;
        java.lang.String orderIsShowShippingInfo = null;
        boolean orderSelfPickUpTipsIsEmpty = false;
        boolean orderIsShowDeliveryTime = false;
        boolean orderShippingInfoIsEmpty = false;

        // Bits 0x1 (order set) and 0x2 (invalidate all) are the only triggers. With neither set,
        // nothing is read or written.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null order every read is skipped: the strings stay null, the two booleans
                // stay false and the boxed Integers stay null.
                if (order != null) {
                    // read order.deliveryTimeStr
                    orderDeliveryTimeStr = order.getDeliveryTimeStr();
                    // read order.invoiceFlag
                    orderInvoiceFlag = order.getInvoiceFlag();
                    // read order.selfPickUpTips
                    orderSelfPickUpTips = order.getSelfPickUpTips();
                    // read order.logisticsNo
                    orderLogisticsNo = order.getLogisticsNo();
                    // read order.paymentStr
                    orderPaymentStr = order.getPaymentStr();
                    // read order.isShowDeliveryTime
                    orderIsShowDeliveryTime = order.isShowDeliveryTime();
                    // read order.order_code
                    orderOrderCode = order.getOrder_code();
                    // read order.logistics_platype
                    orderLogisticsPlatype = order.getLogistics_platype();
                    // read order.finish_time
                    orderFinishTime = order.getFinish_time();
                    // read order.create_time
                    orderCreateTime = order.getCreate_time();
                    // read order.courier_mobile
                    orderCourierMobile = order.getCourier_mobile();
                    // read order.courier_name
                    orderCourierName = order.getCourier_name();
                    // read order.isShowEditDeliveryInfo
                    orderShowEditDeliveryInfo = order.isShowEditDeliveryInfo();
                    // read order.expressName
                    orderExpressName = order.getExpressName();
                    // read order.invoiceDto
                    orderInvoiceDto = order.getInvoiceDto();
                    // read order.isShowShippingInfo
                    orderIsShowShippingInfo = order.isShowShippingInfo();
                    // read order.thirdPlatform_order_id
                    orderThirdPlatformOrderId = order.getThirdPlatform_order_id();
                    // read order.deliveryTimeTitle
                    orderDeliveryTimeTitle = order.getDeliveryTimeTitle();
                    // read order.shippingMethod
                    orderShippingMethod = order.getShippingMethod();
                    // read order.payTypeStr
                    orderPayTypeStr = order.getPayTypeStr();
                    // read order.payTimeStr
                    orderPayTimeStr = order.getPayTimeStr();
                }
                // Records which visibility branch was taken in the local flag copy, following the
                // flag mapping at the end of the class. These higher bits exist only for this
                // pass.
                if((dirtyFlags & 0x3L) != 0) {
                    if(orderIsShowDeliveryTime) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(orderShowEditDeliveryInfo) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                // read safeUnbox(order.invoiceFlag)
                orderInvoiceFlagInt = androidx.databinding.ViewDataBinding.safeUnbox(orderInvoiceFlag);
                // read TextUtils.isEmpty(order.selfPickUpTips)
                orderSelfPickUpTipsIsEmpty = android.text.TextUtils.isEmpty(orderSelfPickUpTips);
                // read order.isShowDeliveryTime ? VISIBLE : GONE
                orderIsShowDeliveryTimeVisibilityIntGone = ((orderIsShowDeliveryTime) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read safeUnbox(order.logistics_platype)
                orderLogisticsPlatypeInt = androidx.databinding.ViewDataBinding.safeUnbox(orderLogisticsPlatype);
                // read order.isShowEditDeliveryInfo ? VISIBLE : GONE
                orderShowEditDeliveryInfoVisibilityIntGone = ((orderShowEditDeliveryInfo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read TextUtils.isEmpty(order.isShowShippingInfo)
                orderShippingInfoIsEmpty = android.text.TextUtils.isEmpty(orderIsShowShippingInfo);
            // Same bookkeeping for the pick-up tips check: 0x8 when the tips are empty, 0x4
            // otherwise.
            if ((dirtyFlags & 0x3L) != 0) {
                if(orderSelfPickUpTipsIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // Same bookkeeping for the shipping-info string: 0x200 when it is empty, 0x100
            // otherwise.
            if((dirtyFlags & 0x3L) != 0) {
                if(orderShippingInfoIsEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                // invoiceDto can be null even when the order is not. In that case company and
                // dutyParagraph stay null, and tvInvoiceName and tvTaxNumber receive null.
                if (orderInvoiceDto != null) {
                    // read order.invoiceDto.company
                    orderCompany = orderInvoiceDto.getCompany();
                    // read order.invoiceDto.dutyParagraph
                    orderDutyParagraph = orderInvoiceDto.getDutyParagraph();
                }
                // read safeUnbox(order.invoiceFlag) == 1
                orderInvoiceFlagIsEqualTo1 = (orderInvoiceFlagInt) == (1);
                // read TextUtils.isEmpty(order.selfPickUpTips) ? GONE : VISIBLE
                orderSelfPickUpTipsVisibilityIntGone = ((orderSelfPickUpTipsIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read safeUnbox(order.logistics_platype) == 4
                orderLogisticsPlatypeIsEqualTo4 = (orderLogisticsPlatypeInt) == (4);
                // read TextUtils.isEmpty(order.isShowShippingInfo) ? GONE : VISIBLE
                orderIsShowShippingInfoVisibilityIntGone = ((orderShippingInfoIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // Records 0x2000 when invoiceFlag equals 1 and 0x1000 otherwise.
            if ((dirtyFlags & 0x3L) != 0) {
                if(orderInvoiceFlagIsEqualTo1) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            // One test on logistics_platype sets two bits because it drives two opposite
            // visibilities, one for the express rows and one for the courier rows.
            if((dirtyFlags & 0x3L) != 0) {
                if(orderLogisticsPlatypeIsEqualTo4) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x400L;
                }
            }
                // read safeUnbox(order.invoiceFlag) == 1 ? VISIBLE : GONE
                orderInvoiceFlagVisibilityIntGone = ((orderInvoiceFlagIsEqualTo1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read safeUnbox(order.logistics_platype) == 4 ? GONE : VISIBLE
                orderLogisticsPlatypeVisibilityIntGoneORVISIBLE = ((orderLogisticsPlatypeIsEqualTo4) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read safeUnbox(order.logistics_platype) == 4 ? VISIBLE : GONE
                orderLogisticsPlatypeVisibilityIntVISIBLEGone = ((orderLogisticsPlatypeIsEqualTo4) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Views are written only here, after all values are computed. With a null order, the
        // invoice box, delivery time, edit link, pick-up tips, look-shipping link and express rows
        // are GONE. The courier name and phone rows stay VISIBLE, because a null logistics_platype
        // unboxes to 0, not 4.
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: an invoiceFlag of 1 shows the invoice box, while 0, 2 or null hide it.
            this.mboundView1.setVisibility(orderInvoiceFlagVisibilityIntGone);
            // The courier rows (this view, textView12, tvShipperTitle and tvShipperPhoneTitle) use
            // the inverse of the express rows. A logistics_platype of 4 hides them and shows
            // expressName and logisticsNo with their titles; any other value, such as 2, does the
            // opposite.
            this.mboundView10.setVisibility(orderLogisticsPlatypeVisibilityIntGoneORVISIBLE);
            com.garneno.mdt.common.binding.BindingSrcKt.setText(this.mboundView10, orderCourierMobile);
            this.mboundView12.setVisibility(orderLogisticsPlatypeVisibilityIntVISIBLEGone);
            com.garneno.mdt.common.binding.BindingSrcKt.setText(this.mboundView12, orderExpressName);
            this.mboundView14.setVisibility(orderLogisticsPlatypeVisibilityIntVISIBLEGone);
            com.garneno.mdt.common.binding.BindingSrcKt.setText(this.mboundView14, orderLogisticsNo);
            com.garneno.mdt.common.binding.BindingSrcKt.setText(this.mboundView15, orderPaymentStr);
            com.garneno.mdt.common.binding.BindingSrcKt.setText(this.mboundView16, orderPayTypeStr);
            com.garneno.mdt.common.binding.BindingSrcKt.setText(this.mboundView17, orderPayTimeStr);
            com.garneno.mdt.common.binding.BindingSrcKt.setText(this.mboundView20, orderCreateTime);
            // The delivery time value and tvDeliveryTimeTitle share one visibility, taken from
            // isShowDeliveryTime.
            this.mboundView22.setVisibility(orderIsShowDeliveryTimeVisibilityIntGone);
            com.garneno.mdt.common.binding.BindingSrcKt.setText(this.mboundView22, orderDeliveryTimeStr);
            com.garneno.mdt.common.binding.BindingSrcKt.setText(this.mboundView23, orderFinishTime);
            // The text is set first, then the view is GONE when selfPickUpTips is null or "", and
            // VISIBLE otherwise.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView24, orderSelfPickUpTips);
            this.mboundView24.setVisibility(orderSelfPickUpTipsVisibilityIntGone);
            com.garneno.mdt.common.binding.BindingSrcKt.setText(this.mboundView6, orderShippingMethod);
            this.textView12.setVisibility(orderLogisticsPlatypeVisibilityIntGoneORVISIBLE);
            com.garneno.mdt.common.binding.BindingSrcKt.setText(this.textView12, orderCourierName);
            // The title text also comes from the order, through deliveryTimeTitle, not from the
            // layout.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeliveryTimeTitle, orderDeliveryTimeTitle);
            this.tvDeliveryTimeTitle.setVisibility(orderIsShowDeliveryTimeVisibilityIntGone);
            // Only the visibility of tvEditShipping is bound: it is VISIBLE when
            // isShowEditDeliveryInfo is true.
            this.tvEditShipping.setVisibility(orderShowEditDeliveryInfoVisibilityIntGone);
            this.tvExpressNameTitle.setVisibility(orderLogisticsPlatypeVisibilityIntVISIBLEGone);
            this.tvExpressNoTitle.setVisibility(orderLogisticsPlatypeVisibilityIntVISIBLEGone);
            // Takes company from invoiceDto, so the value is null when there is no invoiceDto.
            com.garneno.mdt.common.binding.BindingSrcKt.setText(this.tvInvoiceName, orderCompany);
            // isShowShippingInfo is a String that serves both as the link text and as its switch.
            // Null or "" hides the link; any other value, such as "View", is shown as the link
            // text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLookShipping, orderIsShowShippingInfo);
            this.tvLookShipping.setVisibility(orderIsShowShippingInfoVisibilityIntGone);
            com.garneno.mdt.common.binding.BindingSrcKt.setText(this.tvOrderCode, orderOrderCode);
            this.tvShipperPhoneTitle.setVisibility(orderLogisticsPlatypeVisibilityIntGoneORVISIBLE);
            this.tvShipperTitle.setVisibility(orderLogisticsPlatypeVisibilityIntGoneORVISIBLE);
            // Takes dutyParagraph from invoiceDto, so the value is null when there is no
            // invoiceDto.
            com.garneno.mdt.common.binding.BindingSrcKt.setText(this.tvTaxNumber, orderDutyParagraph);
            com.garneno.mdt.common.binding.BindingSrcKt.setText(this.tvThirdPlatformOrderId, orderThirdPlatformOrderId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): order
        flag 1 (0x2L): null
        flag 2 (0x4L): TextUtils.isEmpty(order.selfPickUpTips) ? GONE : VISIBLE
        flag 3 (0x8L): TextUtils.isEmpty(order.selfPickUpTips) ? GONE : VISIBLE
        flag 4 (0x10L): safeUnbox(order.logistics_platype) == 4 ? GONE : VISIBLE
        flag 5 (0x20L): safeUnbox(order.logistics_platype) == 4 ? GONE : VISIBLE
        flag 6 (0x40L): order.isShowDeliveryTime ? VISIBLE : GONE
        flag 7 (0x80L): order.isShowDeliveryTime ? VISIBLE : GONE
        flag 8 (0x100L): TextUtils.isEmpty(order.isShowShippingInfo) ? GONE : VISIBLE
        flag 9 (0x200L): TextUtils.isEmpty(order.isShowShippingInfo) ? GONE : VISIBLE
        flag 10 (0x400L): safeUnbox(order.logistics_platype) == 4 ? VISIBLE : GONE
        flag 11 (0x800L): safeUnbox(order.logistics_platype) == 4 ? VISIBLE : GONE
        flag 12 (0x1000L): safeUnbox(order.invoiceFlag) == 1 ? VISIBLE : GONE
        flag 13 (0x2000L): safeUnbox(order.invoiceFlag) == 1 ? VISIBLE : GONE
        flag 14 (0x4000L): order.isShowEditDeliveryInfo ? VISIBLE : GONE
        flag 15 (0x8000L): order.isShowEditDeliveryInfo ? VISIBLE : GONE
    flag mapping end*/
}
