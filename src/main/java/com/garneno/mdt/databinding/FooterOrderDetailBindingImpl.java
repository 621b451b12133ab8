/*
 * Fills an order-detail footer layout from one Order object, setting text for amounts, shipping,
 * payment, prescription and time fields, and showing or hiding groups of views based on the
 * order's values. The constructor looks up every view once into a 56-slot array, keeps the views
 * it writes to, and calls invalidateAll to schedule a first pass. setOrder and invalidateAll set
 * bits in the shared mDirtyFlags under a lock and request a rebind. executeBindings later takes
 * and clears those bits, reads every Order getter, derives formatted strings and
 * View.VISIBLE/View.GONE values, then writes them all to the views in one block. Nothing here
 * observes the Order itself, so changes made inside it appear only after setOrder or invalidateAll
 * is called again.
 */
package com.garneno.mdt.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garneno.mdt.R;
import com.garneno.mdt.common.binding.BindingSrcKt;

/**
 * The superclass holds the named view fields such as tvOrderCode, and also mOrder. This class adds
 * the unnamed bound views and the logic that fills them.
 */
public class FooterOrderDetailBindingImpl extends FooterOrderDetailBinding  {

    /**
     * There are no included layouts, so mapBindings has nothing to resolve through include tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 38 to 55 of the bindings array. Slots 0 to 37 are filled by
        // mapBindings without an entry here, and together they make up the 56 slots requested in
        // the public constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_freebies, 38);
        sViewsWithIds.put(R.id.ll_freebies_content, 39);
        sViewsWithIds.put(R.id.imageView, 40);
        sViewsWithIds.put(R.id.tv_order_items_num_title, 41);
        sViewsWithIds.put(R.id.tv_freight_amount_title, 42);
        sViewsWithIds.put(R.id.imageView2, 43);
        sViewsWithIds.put(R.id.tv_remarks_title, 44);
        sViewsWithIds.put(R.id.tv_shipping_info, 45);
        sViewsWithIds.put(R.id.tv_shipping_way_title, 46);
        sViewsWithIds.put(R.id.tv_pay_info, 47);
        sViewsWithIds.put(R.id.tv_payment_method_title, 48);
        sViewsWithIds.put(R.id.tv_payment_channel_title, 49);
        sViewsWithIds.put(R.id.tv_payment_time_title, 50);
        sViewsWithIds.put(R.id.tv_other_info, 51);
        sViewsWithIds.put(R.id.tv_order_code_title, 52);
        sViewsWithIds.put(R.id.tv_thirdPlatform_order_id_title, 53);
        sViewsWithIds.put(R.id.tv_order_time_title, 54);
        sViewsWithIds.put(R.id.tv_finish_time_title, 55);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView20;
    @NonNull
    private final android.widget.TextView mboundView24;
    @NonNull
    private final android.widget.TextView mboundView26;
    @NonNull
    private final android.widget.TextView mboundView28;
    @NonNull
    private final android.widget.TextView mboundView29;
    @NonNull
    private final android.widget.TextView mboundView30;
    @NonNull
    private final android.widget.TextView mboundView31;
    @NonNull
    private final android.widget.TextView mboundView34;
    @NonNull
    private final android.widget.TextView mboundView36;
    @NonNull
    private final android.widget.TextView mboundView37;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView8;

    public FooterOrderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree once and returns the view array. The private
        // constructor then casts each slot to its expected type, so a layout change that moves or
        // retypes a view makes a cast fail with ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 56, sIncludes, sViewsWithIds));
    }
    private FooterOrderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that there are no observable local fields, which is why
        // onFieldChange never has work to do. The remaining arguments hand the named views to the
        // superclass in its parameter order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[7]
            );
        // Views the superclass does not name are kept here because executeBindings writes to them
        // directly. Each index must match the slot that mapBindings used for that view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that located this view, since the binding now holds a direct reference to
        // it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView26 = (android.widget.TextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView28 = (android.widget.TextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (android.widget.TextView) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView30 = (android.widget.TextView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (android.widget.TextView) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView34 = (android.widget.TextView) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView36 = (android.widget.TextView) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView37 = (android.widget.TextView) bindings[37];
        this.mboundView37.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        // The named superclass views that receive values have their tags cleared the same way. The
        // views found by id in slots 38 to 55 are not touched.
        this.textView10.setTag(null);
        this.textView12.setTag(null);
        this.tvDeliveryTimeTitle.setTag(null);
        this.tvEditShipping.setTag(null);
        this.tvExpressNameTitle.setTag(null);
        this.tvExpressNoTitle.setTag(null);
        this.tvFinalAmountTitle.setTag(null);
        this.tvLookShipping.setTag(null);
        this.tvMerchantsReducedPriceTitle.setTag(null);
        this.tvNuclearMedicineTitle.setTag(null);
        this.tvOrderCode.setTag(null);
        this.tvPharmacistNameTitle.setTag(null);
        this.tvPlatformReducedPriceTitle.setTag(null);
        this.tvPrescription.setTag(null);
        this.tvPrescriptionTitle.setTag(null);
        this.tvShipperPhoneTitle.setTag(null);
        this.tvShipperTitle.setTag(null);
        this.tvThirdPlatformOrderId.setTag(null);
        this.tvTotalDiscountedPriceTitle.setTag(null);
        // Stores this binding on the root so it can be retrieved from the view later.
        setRootTag(root);
        // Called last, so every view field is assigned before a rebind can run.
        invalidateAll();
    }

    /**
     * Marks everything for rebinding with bit 0x2, replacing any earlier bits, including the
     * all-ones starting value of mDirtyFlags. executeBindings treats 0x2 like a new order because
     * both bits fall under its 0x3 mask.
     */
    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which setOrder and executeBindings also change under the
        // same monitor.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true from any setOrder or invalidateAll call until executeBindings has cleared the
     * flags.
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
     * Sets a variable by id. It returns false for any id other than 10, so the caller knows this
     * layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the id of the order variable, the same id setOrder passes to
        // notifyPropertyChanged. A non-null value that is not an Order fails the cast here.
        if (10 == variableId) {
            setOrder((com.garneno.mdt.common.bean.Order) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replaces the bound order and schedules a rebind; the views are not updated until
     * executeBindings runs.
     */
    @Override
    public void setOrder(@Nullable com.garneno.mdt.common.bean.Order Order) {
        // The field is written outside the lock. executeBindings reads it once into a local, so a
        // single pass uses one order throughout.
        this.mOrder = Order;
        synchronized(this) {
            // Bit 0x1 is OR-ed in, so a pending invalidateAll bit 0x2 is kept rather than
            // overwritten.
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners registered on this binding that variable 10 changed.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * Always false: with no observed fields, no field change can require a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs one binding pass: it copies and clears the dirty bits, reads the order when bit 0x1 or
     * 0x2 is set, derives text and visibility values, then writes them to the views. Bits 0x4
     * through 0x80000 only record which side of each condition was taken, and of these only 0x2000
     * is tested later.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a setOrder arriving while views
        // are being written sets fresh bits. That triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so all values in this pass come from the same order even if setOrder runs
        // meanwhile.
        com.garneno.mdt.common.bean.Order order = mOrder;
        java.lang.String costFreightText = null;
        java.lang.String orderItemsNumText = null;
        int prescriptionInfoVisibility = 0;
        java.lang.String courierMobile = null;
        boolean distributionTypeIsZero = false;
        int shipperVisibility = 0;
        java.lang.String expressName = null;
        java.lang.String pharmacistName = null;
        java.lang.String memo = null;
        java.lang.String shippingMethod = null;
        java.lang.String finalAmountText = null;
        int expressVisibility = 0;
        int editShippingVisibility = 0;
        java.lang.String totalReducedPriceText = null;
        java.lang.String platformReducedPriceText = null;
        java.lang.String merchantsReducedPriceText = null;
        int reducedPriceVisibility = 0;
        java.lang.String deliveryTime = null;
        java.lang.String createTime = null;
        java.lang.String payTypeStr = null;
        java.lang.String paymentStr = null;
        java.lang.String logisticsNo = null;
        int lookShippingVisibility = 0;
        int prescriptionVisibility = 0;
        java.lang.String orderCode = null;
        java.lang.String courierName = null;
        java.lang.String showShippingInfo = null;
        java.lang.String showPrescription = null;
        java.lang.String thirdPlatformOrderId = null;
        java.lang.String sFinalAmount = null;
        java.lang.String finishTime = null;
        java.lang.String doctor = null;
        java.lang.String deliveryTimeTitle = null;
        java.lang.String payTimeStr = null;
        boolean isThirdOrder = false;
        int deliveryTimeVisibility = 0;

        // Both bit 0x1 (new order) and bit 0x2 (invalidateAll) lead into this full recomputation;
        // there is no partial update of individual fields.
        if ((dirtyFlags & 0x3L) != 0) {
                java.lang.Integer logisticsPlatype = null;
                java.lang.String finalAmount = null;
                java.lang.String merchantsReducedPrice = null;
                java.lang.Integer distributionType = null;
                java.lang.String platformReducedPrice = null;
                java.lang.String totalReducedPrice = null;
                java.lang.Integer orderItemsNum = null;
                java.lang.Integer prescription = null;
                boolean showEditDeliveryInfo = false;
                java.lang.String costFreight = null;

                // With a null order every local keeps its default: strings stay null and boxed
                // numbers stay null, which safeUnbox below turns into 0. For example, a null order
                // gives logistics_platype 0 and prescription 0. As a result the shipper views
                // show, the express and prescription-info views hide, and the look-shipping link
                // hides because showShippingInfo is empty. The rmb and unit strings are still
                // formatted, with null arguments.
                if (order != null) {
                    // read order.logisticsNo
                    logisticsNo = order.getLogisticsNo();
                    // read order.delivery_time
                    deliveryTime = order.getDelivery_time();
                    // read order.order_code
                    orderCode = order.getOrder_code();
                    // read order.logistics_platype
                    logisticsPlatype = order.getLogistics_platype();
                    // read order.final_amount
                    finalAmount = order.getFinal_amount();
                    // read order.create_time
                    createTime = order.getCreate_time();
                    // read order.courier_mobile
                    courierMobile = order.getCourier_mobile();
                    // read order.courier_name
                    courierName = order.getCourier_name();
                    // read order.pharmacistName
                    pharmacistName = order.getPharmacistName();
                    // read order.showShippingInfo
                    showShippingInfo = order.isShowShippingInfo();
                    // read order.showPrescription
                    showPrescription = order.isShowPrescription();
                    // read order.thirdPlatform_order_id
                    thirdPlatformOrderId = order.getThirdPlatform_order_id();
                    // read order.shippingMethod
                    shippingMethod = order.getShippingMethod();
                    // read order.payTypeStr
                    payTypeStr = order.getPayTypeStr();
                    // read order.merchantsReducedPrice
                    merchantsReducedPrice = order.getMerchantsReducedPrice();
                    // read order.sFinalAmount
                    sFinalAmount = order.getSFinalAmount();
                    // read order.paymentStr
                    paymentStr = order.getPaymentStr();
                    // read order.distributionType
                    distributionType = order.getDistributionType();
                    // read order.finish_time
                    finishTime = order.getFinish_time();
                    // read order.platformReducedPrice
                    platformReducedPrice = order.getPlatformReducedPrice();
                    // read order.totalReducedPrice
                    totalReducedPrice = order.getTotalReducedPrice();
                    // read order.doctor
                    doctor = order.getDoctor();
                    // read order.orderItemsNum
                    orderItemsNum = order.getOrderItemsNum();
                    // read order.prescription
                    prescription = order.isPrescription();
                    // read order.showEditDeliveryInfo
                    showEditDeliveryInfo = order.isShowEditDeliveryInfo();
                    // read order.expressName
                    expressName = order.getExpressName();
                    // read order.memo
                    memo = order.getMemo();
                    // read order.cost_freight
                    costFreight = order.getCost_freight();
                    // read order.deliveryTimeTitle
                    deliveryTimeTitle = order.getDeliveryTimeTitle();
                    // read order.payTimeStr
                    payTimeStr = order.getPayTimeStr();
                }
                // editShippingVisibility below comes from the same boolean, so tvEditShipping
                // shows only when isShowEditDeliveryInfo is true. A null order leaves it false and
                // the link hidden.
                if ((dirtyFlags & 0x3L) != 0) {
                    if(showEditDeliveryInfo) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                // read safeUnbox(order.logistics_platype)
                int logisticsPlatypeValue = ViewDataBinding.safeUnbox(logisticsPlatype);
                // read @string/rmb
                finalAmountText = mboundView10.getResources().getString(R.string.rmb, finalAmount);
                // read TextUtils.isEmpty(order.showShippingInfo)
                boolean showShippingInfoEmpty = TextUtils.isEmpty(showShippingInfo);
                // read TextUtils.isEmpty(order.showPrescription)
                boolean showPrescriptionEmpty = TextUtils.isEmpty(showPrescription);
                // read @string/rmb
                merchantsReducedPriceText = mboundView4.getResources().getString(R.string.rmb, merchantsReducedPrice);
                // read safeUnbox(order.distributionType)
                int distributionTypeValue = ViewDataBinding.safeUnbox(distributionType);
                // read @string/rmb
                platformReducedPriceText = mboundView6.getResources().getString(R.string.rmb, platformReducedPrice);
                // read @string/rmb
                totalReducedPriceText = mboundView8.getResources().getString(R.string.rmb, totalReducedPrice);
                // read TextUtils.isEmpty(order.totalReducedPrice)
                boolean totalReducedPriceEmpty = TextUtils.isEmpty(totalReducedPrice);
                // read @string/order_detail_unit
                orderItemsNumText = mboundView1.getResources().getString(R.string.order_detail_unit, orderItemsNum);
                // read safeUnbox(order.prescription)
                int prescriptionValue = ViewDataBinding.safeUnbox(prescription);
                // read order.showEditDeliveryInfo ? View.VISIBLE : View.GONE
                editShippingVisibility = ((showEditDeliveryInfo) ? (0) : (8));
                // read @string/rmb
                costFreightText = mboundView2.getResources().getString(R.string.rmb, costFreight);
                if ((dirtyFlags & 0x3L) != 0) {
                    if(showShippingInfoEmpty) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if(totalReducedPriceEmpty) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                // read order.logistics_platype == 4
                boolean logisticsPlatypeIsFour = logisticsPlatypeValue == 4;
                // The look-shipping link shows only when showShippingInfo has text, and that same
                // text becomes its label; both null and empty values hide it.
                lookShippingVisibility = ((showShippingInfoEmpty) ? (8) : (0));
                // The prescription row and its title show only when showPrescription has text,
                // which is also the label written to tvPrescription.
                boolean showPrescriptionNotEmpty = !showPrescriptionEmpty;
                // read order.distributionType == 0
                distributionTypeIsZero = distributionTypeValue == 0;
                // One flag drives all three discount amounts and their titles. If
                // totalReducedPrice is null or empty, the merchant and platform discounts are
                // hidden too, even when they hold values.
                reducedPriceVisibility = ((totalReducedPriceEmpty) ? (8) : (0));
                // read order.prescription == 1
                boolean prescriptionIsOne = prescriptionValue == 1;
                if ((dirtyFlags & 0x3L) != 0) {
                    if(logisticsPlatypeIsFour) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x40L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if(showPrescriptionNotEmpty) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                // Only the 0x2000 bit set here is read again. It gates the isThird lookup below,
                // so isThird is never read when distributionType is not 0 (null counts as 0 after
                // safeUnbox).
                if ((dirtyFlags & 0x3L) != 0) {
                    if(distributionTypeIsZero) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if(prescriptionIsOne) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // The shipper and express groups are mutually exclusive. logistics_platype 4 gives
                // shipper 8 (GONE) and express 0 (VISIBLE); any other value, including null
                // through safeUnbox, gives the reverse.
                shipperVisibility = ((logisticsPlatypeIsFour) ? (8) : (0));
                expressVisibility = ((logisticsPlatypeIsFour) ? (0) : (8));
                // The doctor, pharmacist and nuclear-medicine views show only when isPrescription
                // is exactly 1; 0, null or any other value hides them.
                prescriptionInfoVisibility = ((prescriptionIsOne) ? (0) : (8));
                prescriptionVisibility = ((showPrescriptionNotEmpty) ? (0) : (8));
        }

        // Entered only when this pass found distributionType 0, because 0x2000 is set only in that
        // case.
        if ((dirtyFlags & 0x2000L) != 0) {
                java.lang.Integer isThird = null;
                // With a null order isThird stays null, and safeUnbox gives 0, so isThirdOrder
                // ends up false.
                if (order != null) {
                    // read order.isThird()
                    isThird = order.isThird();
                }
                // read safeUnbox(order.isThird()) == 1
                isThirdOrder = ViewDataBinding.safeUnbox(isThird) == 1;
        }

        // When distributionType is not 0, isThirdOrder still holds its default false, and the
        // ternary below keeps it false.
        if ((dirtyFlags & 0x3L) != 0) {
                // delivery time is only shown for third-party orders with distribution type 0
                isThirdOrder = ((distributionTypeIsZero) ? (isThirdOrder) : (false));
                if ((dirtyFlags & 0x3L) != 0) {
                    if(isThirdOrder) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                // For example, distributionType 0 with isThird 1 gives visibility 0.
                // distributionType 2 with isThird 1 gives 8, and so does distributionType 0 with
                // isThird 0.
                deliveryTimeVisibility = ((isThirdOrder) ? (0) : (8));
        }

        // All writes sit behind the same mask as the computation, so every view gets values from
        // one order snapshot. A pass without bit 0x1 or 0x2 changes no view.
        if ((dirtyFlags & 0x3L) != 0) {
            // The amount and item-count strings were formatted from resources above. Null order
            // fields are passed on as null to BindingSrcKt.setText.
            BindingSrcKt.setText(this.mboundView1, orderItemsNumText);
            BindingSrcKt.setText(this.mboundView10, finalAmountText);
            // mboundView16 holds the pharmacist name but follows the prescription flag, just as
            // textView10 does for the doctor.
            this.mboundView16.setVisibility(prescriptionInfoVisibility);
            BindingSrcKt.setText(this.mboundView16, pharmacistName);
            BindingSrcKt.setText(this.mboundView17, memo);
            BindingSrcKt.setText(this.mboundView2, costFreightText);
            BindingSrcKt.setText(this.mboundView20, shippingMethod);
            // The courier mobile and courier name views follow shipperVisibility. The express name
            // and logistics number follow expressVisibility.
            this.mboundView24.setVisibility(shipperVisibility);
            BindingSrcKt.setText(this.mboundView24, courierMobile);
            this.mboundView26.setVisibility(expressVisibility);
            BindingSrcKt.setText(this.mboundView26, expressName);
            this.mboundView28.setVisibility(expressVisibility);
            BindingSrcKt.setText(this.mboundView28, logisticsNo);
            BindingSrcKt.setText(this.mboundView29, paymentStr);
            BindingSrcKt.setText(this.mboundView30, payTypeStr);
            BindingSrcKt.setText(this.mboundView31, payTimeStr);
            BindingSrcKt.setText(this.mboundView34, createTime);
            // The delivery time value and tvDeliveryTimeTitle share deliveryTimeVisibility, and
            // the title text itself comes from the order.
            this.mboundView36.setVisibility(deliveryTimeVisibility);
            BindingSrcKt.setText(this.mboundView36, deliveryTime);
            BindingSrcKt.setText(this.mboundView37, finishTime);
            // The three discount values share reducedPriceVisibility with their title views, which
            // are set further down.
            this.mboundView4.setVisibility(reducedPriceVisibility);
            BindingSrcKt.setText(this.mboundView4, merchantsReducedPriceText);
            this.mboundView6.setVisibility(reducedPriceVisibility);
            BindingSrcKt.setText(this.mboundView6, platformReducedPriceText);
            this.mboundView8.setVisibility(reducedPriceVisibility);
            BindingSrcKt.setText(this.mboundView8, totalReducedPriceText);
            this.textView10.setVisibility(prescriptionInfoVisibility);
            BindingSrcKt.setText(this.textView10, doctor);
            this.textView12.setVisibility(shipperVisibility);
            BindingSrcKt.setText(this.textView12, courierName);
            // Title views whose text comes from the order use TextViewBindingAdapter.setText
            // rather than BindingSrcKt.setText.
            TextViewBindingAdapter.setText(this.tvDeliveryTimeTitle, deliveryTimeTitle);
            this.tvDeliveryTimeTitle.setVisibility(deliveryTimeVisibility);
            // tvEditShipping gets no text here; only its visibility changes.
            this.tvEditShipping.setVisibility(editShippingVisibility);
            this.tvExpressNameTitle.setVisibility(expressVisibility);
            this.tvExpressNoTitle.setVisibility(expressVisibility);
            // tvFinalAmountTitle shows the order's sFinalAmount string as its label, while the
            // formatted amount goes to mboundView10.
            TextViewBindingAdapter.setText(this.tvFinalAmountTitle, sFinalAmount);
            TextViewBindingAdapter.setText(this.tvLookShipping, showShippingInfo);
            this.tvLookShipping.setVisibility(lookShippingVisibility);
            this.tvMerchantsReducedPriceTitle.setVisibility(reducedPriceVisibility);
            this.tvNuclearMedicineTitle.setVisibility(prescriptionInfoVisibility);
            // The order code and third-platform order id are written on every pass, even when
            // null, and have no visibility rule.
            BindingSrcKt.setText(this.tvOrderCode, orderCode);
            this.tvPharmacistNameTitle.setVisibility(prescriptionInfoVisibility);
            this.tvPlatformReducedPriceTitle.setVisibility(reducedPriceVisibility);
            TextViewBindingAdapter.setText(this.tvPrescription, showPrescription);
            this.tvPrescription.setVisibility(prescriptionVisibility);
            // The prescription label and its title share prescriptionVisibility, which is separate
            // from the prescriptionInfoVisibility used for the doctor and pharmacist rows.
            this.tvPrescriptionTitle.setVisibility(prescriptionVisibility);
            this.tvShipperPhoneTitle.setVisibility(shipperVisibility);
            this.tvShipperTitle.setVisibility(shipperVisibility);
            BindingSrcKt.setText(this.tvThirdPlatformOrderId, thirdPlatformOrderId);
            this.tvTotalDiscountedPriceTitle.setVisibility(reducedPriceVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
