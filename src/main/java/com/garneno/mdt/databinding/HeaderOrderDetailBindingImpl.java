/*
 * Fills the header_order_detail views from an Order. setOrder and invalidateAll set bits in
 * mDirtyFlags and request a rebind. When executeBindings runs, it takes and clears those bits
 * under the object lock and reads each needed Order property once. It then turns the flags into
 * VISIBLE or GONE and pushes text, visibility and an image resource into the views. Bit 0x1 means
 * the order changed and bit 0x2 means everything is invalid; both lead to the same full refresh,
 * because every expression depends only on the order.
 */
package com.garneno.mdt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garneno.mdt.R;

public class HeaderOrderDetailBindingImpl extends HeaderOrderDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that have an id but no expression to slots 12 to 17 of the bindings array, after
     * the expression-bound slots 0 to 11.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_call, 12);
        sViewsWithIds.put(R.id.imageView3, 13);
        sViewsWithIds.put(R.id.iv_ship_call, 14);
        sViewsWithIds.put(R.id.textView, 15);
        sViewsWithIds.put(R.id.textView6, 16);
        sViewsWithIds.put(R.id.textView8, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * These private views have expressions but no id, so they are reachable only through these
     * fields; mboundView4, the ConstraintLayout, follows order.isSite.
     */
    @NonNull
    private final android.widget.ImageView mboundView10;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView8;
    @NonNull
    private final android.widget.ImageView mboundView9;

    /**
     * mapBindings walks the view tree under root into an 18-slot array whose indices match both
     * the views' tag numbers and sViewsWithIds.
     */
    public HeaderOrderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * Hands the slots to the base constructor in its parameter order, for example slot 13 becomes
     * imageView3 and slot 1 becomes tvShipName, with 0 observable local fields.
     */
    private HeaderOrderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags on the expression-bound views, which mapBindings needed only to find
        // each view's slot.
        this.imageView6.setTag(null);
        this.ivOrderSource.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.textView5.setTag(null);
        this.textView7.setTag(null);
        this.textView9.setTag(null);
        this.tvShipAddr.setTag(null);
        this.tvShipName.setTag(null);
        // Marks root so that later bind or lookup calls on that view return this object.
        setRootTag(root);
        // Sets the full-refresh bit so the first pass fills every view even before any order is
        // set; this replaces the all-ones starting value of mDirtyFlags.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, which is enough because every mask check uses 0x3, so 0x2 alone
     * triggers the same work as the order bit.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any bit is still unconsumed, including bits set by setOrder or invalidateAll that
     * executeBindings has not yet taken.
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
     * Only variable id 10 is accepted; any other id returns false so that callers can tell the
     * value was ignored, and a non-Order value fails the cast.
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

    @Override
    public void setOrder(@Nullable com.garneno.mdt.common.bean.Order Order) {
        // The field is written before bit 0x1 is set, so a rebind caused by the notification reads
        // the new order; id 10 matches the one setVariable accepts.
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * No observable fields are registered (local field count 0), so no field change ever asks for
     * a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means that a setOrder arriving during this
        // pass sets fresh bits and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int orderSourceRes = 0;
        java.lang.Integer isPrescription = null;
        java.lang.Integer distributionType = null;
        java.lang.String siteName = null;
        java.lang.String siteUserMobile = null;
        java.lang.String shipInfo = null;
        java.lang.Integer logisticsPlatype = null;
        boolean isVip = false;
        java.lang.String shipAddr = null;
        boolean isSite = false;
        // Reads mOrder once into a local, so every expression in this pass uses the same order
        // even if setOrder runs meanwhile.
        com.garneno.mdt.common.bean.Order order = mOrder;
        java.lang.String siteUserName = null;
        boolean isPrescriptionInt1 = false;
        int isVipViewVISIBLEViewGONE = 0;
        int isSiteViewVISIBLEViewGONE = 0;
        boolean distributionTypeInt0 = false;
        boolean logisticsPlatypeInt0 = false;
        int isPrescriptionInt1ViewVISIBLEViewGONE = 0;
        int distributionTypeInt0ViewVISIBLEViewGONE = 0;
        int logisticsPlatypeInt0ViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null order these reads are skipped and every value keeps its default:
                // null strings, false booleans and resource 0.
                if (order != null) {
                    // read order.orderSourceRes
                    orderSourceRes = order.getOrderSourceRes();
                    // read order.isPrescription
                    isPrescription = order.isPrescription();
                    // read order.distributionType
                    distributionType = order.getDistributionType();
                    // read order.siteName
                    siteName = order.getSiteName();
                    // read order.siteUserMobile
                    siteUserMobile = order.getSiteUserMobile();
                    // read order.shipInfo
                    shipInfo = order.getShipInfo();
                    // read order.logistics_platype
                    logisticsPlatype = order.getLogistics_platype();
                    // read order.isVip
                    isVip = order.isVip();
                    // read order.ship_addr
                    shipAddr = order.getShip_addr();
                    // read order.isSite
                    isSite = order.isSite();
                    // read order.siteUserName
                    siteUserName = order.getSiteUserName();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(isVip) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(isSite) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read ViewDataBinding.safeUnbox(order.isPrescription) == 1
                isPrescriptionInt1 = androidx.databinding.ViewDataBinding.safeUnbox(isPrescription) == 1;
                // read ViewDataBinding.safeUnbox(order.distributionType) == 0
                distributionTypeInt0 = androidx.databinding.ViewDataBinding.safeUnbox(distributionType) == 0;
                // read ViewDataBinding.safeUnbox(order.logistics_platype) == 0
                logisticsPlatypeInt0 = androidx.databinding.ViewDataBinding.safeUnbox(logisticsPlatype) == 0;
            // safeUnbox turns null Integers into 0, so a null order or null field shows
            // mboundView8 and mboundView9 and hides mboundView10; for example isPrescription 1
            // gives VISIBLE, while 2 or null gives GONE.
            if ((dirtyFlags & 0x3L) != 0) {
                isVipViewVISIBLEViewGONE = isVip ? android.view.View.VISIBLE : android.view.View.GONE;
                isSiteViewVISIBLEViewGONE = isSite ? android.view.View.VISIBLE : android.view.View.GONE;
                isPrescriptionInt1ViewVISIBLEViewGONE = isPrescriptionInt1 ? android.view.View.VISIBLE : android.view.View.GONE;
                distributionTypeInt0ViewVISIBLEViewGONE = distributionTypeInt0 ? android.view.View.VISIBLE : android.view.View.GONE;
                logisticsPlatypeInt0ViewVISIBLEViewGONE = logisticsPlatypeInt0 ? android.view.View.VISIBLE : android.view.View.GONE;
            }

            if ((dirtyFlags & 0x3L) != 0) {
                if(isPrescriptionInt1) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(distributionTypeInt0) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(logisticsPlatypeInt0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // With a null order, the five text views receive null text, imageView6 and mboundView4 go
        // GONE, and mboundView8 and mboundView9 become VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {

            this.imageView6.setVisibility(isVipViewVISIBLEViewGONE);
            // orderSourceRes is 0 here when the order is null.
            com.garneno.mdt.common.binding.BindingSrcKt.setRes(this.ivOrderSource, orderSourceRes);
            this.mboundView10.setVisibility(isPrescriptionInt1ViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(isSiteViewVISIBLEViewGONE);
            this.mboundView8.setVisibility(logisticsPlatypeInt0ViewVISIBLEViewGONE);
            this.mboundView9.setVisibility(distributionTypeInt0ViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView5, siteName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView7, siteUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView9, siteUserMobile);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShipAddr, shipAddr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShipName, shipInfo);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
