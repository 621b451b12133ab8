/*
 * Binds an AppovalDetailInfoAll record to the branch price adjustment header. The reason row
 * (mboundView1 with text mboundView2) and the org row (mboundView3 with tvOrg) are each hidden
 * when their value is empty, and their text falls back to no_data_. setData and invalidateAll mark
 * bits in mDirtyFlags under the object lock and request a rebind. executeBindings snapshots and
 * clears those bits, computes the values and applies them in one final block. The title and
 * view-all-org views are only held.
 */
package com.garneno.mdt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garneno.mdt.R;

public class ItemErpBranchPriceAdjustmentBaseBindingImpl extends ItemErpBranchPriceAdjustmentBaseBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // tv_title, ll_view_all_org and tv_view_all_org get slots 5, 6 and 7 of the 8-slot array;
        // the root sits in slot 0 and the bound views in slots 1 to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.ll_view_all_org, 6);
        sViewsWithIds.put(R.id.tv_view_all_org, 7);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;

    public ItemErpBranchPriceAdjustmentBaseBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemErpBranchPriceAdjustmentBaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order: llViewAllOrg from slot 6, tvOrg from 4,
        // tvTitle from 5 and tvViewAllOrg from 7. Swapping two of the same type would compile but
        // bind the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.tvOrg.setTag(null);
        setRootTag(root);
        // The field initializer has already set every flag bit; invalidateAll narrows that to 0x2,
        // which still passes the 0x3 test and so binds everything on the first pass.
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

    /**
     * Only variable id 2 is known here, the same id setData reports through notifyPropertyChanged;
     * any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setData((com.garneno.mdt.common.bean.AppovalDetailInfoAll) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null record is allowed and ends up hiding both rows and showing no_data_ in their texts.
     */
    @Override
    public void setData(@Nullable com.garneno.mdt.common.bean.AppovalDetailInfoAll Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * No observable fields are registered (local field count 0), so this never asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear happen together under the lock, so a setData during this pass starts
        // another one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mDataReason = null;
        java.lang.String mDataShowContainsOrg = null;
        boolean mDataReasonIsEmpty = false;
        java.lang.String mDataShowContainsOrgJavaLangStringNoData = null;
        int mDataShowContainsOrgEmptyViewGONEViewVISIBLE = 0;
        com.garneno.mdt.common.bean.AppovalDetailInfoAll mData = this.mData;
        int mDataReasonEmptyViewGONEViewVISIBLE = 0;
        boolean mDataShowContainsOrgIsEmpty = false;
        java.lang.String mDataReasonJavaLangStringNoData = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Skipping the getters on a null record leaves both values null, which
                // TextUtils.isEmpty reports as empty.
                if (mData != null) {
                    // read mData.reason
                    mDataReason = mData.getReason();
                    // read mData.showContainsOrg
                    mDataShowContainsOrg = mData.getShowContainsOrg();
                }


                // read TextUtils.isEmpty(mData.reason)
                mDataReasonIsEmpty = android.text.TextUtils.isEmpty(mDataReason);
                // read TextUtils.isEmpty(mData.showContainsOrg)
                mDataShowContainsOrgIsEmpty = android.text.TextUtils.isEmpty(mDataShowContainsOrg);
            // Example: a non-empty reason sets 0x10 and 0x100, keeps mboundView1 VISIBLE and shows
            // the reason text. An empty or null reason sets 0x20 and 0x200, hides the row and puts
            // no_data_ into mboundView2.
            if ((dirtyFlags & 0x3L) != 0) {
                if (mDataReasonIsEmpty) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x100L;
                }
            }
            // Same pattern for showContainsOrg, which drives mboundView3's visibility and tvOrg's
            // text.
            if ((dirtyFlags & 0x3L) != 0) {
                if (mDataShowContainsOrgIsEmpty) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x40L;
                }
            }


            // read TextUtils.isEmpty(mData.reason) ? View.GONE : View.VISIBLE
            mDataReasonEmptyViewGONEViewVISIBLE = ((mDataReasonIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read (TextUtils.isEmpty(mData.reason)) ? (@string/no_data_) : (mData.reason)
            mDataReasonJavaLangStringNoData = ((mDataReasonIsEmpty) ? (mboundView2.getResources().getString(R.string.no_data_)) : (mDataReason));
            // read TextUtils.isEmpty(mData.showContainsOrg) ? View.GONE : View.VISIBLE
            mDataShowContainsOrgEmptyViewGONEViewVISIBLE = ((mDataShowContainsOrgIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read (TextUtils.isEmpty(mData.showContainsOrg)) ? (@string/no_data_) : (mData.showContainsOrg)
            mDataShowContainsOrgJavaLangStringNoData = ((mDataShowContainsOrgIsEmpty) ? (tvOrg.getResources().getString(R.string.no_data_)) : (mDataShowContainsOrg));
        }
        // Views are written only when data or invalidate-all was pending;
        // TextViewBindingAdapter.setText skips a TextView whose text is unchanged.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setVisibility(mDataReasonEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mDataReasonJavaLangStringNoData);
            this.mboundView3.setVisibility(mDataShowContainsOrgEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrg, mDataShowContainsOrgJavaLangStringNoData);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: data
        0x2L: invalidate all
        0x4L / 0x8L: showContainsOrg not empty / empty (org row visibility)
        0x40L / 0x80L: showContainsOrg not empty / empty (org text)
        0x10L / 0x20L: reason not empty / empty (reason row visibility)
        0x100L / 0x200L: reason not empty / empty (reason text)
    flag mapping end*/
}
