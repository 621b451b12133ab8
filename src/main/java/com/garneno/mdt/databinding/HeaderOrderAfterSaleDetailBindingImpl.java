/*
 * Shows an after-sale order header. setOrder stores an Order and sets dirty bit 0x1, and
 * invalidateAll sets 0x2. executeBindings then reads the order's getters once and pushes them into
 * eight TextViews and into the visibility of four other views. The flags live in mDirtyFlags,
 * guarded by synchronizing on this; setters only raise bits, and each pass snapshots and clears
 * them. Nullable Integer fields become ints through safeUnbox, so a missing value counts as 0 in
 * the visibility tests.
 */
package com.garneno.mdt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garneno.mdt.R;

public class HeaderOrderAfterSaleDetailBindingImpl extends HeaderOrderAfterSaleDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // maps view ids to their slot in the bindings array
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 13 to 22 hold views used only by id. Slots 0 to 12 hold the root and the twelve
        // views whose text or visibility executeBindings writes.
        sViewsWithIds.put(R.id.tv_refund_reason_title, 13);
        sViewsWithIds.put(R.id.tv_order_status_title, 14);
        sViewsWithIds.put(R.id.tv_after_sale_type_title, 15);
        sViewsWithIds.put(R.id.iv_call, 16);
        sViewsWithIds.put(R.id.imageView3, 17);
        sViewsWithIds.put(R.id.iv_ship_call, 18);
        sViewsWithIds.put(R.id.textView, 19);
        sViewsWithIds.put(R.id.textView6, 20);
        sViewsWithIds.put(R.id.textView8, 21);
        sViewsWithIds.put(R.id.iv_order_source, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * No base-class field exists for this ImageView; it is kept here because its visibility
     * follows distributionType.
     */
    @NonNull
    private final android.widget.ImageView mboundView11;
    /**
     * Kept here because its visibility follows isPrescription().
     */
    @NonNull
    private final android.widget.ImageView mboundView12;
    /**
     * Its visibility follows isSite().
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView7;

    /**
     * mapBindings fills a 23-slot array in one walk of the view tree, and the private constructor
     * casts each slot to its field.
     */
    public HeaderOrderAfterSaleDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private HeaderOrderAfterSaleDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the base constructor's parameters. For example, slot 5 becomes
        // imageView6, whose visibility follows isVip().
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // The tags were only needed while mapping the views, so they are cleared on every view
        // that gets bound.
        this.imageView6.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView7 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.textView5.setTag(null);
        this.textView7.setTag(null);
        this.textView9.setTag(null);
        this.tvAfterSaleType.setTag(null);
        this.tvOrderStatus.setTag(null);
        this.tvRefundReason.setTag(null);
        this.tvShipAddr.setTag(null);
        this.tvShipName.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x2, so the first pass sets
        // every view even before an order is given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask, so the next pass refreshes every view whether or
                // not the order changed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // A nonzero flag means a setOrder or invalidateAll call has not yet been followed by
        // executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 10 is the id setOrder reports to notifyPropertyChanged. Other ids return false, and a
        // value that is not an Order fails the cast.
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
        this.mOrder = Order;
        synchronized(this) {
            // Set under the lock so the bit cannot slip between executeBindings reading the flags
            // and clearing them.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field exists and this always returns false.
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen together, so an order set during this pass raises a new
            // bit and causes one more pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String orderAfterSalesReason = null;
        java.lang.String orderSiteUserName = null;
        java.lang.Integer orderDistributionType = null;
        java.lang.String orderSiteName = null;
        java.lang.String orderSiteUserMobile = null;
        java.lang.String orderShipInfo = null;
        int orderIsPrescriptionGetOneOrderTwoZero = 0;
        int orderDistributionTypeGetOneUnboxZeroOrderZero = 0;
        java.lang.String orderSAfterSaleType = null;
        boolean orderSiteBoolean = false;
        boolean orderVipBoolean = false;
        int orderSiteViewVISIBLEGONE = 0;
        // Read once into a local, so the whole pass works from a single order object even if
        // mOrder is replaced meanwhile.
        com.garneno.mdt.common.bean.Order order = mOrder;
        boolean orderIsPrescriptionGetOneOrderTwoZeroJavaLangIntegerOne = false;
        int orderVipViewVISIBLEGONE = 0;
        java.lang.Integer orderIsPrescription = null;
        java.lang.String orderStatusText = null;
        int orderIsPrescriptionGetOneOrderTwoZeroJavaLangIntegerOneViewVISIBLEGONE = 0;
        int orderDistributionTypeGetOneUnboxZeroOrderZeroViewVISIBLEGONE = 0;
        boolean orderDistributionTypeGetOneUnboxZeroOrderZeroIsZero = false;
        java.lang.String orderShip_addr = null;

        // Every value below is recomputed whenever either bit is set; no getter has a flag of its
        // own.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null order every local keeps its default: strings null, isVip() and
                // isSite() false, and both Integer fields null.
                if (order != null) {
                    // read order.afterSalesReason
                    orderAfterSalesReason = order.getAfterSalesReason();
                    // read order.isPrescription()
                    orderIsPrescription = order.isPrescription();
                    // read order.distributionType
                    orderDistributionType = order.getDistributionType();
                    // read order.siteName
                    orderSiteName = order.getSiteName();
                    // read order.siteUserMobile
                    orderSiteUserMobile = order.getSiteUserMobile();
                    // read order.shipInfo
                    orderShipInfo = order.getShipInfo();
                    // read order.sAfterSaleType
                    orderSAfterSaleType = order.getSAfterSaleType();
                    // read order.statusText
                    orderStatusText = order.getStatusText();
                    // read order.isVip()
                    orderVipBoolean = order.isVip();
                    // read order.ship_addr
                    orderShip_addr = order.getShip_addr();
                    // read order.isSite()
                    orderSiteBoolean = order.isSite();
                    // read order.siteUserName
                    orderSiteUserName = order.getSiteUserName();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(orderVipBoolean) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(orderSiteBoolean) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(order.isPrescription())
                orderIsPrescriptionGetOneOrderTwoZero = androidx.databinding.ViewDataBinding.safeUnbox(orderIsPrescription);
                // read androidx.databinding.ViewDataBinding.safeUnbox(order.distributionType)
                orderDistributionTypeGetOneUnboxZeroOrderZero = androidx.databinding.ViewDataBinding.safeUnbox(orderDistributionType);
                // read order.isVip() ? View.VISIBLE : View.GONE
                orderVipViewVISIBLEGONE = ((orderVipBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read order.isSite() ? View.VISIBLE : View.GONE
                orderSiteViewVISIBLEGONE = ((orderSiteBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(order.isPrescription()) == 1
                orderIsPrescriptionGetOneOrderTwoZeroJavaLangIntegerOne = orderIsPrescriptionGetOneOrderTwoZero == 1;
                // read androidx.databinding.ViewDataBinding.safeUnbox(order.distributionType) == 0
                orderDistributionTypeGetOneUnboxZeroOrderZeroIsZero = orderDistributionTypeGetOneUnboxZeroOrderZero == 0;
            if((dirtyFlags & 0x3L) != 0) {
                if(orderIsPrescriptionGetOneOrderTwoZeroJavaLangIntegerOne) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(orderDistributionTypeGetOneUnboxZeroOrderZeroIsZero) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // prescription marker shows only for prescription orders
                orderIsPrescriptionGetOneOrderTwoZeroJavaLangIntegerOneViewVISIBLEGONE = ((orderIsPrescriptionGetOneOrderTwoZeroJavaLangIntegerOne) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // distribution marker shows only when the distribution type is 0
                orderDistributionTypeGetOneUnboxZeroOrderZeroViewVISIBLEGONE = ((orderDistributionTypeGetOneUnboxZeroOrderZeroIsZero) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // safeUnbox turns null into 0. A null order or null distributionType therefore leaves
        // mboundView11 VISIBLE. mboundView12 shows only when isPrescription() is exactly 1, so a
        // value of 2 or null hides it.
        if ((dirtyFlags & 0x3L) != 0) {

            // imageView6 follows isVip() and mboundView7 follows isSite(). GONE, rather than
            // INVISIBLE, also frees the space these views take in the layout.
            this.imageView6.setVisibility(orderVipViewVISIBLEGONE);
            this.mboundView11.setVisibility(orderDistributionTypeGetOneUnboxZeroOrderZeroViewVISIBLEGONE);
            this.mboundView12.setVisibility(orderIsPrescriptionGetOneOrderTwoZeroJavaLangIntegerOneViewVISIBLEGONE);
            this.mboundView7.setVisibility(orderSiteViewVISIBLEGONE);
            // The site name, contact name and mobile fill textView5, textView7 and textView9.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView5, orderSiteName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView7, orderSiteUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView9, orderSiteUserMobile);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAfterSaleType, orderSAfterSaleType);
            // The status text and the refund reason go through BindingSrcKt.setText, while the
            // other texts use TextViewBindingAdapter.setText.
            com.garneno.mdt.common.binding.BindingSrcKt.setText(this.tvOrderStatus, orderStatusText);
            com.garneno.mdt.common.binding.BindingSrcKt.setText(this.tvRefundReason, orderAfterSalesReason);
            // ship_addr fills tvShipAddr, and shipInfo fills tvShipName.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShipAddr, orderShip_addr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShipName, orderShipInfo);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
