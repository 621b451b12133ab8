/*
 * Connects the item_data_analysis_data layout's views to their binding fields and holds a MerItem,
 * set through setData or setVariable(2), for reading back with getData. The constructor locates
 * the root and seven views by id in an eight-slot array, passes slots 1 to 7 to the superclass in
 * its parameter order, and calls invalidateAll. From then on mDirtyFlags, guarded by the object's
 * lock, stays nonzero and hasPendingBindings returns true until executeBindings resets the flags
 * to 0.
 */
package com.garneno.mdt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garneno.mdt.R;

public class ItemDataAnalysisDataBindingImpl extends ItemDataAnalysisDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each of the seven child views gets its slot from this id table, which leaves slot 0 for
        // the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_name, 1);
        sViewsWithIds.put(R.id.tv_data, 2);
        sViewsWithIds.put(R.id.cl_contrast, 3);
        sViewsWithIds.put(R.id.tv_mom, 4);
        sViewsWithIds.put(R.id.tv_mom_value, 5);
        sViewsWithIds.put(R.id.tv_yoy, 6);
        sViewsWithIds.put(R.id.tv_yoy_value, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemDataAnalysisDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0 plus the seven views in the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemDataAnalysisDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order 3, 2, 4, 5, 1, 6, 7 follows the superclass parameters clContrast, tvData,
        // tvMom, tvMomValue, tvName, tvYoy, tvYoyValue. For example, tv_name is mapped to slot 1
        // and so reaches tvName.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x2 and schedules a pass, and any nonzero value makes
                // hasPendingBindings return true.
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
        // Id 2 is the only variable accepted. The value must be a MerItem or null, or the cast
        // throws ClassCastException.
        if (2 == variableId) {
            setData((com.garneno.mdt.common.bean.MerItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the item for getData and leaves mDirtyFlags as it is.
     */
    public void setData(@Nullable com.garneno.mdt.common.bean.MerItem Data) {
        this.mData = Data;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registered zero observable fields, so there is no change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        // nothing is bound from data; only the pending state is cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
