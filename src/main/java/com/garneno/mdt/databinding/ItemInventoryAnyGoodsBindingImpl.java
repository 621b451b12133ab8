/*
 * Fills five text views of a goods row from an InventoryGood: name, code, spec, manufacturer and
 * unit. setData and invalidateAll set bits in mDirtyFlags under the object lock and request a
 * rebind. executeBindings snapshots and clears the bits in one locked step and, when either bit is
 * set, writes all five texts from the current record. The constructor ends with invalidateAll, so
 * the first pass runs even when no record has been set yet.
 */
package com.garneno.mdt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garneno.mdt.R;

public class ItemInventoryAnyGoodsBindingImpl extends ItemInventoryAnyGoodsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemInventoryAnyGoodsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, the root plus five text views. The id table is null, so each slot comes from
        // a binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemInventoryAnyGoodsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, matching the empty
        // onFieldChange.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: any pending 0x1 is dropped, but 0x2 alone passes the 0x3
                // test, so every view is rewritten anyway.
                mDirtyFlags = 0x2L;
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
        // Only variable id 2 is handled; other ids return false, and a value of the wrong type
        // makes the cast throw ClassCastException.
        if (2 == variableId) {
            setData((com.garneno.mdt.common.bean.InventoryGood) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.garneno.mdt.common.bean.InventoryGood Data) {
        this.mData = Data;
        synchronized(this) {
            // Sets bit 0x1 under the same lock that executeBindings holds while it reads and
            // resets the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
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
            dirtyFlags = mDirtyFlags;
            // Resetting inside the lock means a setData racing with this pass raises its bit again
            // and triggers another pass rather than being lost.
            mDirtyFlags = 0;
        }
        com.garneno.mdt.common.bean.InventoryGood data = mData;

        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String goodsname = null;
            java.lang.String goodscode = null;
            java.lang.String goodsspec = null;
            java.lang.String manufacturer = null;
            java.lang.String unit = null;
            // A null record leaves all five strings null, so every text view is cleared instead of
            // keeping old values.
            if (data != null) {
                goodsname = data.getGoodsname();
                goodscode = data.getGoodscode();
                goodsspec = data.getGoodsspec();
                manufacturer = data.getManufacturer();
                unit = data.getUnit();
            }
            // Texts go to the views in slot order: 1 name, 2 code, 3 spec, 4 manufacturer, 5 unit.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, goodsname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, goodscode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, goodsspec);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, manufacturer);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, unit);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
