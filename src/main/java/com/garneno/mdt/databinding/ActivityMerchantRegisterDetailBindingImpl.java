/*
 * Binds the activity_merchant_register_detail layout, a LinearLayout root holding 30 id-bearing
 * views, and accepts one variable, a MerchantRegisterDetailViewModel. The constructor has
 * mapBindings fill a 31-slot array from the view tree and passes 30 of those slots to the parent
 * constructor in its parameter order. The view model is stored through setVariable or setViewmodel
 * but no expression reads it, so executeBindings only clears the dirty flags. mDirtyFlags is read
 * and written only inside synchronized(this).
 */
package com.garneno.mdt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garneno.mdt.R;

public class ActivityMerchantRegisterDetailBindingImpl extends ActivityMerchantRegisterDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids get slots 1 to 30 in the order listed here. Slot 0 is the root, which has no entry
        // because it is matched as the tree's root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 1);
        sViewsWithIds.put(R.id.status_bar, 2);
        sViewsWithIds.put(R.id.tool_bar, 3);
        sViewsWithIds.put(R.id.ib_back, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.empty_view, 6);
        sViewsWithIds.put(R.id.cl_content, 7);
        sViewsWithIds.put(R.id.iv_status, 8);
        sViewsWithIds.put(R.id.tv_status, 9);
        sViewsWithIds.put(R.id.tv_reason, 10);
        sViewsWithIds.put(R.id.cl_type, 11);
        sViewsWithIds.put(R.id.tv_type_des, 12);
        sViewsWithIds.put(R.id.tv_type, 13);
        sViewsWithIds.put(R.id.iv_type_right, 14);
        sViewsWithIds.put(R.id.cl_product, 15);
        sViewsWithIds.put(R.id.tv_product_des, 16);
        sViewsWithIds.put(R.id.tv_product_type, 17);
        sViewsWithIds.put(R.id.iv_product_right, 18);
        sViewsWithIds.put(R.id.cl_info, 19);
        sViewsWithIds.put(R.id.tv_info_des, 20);
        sViewsWithIds.put(R.id.tv_info, 21);
        sViewsWithIds.put(R.id.iv_info_right, 22);
        sViewsWithIds.put(R.id.cl_qc, 23);
        sViewsWithIds.put(R.id.tv_qc_des, 24);
        sViewsWithIds.put(R.id.tv_qc, 25);
        sViewsWithIds.put(R.id.iv_qc_right, 26);
        sViewsWithIds.put(R.id.cl_legal, 27);
        sViewsWithIds.put(R.id.tv_legal_des, 28);
        sViewsWithIds.put(R.id.tv_legal, 29);
        sViewsWithIds.put(R.id.iv_legal_right, 30);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityMerchantRegisterDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is one root slot plus the 30 ids above. If an id is added to the map, this count must
        // grow with it, or mapBindings will have no slot for the new index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivityMerchantRegisterDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not slot order. The first
        // argument is slot 7 (cl_content), and slot 1 (cl_title) comes sixth. Reordering a line
        // hands a view to the wrong field, and because many arguments share a type the compiler
        // would not catch it.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.view.View) bindings[6]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[14]
            , (android.view.View) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            );
        // The root is kept only as a private field; clearing its tag before setRootTag lets this
        // binding be found from root later.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the single flag dirty; requestRebind then queues executeBindings instead
                // of running it inline.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flags, because the initial
            // value and invalidateAll both set bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 16 is the view model. Any other id leaves variableSet false, which tells the
        // caller the layout has no such variable. A wrong object type under id 16 fails at the
        // cast.
        if (16 == variableId) {
            setViewmodel((com.garneno.mdt.boss.merchantregister.detail.MerchantRegisterDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.garneno.mdt.boss.merchantregister.detail.MerchantRegisterDetailViewModel Viewmodel) {
        // Only stores the reference. No dirty flag is set and no rebind is requested, since
        // nothing in the layout reads the view model; null is accepted.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because no observable fields are registered, so every change
        // report returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock so that a concurrent invalidateAll is
            // either seen here or left for the next pass.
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
