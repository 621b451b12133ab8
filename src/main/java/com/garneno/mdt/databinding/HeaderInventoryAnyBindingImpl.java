/*
 * Concrete binding for header_inventory_any that locates all twelve views at construction and
 * keeps a dirty-flag word. mapBindings fills a twelve-slot array, with the root ConstraintLayout
 * in slot 0 and the eleven id-bearing views in slots 1 to 11 according to sViewsWithIds. The
 * private constructor then casts each slot into the matching field of the parent class. No view
 * expression reads the data item, so setData only stores it, and executeBindings only clears the
 * flags.
 */
package com.garneno.mdt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garneno.mdt.R;

public class HeaderInventoryAnyBindingImpl extends HeaderInventoryAnyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id gets a fixed slot number; the constructor below reads the slots by these same
        // numbers, so changing a number here breaks the casts there.
        sViewsWithIds.put(R.id.cl_basic_info, 1);
        sViewsWithIds.put(R.id.tv_warehouse_name_label, 2);
        sViewsWithIds.put(R.id.tv_warehouse_name, 3);
        sViewsWithIds.put(R.id.tv_inventory_personnel_label, 4);
        sViewsWithIds.put(R.id.tv_inventory_personnel, 5);
        sViewsWithIds.put(R.id.tv_inventory_date_label, 6);
        sViewsWithIds.put(R.id.tv_inventory_date, 7);
        sViewsWithIds.put(R.id.tv_inventory_remake_label, 8);
        sViewsWithIds.put(R.id.et_inventory_remake, 9);
        sViewsWithIds.put(R.id.tv_inventory_list_title, 10);
        sViewsWithIds.put(R.id.tv_remove_tips, 11);
    }
    /**
     * The root ConstraintLayout from slot 0, kept privately because the parent class exposes no
     * root field.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public HeaderInventoryAnyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root plus the eleven ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private HeaderInventoryAnyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, so slots are picked out of
        // order, for example etInventoryRemake comes from slot 9 and tvWarehouseNameLabel from
        // slot 2.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.garneno.mdt.common.view.CustomEditText) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the root's tag before setRootTag lets this binding be found again from the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate-all bit, replacing whatever bits were set before.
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
        // Only variable id 2 is routed, to setData; any other id returns false.
        if (2 == variableId) {
            setData((com.garneno.mdt.common.bean.InventoryGood) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.garneno.mdt.common.bean.InventoryGood Data) {
        // No dirty bit is set and no rebind is requested, so changing the data leaves every view
        // unchanged.
        this.mData = Data;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is updated, so clearing the flags is the whole rebind.
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits start set; the constructor's invalidateAll runs after this initialiser and resets
     * it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
