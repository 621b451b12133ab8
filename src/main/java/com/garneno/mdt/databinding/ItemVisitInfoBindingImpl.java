/*
 * Builds ItemVisitInfoBinding from an inflated view tree. It collects the root and eight child
 * views into an array of nine slots and hands them to the parent in the parent's parameter order.
 * The layout has no variables or observable fields. As a result, the dirty-flag methods only
 * record and clear a pending pass, guarded by the instance lock.
 */
package com.garneno.mdt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garneno.mdt.R;

public class ItemVisitInfoBindingImpl extends ItemVisitInfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each child's id to its slot in the bindings array. Slot 0 is kept for the root,
        // which is not looked up by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvNoticeType, 1);
        sViewsWithIds.put(R.id.tvVisitType, 2);
        sViewsWithIds.put(R.id.tvVisitResult, 3);
        sViewsWithIds.put(R.id.tvVisitTime, 4);
        sViewsWithIds.put(R.id.ivVisitResonTri, 5);
        sViewsWithIds.put(R.id.clFeedback, 6);
        sViewsWithIds.put(R.id.tvVisitFeedback, 7);
        sViewsWithIds.put(R.id.ivFeedbackMore, 8);
    }

    public ItemVisitInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0, plus the eight ids from the table at 1 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemVisitInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes views in alphabetical field order, so each argument picks its slot
        // through the id table. For example, R.id.clFeedback maps to 6, so bindings[6] is the
        // first view argument, and the root at bindings[0] becomes clRecordInfo.
        super(bindingComponent, root, 0
            , (com.ruffian.library.widget.RConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // The root is clRecordInfo itself, so its lookup tag is cleared through that field and no
        // separate root field is kept.
        this.clRecordInfo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit marks the single pending state. requestRebind schedules executeBindings.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Stores nothing and reports any id as set.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No views take bound values, so a pass only clears the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
