/*
 * Builds the inventory detail binding from an inflated view tree. It collects the root and
 * fourteen id-mapped views into one array and passes them to the parent constructor, cast to their
 * widget types. The constructor then tags the root with this binding and marks it dirty. The dirty
 * flags are the only changing state. invalidateAll sets them, hasPendingBindings reads them and
 * executeBindings clears them, each inside a synchronized block on this instance.
 */
package com.garneno.mdt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityInventoryDetailBindingImpl extends ActivityInventoryDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids take slots 1 to 14, and slot 0 is reserved for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garneno.mdt.R.id.tool_bar, 1);
        sViewsWithIds.put(com.garneno.mdt.R.id.cl_head, 2);
        sViewsWithIds.put(com.garneno.mdt.R.id.tv_inventory_title, 3);
        sViewsWithIds.put(com.garneno.mdt.R.id.tv_inventory_status, 4);
        sViewsWithIds.put(com.garneno.mdt.R.id.tv_inventory_detail, 5);
        sViewsWithIds.put(com.garneno.mdt.R.id.tv_inventory_filter, 6);
        sViewsWithIds.put(com.garneno.mdt.R.id.search_bar, 7);
        sViewsWithIds.put(com.garneno.mdt.R.id.refreshLayout, 8);
        sViewsWithIds.put(com.garneno.mdt.R.id.rv_inventory, 9);
        sViewsWithIds.put(com.garneno.mdt.R.id.cl_bottom, 10);
        sViewsWithIds.put(com.garneno.mdt.R.id.divider, 11);
        sViewsWithIds.put(com.garneno.mdt.R.id.tv_bottom_tips, 12);
        sViewsWithIds.put(com.garneno.mdt.R.id.tv_btn_left, 13);
        sViewsWithIds.put(com.garneno.mdt.R.id.tv_btn_right, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityInventoryDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 15 covers the root slot plus fourteen ids. For example, rv_inventory maps to
        // 9, so bindings[9] becomes the list argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityInventoryDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the parent's parameter order: the bottom bar in slot 10 is passed
        // first and the header in slot 2 second.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.view.View) bindings[11]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.garneno.rzui.searchbar.SearchBar) bindings[7]
            , (com.garneno.rzui.navigationbar.MdtToolBar) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (com.ruffian.library.widget.RTextView) bindings[13]
            , (com.ruffian.library.widget.RTextView) bindings[14]
            , (com.ruffian.library.widget.RTextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Runs after the dirty-flag initializer, which executes right after the super call. The
        // flags therefore end at 0x1, and a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true until executeBindings
                // resets it.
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
        // Stores nothing and returns true for every id passed.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field was registered with the parent.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are bound to views, so this only clears the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
