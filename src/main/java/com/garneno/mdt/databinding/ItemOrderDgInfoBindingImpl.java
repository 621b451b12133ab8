/*
 * Fills the item_order_dg_info row from an OrderDeliverGoodsItemBean, one way only: tvKey shows
 * data.key and tvValue shows the current string in data.value. setData sets bit 0x2, a change in
 * the value LiveData sets bit 0x1 through onFieldChange, and invalidateAll sets 0x4.
 * executeBindings takes and clears these bits. It reads key again only for 0x2 or 0x4, and it
 * reads value and registers the LiveData again for any of the three bits.
 */
package com.garneno.mdt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemOrderDgInfoBindingImpl extends ItemOrderDgInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ItemOrderDgInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array of three slots: 0 is the root layout, 1 is tvKey and 2 is tvValue.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemOrderDgInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, index 0, used for data.value.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvKey.setTag(null);
        this.tvValue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes both masks, 0x6 and 0x7, so every view is written again.
                mDirtyFlags = 0x4L;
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
        // Only variable id 2 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (2 == variableId) {
            setData((com.garneno.mdt.common.bean.OrderDeliverGoodsItemBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.garneno.mdt.common.bean.OrderDeliverGoodsItemBean Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataValue((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataValue(androidx.lifecycle.MutableLiveData<String> DataValue, int fieldId) {
        // Only field id 0 counts. The 0x1 bit set here refreshes tvValue but not tvKey.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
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
        java.lang.String dataValueGetValue = null;
        java.lang.String dataKey = null;
        com.garneno.mdt.common.bean.OrderDeliverGoodsItemBean data = mData;
        androidx.lifecycle.MutableLiveData<String> dataValue = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // Example: after a LiveData change dirtyFlags is 0x1, and 0x1 & 0x6 is 0. dataKey
                // therefore stays null, and tvKey keeps its text because the later 0x6 check fails
                // too.
                if ((dirtyFlags & 0x6L) != 0) {
                        if (data != null) {
                            // read data.key
                            dataKey = data.getKey();
                        }
                }


                if (data != null) {
                    // read data.value
                    dataValue = data.getValue();
                }
                // Runs on each pass so the observer follows a replaced bean or LiveData; passing
                // null unregisters.
                updateLiveDataRegistration(0, dataValue);


                // With data or its LiveData null, dataValueGetValue stays null and tvValue gets
                // null text.
                if (dataValue != null) {
                    // read data.value.getValue()
                    dataValueGetValue = dataValue.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvKey, dataKey);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValue, dataValueGetValue);
        }
    }
}
