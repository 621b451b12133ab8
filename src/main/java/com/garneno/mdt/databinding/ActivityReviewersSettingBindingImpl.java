/*
 * Connects the reviewers setting layout's views to typed fields and accepts a view model, but
 * binds no expressions to them. The constructor maps the inflated tree into a 23-slot array,
 * passes the views to the superclass constructor, tags the root and calls invalidateAll. Rebind
 * requests then reach executeBindings, which only clears the dirty flags. As a result,
 * hasPendingBindings turns false after each pass and no view is changed here.
 */
package com.garneno.mdt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garneno.mdt.R;

public class ActivityReviewersSettingBindingImpl extends ActivityReviewersSettingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is left for the root, which
        // mapBindings finds by its layout tag rather than by id. The 23 passed to mapBindings
        // below is the highest slot, 22, plus one.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 1);
        sViewsWithIds.put(R.id.status_bar, 2);
        sViewsWithIds.put(R.id.tool_bar, 3);
        sViewsWithIds.put(R.id.ib_back, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.nsv, 6);
        sViewsWithIds.put(R.id.clOfflineReviewer, 7);
        sViewsWithIds.put(R.id.tv_offline_reviewer_key, 8);
        sViewsWithIds.put(R.id.switch_offline_reviewer, 9);
        sViewsWithIds.put(R.id.tv_offline_switch_key, 10);
        sViewsWithIds.put(R.id.tv_offline_tip, 11);
        sViewsWithIds.put(R.id.clReviewer, 12);
        sViewsWithIds.put(R.id.tv_reviewer_key, 13);
        sViewsWithIds.put(R.id.switch_reviewer, 14);
        sViewsWithIds.put(R.id.tv_switch_key, 15);
        sViewsWithIds.put(R.id.cl_mechanism, 16);
        sViewsWithIds.put(R.id.tv_mechanism_key, 17);
        sViewsWithIds.put(R.id.mechanismText, 18);
        sViewsWithIds.put(R.id.mechanismArr, 19);
        sViewsWithIds.put(R.id.tvTips, 20);
        sViewsWithIds.put(R.id.saveBtn, 21);
        sViewsWithIds.put(R.id.tv_no_setting, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityReviewersSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 23-element Object[] from the root. An id that is absent from the
        // inflated tree leaves its slot null, and that null is passed on to the superclass
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityReviewersSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts and their order must match the superclass constructor's parameters, because views
        // are passed by position. A slot holding a view of another type throws ClassCastException
        // here. The 0 means no observable fields are tracked, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (android.widget.TextView) bindings[21]
            , (android.view.View) bindings[2]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[9]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the root's layout tag once mapping is done. setRootTag then links the root back
        // to this binding, and invalidateAll queues the first pass.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the all-ones starting value with the
                // single bit 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, so this stays true from invalidateAll until
            // executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 16 is the only one accepted. Any other id returns false and leaves the view
        // model unchanged. A value of the wrong type throws ClassCastException at the cast.
        if (16 == variableId) {
            setViewmodel((com.garneno.mdt.employee.mine.reviewers.ReviewersSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.garneno.mdt.employee.mine.reviewers.ReviewersSettingViewModel Viewmodel) {
        // Only stores the reference, with no dirty bit and no rebind request. executeBindings
        // reads nothing from it.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, zeroing the flags under the same lock the other methods
        // use is the whole pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
