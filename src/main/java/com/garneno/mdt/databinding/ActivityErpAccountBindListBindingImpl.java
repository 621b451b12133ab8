/*
 * Shows the two ERP account rows of an account-binding list from one ErpAccDate variable: each
 * row's visibility and user-name text depend on whether the matching info object is present.
 * setData or setVariable stores the value and marks bit 0x1, invalidateAll marks bit 0x2, and
 * either one schedules a rebind. executeBindings then takes and clears the flags under the
 * object's lock. When either bit is set, it reads both info objects null-safely and writes all
 * four views in one pass.
 */
package com.garneno.mdt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garneno.mdt.R;

public class ActivityErpAccountBindListBindingImpl extends ActivityErpAccountBindListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 5);
        sViewsWithIds.put(R.id.status_bar, 6);
        sViewsWithIds.put(R.id.tool_bar, 7);
        sViewsWithIds.put(R.id.iv_back, 8);
        sViewsWithIds.put(R.id.tv_title, 9);
        sViewsWithIds.put(R.id.iv_ls_avatar, 10);
        sViewsWithIds.put(R.id.iv_wd_avatar, 11);
        sViewsWithIds.put(R.id.fl_add_erp_acc, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityErpAccountBindListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 13 slots. Slot 0 is the root and slots 5 to 12 come from the id map. Slots 1
        // to 4 are absent from the map; they are the views this class writes in executeBindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityErpAccountBindListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.view.View) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and the four views written by executeBindings have their tags cleared; the
        // id-mapped views are left unchanged.
        this.clLsItem.setTag(null);
        this.tvLsUserName.setTag(null);
        this.clWdItem.setTag(null);
        this.tvWdUserName.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 0x2 alone still passes the 0x3 test in
                // executeBindings, so a full rebind rewrites every view even if setData was never
                // called, and both rows end up GONE while mData is null.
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
        // Id 2 is the same id that setData passes to notifyPropertyChanged; any other id returns
        // false and leaves mData untouched. A value that is not an ErpAccDate throws
        // ClassCastException at the cast.
        if (2 == variableId) {
            setData((com.garneno.mdt.erpInfo.bean.ErpAccDate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.garneno.mdt.erpInfo.bean.ErpAccDate Data) {
        // The field is written outside the lock and only the flag update is synchronized. The flag
        // is set before requestRebind, so the scheduled pass sees bit 0x1.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mData is read after the flags are cleared. A setData that arrives during the pass sets
        // bit 0x1 again, which triggers another rebind.
        com.garneno.mdt.erpInfo.bean.ErpAccDate data = mData;

        if ((dirtyFlags & 0x3L) != 0) {
            com.garneno.mdt.erpInfo.bean.ErpAccInfo lsInfo = null;
            com.garneno.mdt.erpInfo.bean.ErpAccInfo wdInfo = null;
            java.lang.String lsName = null;
            java.lang.String wdName = null;
            // Example: data has ls info with a name but no wd info. wdInfo stays null, so the ls
            // row becomes VISIBLE and shows that name, while the wd row becomes GONE and its name
            // text is set to null.
            if (data != null) {
                lsInfo = data.getLsErpUserInfo();
                wdInfo = data.getWdErpUserInfo();
            }
            if (lsInfo != null) {
                lsName = lsInfo.getName();
            }
            if (wdInfo != null) {
                wdName = wdInfo.getName();
            }
            // a row is shown only for a bound ERP account
            this.clLsItem.setVisibility(lsInfo != null ? android.view.View.VISIBLE : android.view.View.GONE);
            this.clWdItem.setVisibility(wdInfo != null ? android.view.View.VISIBLE : android.view.View.GONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLsUserName, lsName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWdUserName, wdName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
