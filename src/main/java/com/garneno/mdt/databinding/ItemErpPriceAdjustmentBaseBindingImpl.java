/*
 * Binds one approval record to an item layout, showing its organisation name, reason and remark in
 * three text views and hiding each row whose value is empty. Callers hand in the record through
 * setData or setVariable, which store it, set a pending-change bit and ask for a rebind.
 * executeBindings later takes and clears those bits under a lock and pushes the derived values
 * into the views. invalidateAll runs from the constructor, so the views are filled once even
 * before any record is set. mDirtyFlags is the shared state, read and written only inside
 * synchronized blocks.
 */
package com.garneno.mdt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garneno.mdt.R;

public class ItemErpPriceAdjustmentBaseBindingImpl extends ItemErpPriceAdjustmentBaseBinding  {

    /**
     * No other layouts are included into this one, so sIncludes is set to null below.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the title view's id to slot 7 of the bindings array, so mapBindings can find this
        // view, which has an id but no bound expression.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Row containers whose visibility follows one field each: mboundView1 for orgname, mboundView3
     * for reason, mboundView5 for remark.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView5;

    /**
     * Every bit starts set, so hasPendingBindings reports true until the first executeBindings
     * clears it; bit 0x1 marks a new record and 0x2 a full invalidation.
     */
    private long mDirtyFlags = -1L;

    public ItemErpPriceAdjustmentBaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into an eight-slot array, filling slots 0 to 6 from the
        // layout's tagged views and slot 7 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemErpPriceAdjustmentBaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the count of observed fields because no observable field is tracked; slots
        // 6, 2, 4 and 7 become tvNeedAdvancePayment, tvPurchaser, tvSupplierName and tvTitle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to locate each view, now that the reference is
        // held in a field.
        this.mboundView0.setTag(null);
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
        // Schedules the first bind; with no record set, it hides all three rows and fills each
        // text with the no-data string.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed, since 0x2 alone already passes the 0x3 check in
                // executeBindings.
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
        // Id 2 is the data variable; any other id returns false so the caller knows nothing was
        // set, and a value of another type makes the cast throw ClassCastException.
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
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of the bindable data property that it changed, before the views are
        // rebound.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field is registered, so no field change ever
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags in one locked step, so a setData arriving during this
            // pass sets a fresh bit and causes another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garneno.mdt.common.bean.AppovalDetailInfoAll data = mData;
        java.lang.String dataOrgname = null;
        java.lang.String dataRemark = null;
        boolean dataRemarkIsEmptyJavaLangStringNull = false;
        boolean dataOrgnameIsEmptyJavaLangStringNull = false;
        java.lang.String dataRemarkJavaLangStringNullTvNeedAdvancePaymentAndroidStringNoData = null;
        java.lang.String dataOrgnameIsEmptyTvPurchaserAndroidStringNoDataDataOrgname = null;
        int dataOrgnameIsEmptyJavaLangStringNullViewGONEViewVISIBLE = 0;
        boolean dataReasonIsEmptyJavaLangStringNull = false;
        int dataRemarkIsEmptyJavaLangStringNullViewGONEViewVISIBLE = 0;
        java.lang.String dataReason = null;
        java.lang.String dataReasonIsEmptyTvSupplierNameAndroidStringNoDataDataReason = null;
        int dataReasonIsEmptyJavaLangStringNullViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null record leaves all three strings null, which TextUtils.isEmpty treats as
                // empty.
                if (data != null) {
                    // read data.orgname
                    dataOrgname = data.getOrgname();
                    // read data.remark
                    dataRemark = data.getRemark();
                    // read data.reason
                    dataReason = data.getReason();
                }


                // read TextUtils.isEmpty(data.orgname)
                dataOrgnameIsEmptyJavaLangStringNull = android.text.TextUtils.isEmpty(dataOrgname);
            if((dirtyFlags & 0x3L) != 0) {
                if(dataOrgnameIsEmptyJavaLangStringNull) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x1000L;
                }
            }
                // read TextUtils.isEmpty(data.remark)
                dataRemarkIsEmptyJavaLangStringNull = android.text.TextUtils.isEmpty(dataRemark);
            if((dirtyFlags & 0x3L) != 0) {
                if(dataRemarkIsEmptyJavaLangStringNull) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x100L;
                }
            }
                // read TextUtils.isEmpty(data.reason)
                dataReasonIsEmptyJavaLangStringNull = android.text.TextUtils.isEmpty(dataReason);
            if((dirtyFlags & 0x3L) != 0) {
                if(dataReasonIsEmptyJavaLangStringNull) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x400L;
                }
            }
        }

        // Example: orgname "" tests empty, so mboundView1 becomes View.GONE and tvPurchaser gets
        // the no_data_ string; orgname "X" keeps mboundView1 View.VISIBLE and shows X.
        if ((dirtyFlags & 0x3L) != 0) {
            // read TextUtils.isEmpty(data.orgname) ? View.GONE : View.VISIBLE
        dataOrgnameIsEmptyJavaLangStringNullViewGONEViewVISIBLE = ((dataOrgnameIsEmptyJavaLangStringNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read TextUtils.isEmpty(data.remark) ? View.GONE : View.VISIBLE
        dataRemarkIsEmptyJavaLangStringNullViewGONEViewVISIBLE = ((dataRemarkIsEmptyJavaLangStringNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read TextUtils.isEmpty(data.reason) ? View.GONE : View.VISIBLE
        dataReasonIsEmptyJavaLangStringNullViewGONEViewVISIBLE = ((dataReasonIsEmptyJavaLangStringNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read TextUtils.isEmpty(data.remark) ? @string/no_data_ : data.remark
        dataRemarkJavaLangStringNullTvNeedAdvancePaymentAndroidStringNoData = ((dataRemarkIsEmptyJavaLangStringNull) ? (this.tvNeedAdvancePayment.getResources().getString(R.string.no_data_)) : (dataRemark));
            // read TextUtils.isEmpty(data.reason) ? @string/no_data_ : data.reason
        dataReasonIsEmptyTvSupplierNameAndroidStringNoDataDataReason = ((dataReasonIsEmptyJavaLangStringNull) ? (this.tvSupplierName.getResources().getString(R.string.no_data_)) : (dataReason));
            // read TextUtils.isEmpty(data.orgname) ? @string/no_data_ : data.orgname
        dataOrgnameIsEmptyTvPurchaserAndroidStringNoDataDataOrgname = ((dataOrgnameIsEmptyJavaLangStringNull) ? (this.tvPurchaser.getResources().getString(R.string.no_data_)) : (dataOrgname));
        }


        // Writes all three visibilities and texts together whenever either flag bit is set, so
        // each bind refreshes every view.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setVisibility(dataOrgnameIsEmptyJavaLangStringNullViewGONEViewVISIBLE);
            this.mboundView3.setVisibility(dataReasonIsEmptyJavaLangStringNullViewGONEViewVISIBLE);
            this.mboundView5.setVisibility(dataRemarkIsEmptyJavaLangStringNullViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNeedAdvancePayment, dataRemarkJavaLangStringNullTvNeedAdvancePaymentAndroidStringNoData);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPurchaser, dataOrgnameIsEmptyTvPurchaserAndroidStringNoDataDataOrgname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSupplierName, dataReasonIsEmptyTvSupplierNameAndroidStringNoDataDataReason);
        }
    }

}
