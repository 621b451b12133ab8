/*
 * Concrete binding for the recharge price item: it maps the three tagged views and keeps a dirty
 * bit mask that is guarded by the object's own lock. setData and invalidateAll only set bits and
 * request a rebind. executeBindings then takes and clears those bits and applies the price text
 * and the label visibility in a single pass.
 */
package com.garneno.mdt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemRechargePriceBindingImpl extends ItemRechargePriceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemRechargePriceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Finds the three tagged views in the inflated tree; there are no id-only views and no
        // included layouts, so both lookup tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemRechargePriceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The layout tags were needed only to locate the views, so they are cleared here;
        // setRootTag then ties the root view back to this binding so bind can find it later.
        this.clPrice.setTag(null);
        this.tvLabel1.setTag(null);
        this.tvPrice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the mask instead of ORing into it, which marks the whole item stale; bit
                // 0x2 on its own still passes the 0x3 test in executeBindings.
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
        // Id 2 is the data variable; any other id is reported back to the caller as not handled.
        if (2 == variableId) {
            setData((com.garneno.mdt.finance.bean.RechargePrice) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.garneno.mdt.finance.bean.RechargePrice Data) {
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
            default:
            {
                return false;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garneno.mdt.finance.bean.RechargePrice data = mData;
        java.lang.String dataPriceToString = null;
        int ivisGoneTvLabel1 = 0;

        // Either bit forces a full read of data. Example: a price of "50" makes the label VISIBLE
        // and sets the text to "50". A null item or a null price gives VISIBLE with null text. A
        // price equal to the quoted literal hides the label with GONE.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.price
                    dataPriceToString = data.getPrice();
                }


                // read data.price == "其他金额" ? View.GONE : View.VISIBLE
                ivisGoneTvLabel1 = ((dataPriceToString) != null) ? (((dataPriceToString).equals("其他金额")) ? (android.view.View.GONE) : (android.view.View.VISIBLE)) : (android.view.View.VISIBLE);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.tvLabel1.setVisibility(ivisGoneTvLabel1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, dataPriceToString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): variable.empty
    flag mapping end*/
}
