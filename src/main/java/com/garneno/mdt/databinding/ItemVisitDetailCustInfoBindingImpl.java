/*
 * Builds the customer-info binding by walking the inflated tree once into an eleven-slot array.
 * Slot 0 is the root LinearLayout and slots 1 to 10 hold the named views listed in the static
 * table. The private constructor casts each slot and passes it up in the base class's parameter
 * order. The dirty-flag word starts fully set, is reset to bit 0 by invalidateAll and is cleared
 * by executeBindings, with nothing applied to the views.
 */
package com.garneno.mdt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garneno.mdt.R;

public class ItemVisitDetailCustInfoBindingImpl extends ItemVisitDetailCustInfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These numbers are array indices for mapBindings and must stay unique and below the size
        // passed to it. Adding a view means adding a slot here and raising that size.
        sViewsWithIds.put(R.id.clCustInfo, 1);
        sViewsWithIds.put(R.id.civHeader, 2);
        sViewsWithIds.put(R.id.tvCustName, 3);
        sViewsWithIds.put(R.id.ivSex, 4);
        sViewsWithIds.put(R.id.ivVip, 5);
        sViewsWithIds.put(R.id.ivArr, 6);
        sViewsWithIds.put(R.id.hscFlag, 7);
        sViewsWithIds.put(R.id.llFlag, 8);
        sViewsWithIds.put(R.id.tvTotalCount, 9);
        sViewsWithIds.put(R.id.tvTotalAmount, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemVisitDetailCustInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the ten named views plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemVisitDetailCustInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of order to match the parameters: civHeader, the first parameter, is
        // slot 2, and tvTotalAmount (slot 10) is passed before tvTotalCount (slot 9).
        super(bindingComponent, root, 0
            , (com.ruffian.library.widget.RImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.HorizontalScrollView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and zeroed under the same lock that invalidateAll uses, so
            // hasPendingBindings reports false afterwards unless a new request arrives.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
