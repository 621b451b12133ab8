/*
 * Builds NewMineFragmentBinding from an inflated view tree. It collects the root LinearLayout and
 * 28 child views into a 29-slot array, then reorders them into the parent's alphabetical parameter
 * list. The root is kept in a private field because the parent exposes no field for it. There are
 * no variables or observables, so the dirty-flag methods only record and clear a pending pass
 * under the instance lock.
 */
package com.garneno.mdt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garneno.mdt.R;

public class NewMineFragmentBindingImpl extends NewMineFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each child id to a slot from 1 to 28. Slot 0 is the root, which is not found by id.
        // A view listed here but missing from the inflated layout would leave its slot null.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 1);
        sViewsWithIds.put(R.id.iv_bg_head, 2);
        sViewsWithIds.put(R.id.iv_setting, 3);
        sViewsWithIds.put(R.id.iv_msg, 4);
        sViewsWithIds.put(R.id.iv_msg_dot, 5);
        sViewsWithIds.put(R.id.iv_contact_us, 6);
        sViewsWithIds.put(R.id.iv_head, 7);
        sViewsWithIds.put(R.id.tv_user_name, 8);
        sViewsWithIds.put(R.id.tv_merchant_name, 9);
        sViewsWithIds.put(R.id.ll_role, 10);
        sViewsWithIds.put(R.id.tv_role, 11);
        sViewsWithIds.put(R.id.ll_role_bottom, 12);
        sViewsWithIds.put(R.id.tv_role_bottom, 13);
        sViewsWithIds.put(R.id.cl_wzfw, 14);
        sViewsWithIds.put(R.id.tv_wzfw, 15);
        sViewsWithIds.put(R.id.tv_expire, 16);
        sViewsWithIds.put(R.id.rv_inquiry_service, 17);
        sViewsWithIds.put(R.id.banner, 18);
        sViewsWithIds.put(R.id.cl_more, 19);
        sViewsWithIds.put(R.id.tv_more, 20);
        sViewsWithIds.put(R.id.tv_reviewers, 21);
        sViewsWithIds.put(R.id.tv_print, 22);
        sViewsWithIds.put(R.id.tv_print_rx, 23);
        sViewsWithIds.put(R.id.tv_new_register_record, 24);
        sViewsWithIds.put(R.id.tv_rx_drug_record, 25);
        sViewsWithIds.put(R.id.tv_service, 26);
        sViewsWithIds.put(R.id.tv_ycyl_process, 27);
        sViewsWithIds.put(R.id.tv_erp_acc_bind, 28);
    }
    /**
     * The root LinearLayout from slot 0. It is not among the parent's public fields, so it is held
     * only here.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public NewMineFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 slots: the root at 0 plus the 28 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private NewMineFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameters, so slots appear out of order.
        // banner is the first view parameter but maps to 18, so bindings[18] comes first.
        // R.id.tv_erp_acc_bind maps to 28 and is the fourteenth view argument, for tvErpAccBind.
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[27]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag used to find the root, then setRootTag attaches this binding to the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit marks the single pending state. requestRebind schedules executeBindings.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Keeps no variable and reports any id as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view receives bound values, so a pass only resets the flag and hasPendingBindings
            // turns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
