/*
 * Shows three fields of an AppovalDetailInfoAll, businessName, kk_mdname and remark, each in its
 * own row. A row is hidden when its value is null or empty, and its TextView then gets the
 * no_data_ string instead. setData sets dirty bit 0x1 and invalidateAll sets 0x2, and both request
 * a rebind. executeBindings takes and clears the bits under the lock, reads the three getters
 * once, derives a visibility and a text for each field, and applies them to the three row
 * containers and three TextViews.
 */
package com.garneno.mdt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garneno.mdt.R;

public class ItemErpApprovalPurchaseBaseBindingImpl extends ItemErpApprovalPurchaseBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the title has no binding expression, so it is found by id and placed in slot 7 of
        // the eight-slot array.
        sViewsWithIds.put(R.id.tv_title, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView5;

    public ItemErpApprovalPurchaseBaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 8-element array of views indexed by slot from a single walk of the
        // root tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemErpApprovalPurchaseBaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map as follows: remark text in slot 6, businessName text in slot 2, kk_mdname text
        // in slot 4 and the title in slot 7. A local field count of 0 means no observable fields
        // are watched.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slots 1, 3 and 5 are the rows wrapping the businessName, kk_mdname and remark texts;
        // executeBindings only changes their visibility.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.tvNeedAdvancePayment.setTag(null);
        this.tvPurchaser.setTag(null);
        this.tvSupplierName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2; executeBindings tests the mask 0x3, so this
                // alone refreshes every row and text.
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
        // Only id 2 is accepted; any other id is ignored and the method returns false.
        boolean variableSet = true;
        // 2 is the binding id of the "data" variable
        if (2 == variableId) {
            setData((com.garneno.mdt.common.bean.AppovalDetailInfoAll) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.garneno.mdt.common.bean.AppovalDetailInfoAll Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 marks the data variable as changed, and the OR keeps bits already pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing inside the lock lets a setData made during this pass set its bit again and
            // trigger its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataRemark = null;
        int dataKkMdnameIsEmptyViewGONEViewVISIBLE = 0;
        java.lang.String dataKkMdnameIsEmptyTvSupplierNameAndroidStringNoDataDataKkMdname = null;
        boolean dataKkMdnameIsEmpty = false;
        java.lang.String dataBusinessName = null;
        com.garneno.mdt.common.bean.AppovalDetailInfoAll data = mData;
        int dataRemarkIsEmptyViewGONEViewVISIBLE = 0;
        int dataBusinessNameIsEmptyViewGONEViewVISIBLE = 0;
        java.lang.String dataKkMdname = null;
        boolean dataBusinessNameIsEmpty = false;
        boolean dataRemarkIsEmpty = false;
        java.lang.String dataRemarkIsEmptyTvNeedAdvancePaymentAndroidStringNoDataDataRemark = null;
        java.lang.String dataBusinessNameIsEmptyTvPurchaserAndroidStringNoDataDataBusinessName = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With null data all three strings stay null, TextUtils.isEmpty returns true for
                // each, and all three rows end up GONE.
                if (data != null) {
                    // read data.remark
                    dataRemark = data.getRemark();
                    // read data.businessName
                    dataBusinessName = data.getBusinessName();
                    // read data.kk_mdname
                    dataKkMdname = data.getKk_mdname();
                }

                // read TextUtils.isEmpty(data.remark)
                dataRemarkIsEmpty = android.text.TextUtils.isEmpty(dataRemark);
                // read TextUtils.isEmpty(data.businessName)
                dataBusinessNameIsEmpty = android.text.TextUtils.isEmpty(dataBusinessName);
                // read TextUtils.isEmpty(data.kk_mdname)
                dataKkMdnameIsEmpty = android.text.TextUtils.isEmpty(dataKkMdname);
            // Each pair of bits records in the local copy which branch was taken for remark's
            // visibility and its text.
            if((dirtyFlags & 0x3L) != 0) {
                if(dataRemarkIsEmpty) {
                        dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                }
            }
            // The same pairing of bits, recorded here for businessName.
            if((dirtyFlags & 0x3L) != 0) {
                if(dataBusinessNameIsEmpty) {
                        dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x100L;
                }
            }
            // The same pairing of bits, recorded here for kk_mdname.
            if((dirtyFlags & 0x3L) != 0) {
                if(dataKkMdnameIsEmpty) {
                        dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x1000L;
                }
            }

                // read dataRemarkIsEmpty ? View.GONE : View.VISIBLE
                dataRemarkIsEmptyViewGONEViewVISIBLE = ((dataRemarkIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read dataBusinessNameIsEmpty ? View.GONE : View.VISIBLE
                dataBusinessNameIsEmptyViewGONEViewVISIBLE = ((dataBusinessNameIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read dataKkMdnameIsEmpty ? View.GONE : View.VISIBLE
                dataKkMdnameIsEmptyViewGONEViewVISIBLE = ((dataKkMdnameIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // For example, if businessName is "" then dataBusinessNameIsEmpty is true and tvPurchaser
        // gets the no_data_ string; if it is "A", tvPurchaser gets "A". The fallback string is
        // loaded through each TextView's own resources.
        if ((dirtyFlags & 0x3L) != 0) {
                // read dataKkMdnameIsEmpty ? @string/no_data_ : data.kk_mdname
                dataKkMdnameIsEmptyTvSupplierNameAndroidStringNoDataDataKkMdname = ((dataKkMdnameIsEmpty) ? (tvSupplierName.getResources().getString(R.string.no_data_)) : (dataKkMdname));
                // read dataBusinessNameIsEmpty ? @string/no_data_ : data.businessName
                dataBusinessNameIsEmptyTvPurchaserAndroidStringNoDataDataBusinessName = ((dataBusinessNameIsEmpty) ? (tvPurchaser.getResources().getString(R.string.no_data_)) : (dataBusinessName));
                // read dataRemarkIsEmpty ? @string/no_data_ : data.remark
                dataRemarkIsEmptyTvNeedAdvancePaymentAndroidStringNoDataDataRemark = ((dataRemarkIsEmpty) ? (tvNeedAdvancePayment.getResources().getString(R.string.no_data_)) : (dataRemark));
        }
        // Even when a row is GONE, its TextView still receives the no_data_ text, so it reads
        // correctly if that row is shown by other code.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setVisibility(dataBusinessNameIsEmptyViewGONEViewVISIBLE);
            this.mboundView3.setVisibility(dataKkMdnameIsEmptyViewGONEViewVISIBLE);
            this.mboundView5.setVisibility(dataRemarkIsEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNeedAdvancePayment, dataRemarkIsEmptyTvNeedAdvancePaymentAndroidStringNoDataDataRemark);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPurchaser, dataBusinessNameIsEmptyTvPurchaserAndroidStringNoDataDataBusinessName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSupplierName, dataKkMdnameIsEmptyTvSupplierNameAndroidStringNoDataDataKkMdname);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
