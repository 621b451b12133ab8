/*
 * Binds one AppovalDetailInfoAll to a layout with three rows, one each for orgName, deliVery and
 * joinType. setData or invalidateAll marks bits in mDirtyFlags and asks for a rebind.
 * executeBindings later copies those flags, reads the three getters and, when bit 0x1 or 0x2 is
 * set, updates each row. A row's LinearLayout is hidden when its string is empty, and its TextView
 * gets either the string or the no_data_ resource. All flag reads and writes happen inside
 * synchronized(this), so a change made while a pass is pending is kept for the next pass.
 */
package com.garneno.mdt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garneno.mdt.R;

public class ItemErpDistributionOutboundInvoicingBaseBindingImpl extends ItemErpDistributionOutboundInvoicingBaseBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // tv_title is the only view located by id and takes slot 7 of the bindings array; slots 0
        // to 6 are views the layout marks with binding tags.
        sViewsWithIds.put(R.id.tv_title, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView1, 3 and 5 are the rows whose visibility follows the emptiness of orgName,
     * deliVery and joinType; mboundView2, 4 and 6 are the TextViews holding their text.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;

    public ItemErpDistributionOutboundInvoicingBaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 to 6 from tags plus tv_title at 7, matching the indices the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemErpDistributionOutboundInvoicingBaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange can return false; bindings[7] goes to the parent as its tv_title view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used to find this view, so no binding
        // marker stays on it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Sets flag 0x2, so the first executeBindings fills every view even before setData; with
        // no data yet, all three rows end up GONE and show no_data_.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 alone is enough, because every update step tests
                // the mask 0x3. The all-ones starting value of mDirtyFlags is replaced here during
                // construction.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero flag means setData or invalidateAll ran and executeBindings has not yet
            // cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the data variable, and the cast throws ClassCastException for a non-null object
        // of another type. Returning false tells the caller that this binding has no variable with
        // that id.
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
            // Bit 0x1 marks the data as changed; the OR keeps a pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 2 as setVariable, so listeners on the data property are told of the
        // change.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A setData arriving during the rest of this
        // pass sets new bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataOrgName = null;
        com.garneno.mdt.common.bean.AppovalDetailInfoAll data = mData;
        java.lang.String dataDeliVery = null;
        java.lang.String dataJoinType = null;

        int dataOrgNameEmptyViewGONEViewVISIBLE = 0;
        boolean dataDeliVeryIsEmpty = false;
        int dataDeliVeryIsEmptyViewGONEViewVISIBLE = 0;
        boolean dataOrgNameIsEmpty = false;
        boolean dataJoinTypeIsEmpty = false;
        int dataJoinTypeIsEmptyViewGONEViewVISIBLE = 0;

        // Only bits 0x1 and 0x2 matter here. With null data all three strings stay null, so every
        // TextUtils.isEmpty check is true.
        if ((dirtyFlags & 0x3L) != 0) {

                if (data != null) {
                    // read data.orgName
                    dataOrgName = data.getOrgName();
                    // read data.deliVery
                    dataDeliVery = data.getDeliVery();
                    // read data.joinType
                    dataJoinType = data.getJoinType();
                }


                // read TextUtils.isEmpty(data.orgName)
                dataOrgNameIsEmpty = android.text.TextUtils.isEmpty(dataOrgName);
                // read TextUtils.isEmpty(data.deliVery)
                dataDeliVeryIsEmpty = android.text.TextUtils.isEmpty(dataDeliVery);
                // read TextUtils.isEmpty(data.joinType)
                dataJoinTypeIsEmpty = android.text.TextUtils.isEmpty(dataJoinType);
            // Records in the local copy which branch was taken: an empty orgName sets 0x8 and
            // 0x80, otherwise 0x4 and 0x40. The deliVery and joinType steps below follow the same
            // pattern with their own bit pairs.
            if((dirtyFlags & 0x3L) != 0) {
                if(dataOrgNameIsEmpty) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataDeliVeryIsEmpty) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataJoinTypeIsEmpty) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
            }

                // read TextUtils.isEmpty(data.orgName) ? View.GONE : View.VISIBLE
                dataOrgNameEmptyViewGONEViewVISIBLE = ((dataOrgNameIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read TextUtils.isEmpty(data.deliVery) ? View.GONE : View.VISIBLE
                dataDeliVeryIsEmptyViewGONEViewVISIBLE = ((dataDeliVeryIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read TextUtils.isEmpty(data.joinType) ? View.GONE : View.VISIBLE
                dataJoinTypeIsEmptyViewGONEViewVISIBLE = ((dataJoinTypeIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        java.lang.String dataJoinTypeDataOrgNameDataDeliVery = null;
        java.lang.String orgNameStrDataOrgName = null;

        // Text fallback: for example, orgName "" gives the no_data_ string and orgName "North"
        // gives "North". Each fallback string is fetched from the resources of the TextView it
        // will fill.
        if ((dirtyFlags & 0x3L) != 0) {

                    // read TextUtils.isEmpty(data.orgName) ? @string/no_data_ : data.orgName
                    orgNameStrDataOrgName = ((dataOrgNameIsEmpty) ? (mboundView2.getResources().getString(R.string.no_data_)) : (dataOrgName));
                    // read TextUtils.isEmpty(data.joinType) ? @string/no_data_ : data.joinType
                    dataJoinTypeDataOrgNameDataDeliVery = ((dataJoinTypeIsEmpty) ? (mboundView6.getResources().getString(R.string.no_data_)) : (dataJoinType));
                    // read TextUtils.isEmpty(data.deliVery) ? @string/no_data_ : data.deliVery
                    dataDeliVery = ((dataDeliVeryIsEmpty) ? (mboundView4.getResources().getString(R.string.no_data_)) : (dataDeliVery));
        }
        // Applies visibility and text together for all three rows, so a row set to GONE still
        // receives its fallback text.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setVisibility(dataOrgNameEmptyViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.mboundView2, orgNameStrDataOrgName);
            this.mboundView3.setVisibility(dataDeliVeryIsEmptyViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.mboundView4, dataDeliVery);
            this.mboundView5.setVisibility(dataJoinTypeIsEmptyViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.mboundView6, dataJoinTypeDataOrgNameDataDeliVery);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
