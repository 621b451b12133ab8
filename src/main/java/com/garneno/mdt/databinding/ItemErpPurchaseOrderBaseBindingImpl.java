/*
 * Binds an AppovalDetailInfoAll to the base purchase-order row: the purchaser, supplier name,
 * advance-payment and required-date values each drive one TextView and the LinearLayout around it.
 * setData or invalidateAll sets a bit in mDirtyFlags and calls requestRebind. The later
 * executeBindings takes a snapshot of those bits and, if bit 0x1 or 0x2 is set, reads all four
 * getters again. An empty or null value hides its row and puts the no_data_ string in its
 * TextView. A null data object therefore hides all four rows. The title view is never written
 * here.
 */
package com.garneno.mdt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garneno.mdt.R;

public class ItemErpPurchaseOrderBaseBindingImpl extends ItemErpPurchaseOrderBaseBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // tv_title is the one view found by its id instead of a binding tag, and it goes into slot
        // 9 of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Row containers: slot 1 wraps the purchaser, 3 the supplier name, 5 the advance payment and 7
     * the required date. Each is set to GONE when its value is empty.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView7;

    public ItemErpPurchaseOrderBaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root once and fills a 10-slot array, indexed by
        // binding tag or by the id map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemErpPurchaseOrderBaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange returns false. Slots 6, 2, 8, 4 and 9 go to needAdvancePayment, purchaser,
        // requiredDate, supplierName and title, in the order the parent constructor expects.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tags that mapBindings matched on. tvTitle is not cleared because it
        // was found by id.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.tvNeedAdvancePayment.setTag(null);
        this.tvPurchaser.setTag(null);
        this.tvRequiredDate.setTag(null);
        this.tvSupplierName.setTag(null);
        // Stores this binding on root so that a later lookup of the binding for the same root
        // returns this instance.
        setRootTag(root);
        // Queues a first pass even before setData, so a fresh row shows every group hidden with
        // the no_data_ text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces a full rebind. Assigning instead of OR-ing replaces the all-ones
                // starting value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including a setData whose pass has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 2 is recognised, the same id that setData passes to notifyPropertyChanged. Any
        // other id changes nothing and returns false.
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
            // Bit 0x1 marks that the data changed. OR keeps a pending 0x2 bit.
            mDirtyFlags |= 0x1L;
        }
        // Property listeners hear about id 2 first. requestRebind then schedules executeBindings
        // for later instead of running it now, so several setData calls before that pass lead to a
        // single bind.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the reset happen under the same lock. A setData that arrives during
        // this pass sets its bit again, and that bit is handled by the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataPurchaser = null;
        java.lang.String dataNeedAdvancePayment = null;
        int dataNeedAdvancePaymentIsEmptyViewGONEViewVISIBLE = 0;
        java.lang.String dataSupplierName = null;
        boolean dataPurchaserIsEmpty = false;
        boolean dataNeedAdvancePaymentIsEmpty = false;
        com.garneno.mdt.common.bean.AppovalDetailInfoAll data = mData;
        int dataSupplierNameIsEmptyViewGONEViewVISIBLE = 0;
        int dataPurchaserIsEmptyViewGONEViewVISIBLE = 0;
        int dataRequiredDateIsEmptyViewGONEViewVISIBLE = 0;
        boolean dataSupplierNameIsEmpty = false;
        boolean dataRequiredDateIsEmpty = false;
        java.lang.String dataRequiredDate = null;

        // Either 0x1 (data changed) or 0x2 (full rebind) causes all four values to be read again.
        if ((dirtyFlags & 0x3L) != 0) {

                // When data is null, the four strings stay null. TextUtils.isEmpty treats null as
                // empty, so every row is hidden.
                if (data != null) {
                    // read data.purchaser
                    dataPurchaser = data.getPurchaser();
                    // read data.needAdvancePayment
                    dataNeedAdvancePayment = data.getNeedAdvancePayment();
                    // read data.supplierName
                    dataSupplierName = data.getSupplierName();
                    // read data.requiredDate
                    dataRequiredDate = data.getRequiredDate();
                }


                // read TextUtils.isEmpty(data.purchaser)
                dataPurchaserIsEmpty = android.text.TextUtils.isEmpty(dataPurchaser);
                // read TextUtils.isEmpty(data.needAdvancePayment)
                dataNeedAdvancePaymentIsEmpty = android.text.TextUtils.isEmpty(dataNeedAdvancePayment);
                // read TextUtils.isEmpty(data.supplierName)
                dataSupplierNameIsEmpty = android.text.TextUtils.isEmpty(dataSupplierName);
                // read TextUtils.isEmpty(data.requiredDate)
                dataRequiredDateIsEmpty = android.text.TextUtils.isEmpty(dataRequiredDate);
            if((dirtyFlags & 0x3L) != 0) {
                if(dataPurchaserIsEmpty) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataNeedAdvancePaymentIsEmpty) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataSupplierNameIsEmpty) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataRequiredDateIsEmpty) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x10000L;
                }
            }
                // read TextUtils.isEmpty(data.purchaser) ? View.GONE : View.VISIBLE
                dataPurchaserIsEmptyViewGONEViewVISIBLE = ((dataPurchaserIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read TextUtils.isEmpty(data.needAdvancePayment) ? View.GONE : View.VISIBLE
                dataNeedAdvancePaymentIsEmptyViewGONEViewVISIBLE = ((dataNeedAdvancePaymentIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read TextUtils.isEmpty(data.supplierName) ? View.GONE : View.VISIBLE
                dataSupplierNameIsEmptyViewGONEViewVISIBLE = ((dataSupplierNameIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read TextUtils.isEmpty(data.requiredDate) ? View.GONE : View.VISIBLE
                dataRequiredDateIsEmptyViewGONEViewVISIBLE = ((dataRequiredDateIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Each of these holds the text to display: either the raw value or, when that value is
        // empty, the no_data_ resource.
        java.lang.String dataNeedAdvancePaymentTvAndroidStringNoDataAndDataNeedAdvancePaymentTvAndroidStringDynamicNoData = null;
        java.lang.String dataSupplierNameTvAndroidStringNoDataAndDataSupplierNameTvAndroidStringDynamicNoData = null;
        java.lang.String dataPurchaserTvAndroidStringNoDataAndDataPurchaserTvAndroidStringDynamicNoData = null;
        java.lang.String dataRequiredDateTvAndroidStringNoDataAndDataRequiredDateTvAndroidStringDynamicNoData = null;

        // Example: with purchaser "P1" and supplierName "", the purchaser row is VISIBLE and shows
        // P1. The supplier row is GONE and its TextView still receives the no_data_ text.
        if ((dirtyFlags & 0x3L) != 0) {

                // read TextUtils.isEmpty(data.needAdvancePayment) ? @string/no_data_ : data.needAdvancePayment
                if (dataNeedAdvancePaymentIsEmpty) {
                    // The string is looked up through the view's own resources, so it follows that
                    // view's configuration.
                    dataNeedAdvancePaymentTvAndroidStringNoDataAndDataNeedAdvancePaymentTvAndroidStringDynamicNoData = tvNeedAdvancePayment.getResources().getString(R.string.no_data_);
                } else {
                    dataNeedAdvancePaymentTvAndroidStringNoDataAndDataNeedAdvancePaymentTvAndroidStringDynamicNoData = dataNeedAdvancePayment;
                }
                // read TextUtils.isEmpty(data.supplierName) ? @string/no_data_ : data.supplierName
                if (dataSupplierNameIsEmpty) {
                    dataSupplierNameTvAndroidStringNoDataAndDataSupplierNameTvAndroidStringDynamicNoData = tvSupplierName.getResources().getString(R.string.no_data_);
                } else {
                    dataSupplierNameTvAndroidStringNoDataAndDataSupplierNameTvAndroidStringDynamicNoData = dataSupplierName;
                }
                // read TextUtils.isEmpty(data.purchaser) ? @string/no_data_ : data.purchaser
                if (dataPurchaserIsEmpty) {
                    dataPurchaserTvAndroidStringNoDataAndDataPurchaserTvAndroidStringDynamicNoData = tvPurchaser.getResources().getString(R.string.no_data_);
                } else {
                    dataPurchaserTvAndroidStringNoDataAndDataPurchaserTvAndroidStringDynamicNoData = dataPurchaser;
                }
                // read TextUtils.isEmpty(data.requiredDate) ? @string/no_data_ : data.requiredDate
                if (dataRequiredDateIsEmpty) {
                    dataRequiredDateTvAndroidStringNoDataAndDataRequiredDateTvAndroidStringDynamicNoData = tvRequiredDate.getResources().getString(R.string.no_data_);
                } else {
                    dataRequiredDateTvAndroidStringNoDataAndDataRequiredDateTvAndroidStringDynamicNoData = dataRequiredDate;
                }
        }
        // Visibility and text are written together, and only on a pass where bit 0x1 or 0x2 was
        // set. TextViewBindingAdapter.setText leaves the view alone when the text is unchanged.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setVisibility(dataPurchaserIsEmptyViewGONEViewVISIBLE);
            this.mboundView3.setVisibility(dataSupplierNameIsEmptyViewGONEViewVISIBLE);
            this.mboundView5.setVisibility(dataNeedAdvancePaymentIsEmptyViewGONEViewVISIBLE);
            this.mboundView7.setVisibility(dataRequiredDateIsEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNeedAdvancePayment, dataNeedAdvancePaymentTvAndroidStringNoDataAndDataNeedAdvancePaymentTvAndroidStringDynamicNoData);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPurchaser, dataPurchaserTvAndroidStringNoDataAndDataPurchaserTvAndroidStringDynamicNoData);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRequiredDate, dataRequiredDateTvAndroidStringNoDataAndDataRequiredDateTvAndroidStringDynamicNoData);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSupplierName, dataSupplierNameTvAndroidStringNoDataAndDataSupplierNameTvAndroidStringDynamicNoData);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
