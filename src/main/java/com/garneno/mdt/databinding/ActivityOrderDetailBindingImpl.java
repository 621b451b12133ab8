/*
 * Binds the order-detail screen's layout to an OrderDetailViewModel. It reads the viewmodel's
 * observable order, shows or hides a bottom bar and thirteen action labels, and sends taps on
 * those labels back to the viewmodel. setViewmodel, invalidateAll and changes to the watched order
 * field each set bits in mDirtyFlags and request a rebind. executeBindings then takes and clears
 * those bits under the object lock and writes fresh text and visibility into the views. Each
 * label's text also decides its visibility, and the click listeners are fixed objects that look up
 * the current viewmodel only when tapped.
 */
package com.garneno.mdt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the callback Listener so each per-view OnClickListener can hand its source id to
 * _internalCallbackOnClick.
 */
public class ActivityOrderDetailBindingImpl extends ActivityOrderDetailBinding implements com.garneno.mdt.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expression get fixed slots 16 to 22 so mapBindings can still find
        // them by id; slots 0 to 15 hold the root, the two bar containers and the thirteen labels.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garneno.mdt.R.id.status_bar, 16);
        sViewsWithIds.put(com.garneno.mdt.R.id.tool_bar, 17);
        sViewsWithIds.put(com.garneno.mdt.R.id.ib_back, 18);
        sViewsWithIds.put(com.garneno.mdt.R.id.tv_title, 19);
        sViewsWithIds.put(com.garneno.mdt.R.id.noDataLayout, 20);
        sViewsWithIds.put(com.garneno.mdt.R.id.ll_content, 21);
        sViewsWithIds.put(com.garneno.mdt.R.id.list, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView1 and mboundView2 are shown in opposite cases: mboundView2 is visible only when
     * the order asks for the detail bottom bar, and mboundView1 only when it does not.
     */
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    /**
     * Each callback field number is its source id plus 26, so mCallback27 carries id 1 and
     * mCallback39 carries id 13; the id is what _internalCallbackOnClick switches on.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback39;
    @Nullable
    private final android.view.View.OnClickListener mCallback35;
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    @Nullable
    private final android.view.View.OnClickListener mCallback36;
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;
    @Nullable
    private final android.view.View.OnClickListener mCallback37;
    @Nullable
    private final android.view.View.OnClickListener mCallback33;
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    @Nullable
    private final android.view.View.OnClickListener mCallback38;
    @Nullable
    private final android.view.View.OnClickListener mCallback34;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks root and fills a 23-slot array, indexes 0 to 22, which the private
     * constructor casts and hands to the superclass in the order it expects.
     */
    public ActivityOrderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityOrderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observables this binding can watch; slot 0, viewmodel.mOrder, is
        // the only one registered.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (android.widget.LinearLayout) bindings[21]
            , (com.garneno.mdt.common.view.NoDataLayout) bindings[20]
            , (android.view.View) bindings[16]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags were only needed while mapBindings located the views, so each is reset to null
        // once the view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.tvCkfp.setTag(null);
        this.tvDyxp.setTag(null);
        this.tvJd.setTag(null);
        this.tvJh.setTag(null);
        this.tvKdfh.setTag(null);
        this.tvPhcx.setTag(null);
        this.tvPhlr.setTag(null);
        this.tvQhbh.setTag(null);
        this.tvQxdd.setTag(null);
        this.tvTzth.setTag(null);
        this.tvYsd.setTag(null);
        this.tvZhpsy.setTag(null);
        this.tvZtwc.setTag(null);
        // Stores this binding on the root view so a later binding lookup on that view returns this
        // object.
        setRootTag(root);
        // listeners
        mCallback27 = new com.garneno.mdt.generated.callback.OnClickListener(this, 1);
        // Listeners are created once here and never replaced, so they stay valid across
        // setViewmodel calls; they read mViewmodel only at tap time.
        mCallback39 = new com.garneno.mdt.generated.callback.OnClickListener(this, 13);
        mCallback35 = new com.garneno.mdt.generated.callback.OnClickListener(this, 9);
        mCallback30 = new com.garneno.mdt.generated.callback.OnClickListener(this, 4);
        mCallback28 = new com.garneno.mdt.generated.callback.OnClickListener(this, 2);
        mCallback36 = new com.garneno.mdt.generated.callback.OnClickListener(this, 10);
        mCallback32 = new com.garneno.mdt.generated.callback.OnClickListener(this, 6);
        mCallback31 = new com.garneno.mdt.generated.callback.OnClickListener(this, 5);
        mCallback37 = new com.garneno.mdt.generated.callback.OnClickListener(this, 11);
        mCallback33 = new com.garneno.mdt.generated.callback.OnClickListener(this, 7);
        mCallback29 = new com.garneno.mdt.generated.callback.OnClickListener(this, 3);
        mCallback38 = new com.garneno.mdt.generated.callback.OnClickListener(this, 12);
        mCallback34 = new com.garneno.mdt.generated.callback.OnClickListener(this, 8);
        // Sets only bit 0x4, which executeBindings treats as a full pass: it refreshes every text
        // and visibility and also attaches the click listeners, which no other bit does.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping 0x1 and 0x2; nothing is lost because the 0x7
                // test in executeBindings refreshes the same values for any of the three bits.
                mDirtyFlags = 0x4L;
        }
        // Schedules executeBindings to run later rather than running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed; executeBindings resets the field to 0 when
            // it starts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 is the same id setViewmodel announces through notifyPropertyChanged; any other id is
        // reported as not set and its value ignored, and a value of the wrong type fails the cast
        // with a ClassCastException.
        if (16 == variableId) {
            setViewmodel((com.garneno.mdt.boss.orderdetail.OrderDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.garneno.mdt.boss.orderdetail.OrderDetailViewModel Viewmodel) {
        // Written before the lock is taken; executeBindings copies mViewmodel once into a local,
        // so a pass uses whichever viewmodel was stored last.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x2 lies inside 0x7, so the next pass re-reads mOrder and moves the observer to the
            // new viewmodel's field, but it does not reattach listeners.
            mDirtyFlags |= 0x2L;
        }
        // Lets callbacks registered on this binding learn that variable 16 changed.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the observable registered by updateRegistration(0, ...) in
        // executeBindings; since no other slot is registered, every other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelMOrder((androidx.databinding.ObservableField<com.garneno.mdt.common.bean.Order>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelMOrder(androidx.databinding.ObservableField<com.garneno.mdt.common.bean.Order> ViewmodelMOrder, int fieldId) {
        // fieldId 0 means the whole ObservableField value changed, as when set() is called;
        // returning true makes the base class schedule a rebind, while any other property id is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and reset under the lock so a change arriving during this pass sets fresh bits
            // and triggers another pass instead of being wiped out here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garneno.mdt.boss.orderdetail.OrderDetailViewModel viewmodel = mViewmodel;
        androidx.databinding.ObservableField<com.garneno.mdt.common.bean.Order> viewmodelMOrder = null;
        com.garneno.mdt.common.bean.Order viewmodelMOrderGet = null;
        boolean viewmodelMOrderIsShowDetailBottomBar = false;
        java.lang.String viewmodelMOrderIsShowPrintReceipt = null;
        java.lang.String viewmodelMOrderIsShowInvoice = null;
        java.lang.String viewmodelMOrderIsShowTakeOrder = null;
        java.lang.String viewmodelMOrderIsShowPicking = null;
        java.lang.String viewmodelMOrderIsShowExpressDelivery = null;
        java.lang.String viewmodelMOrderGetShowBatchView = null;
        java.lang.String viewmodelMOrderGetShowBatchEdit = null;
        java.lang.String viewmodelMOrderIsShowOutOfStockRejected = null;
        java.lang.String viewmodelMOrderIsShowCancelOrder = null;
        java.lang.String viewmodelMOrderIsShowNotificationPickUp = null;
        java.lang.String viewmodelMOrderIsShowPackageArrived = null;
        java.lang.String viewmodelMOrderIsShowCallDeliveryPerson = null;
        java.lang.String viewmodelMOrderIsShowYourselfPickUpFinish = null;
        int mboundView1ViewGONEViewVISIBLE = 0;
        int mboundView2ViewVISIBLEViewGONE = 0;
        int viewmodelMOrderIsShowPrintReceiptVisibility = 0;
        int viewmodelMOrderIsShowInvoiceVisibility = 0;
        int viewmodelMOrderIsShowTakeOrderVisibility = 0;
        int viewmodelMOrderIsShowPickingVisibility = 0;
        int viewmodelMOrderIsShowExpressDeliveryVisibility = 0;
        int viewmodelMOrderGetShowBatchViewVisibility = 0;
        int viewmodelMOrderGetShowBatchEditVisibility = 0;
        int viewmodelMOrderIsShowOutOfStockRejectedVisibility = 0;
        int viewmodelMOrderIsShowCancelOrderVisibility = 0;
        int viewmodelMOrderIsShowNotificationPickUpVisibility = 0;
        int viewmodelMOrderIsShowPackageArrivedVisibility = 0;
        int viewmodelMOrderIsShowCallDeliveryPersonVisibility = 0;
        int viewmodelMOrderIsShowYourselfPickUpFinishVisibility = 0;

        // Any of 0x1 (order field changed), 0x2 (viewmodel set) or 0x4 (full refresh) recomputes
        // every value; there is no finer split between labels.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.mOrder
                    viewmodelMOrder = viewmodel.getMOrder();
                }
            // Re-registering slot 0 each pass moves the observer to the current field, so after a
            // viewmodel swap only the new field's changes reach onChangeViewmodelMOrder; with
            // null, slot 0 watches nothing.
            updateRegistration(0, viewmodelMOrder);

                if (viewmodelMOrder != null) {
                    // read viewmodel.mOrder.get()
                    viewmodelMOrderGet = viewmodelMOrder.get();
                }

                // With no viewmodel, no mOrder or a null order, every label stays null and the
                // bottom-bar flag stays false, so all thirteen labels end up GONE, mboundView2
                // GONE and mboundView1 VISIBLE.
                if (viewmodelMOrderGet != null) {
                    viewmodelMOrderIsShowPrintReceipt = viewmodelMOrderGet.isShowPrintReceipt();
                    viewmodelMOrderIsShowExpressDelivery = viewmodelMOrderGet.isShowExpressDelivery();
                    viewmodelMOrderIsShowInvoice = viewmodelMOrderGet.isShowInvoice();
                    viewmodelMOrderGetShowBatchView = viewmodelMOrderGet.getShowBatchView();
                    viewmodelMOrderIsShowCallDeliveryPerson = viewmodelMOrderGet.isShowCallDeliveryPerson();
                    viewmodelMOrderIsShowDetailBottomBar = viewmodelMOrderGet.isShowDetailBottomBar();
                    viewmodelMOrderIsShowPicking = viewmodelMOrderGet.isShowPicking();
                    viewmodelMOrderIsShowYourselfPickUpFinish = viewmodelMOrderGet.isShowYourselfPickUpFinish();
                    viewmodelMOrderIsShowTakeOrder = viewmodelMOrderGet.isShowTakeOrder();
                    viewmodelMOrderIsShowNotificationPickUp = viewmodelMOrderGet.isShowNotificationPickUp();
                    viewmodelMOrderIsShowPackageArrived = viewmodelMOrderGet.isShowPackageArrived();
                    viewmodelMOrderIsShowOutOfStockRejected = viewmodelMOrderGet.isShowOutOfStockRejected();
                    viewmodelMOrderGetShowBatchEdit = viewmodelMOrderGet.getShowBatchEdit();
                    viewmodelMOrderIsShowCancelOrder = viewmodelMOrderGet.isShowCancelOrder();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewmodelMOrderIsShowDetailBottomBar) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x80000L;
                }
            }

                // TextUtils.isEmpty is true for null as well as for an empty string, so a label is
                // shown only when its getter returns at least one character; for example,
                // isShowPrintReceipt() returning null hides tvDyxp.
                boolean printReceiptEmpty = android.text.TextUtils.isEmpty(viewmodelMOrderIsShowPrintReceipt);
                boolean expressDeliveryEmpty = android.text.TextUtils.isEmpty(viewmodelMOrderIsShowExpressDelivery);
                boolean invoiceEmpty = android.text.TextUtils.isEmpty(viewmodelMOrderIsShowInvoice);
                boolean batchViewEmpty = android.text.TextUtils.isEmpty(viewmodelMOrderGetShowBatchView);
                boolean callDeliveryPersonEmpty = android.text.TextUtils.isEmpty(viewmodelMOrderIsShowCallDeliveryPerson);
                // read viewmodel.mOrder.isShowDetailBottomBar()? View.VISIBLE : View.GONE
                mboundView2ViewVISIBLEViewGONE = (viewmodelMOrderIsShowDetailBottomBar) ? (View.VISIBLE) : (View.GONE);
                // read viewmodel.mOrder.isShowDetailBottomBar()? View.GONE : View.VISIBLE
                mboundView1ViewGONEViewVISIBLE = (viewmodelMOrderIsShowDetailBottomBar) ? (View.GONE) : (View.VISIBLE);
                boolean pickingEmpty = android.text.TextUtils.isEmpty(viewmodelMOrderIsShowPicking);
                boolean yourselfPickUpFinishEmpty = android.text.TextUtils.isEmpty(viewmodelMOrderIsShowYourselfPickUpFinish);
                boolean takeOrderEmpty = android.text.TextUtils.isEmpty(viewmodelMOrderIsShowTakeOrder);
                boolean notificationPickUpEmpty = android.text.TextUtils.isEmpty(viewmodelMOrderIsShowNotificationPickUp);
                boolean packageArrivedEmpty = android.text.TextUtils.isEmpty(viewmodelMOrderIsShowPackageArrived);
                boolean outOfStockRejectedEmpty = android.text.TextUtils.isEmpty(viewmodelMOrderIsShowOutOfStockRejected);
                boolean batchEditEmpty = android.text.TextUtils.isEmpty(viewmodelMOrderGetShowBatchEdit);
                boolean cancelOrderEmpty = android.text.TextUtils.isEmpty(viewmodelMOrderIsShowCancelOrder);
            if((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= printReceiptEmpty ? 0x100000000L : 0x80000000L;
                dirtyFlags |= expressDeliveryEmpty ? 0x10000L : 0x8000L;
                dirtyFlags |= invoiceEmpty ? 0x40000L : 0x20000L;
                dirtyFlags |= batchViewEmpty ? 0x10L : 0x8L;
                dirtyFlags |= callDeliveryPersonEmpty ? 0x1000000L : 0x800000L;
                dirtyFlags |= pickingEmpty ? 0x400L : 0x200L;
                dirtyFlags |= yourselfPickUpFinishEmpty ? 0x40L : 0x20L;
                dirtyFlags |= takeOrderEmpty ? 0x4000000L : 0x2000000L;
                dirtyFlags |= notificationPickUpEmpty ? 0x400000L : 0x200000L;
                dirtyFlags |= packageArrivedEmpty ? 0x10000000L : 0x8000000L;
                dirtyFlags |= outOfStockRejectedEmpty ? 0x4000L : 0x2000L;
                dirtyFlags |= batchEditEmpty ? 0x40000000L : 0x20000000L;
                dirtyFlags |= cancelOrderEmpty ? 0x1000L : 0x800L;
            }
                // each button is hidden when its label is empty
                viewmodelMOrderIsShowPrintReceiptVisibility = (printReceiptEmpty) ? (View.GONE) : (View.VISIBLE);
                viewmodelMOrderIsShowExpressDeliveryVisibility = (expressDeliveryEmpty) ? (View.GONE) : (View.VISIBLE);
                viewmodelMOrderIsShowInvoiceVisibility = (invoiceEmpty) ? (View.GONE) : (View.VISIBLE);
                viewmodelMOrderGetShowBatchViewVisibility = (batchViewEmpty) ? (View.GONE) : (View.VISIBLE);
                viewmodelMOrderIsShowCallDeliveryPersonVisibility = (callDeliveryPersonEmpty) ? (View.GONE) : (View.VISIBLE);
                viewmodelMOrderIsShowPickingVisibility = (pickingEmpty) ? (View.GONE) : (View.VISIBLE);
                viewmodelMOrderIsShowYourselfPickUpFinishVisibility = (yourselfPickUpFinishEmpty) ? (View.GONE) : (View.VISIBLE);
                viewmodelMOrderIsShowTakeOrderVisibility = (takeOrderEmpty) ? (View.GONE) : (View.VISIBLE);
                viewmodelMOrderIsShowNotificationPickUpVisibility = (notificationPickUpEmpty) ? (View.GONE) : (View.VISIBLE);
                viewmodelMOrderIsShowPackageArrivedVisibility = (packageArrivedEmpty) ? (View.GONE) : (View.VISIBLE);
                viewmodelMOrderIsShowOutOfStockRejectedVisibility = (outOfStockRejectedEmpty) ? (View.GONE) : (View.VISIBLE);
                viewmodelMOrderGetShowBatchEditVisibility = (batchEditEmpty) ? (View.GONE) : (View.VISIBLE);
                viewmodelMOrderIsShowCancelOrderVisibility = (cancelOrderEmpty) ? (View.GONE) : (View.VISIBLE);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Each label gets the same string as its text that decided its visibility, so a
            // visible label always shows non-empty text.
            this.mboundView1.setVisibility(mboundView1ViewGONEViewVISIBLE);
            this.mboundView2.setVisibility(mboundView2ViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCkfp, viewmodelMOrderIsShowInvoice);
            this.tvCkfp.setVisibility(viewmodelMOrderIsShowInvoiceVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDyxp, viewmodelMOrderIsShowPrintReceipt);
            this.tvDyxp.setVisibility(viewmodelMOrderIsShowPrintReceiptVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvJd, viewmodelMOrderIsShowTakeOrder);
            this.tvJd.setVisibility(viewmodelMOrderIsShowTakeOrderVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvJh, viewmodelMOrderIsShowPicking);
            this.tvJh.setVisibility(viewmodelMOrderIsShowPickingVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvKdfh, viewmodelMOrderIsShowExpressDelivery);
            this.tvKdfh.setVisibility(viewmodelMOrderIsShowExpressDeliveryVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhcx, viewmodelMOrderGetShowBatchView);
            this.tvPhcx.setVisibility(viewmodelMOrderGetShowBatchViewVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhlr, viewmodelMOrderGetShowBatchEdit);
            this.tvPhlr.setVisibility(viewmodelMOrderGetShowBatchEditVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvQhbh, viewmodelMOrderIsShowOutOfStockRejected);
            this.tvQhbh.setVisibility(viewmodelMOrderIsShowOutOfStockRejectedVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvQxdd, viewmodelMOrderIsShowCancelOrder);
            this.tvQxdd.setVisibility(viewmodelMOrderIsShowCancelOrderVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTzth, viewmodelMOrderIsShowNotificationPickUp);
            this.tvTzth.setVisibility(viewmodelMOrderIsShowNotificationPickUpVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvYsd, viewmodelMOrderIsShowPackageArrived);
            this.tvYsd.setVisibility(viewmodelMOrderIsShowPackageArrivedVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvZhpsy, viewmodelMOrderIsShowCallDeliveryPerson);
            this.tvZhpsy.setVisibility(viewmodelMOrderIsShowCallDeliveryPersonVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvZtwc, viewmodelMOrderIsShowYourselfPickUpFinish);
            this.tvZtwc.setVisibility(viewmodelMOrderIsShowYourselfPickUpFinishVisibility);
        }
        // Listeners attach only under bit 0x4, which only invalidateAll sets; passes caused by
        // setViewmodel (0x2) or an order change (0x1) skip this block, since the listener objects
        // never change.
        if ((dirtyFlags & 0x4L) != 0) {

            // Traced through the source ids, taps send these codes: tvDyxp 1 to 104, tvCkfp 2 to
            // 102, tvPhcx 3 to 402, tvPhlr 4 to 401, tvTzth 5 to 207, tvQxdd 6 to 206, tvQhbh 7 to
            // 202, tvYsd 8 to 209, tvZtwc 9 to 208, tvZhpsy 10 to 204, tvKdfh 11 to 205, tvJh 12
            // to 203, tvJd 13 to 201.
            this.tvCkfp.setOnClickListener(mCallback28);
            this.tvDyxp.setOnClickListener(mCallback27);
            this.tvJd.setOnClickListener(mCallback39);
            this.tvJh.setOnClickListener(mCallback38);
            this.tvKdfh.setOnClickListener(mCallback37);
            this.tvPhcx.setOnClickListener(mCallback29);
            this.tvPhlr.setOnClickListener(mCallback30);
            this.tvQhbh.setOnClickListener(mCallback33);
            this.tvQxdd.setOnClickListener(mCallback32);
            this.tvTzth.setOnClickListener(mCallback31);
            this.tvYsd.setOnClickListener(mCallback34);
            this.tvZhpsy.setOnClickListener(mCallback36);
            this.tvZtwc.setOnClickListener(mCallback35);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.garneno.mdt.boss.orderdetail.OrderDetailViewModel viewmodel = mViewmodel;

        // Each case passes one fixed code to operatingOrder; a tap with no viewmodel set is
        // dropped, and a source id outside 1 to 13 matches no case and does nothing.
        switch(sourceId) {
            // Source 1 is mCallback27, set on tvDyxp, so tapping tvDyxp calls operatingOrder(104).
            case 1: {
                if (viewmodel != null) {
                    viewmodel.operatingOrder(104);
                }
                break;
            }
            // Source 13 is mCallback39, set on tvJd, so tapping tvJd calls operatingOrder(201).
            case 13: {
                if (viewmodel != null) {
                    viewmodel.operatingOrder(201);
                }
                break;
            }
            case 9: {
                if (viewmodel != null) {
                    viewmodel.operatingOrder(208);
                }
                break;
            }
            case 4: {
                if (viewmodel != null) {
                    viewmodel.operatingOrder(401);
                }
                break;
            }
            case 2: {
                if (viewmodel != null) {
                    viewmodel.operatingOrder(102);
                }
                break;
            }
            case 10: {
                if (viewmodel != null) {
                    viewmodel.operatingOrder(204);
                }
                break;
            }
            case 6: {
                if (viewmodel != null) {
                    viewmodel.operatingOrder(206);
                }
                break;
            }
            case 5: {
                if (viewmodel != null) {
                    viewmodel.operatingOrder(207);
                }
                break;
            }
            case 11: {
                if (viewmodel != null) {
                    viewmodel.operatingOrder(205);
                }
                break;
            }
            case 7: {
                if (viewmodel != null) {
                    viewmodel.operatingOrder(202);
                }
                break;
            }
            case 3: {
                if (viewmodel != null) {
                    viewmodel.operatingOrder(402);
                }
                break;
            }
            case 12: {
                if (viewmodel != null) {
                    viewmodel.operatingOrder(203);
                }
                break;
            }
            case 8: {
                if (viewmodel != null) {
                    viewmodel.operatingOrder(209);
                }
                break;
            }
        }
    }
}
