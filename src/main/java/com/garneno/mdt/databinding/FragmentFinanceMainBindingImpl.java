/*
 * Concrete binding for fragment_finance_main. One mapBindings pass fills a 16-slot array: the root
 * LinearLayout at slot 0 and fifteen id-mapped views at slots 1 to 15. The constructor casts these
 * and passes them to the parent in the parent's parameter order, not in slot order. The layout
 * binds no variables, so the dirty flag only records that a pass was requested, and
 * executeBindings writes nothing to the views.
 */
package com.garneno.mdt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garneno.mdt.R;

public class FragmentFinanceMainBindingImpl extends FragmentFinanceMainBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots are assigned here and must stay unique. Slot 0 is reserved for the root, which is
        // why numbering starts at 1.
        sViewsWithIds.put(R.id.status_bar, 1);
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.nsv, 3);
        sViewsWithIds.put(R.id.cl_content, 4);
        sViewsWithIds.put(R.id.iv_bg, 5);
        sViewsWithIds.put(R.id.tv_name, 6);
        sViewsWithIds.put(R.id.tv_label1, 7);
        sViewsWithIds.put(R.id.iv_use, 8);
        sViewsWithIds.put(R.id.tv_jl, 9);
        sViewsWithIds.put(R.id.cl_legal, 10);
        sViewsWithIds.put(R.id.rv_legal, 11);
        sViewsWithIds.put(R.id.cl_empty, 12);
        sViewsWithIds.put(R.id.finance_home_btn, 13);
        sViewsWithIds.put(R.id.finance_home_tips, 14);
        // The highest slot is 15, so the array passed to mapBindings has 16 entries.
        sViewsWithIds.put(R.id.no_data_layout, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentFinanceMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Changing the slot count without extending the map, or the reverse, leaves entries null
        // or out of range in the constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the parent's parameter order. For example, the first one is bindings[4]
     * because cl_content maps to slot 4, and the last is bindings[6] for tv_name.
     */
    private FragmentFinanceMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (com.garneno.mdt.common.view.NoDataLayout) bindings[15]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (com.garneno.mdt.common.view.SmartPageRefreshLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag mapBindings used on the root. setRootTag then stores this binding
        // on the root view for later lookups.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 stands for a full refresh; requestRebind defers executeBindings to a
                // scheduled pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Before the first pass, the all-ones start value already makes this true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Reports every variable id as set, without storing anything.
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked here, so this never requests a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and zeroes the flags under the lock so a concurrent request is kept for the
            // next pass. The copy is unused, since no view depends on it.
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
