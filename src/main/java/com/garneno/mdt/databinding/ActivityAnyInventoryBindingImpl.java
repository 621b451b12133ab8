/*
 * Binds the stock-take detail layout to two variables: an int mode, inventoryAnyType, and an
 * InventoryAnyBean that holds the header fields. Each setter records a bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears the flags under the lock and updates
 * only the views whose inputs changed: the type bit drives visibility and editability, and the
 * bean bit drives the text fields. invalidateAll sets a third bit that both checks include, so a
 * full refresh updates everything.
 */
package com.garneno.mdt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garneno.mdt.R;

public class ActivityAnyInventoryBindingImpl extends ActivityAnyInventoryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots in the bindings array; views without a binding expression are
        // found by id and stored in slots 10 to 25.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 10);
        sViewsWithIds.put(R.id.tool_bar, 11);
        sViewsWithIds.put(R.id.cl_basic_info, 12);
        sViewsWithIds.put(R.id.tv_warehouse_name_label, 13);
        sViewsWithIds.put(R.id.tv_inventory_date_label, 14);
        sViewsWithIds.put(R.id.tv_inventory_personnel_label, 15);
        sViewsWithIds.put(R.id.tv_inventory_remake_label, 16);
        sViewsWithIds.put(R.id.cl_title, 17);
        sViewsWithIds.put(R.id.tv_inventory_list_title, 18);
        sViewsWithIds.put(R.id.textView21, 19);
        sViewsWithIds.put(R.id.textView23, 20);
        sViewsWithIds.put(R.id.tv_inventory_tips, 21);
        sViewsWithIds.put(R.id.v_line, 22);
        sViewsWithIds.put(R.id.list, 23);
        sViewsWithIds.put(R.id.error_view, 24);
        sViewsWithIds.put(R.id.cbb, 25);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityAnyInventoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the number of slots, 0 to 25, so every index used in the constructor below fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityAnyInventoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields; none are watched, which is why
        // onFieldChange never reports a change.
        super(bindingComponent, root, 0
            , (com.garneno.rzui.button.CommonBottomButton) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (com.garneno.rzui.empty.CommonEmptyView) bindings[24]
            , (com.garneno.mdt.common.view.CustomEditText) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (android.widget.LinearLayout) bindings[9]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (com.garneno.rzui.navigationbar.MdtToolBar) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[22]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that mapBindings used to find the root and the nine bound views.
        this.mboundView0.setTag(null);
        this.tvWarehouseName.setTag(null);
        this.tvInventoryDate.setTag(null);
        this.tvInventoryPersonnel.setTag(null);
        this.etInventoryRemake.setTag(null);
        this.tvInventoryNum.setTag(null);
        this.tvDiffNum.setTag(null);
        this.ivScan.setTag(null);
        this.tvRemoveTips.setTag(null);
        this.llBottom.setTag(null);
        // Stores this binding on the root view so it can be fetched from the view later.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough for a full rebind, because both blocks in executeBindings
                // test it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 and 4 are the ids of inventoryAnyType and inventoryAnyBean, the same numbers passed to
        // notifyPropertyChanged below.
        if (5 == variableId) {
            // An unboxing cast: a null or non-Integer value for id 5 throws instead of returning
            // false.
            setInventoryAnyType((int) variable);
        }
        else if (4 == variableId) {
            setInventoryAnyBean((com.garneno.mdt.common.bean.InventoryAnyBean) variable);
        }
        else {
            // An unknown id is reported as not set, so the caller can tell that this layout has no
            // such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setInventoryAnyType(int InventoryAnyType) {
        this.mInventoryAnyType = InventoryAnyType;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses, so a change that races
            // with a rebind is either seen by that pass or kept for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setInventoryAnyBean(@Nullable com.garneno.mdt.common.bean.InventoryAnyBean InventoryAnyBean) {
        this.mInventoryAnyBean = InventoryAnyBean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever reported.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together; bits set after this point cause another
            // pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read into locals once, so both blocks work on one snapshot even if a
        // setter runs during the pass.
        int inventoryAnyType = mInventoryAnyType;
        com.garneno.mdt.common.bean.InventoryAnyBean inventoryAnyBean = mInventoryAnyBean;

        if ((dirtyFlags & 0x5L) != 0) {
            // type 0 is the editable ad-hoc stock-take: scan, remark, long-press removal and submit
            boolean editable = inventoryAnyType == 0;
            int editableVisibility = editable ? android.view.View.VISIBLE : android.view.View.GONE;
            // Example: type 1 hides the scan icon, removal tip and bottom bar and disables the
            // remark field, while type 0 shows and enables them.
            this.ivScan.setVisibility(editableVisibility);
            this.tvRemoveTips.setVisibility(editableVisibility);
            this.llBottom.setVisibility(editableVisibility);
            this.etInventoryRemake.setEnabled(editable);
        }

        if ((dirtyFlags & 0x6L) != 0) {
            java.lang.String dates = null;
            java.lang.String caozy = null;
            java.lang.String whname = null;
            java.lang.String memo = null;
            java.lang.String merNum = null;
            java.lang.String diffNum = null;
            // A null bean leaves every string null, and setText shows null as empty, so clearing
            // the bean blanks all six fields.
            if (inventoryAnyBean != null) {
                dates = inventoryAnyBean.getDates();
                caozy = inventoryAnyBean.getCaozy();
                whname = inventoryAnyBean.getWhname();
                memo = inventoryAnyBean.getMemo();
                merNum = inventoryAnyBean.getMerNum();
                diffNum = inventoryAnyBean.getDiffNum();
            }
            // The adapter skips the call when the new text equals what is shown, so an unchanged
            // remark is not reset while it is being edited.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWarehouseName, whname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInventoryDate, dates);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInventoryPersonnel, caozy);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etInventoryRemake, memo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInventoryNum, merNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDiffNum, diffNum);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): inventoryAnyType
        flag 1 (0x2L): inventoryAnyBean
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
