/*
 * Connects the complete-merchant-info layout to the typed fields of its base binding. At
 * construction it finds every view with an id, puts each into a numbered slot, casts each slot to
 * its widget type and passes them to the base constructor in that constructor's parameter order.
 * The layout binds no variables and observes no fields, so invalidateAll only sets one dirty bit,
 * and executeBindings clears it without touching any view.
 */
package com.garneno.mdt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garneno.mdt.R;

public class ActivityCompleteMerchantInfoBindingImpl extends ActivityCompleteMerchantInfoBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The 26 ids take slots 1 to 26 in layout order. Slot 0 is kept for the root ConstraintLayout,
     * which has no entry here.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.tv_tips, 2);
        sViewsWithIds.put(R.id.cl_merchant_info, 3);
        sViewsWithIds.put(R.id.tv_merchant_info, 4);
        sViewsWithIds.put(R.id.tv_hq_title, 5);
        sViewsWithIds.put(R.id.et_hq, 6);
        sViewsWithIds.put(R.id.tv_unique_code_title, 7);
        sViewsWithIds.put(R.id.et_unique_code, 8);
        sViewsWithIds.put(R.id.tv_pharmaceutical_business_license_title, 9);
        sViewsWithIds.put(R.id.et_pharmaceutical_business_license, 10);
        sViewsWithIds.put(R.id.tv_area_title, 11);
        sViewsWithIds.put(R.id.tv_area, 12);
        sViewsWithIds.put(R.id.tv_address_title, 13);
        sViewsWithIds.put(R.id.et_address, 14);
        sViewsWithIds.put(R.id.cl_other_info, 15);
        sViewsWithIds.put(R.id.tv_other_info, 16);
        sViewsWithIds.put(R.id.tv_manager_title, 17);
        sViewsWithIds.put(R.id.et_manager, 18);
        sViewsWithIds.put(R.id.tv_mobile_title, 19);
        sViewsWithIds.put(R.id.et_mobile, 20);
        sViewsWithIds.put(R.id.tv_tel_title, 21);
        sViewsWithIds.put(R.id.et_tel, 22);
        sViewsWithIds.put(R.id.tv_source_title, 23);
        sViewsWithIds.put(R.id.tv_source, 24);
        sViewsWithIds.put(R.id.cl_submit, 25);
        sViewsWithIds.put(R.id.tv_submit, 26);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityCompleteMerchantInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the root plus the 26 mapped ids; it must grow whenever an id is added to the table
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityCompleteMerchantInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type its base parameter expects. For example, slot 3
        // (cl_merchant_info) becomes clMerchantInfo as an RConstraintLayout, and slot 1 (tool_bar)
        // becomes toolBar as an MdtToolBar. If a slot holds a view of another type, the cast here
        // fails. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (com.ruffian.library.widget.RConstraintLayout) bindings[3]
            , (com.ruffian.library.widget.RConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (com.garneno.mdt.common.view.CustomEditText) bindings[14]
            , (com.garneno.mdt.common.view.CustomEditText) bindings[6]
            , (com.garneno.mdt.common.view.CustomEditText) bindings[18]
            , (com.garneno.mdt.common.view.CustomEditText) bindings[20]
            , (com.garneno.mdt.common.view.CustomEditText) bindings[10]
            , (com.garneno.mdt.common.view.CustomEditText) bindings[22]
            , (com.garneno.mdt.common.view.CustomEditText) bindings[8]
            , (com.garneno.rzui.navigationbar.MdtToolBar) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (com.ruffian.library.widget.RTextView) bindings[26]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's own tag before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the single flag dirty and requests a rebind, so hasPendingBindings is true until
        // the first executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this layout has.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist for this layout: nothing is stored and every id returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing to bind; resetting the flags under the same lock as invalidateAll ends the
            // pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
