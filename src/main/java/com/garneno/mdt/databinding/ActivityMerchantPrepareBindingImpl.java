/*
 * Binds the merchant preparation layout's views to the fields of its parent binding class. A
 * static table maps each view id to a slot in the array that mapBindings fills from the inflated
 * view tree. The private constructor then casts each slot and passes it up in the parent's
 * parameter order. executeBindings evaluates nothing, so the dirty flags are set only by
 * invalidateAll and cleared by executeBindings, and hasPendingBindings reports whether they are
 * nonzero. Construction ends with invalidateAll, which queues one rebind pass.
 */
package com.garneno.mdt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import com.garneno.mdt.R;

public class ActivityMerchantPrepareBindingImpl extends ActivityMerchantPrepareBinding {

    /**
     * Null because mapBindings has no included binding layouts to resolve for this screen.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its index in the bindings array. Index 0 is kept for the root
        // layout, so the ids take 1 through 52 and the array must hold 53 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 1);
        sViewsWithIds.put(R.id.status_bar, 2);
        sViewsWithIds.put(R.id.tool_bar, 3);
        sViewsWithIds.put(R.id.ib_back, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.tv_top, 6);
        sViewsWithIds.put(R.id.cl_merchant, 7);
        sViewsWithIds.put(R.id.tv_merchant, 8);
        sViewsWithIds.put(R.id.iv_merchant_top, 9);
        sViewsWithIds.put(R.id.iv_merchant_top_example, 10);
        sViewsWithIds.put(R.id.tv_merchant_top_1, 11);
        sViewsWithIds.put(R.id.tv_merchant_top_2, 12);
        sViewsWithIds.put(R.id.g_merchant_top, 13);
        sViewsWithIds.put(R.id.iv_merchant_inner, 14);
        sViewsWithIds.put(R.id.iv_merchant_inner_example, 15);
        sViewsWithIds.put(R.id.tv_merchant_inner_1, 16);
        sViewsWithIds.put(R.id.tv_merchant_inner_2, 17);
        sViewsWithIds.put(R.id.g_merchant_inner, 18);
        sViewsWithIds.put(R.id.cl_qc, 19);
        sViewsWithIds.put(R.id.tv_qc, 20);
        sViewsWithIds.put(R.id.iv_merchant_license, 21);
        sViewsWithIds.put(R.id.iv_merchant_license_example, 22);
        sViewsWithIds.put(R.id.tv_merchant_license, 23);
        sViewsWithIds.put(R.id.g_merchant_license, 24);
        sViewsWithIds.put(R.id.iv_merchant_medical_license, 25);
        sViewsWithIds.put(R.id.iv_merchant_medical_license_example, 26);
        sViewsWithIds.put(R.id.tv_merchant_medical_license, 27);
        sViewsWithIds.put(R.id.g_merchant_medical_license, 28);
        sViewsWithIds.put(R.id.iv_merchant_medical_apparatus_license, 29);
        sViewsWithIds.put(R.id.iv_merchant_medical_apparatus_license_example, 30);
        sViewsWithIds.put(R.id.tv_merchant_medical_apparatus_license_1, 31);
        sViewsWithIds.put(R.id.tv_merchant_medical_apparatus_license_2, 32);
        sViewsWithIds.put(R.id.g_merchant_medical_apparatus_license, 33);
        sViewsWithIds.put(R.id.iv_merchant_medical_quality_license, 34);
        sViewsWithIds.put(R.id.iv_merchant_medical_quality_license_example, 35);
        sViewsWithIds.put(R.id.tv_merchant_medical_quality_license, 36);
        sViewsWithIds.put(R.id.g_merchant_medical_quality, 37);
        sViewsWithIds.put(R.id.iv_merchant_food_license, 38);
        sViewsWithIds.put(R.id.iv_merchant_food_license_example, 39);
        sViewsWithIds.put(R.id.tv_merchant_food_license, 40);
        sViewsWithIds.put(R.id.g_merchant_food_license, 41);
        sViewsWithIds.put(R.id.cl_legal_person, 42);
        sViewsWithIds.put(R.id.tv_legal_person, 43);
        sViewsWithIds.put(R.id.iv_id_card, 44);
        sViewsWithIds.put(R.id.iv_id_card_example, 45);
        sViewsWithIds.put(R.id.tv_id_card_1, 46);
        sViewsWithIds.put(R.id.tv_id_card_2, 47);
        sViewsWithIds.put(R.id.iv_person_with_id_card, 48);
        sViewsWithIds.put(R.id.iv_person_with_id_card_example, 49);
        sViewsWithIds.put(R.id.tv_person_with_id_card_1, 50);
        sViewsWithIds.put(R.id.tv_person_with_id_card_2, 51);
        sViewsWithIds.put(R.id.cbbSubmit, 52);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // all bindings start out dirty
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityMerchantPrepareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the root view tree and fills an array of 53 views, placing each one at the index
        // sViewsWithIds gives its id; for example the view with R.id.tv_title lands in
        // bindings[5].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds));
    }
    private ActivityMerchantPrepareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the count of observed local fields, then each view cast to its expected
        // type. The order must match the parent constructor's parameter list, so bindings[52], the
        // submit button, comes first. A misplaced cast would either throw ClassCastException or
        // put a view into the wrong field.
        super(bindingComponent, root, 0
            , (com.garneno.rzui.button.CommonBottomButton) bindings[52]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (Group) bindings[41]
            , (Group) bindings[18]
            , (Group) bindings[24]
            , (Group) bindings[33]
            , (Group) bindings[28]
            , (Group) bindings[37]
            , (Group) bindings[13]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[49]
            , (android.view.View) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[5]
            , (com.garneno.rzui.noticebar.MdtNoticeBar) bindings[6]
            );
        // Index 0 is the root ConstraintLayout itself, which has no entry in the id table and no
        // public field.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the layout tag from the root before setRootTag stores this binding on it, so later
        // lookups on the root view find this object.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pass runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flags are read and written under this object's lock because invalidation and execution
        // may run on different threads.
        synchronized(this) {
                // Replaces the all-ones start value with the single bit this binding uses. Either
                // value is nonzero, so hasPendingBindings stays true until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it now.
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
        // This class holds no variable fields, so nothing is stored and the method answers true
        // for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields passed to the parent there is nothing to watch, so no field
        // change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so the pass only clears the flags, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
