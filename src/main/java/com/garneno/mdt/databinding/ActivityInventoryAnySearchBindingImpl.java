/*
 * Builds the search layout binding from an inflated view tree. It gathers the root and eight
 * id-mapped views into one array, hands them to the parent constructor, then marks the binding
 * dirty and requests a rebind. The dirty flags are the only state that changes. invalidateAll sets
 * them, hasPendingBindings reads them and executeBindings clears them, each under the instance
 * lock.
 */
package com.garneno.mdt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityInventoryAnySearchBindingImpl extends ActivityInventoryAnySearchBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 belongs to the root, so the
        // ids take slots 1 to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garneno.mdt.R.id.cl_title, 1);
        sViewsWithIds.put(com.garneno.mdt.R.id.status_bar, 2);
        sViewsWithIds.put(com.garneno.mdt.R.id.tool_bar, 3);
        sViewsWithIds.put(com.garneno.mdt.R.id.search_bar, 4);
        sViewsWithIds.put(com.garneno.mdt.R.id.ll_scan, 5);
        sViewsWithIds.put(com.garneno.mdt.R.id.refreshLayout, 6);
        sViewsWithIds.put(com.garneno.mdt.R.id.list, 7);
        sViewsWithIds.put(com.garneno.mdt.R.id.notice_bar, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityInventoryAnySearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 9 covers the root slot plus the eight mapped ids. For example, the
        // list id maps to 7, so bindings[7] is passed as the list argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityInventoryAnySearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order, and 0 means
        // no observable fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (com.garneno.rzui.noticebar.MdtNoticeBar) bindings[8]
            , (com.garneno.mdt.common.view.SmartPageRefreshLayout) bindings[6]
            , (com.garneno.rzui.searchbar.SearchBar) bindings[4]
            , (android.view.View) bindings[2]
            , (com.garneno.rzui.navigationbar.MdtToolBar) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Field initializers run right after the super call, so this call comes after mDirtyFlags
        // is set to all ones. It therefore leaves the flags at 0x2 rather than all ones.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // variable id of the view model
        if (16 == variableId) {
            setViewmodel((com.garneno.mdt.boss.order.OrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.garneno.mdt.boss.order.OrderViewModel Viewmodel) {
        // Only stores the reference, and executeBindings reads nothing from it.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to zero makes hasPendingBindings return false until invalidateAll runs
            // again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
