/*
 * Fills the base item layout from an AppovalDetailInfoAll record. The whole row is hidden when the
 * record's reason is empty, and its text view shows either the reason or the no_data_ string.
 * setData and invalidateAll set bits in mDirtyFlags under a lock and request a rebind.
 * executeBindings later takes and clears those bits and, when bit 0x1 or 0x2 is set, reads the
 * reason and updates both views together.
 */
package com.garneno.mdt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garneno.mdt.R;

public class ItemErpUnifiedRetailPriceControlBaseBindingImpl extends ItemErpUnifiedRetailPriceControlBaseBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Places the id-only tv_title view at slot 2 of the bindings array, after slot 0 for the
        // root and slot 1 for the reason text view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    /**
     * Starts with every bit set, so the first executeBindings updates all views even before
     * setData is called. Bit 0x1 marks a new data value and bit 0x2 marks a full invalidation.
     */
    private long mDirtyFlags = -1L;
    public ItemErpUnifiedRetailPriceControlBaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the size of the bindings array, with one slot for each mapped view: root, reason
        // text and title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemErpUnifiedRetailPriceControlBaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tag is cleared once mapBindings has located the view, so the tag is not left on the
        // view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Runs last, after every view field is assigned, so the scheduled first bind sees a fully
        // built object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags instead of OR-ing into them, because bit 0x2 alone is
                // enough to make executeBindings rebuild every view.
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
        // 2 is the id of the "data" variable
        if (2 == variableId) {
            // The cast throws ClassCastException if the value is not an AppovalDetailInfoAll. A
            // null value is accepted and shows the empty state.
            setData((com.garneno.mdt.common.bean.AppovalDetailInfoAll) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.garneno.mdt.common.bean.AppovalDetailInfoAll Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are told about property 2 before the rebind is scheduled.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no field change ever needs
        // a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing the flags under the lock means a setData arriving during
            // binding keeps its bit for the next pass instead of losing it.
            mDirtyFlags = 0;
        }
        com.garneno.mdt.common.bean.AppovalDetailInfoAll data = mData;
        int dataReasonBooleanViewGONEViewVISIBLE = 0;
        java.lang.String dataReason = null;
        boolean dataReasonIsEmpty = false;

        // Only bits 0x1 and 0x2 trigger work, so a null record and an empty reason take the same
        // path.
        if ((dirtyFlags & 0x3L) != 0) {


                if (data != null) {
                    // read data.reason
                    dataReason = data.getReason();
                }


                // read TextUtils.isEmpty(data.reason)
                dataReasonIsEmpty = android.text.TextUtils.isEmpty(dataReason);
            if((dirtyFlags & 0x3L) != 0) {
                if(dataReasonIsEmpty) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // read TextUtils.isEmpty(data.reason) ? View.GONE : View.VISIBLE
                dataReasonBooleanViewGONEViewVISIBLE = ((dataReasonIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView0.setVisibility(dataReasonBooleanViewGONEViewVISIBLE);
            // Example: a reason of "late delivery" makes the row VISIBLE with that text. A reason
            // that is null or "", or a null record, makes the row GONE and sets the text to
            // no_data_.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataReasonIsEmpty ? mboundView1.getResources().getString(com.garneno.mdt.R.string.no_data_) : dataReason);
        }
    }
}
