/*
 * Binds an ApprovalBasicInfo object to a row layout, showing its bill code, summary and remark,
 * and hiding the summary and remark rows when those values are empty. setData stores the object
 * and sets bit 0x1 in mDirtyFlags, and invalidateAll sets bit 0x2; both then ask for a rebind.
 * executeBindings later takes and clears those bits under the object's lock, and whenever either
 * bit is set it recomputes every text and visibility. The constructor maps the inflated views into
 * an eight-slot array, hands them to the superclass and schedules the first bind.
 */
package com.garneno.mdt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garneno.mdt.R;

public class ItemApprovalAdditionalBindingImpl extends ItemApprovalAdditionalBinding  {

    /**
     * No other layouts are included, so mapBindings has no include slots to fill.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of the views that carry no binding expression to their slots in the bindings
     * array: gl_line to 6 and tv_bill_code_name to 7. Slots 0 to 5 are found by mapBindings from
     * the layout itself.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gl_line, 6);
        sViewsWithIds.put(R.id.tv_bill_code_name, 7);
    }
    /**
     * Root ConstraintLayout from slot 0, used here only to clear its tag in the constructor.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemApprovalAdditionalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count is eight: the root at 0, the five bound views at 1 to 5, and the two
        // id-only views at 6 and 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemApprovalAdditionalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must stay in the superclass constructor's parameter order. The 0 is the number
        // of observable local fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to locate the root and the five bound views.
        this.mboundView0.setTag(null);
        this.tvBillCode.setTag(null);
        this.tvRemark.setTag(null);
        this.tvRemarkName.setTag(null);
        this.tvSummary.setTag(null);
        this.tvSummaryName.setTag(null);
        // Attaches this binding to the root so it can be looked up from the view later, then
        // invalidateAll schedules the first pass of executeBindings.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so earlier bits, including the all-ones start value,
                // are replaced by 0x2. That is enough because executeBindings treats 0x1 and 0x2
                // alike.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that setData and executeBindings use, so a bind that
        // was just requested is seen as pending.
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
        // Only variable id 2 is known, and its value is cast to ApprovalBasicInfo. An object of
        // another type throws ClassCastException, and any other id returns false with no effect.
        if (2 == variableId) {
            setData((com.garneno.mdt.common.bean.ApprovalBasicInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is allowed and renders as if all three fields were empty. The flag is set before
     * requestRebind so the coming pass sees it, and notifyPropertyChanged(2) tells listeners on id
     * 2 that the value changed.
     */
    public void setData(@Nullable com.garneno.mdt.common.bean.ApprovalBasicInfo Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and then clears the flags in one locked step. A setData arriving during this
            // pass therefore sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garneno.mdt.common.bean.ApprovalBasicInfo Data = mData;
        java.lang.String tvRemarkandroidTextEmptyTextVi = null;
        java.lang.String tvSummaryandroidTextEmptyTextVi = null;
        boolean tvRemarkandroidTextEmptyTextVideTvRema = false;
        java.lang.String DataRemark = null;
        boolean tvSummaryandroidTextEmptyTextVideTvSumm = false;
        java.lang.String DataBillCode = null;
        java.lang.String DataSummary = null;
        java.lang.String tvBillCodeandroidTextEmptyTex = null;
        boolean tvBillCodeandroidTextEmptyTexVi = false;
        int tvRemarkVISIBLEIntGONEInt = 0;
        int tvSummaryVISIBLEIntGONEInt = 0;

        // Either dirty bit (0x1 from setData, 0x2 from invalidateAll) leads to a full recompute of
        // all three values.
        if ((dirtyFlags & 0x3L) != 0) {



                // With null data the three strings stay null, and TextUtils.isEmpty treats null
                // the same as an empty string.
                if (Data != null) {
                    // read data.billCode
                    DataBillCode = Data.getBillCode();
                    // read data.summary
                    DataSummary = Data.getSummary();
                    // read data.remark
                    DataRemark = Data.getRemark();
                }


                // read TextUtils.isEmpty(data.billCode)
                tvBillCodeandroidTextEmptyTexVi = android.text.TextUtils.isEmpty(DataBillCode);
                // read TextUtils.isEmpty(data.summary)
                tvSummaryandroidTextEmptyTextVideTvSumm = android.text.TextUtils.isEmpty(DataSummary);
                // read TextUtils.isEmpty(data.remark)
                tvRemarkandroidTextEmptyTextVideTvRema = android.text.TextUtils.isEmpty(DataRemark);
            // Records which branch each empty check took in bits above 0x3 of the local copy. The
            // steps after this test only the 0x3 mask.
            if((dirtyFlags & 0x3L) != 0) {
                if(tvBillCodeandroidTextEmptyTexVi) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(tvSummaryandroidTextEmptyTextVideTvSumm) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(tvRemarkandroidTextEmptyTextVideTvRema) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
            }


                // read tvSummaryandroidTextEmptyTextVideTvSumm ? View.GONE : View.VISIBLE
                tvSummaryVISIBLEIntGONEInt = ((tvSummaryandroidTextEmptyTextVideTvSumm) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read tvRemarkandroidTextEmptyTextVideTvRema ? View.GONE : View.VISIBLE
                tvRemarkVISIBLEIntGONEInt = ((tvRemarkandroidTextEmptyTextVideTvRema) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // Empty or null values are replaced by the no_data_ string resource, looked up through
        // each view's own resources. For example, a remark of "" gives the placeholder text, while
        // a bill code of "A1" is shown as is.
        if ((dirtyFlags & 0x3L) != 0) {

            if (tvBillCodeandroidTextEmptyTexVi) {
                tvBillCodeandroidTextEmptyTex = tvBillCode.getResources().getString(R.string.no_data_);
            }
            else {
                tvBillCodeandroidTextEmptyTex = DataBillCode;
            }
            if (tvSummaryandroidTextEmptyTextVideTvSumm) {
                    tvSummaryandroidTextEmptyTextVi = tvSummary.getResources().getString(R.string.no_data_);
            }
            else {
                    tvSummaryandroidTextEmptyTextVi = DataSummary;
            }
            if (tvRemarkandroidTextEmptyTextVideTvRema) {
                    tvRemarkandroidTextEmptyTextVi = tvRemark.getResources().getString(R.string.no_data_);
            }
            else {
                    tvRemarkandroidTextEmptyTextVi = DataRemark;
            }
        }
        // Each name label shares its value view's visibility, so a null summary hides both
        // tvSummary and tvSummaryName with GONE, which also frees their space. The bill code row
        // is never hidden.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBillCode, tvBillCodeandroidTextEmptyTex);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRemark, tvRemarkandroidTextEmptyTextVi);
            this.tvRemark.setVisibility(tvRemarkVISIBLEIntGONEInt);
            this.tvRemarkName.setVisibility(tvRemarkVISIBLEIntGONEInt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSummary, tvSummaryandroidTextEmptyTextVi);
            this.tvSummary.setVisibility(tvSummaryVISIBLEIntGONEInt);
            this.tvSummaryName.setVisibility(tvSummaryVISIBLEIntGONEInt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
