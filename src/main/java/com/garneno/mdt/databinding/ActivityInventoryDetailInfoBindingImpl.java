/*
 * Implements the detail info binding. It finds every view of the layout once, then copies
 * InventoryDetailBean values into four text views whenever the bean is set or everything is
 * invalidated. Setting the bean writes mInventoryDetailBean, raises a dirty bit and requests a
 * rebind. executeBindings later takes and clears the dirty bits and pushes the values to the
 * views. mDirtyFlags is the state shared by the setter, invalidateAll, hasPendingBindings and
 * executeBindings, and each of them reads or writes it only while synchronized on this binding.
 */
package com.garneno.mdt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garneno.mdt.R;

public class ActivityInventoryDetailInfoBindingImpl extends ActivityInventoryDetailInfoBinding {

    /**
     * The layout has no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slot 0 is the root. Slots 1 to 4 hold the
        // four views that carry bound expressions, which mapBindings finds by their layout tags
        // rather than by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 5);
        sViewsWithIds.put(R.id.status_bar, 6);
        sViewsWithIds.put(R.id.tool_bar, 7);
        sViewsWithIds.put(R.id.cl_basic_info, 8);
        sViewsWithIds.put(R.id.tv_warehouse_name_label, 9);
        sViewsWithIds.put(R.id.tv_inventory_personnel_label, 10);
        sViewsWithIds.put(R.id.tv_inventory_date_label, 11);
        sViewsWithIds.put(R.id.tv_inventory_remake_label, 12);
        sViewsWithIds.put(R.id.tv_inventory_list_title, 13);
        sViewsWithIds.put(R.id.list, 14);
        sViewsWithIds.put(R.id.error_view, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityInventoryDetailInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array size: one more than the highest slot, 15. A smaller value would make
        // mapBindings index past the end of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityInventoryDetailInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order: clBasicInfo
        // takes slot 8 and clTitle takes slot 5. Swapping two would mis-wire fields or throw
        // ClassCastException. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.garneno.rzui.empty.CommonEmptyView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.view.View) bindings[6]
            , (com.garneno.rzui.navigationbar.MdtToolBar) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the tags that mapBindings used to find the bound views.
        this.etInventoryRemake.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvInventoryDate.setTag(null);
        this.tvInventoryPersonnel.setTag(null);
        this.tvWarehouseName.setTag(null);
        // Stores this binding on the root view, so later binding lookups for the same root return
        // this instance instead of creating another.
        setRootTag(root);
        // Sets the invalidate bit so the first rebind writes all four texts, even if no bean is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value rather than OR-ing into it. Bit 0x2 alone
                // still passes the 0x3 check in executeBindings.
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
        // Id 1 is the only variable this binding accepts; it is the same id passed to
        // notifyPropertyChanged in the setter. Any other id returns false, so the caller learns
        // the variable does not belong to this binding.
        if (1 == variableId) {
            setInventoryDetailBean((com.garneno.mdt.common.bean.InventoryDetailBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInventoryDetailBean(@Nullable com.garneno.mdt.common.bean.InventoryDetailBean InventoryDetailBean) {
        // The bean is assigned before the flag is raised under the lock. An executeBindings that
        // takes the lock afterwards therefore reads the new bean.
        this.mInventoryDetailBean = InventoryDetailBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners with id 1, then schedules a rebind. Repeated setter calls
        // before the next frame lead to a single pending executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A setter that runs during the rest of
        // this method then raises a fresh bit and gets its own rebind, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidTextIsEmptyInventoryDetailBeanMemoJavaLangStringTvInventoryRemakeAndroidStringNoDataJavaLangStringInventoryDetailBeanMemo = false;
        java.lang.String inventoryDetailBeanMemo = null;
        java.lang.String inventoryDetailBeanCaozy = null;
        java.lang.String inventoryDetailBeanWhname = null;
        java.lang.String inventoryDetailBeanDates = null;
        java.lang.String etInventoryRemakeAndroidStringNoDataJavaLangStringInventoryDetailBeanMemo = null;
        com.garneno.mdt.common.bean.InventoryDetailBean inventoryDetailBean = mInventoryDetailBean;

        // Either bit 0x1 (bean set) or bit 0x2 (invalidateAll) requires a full refresh. With
        // neither bit set, no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves all four strings null instead of failing, so the memo falls
                // back to the no-data text and the other three views receive null.
                if (inventoryDetailBean != null) {
                    // read inventoryDetailBean.memo
                    inventoryDetailBeanMemo = inventoryDetailBean.getMemo();
                    // read inventoryDetailBean.caozy
                    inventoryDetailBeanCaozy = inventoryDetailBean.getCaozy();
                    // read inventoryDetailBean.whname
                    inventoryDetailBeanWhname = inventoryDetailBean.getWhname();
                    // read inventoryDetailBean.dates
                    inventoryDetailBeanDates = inventoryDetailBean.getDates();
                }


                // read android.text.TextUtils.isEmpty(inventoryDetailBean.memo)
                androidTextIsEmptyInventoryDetailBeanMemoJavaLangStringTvInventoryRemakeAndroidStringNoDataJavaLangStringInventoryDetailBeanMemo = android.text.TextUtils.isEmpty(inventoryDetailBeanMemo);
            // Records in the local copy of the flags which branch of the memo choice applies.
            if((dirtyFlags & 0x3L) != 0) {
                if(androidTextIsEmptyInventoryDetailBeanMemoJavaLangStringTvInventoryRemakeAndroidStringNoDataJavaLangStringInventoryDetailBeanMemo) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }



                // read TextUtils.isEmpty(inventoryDetailBean.memo) ? etInventoryRemake.getResources().getString(R.string.no_data_) : inventoryDetailBean.memo
                etInventoryRemakeAndroidStringNoDataJavaLangStringInventoryDetailBeanMemo = ((androidTextIsEmptyInventoryDetailBeanMemoJavaLangStringTvInventoryRemakeAndroidStringNoDataJavaLangStringInventoryDetailBeanMemo) ? (etInventoryRemake.getResources().getString(R.string.no_data_)) : (inventoryDetailBeanMemo));
        }
        // For example, a bean with memo "" or null shows R.string.no_data_ in etInventoryRemake,
        // while memo "shelf B" shows "shelf B". The dates, caozy and whname values go to
        // BindingSrcKt.setText as read.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etInventoryRemake, etInventoryRemakeAndroidStringNoDataJavaLangStringInventoryDetailBeanMemo);
            com.garneno.mdt.common.binding.BindingSrcKt.setText(this.tvInventoryDate, inventoryDetailBeanDates);
            com.garneno.mdt.common.binding.BindingSrcKt.setText(this.tvInventoryPersonnel, inventoryDetailBeanCaozy);
            com.garneno.mdt.common.binding.BindingSrcKt.setText(this.tvWarehouseName, inventoryDetailBeanWhname);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): inventoryDetailBean
        flag 1 (0x2L): null
        flag 2 (0x4L): android.text.TextUtils.isEmpty(inventoryDetailBean.memo) ? etInventoryRemake.getResources().getString(R.string.no_data_) : inventoryDetailBean.memo == false
        flag 3 (0x8L): android.text.TextUtils.isEmpty(inventoryDetailBean.memo) ? etInventoryRemake.getResources().getString(R.string.no_data_) : inventoryDetailBean.memo == true
    flag mapping end*/
}
