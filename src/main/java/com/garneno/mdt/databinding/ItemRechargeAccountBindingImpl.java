/*
 * Shows a FinanceAccount in four TextViews and a root ConstraintLayout. The views hold its company
 * name, its danwBh value, a label chosen by the sign of its available price, and its payable
 * amount string. setData raises dirty bit 0x1, invalidateAll sets 0x2, and executeBindings
 * snapshots and clears the mask under the lock before reading the account once and writing all
 * four texts. No observable fields are used, so onFieldChange always returns false.
 */
package com.garneno.mdt.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garneno.mdt.finance.bean.FinanceAccount;

public class ItemRechargeAccountBindingImpl extends ItemRechargeAccountBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemRechargeAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views are mapped: index 0 is the root, and 1 to 4 are the TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemRechargeAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are not in field order: tvErpName takes index 4, tvErpNo 1, tvLabel2 2 and tvPrice
        // 3.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvErpName.setTag(null);
        this.tvErpNo.setTag(null);
        this.tvLabel2.setTag(null);
        this.tvPrice.setTag(null);
        setRootTag(root);
        // The first pass fills every text even before any account is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces earlier bits, and mask 0x3 still triggers a full refresh.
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
        // Only id 2 is taken. The cast fails for a value that is not a FinanceAccount.
        if (2 == variableId) {
            setData((FinanceAccount) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable FinanceAccount Data) {
        this.mData = Data;
        synchronized(this) {
            // Any data change refreshes all four views, since they share the single 0x3 mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // FinanceAccount is not observed, so changes inside it show only after setData or
        // invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FinanceAccount data = mData;
        String dataCompanyName = null;
        boolean dataAvailablePricePositive = false;
        String dataPayableAmountString = null;
        String tvLabel2Text = null;
        double dataGetAvailablePriceDouble = 0.0;
        String dataDanwBh = null;

        // Each getter is read only when data is non-null. Otherwise the strings stay null and the
        // price stays 0.0.
        if ((dirtyFlags & 0x3L) != 0) {


            if ((dirtyFlags & 0x3L) != 0) {

                    if (data != null) {
                        // read data.companyName
                        dataCompanyName = data.getCompanyName();
                    }


                    if (data != null) {
                        // read data.payableAmountString
                        dataPayableAmountString = data.getPayableAmountString();
                    }


                    // Only the sign of this value is used. tvPrice shows payableAmountString, not
                    // this number.
                    if (data != null) {
                        // read data.availablePriceDouble
                        dataGetAvailablePriceDouble = data.getAvailablePriceDouble();
                    }


                    // With null data, dataGetAvailablePriceDouble stays 0.0, which is not above
                    // 0.0, so the label takes the second literal.
                    if (data != null) {
                        // read data.danwBh
                        dataDanwBh = data.getDanwBh();
                    }


                    // read data.availablePriceDouble > 0
                    dataAvailablePricePositive = dataGetAvailablePriceDouble > 0.0;
                if((dirtyFlags & 0x3L) != 0) {
                    // Example: 12.5 takes the first literal below, while 0.0 or -3.0 takes the
                    // second.
                    if(dataAvailablePricePositive) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                    // label reads "debt" for a positive available price, otherwise "balance"
                    tvLabel2Text = dataAvailablePricePositive ? "\u6b20\u6b3e" : "\u4f59\u989d";
            }
        }
        // One mask covers all four setText calls, so all four views are rewritten together, nulls
        // included.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvErpName, dataCompanyName);
            TextViewBindingAdapter.setText(this.tvErpNo, dataDanwBh);
            TextViewBindingAdapter.setText(this.tvLabel2, tvLabel2Text);
            TextViewBindingAdapter.setText(this.tvPrice, dataPayableAmountString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
        flag 2 (0x4L): data.availablePriceDouble > 0 is false
        flag 3 (0x8L): data.availablePriceDouble > 0 is true
    flag mapping end*/
}
