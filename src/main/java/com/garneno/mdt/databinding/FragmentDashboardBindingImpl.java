/*
 * Fills the dashboard binding's thirty-one view references from an inflated view tree and holds
 * the root CoordinatorLayout. mapBindings walks the root and places each ID-mapped view into a
 * 32-slot array, with the root in slot 0. The private constructor casts each slot to the type the
 * parent constructor expects, then clears the root tag and records this binding on the root. The
 * only mutable state is mDirtyFlags. invalidateAll sets bit 0 and requests a rebind,
 * hasPendingBindings reports it as pending, and executeBindings zeroes it, each inside
 * synchronized(this).
 */
package com.garneno.mdt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garneno.mdt.R;

public class FragmentDashboardBindingImpl extends FragmentDashboardBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // IDs get slots in listing order, from refresh_layout at 1 to tv_title_measure at 31.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.cl_entrance, 2);
        sViewsWithIds.put(R.id.cl_store_merchandise, 3);
        sViewsWithIds.put(R.id.cl_online_merchandise, 4);
        sViewsWithIds.put(R.id.iv_member_management, 5);
        sViewsWithIds.put(R.id.iv_knowledge_learning, 6);
        sViewsWithIds.put(R.id.ll_entrance, 7);
        sViewsWithIds.put(R.id.cl_return_visit, 8);
        sViewsWithIds.put(R.id.tv_return_visit, 9);
        sViewsWithIds.put(R.id.tv_return_visit_all, 10);
        sViewsWithIds.put(R.id.iv_return_visit_more, 11);
        sViewsWithIds.put(R.id.riv_header, 12);
        sViewsWithIds.put(R.id.tv_cust_name, 13);
        sViewsWithIds.put(R.id.iv_gender, 14);
        sViewsWithIds.put(R.id.iv_vip, 15);
        sViewsWithIds.put(R.id.hs_flags, 16);
        sViewsWithIds.put(R.id.ll_flags, 17);
        sViewsWithIds.put(R.id.tv_cost, 18);
        sViewsWithIds.put(R.id.rv_visit, 19);
        sViewsWithIds.put(R.id.tv_write_record, 20);
        sViewsWithIds.put(R.id.tv_begin_return_visit, 21);
        sViewsWithIds.put(R.id.cl_task, 22);
        sViewsWithIds.put(R.id.tv_task, 23);
        sViewsWithIds.put(R.id.tv_task_all, 24);
        sViewsWithIds.put(R.id.rv_task, 25);
        sViewsWithIds.put(R.id.cl_store_grow, 26);
        sViewsWithIds.put(R.id.tv_store_grow_all, 27);
        sViewsWithIds.put(R.id.rv_store_grow, 28);
        sViewsWithIds.put(R.id.toolbar, 29);
        sViewsWithIds.put(R.id.tv_title, 30);
        sViewsWithIds.put(R.id.tv_title_measure, 31);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentDashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 is one more than the top slot index of 31; adding an ID to the table needs this count
        // raised to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private FragmentDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes views alphabetically by field name, so each cast names its slot
        // explicitly. refresh_layout, registered as slot 1, is the fifteenth argument,
        // refreshLayout. cl_store_grow at slot 26 is the fourth, clStoreGrow. A wrong slot number
        // either throws ClassCastException or binds a different view of the same type.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.HorizontalScrollView) bindings[16]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[17]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
            , (com.ruffian.library.widget.RImageView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.view.View) bindings[29]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[20]
            );
        // The CoordinatorLayout root is kept only here, reached through slot 0, because the parent
        // has no field for it.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Recording this binding on the root lets a later bind on the same view return this
        // instance rather than mapping the tree again.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrows the all-ones start value to bit 0, the only flag defined, so
                // hasPendingBindings is true until the next pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The same lock guards every read and write of the flags, so a check cannot interleave
            // with a clear in progress.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variableId returns true and nothing is stored, as this binding has no variables.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the parent received a count of 0, so no
        // change ever causes a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing in one locked block means an invalidation arriving during the
            // pass is not lost. The pass itself sets no view properties.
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
