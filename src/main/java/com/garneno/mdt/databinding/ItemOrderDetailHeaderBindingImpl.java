/*
 * Binds an order's shipping and site details onto the views of an order-detail header row. The
 * constructor resolves every view of the inflated layout into a bindings array and then calls
 * invalidateAll, so the first pass always fills the views. setOrder stores the order and sets a
 * dirty bit, then schedules a rebind. executeBindings later copies and clears the dirty bits under
 * a lock, reads the order once and pushes its text and visibility values into the views. Both
 * passes share mDirtyFlags, which is only read or changed while holding this object's monitor.
 */
package com.garneno.mdt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garneno.mdt.R;

public class ItemOrderDetailHeaderBindingImpl extends ItemOrderDetailHeaderBinding  {

    /**
     * Stays null because this layout pulls in no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; slots 7 to 18 are found by id here,
     * while slots 0 to 6 and 19 are found through the binding tags of the views bound below.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_order_status, 7);
        sViewsWithIds.put(R.id.ll_order_status, 8);
        sViewsWithIds.put(R.id.ll_order_status_s, 9);
        sViewsWithIds.put(R.id.ll_after_sale_ing, 10);
        sViewsWithIds.put(R.id.ll_extract_code, 11);
        sViewsWithIds.put(R.id.textView4, 12);
        sViewsWithIds.put(R.id.imageView3, 13);
        sViewsWithIds.put(R.id.iv_ship_call, 14);
        sViewsWithIds.put(R.id.textView, 15);
        sViewsWithIds.put(R.id.textView6, 16);
        sViewsWithIds.put(R.id.textView8, 17);
        sViewsWithIds.put(R.id.iv_call, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView19;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemOrderDetailHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the array size, one more than the highest slot used (19), so every index cast in
        // the private constructor exists.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ItemOrderDetailHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched, which is why onFieldChange has no cases;
        // the views follow the parameter order of the superclass constructor, not slot order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the marker that mapBindings used to find this view, so the tag
        // is free again once the view is resolved.
        this.mboundView0.setTag(null);
        this.mboundView19 = (android.widget.LinearLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.tvShipName.setTag(null);
        this.imageView6.setTag(null);
        this.tvShipAddr.setTag(null);
        this.textView5.setTag(null);
        this.textView7.setTag(null);
        this.textView9.setTag(null);
        // Links the root view back to this binding so it can be found from that view later.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 stands for a full refresh. Assigning it drops any pending 0x1 bit, but
                // nothing is lost, because executeBindings tests the mask 0x3 and rebinds every
                // view when either bit is set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that setOrder and executeBindings use, so a
        // half-updated value is never seen; before the first pass the all-ones initial value makes
        // this true.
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
        // 10 is the only variable id this layout knows; any other id leaves variableSet false so
        // the caller can tell the value was not taken.
        if (10 == variableId) {
            setOrder((com.garneno.mdt.common.bean.Order) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null order is allowed: it is stored as is, and the next pass then blanks the texts and
     * hides the optional views. Marks bit 0x1, announces property 10 to listeners, then schedules
     * the rebind.
     */
    public void setOrder(@Nullable com.garneno.mdt.common.bean.Order Order) {
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never asks for a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means a setOrder that runs during a pass sets
        // its bit again and is picked up by the next pass, not wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garneno.mdt.common.bean.Order order = mOrder;

        // Example: after only setOrder, the flags are 0x1, and 0x1 & 0x3 = 0x1, which is not zero,
        // so all seven views are rewritten.
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String shipInfo = null;
            java.lang.String shipAddr = null;
            java.lang.String siteName = null;
            java.lang.String siteUserName = null;
            java.lang.String siteUserMobile = null;
            // These defaults stay in place when the order is null: the texts become null and the
            // views controlled by isVip and isSite are set to GONE.
            boolean isVip = false;
            boolean isSite = false;
            if (order != null) {
                shipInfo = order.getShipInfo();
                shipAddr = order.getShip_addr();
                siteName = order.getSiteName();
                siteUserName = order.getSiteUserName();
                siteUserMobile = order.getSiteUserMobile();
                isVip = order.isVip();
                isSite = order.isSite();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShipName, shipInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShipAddr, shipAddr);
            this.imageView6.setVisibility(isVip ? android.view.View.VISIBLE : android.view.View.GONE);
            // The view in slot 19 shows the site name, contact and mobile block only for site
            // orders; otherwise it takes no space.
            this.mboundView19.setVisibility(isSite ? android.view.View.VISIBLE : android.view.View.GONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView5, siteName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView7, siteUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView9, siteUserMobile);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): order
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
