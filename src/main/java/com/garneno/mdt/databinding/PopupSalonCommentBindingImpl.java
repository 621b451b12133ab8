/*
 * Concrete binding for the salon comment popup layout, which has no variables and no bound
 * expressions. The public constructor has mapBindings collect four views into an array, where
 * sViewsWithIds places the three child views by id at slots 1 to 3 and the root sits at slot 0. It
 * then hands them to the superclass. The dirty-flag cycle only tracks whether a rebind is pending:
 * invalidateAll sets a bit and requests a rebind, and executeBindings clears it.
 */
package com.garneno.mdt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garneno.mdt.R;

public class PopupSalonCommentBindingImpl extends PopupSalonCommentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These index values must match the bindings slots cast in the private constructor;
        // changing one without the other hands the wrong view to a field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_input, 1);
        sViewsWithIds.put(R.id.et_content, 2);
        sViewsWithIds.put(R.id.tv_send, 3);
    }
    /**
     * Starts with every bit set so a rebind counts as pending from construction; the constructor's
     * invalidateAll then narrows it to a single bit.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PopupSalonCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 sizes the bindings array: the root plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PopupSalonCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.garneno.mdt.common.view.CustomEditText) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Removes the layout marker tag from the root now that it has been mapped; setRootTag then
        // records this binding on the root view.
        this.clComments.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags holds this object's lock, so a rebind and an
        // invalidate on different threads see one value.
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
            default: 
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, executing bindings only marks the state clean, after
        // which hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
