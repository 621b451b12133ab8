/*
 * Connects the merchant registration layout's views to the fields of
 * ActivityMerchantRegisterBinding and accepts its MerchantRegisterViewModel. A static id table
 * tells mapBindings where to place each view in a 26-slot array. The private constructor casts the
 * slots in the parent's parameter order. The model is only stored: executeBindings evaluates
 * nothing and just clears the dirty flags that invalidateAll sets.
 */
package com.garneno.mdt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garneno.mdt.R;

public class ActivityMerchantRegisterBindingImpl extends ActivityMerchantRegisterBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Index 0 is the root. The 25 listed ids take 1 through 25, matching the array size of 26
        // below.
        sViewsWithIds.put(R.id.cl_title, 1);
        sViewsWithIds.put(R.id.status_bar, 2);
        sViewsWithIds.put(R.id.tool_bar, 3);
        sViewsWithIds.put(R.id.ib_back, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.tv_phone_des, 6);
        sViewsWithIds.put(R.id.et_phone, 7);
        sViewsWithIds.put(R.id.v_phone_divider, 8);
        sViewsWithIds.put(R.id.tv_phone_error, 9);
        sViewsWithIds.put(R.id.tv_code_des, 10);
        sViewsWithIds.put(R.id.et_code, 11);
        sViewsWithIds.put(R.id.tv_get_code, 12);
        sViewsWithIds.put(R.id.v_code_divider, 13);
        sViewsWithIds.put(R.id.tv_code_error, 14);
        sViewsWithIds.put(R.id.tv_account_des, 15);
        sViewsWithIds.put(R.id.et_account, 16);
        sViewsWithIds.put(R.id.v_account_divider, 17);
        sViewsWithIds.put(R.id.tv_account_error, 18);
        sViewsWithIds.put(R.id.tv_pwd_des, 19);
        sViewsWithIds.put(R.id.et_pwd, 20);
        sViewsWithIds.put(R.id.ib_pwd_visibility, 21);
        sViewsWithIds.put(R.id.v_pwd_divider, 22);
        sViewsWithIds.put(R.id.tv_pwd_error, 23);
        sViewsWithIds.put(R.id.iv_register, 24);
        sViewsWithIds.put(R.id.tv_register, 25);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // all bindings start out dirty
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityMerchantRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // For example, the view with R.id.et_phone is placed at bindings[7] and later cast to
        // CustomEditText for the etPhone field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityMerchantRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, which is alphabetical by field name
        // rather than by index: clTitle is bindings[1] but etAccount is bindings[16]. The leading
        // 0 means no observed fields.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.garneno.mdt.common.view.CustomEditText) bindings[16]
            , (com.garneno.mdt.common.view.CustomEditText) bindings[11]
            , (com.garneno.mdt.common.view.CustomEditText) bindings[7]
            , (com.garneno.mdt.common.view.CustomEditText) bindings[20]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[21]
            , (android.widget.ImageView) bindings[24]
            , (android.view.View) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[22]
            );
        // The root layout sits at index 0 and is held only here, with no public field.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit so one executeBindings pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true until executeBindings clears it.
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
        // Starts as true and is cleared for any id other than the model's, so the caller learns
        // whether this binding took the variable.
        boolean variableSet = true;
        // 16 is the generated id of the "viewmodel" variable
        if (16 == variableId) {
            // The cast throws ClassCastException if a non-null value of another type is passed
            // under this id.
            setViewmodel((com.garneno.mdt.boss.merchantregister.register.MerchantRegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.garneno.mdt.boss.merchantregister.register.MerchantRegisterViewModel Viewmodel) {
        // Only the field changes: no dirty bit is set and requestRebind is not called, so no views
        // are updated by this call.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields nothing can change, so nothing requests a rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is written from the model; the pass only clears the flags.
            mDirtyFlags = 0;
        }
    }
}
