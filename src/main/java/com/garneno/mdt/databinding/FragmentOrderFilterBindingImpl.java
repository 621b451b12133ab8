/*
 * Concrete binding for fragment_order_filter. At construction it maps 23 id-bearing views plus the
 * root into a 24-slot array, casts each slot to its field's type and passes them to the parent
 * constructor. A dirty-flag word, guarded by the object's lock, tracks whether a rebind is
 * pending. invalidateAll raises the flag and requests a rebind, and executeBindings clears it. The
 * OrderFilterViewModel is only stored; no view reads from it here.
 */
package com.garneno.mdt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garneno.mdt.R;

public class FragmentOrderFilterBindingImpl extends FragmentOrderFilterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id is given its view's slot in the bindings array. The root takes slot 0 without an
        // entry, so ids fill slots 1 to 23.
        sViewsWithIds.put(R.id.slide_multi_choices, 1);
        sViewsWithIds.put(R.id.sl_content, 2);
        sViewsWithIds.put(R.id.ll_content, 3);
        sViewsWithIds.put(R.id.ll_mechanism, 4);
        sViewsWithIds.put(R.id.tv_mechanism, 5);
        sViewsWithIds.put(R.id.ll_store_name, 6);
        sViewsWithIds.put(R.id.tv_store_name, 7);
        sViewsWithIds.put(R.id.title_1, 8);
        sViewsWithIds.put(R.id.tag_time, 9);
        sViewsWithIds.put(R.id.title_5, 10);
        sViewsWithIds.put(R.id.tag_source, 11);
        sViewsWithIds.put(R.id.title_4, 12);
        sViewsWithIds.put(R.id.tag_order_type, 13);
        sViewsWithIds.put(R.id.title_6, 14);
        sViewsWithIds.put(R.id.tag_abnormal_type, 15);
        sViewsWithIds.put(R.id.title_7, 16);
        sViewsWithIds.put(R.id.tag_pay_status, 17);
        sViewsWithIds.put(R.id.title_2, 18);
        sViewsWithIds.put(R.id.tag_pay_type, 19);
        sViewsWithIds.put(R.id.title_3, 20);
        sViewsWithIds.put(R.id.tag_prescription, 21);
        sViewsWithIds.put(R.id.tv_reset, 22);
        sViewsWithIds.put(R.id.tv_confirm, 23);
    }

    public FragmentOrderFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 24: 23 mapped ids plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentOrderFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the parent constructor's parameter order. For example, llContent
        // reads slot 3 (ll_content), llRoot reads slot 0, tagTime reads slot 9 (tag_time) and
        // tvConfirm reads slot 23 (tv_confirm).
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ScrollView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[15]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[13]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[17]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[19]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[21]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[11]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tag on the root LinearLayout before setRootTag ties root to this binding.
        this.llRoot.setTag(null);
        setRootTag(root);
        // Leaves the flags non-zero, so a rebind is pending right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags rather than OR-ing into them; any non-zero value makes
                // hasPendingBindings return true.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the lock shared with invalidateAll and executeBindings, so a reset
            // made by either of them is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 is the generated BR id of the "viewmodel" variable
        if (16 == variableId) {
            setViewmodel((com.garneno.mdt.boss.orderfilter.OrderFilterViewModel) variable);
        }
        else {
            // Any id other than 16 returns false and leaves mViewmodel unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.garneno.mdt.boss.orderfilter.OrderFilterViewModel Viewmodel) {
        // Only stores the reference. It sets no flag and calls no requestRebind, so replacing the
        // view model changes no view.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent received a local field count of 0, so no observable field is watched and this
        // returns false for any input.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Writes nothing to the views; resetting the flags is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
