/*
 * Fills the inventory edit row from an InventoryGoodBatch: batchcode and placenum go to two plain
 * TextViews and actualnum goes to etCount. The minus and plus icons are mapped by id and handed to
 * the superclass, but no values are written to them. Like the other row bindings here, setData and
 * invalidateAll set bits in mDirtyFlags and request a rebind, and executeBindings takes and clears
 * those bits under the object lock before writing the views.
 */
package com.garneno.mdt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garneno.mdt.R;

public class ItemInventoryEditBindingImpl extends ItemInventoryEditBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Places iv_minus and iv_plus in slots 4 and 5 of the six-slot bindings array; slots 0 to
        // 3 hold the root, the two TextViews and etCount.
        sViewsWithIds.put(R.id.iv_minus, 4);
        sViewsWithIds.put(R.id.iv_plus, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemInventoryEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemInventoryEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            );
        // Clears the tags used to locate views during mapping; the icons in slots 4 and 5 are
        // found by id and need no clearing.
        this.etCount.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Starting fully dirty makes the first pass write all three views even before a bean is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 means invalidate everything; it is assigned, so earlier bits are dropped.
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
        // Id 2 is the only variable this layout accepts; it is routed through setData so the dirty
        // bit and notification are handled in one place.
        if (2 == variableId) {
            setData((com.garneno.mdt.common.bean.InventoryGoodBatch) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.garneno.mdt.common.bean.InventoryGoodBatch Data) {
        // A null bean is allowed; the next pass writes null text into all three views.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing together under the lock keeps a concurrent setData from being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataBatchcode = null;
        java.lang.String dataActualnum = null;
        com.garneno.mdt.common.bean.InventoryGoodBatch data = mData;
        java.lang.String dataPlacenum = null;

        // Reads each getter once so the writes below use one consistent snapshot of the bean.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.batchcode
                    dataBatchcode = data.getBatchcode();
                    // read data.actualnum
                    dataActualnum = data.getActualnum();
                    // read data.placenum
                    dataPlacenum = data.getPlacenum();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Each pass with bit 0x1 or 0x2 replaces whatever is in etCount with actualnum, so
            // text typed there is overwritten on rebind.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCount, dataActualnum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataBatchcode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataPlacenum);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
