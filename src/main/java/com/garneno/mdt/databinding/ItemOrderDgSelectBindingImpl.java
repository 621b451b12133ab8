/*
 * Shows an OrderDeliverGoodsItemBean in a layout made of a ConstraintLayout and two TextViews: the
 * bean's key goes into tvKey, and the current string held by its value LiveData goes into tvValue.
 * Pending work is kept as a dirty-flag bitmask. setData raises 0x2, a change inside the observed
 * LiveData raises 0x1 through onFieldChange, and invalidateAll sets 0x4. executeBindings takes and
 * clears the mask under the object lock, then writes only the views whose bits are set. The
 * LiveData is held in local field slot 0, so which LiveData is observed follows whichever bean was
 * last bound.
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
import androidx.lifecycle.MutableLiveData;

import com.garneno.mdt.common.bean.OrderDeliverGoodsItemBean;

public class ItemOrderDgSelectBindingImpl extends ItemOrderDgSelectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemOrderDgSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers three views: index 0 is the root ConstraintLayout, and 1 and 2 are
        // the TextViews. There are no included layouts and no views found only by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemOrderDgSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, matching the single slot 0 used by
        // updateLiveDataRegistration.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.llSelect.setTag(null);
        this.tvKey.setTag(null);
        this.tvValue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 0x4 lies inside both the 0x6 and 0x7 masks, so
                // the next pass refreshes key and value together.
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
        // Only variable id 2 is accepted. Any other id leaves the binding unchanged and returns
        // false.
        if (2 == variableId) {
            setData((OrderDeliverGoodsItemBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable OrderDeliverGoodsItemBean Data) {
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
                return onChangeDataValue((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataValue(MutableLiveData<String> Data_value, int fieldId) {
        // Field id 0 means the LiveData's value itself changed. Bit 0x1 lies outside the 0x6 mask,
        // so only tvValue is rewritten.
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
            // Flags raised after this snapshot stay set in mDirtyFlags and are handled by a later
            // pass.
            mDirtyFlags = 0;
        }
        OrderDeliverGoodsItemBean Data = mData;
        String dataKey = null;
        MutableLiveData<String> dataValue = null;
        String dataValueGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x6L) != 0) {

                    if (Data != null) {
                        // read data.key
                        dataKey = Data.getKey();
                    }


            }
            if ((dirtyFlags & 0x7L) != 0) {

                    if (Data != null) {
                        // read data.value
                        dataValue = Data.getValue();
                    }
                    // This runs on every 0x7 pass, so observation moves to the current bean's
                    // LiveData, or to none when the bean or its value is null.
                    updateLiveDataRegistration(0, dataValue);

                if (dataValue != null) {
                    // read data.value.getValue()
                    dataValueGetValue = dataValue.getValue();
                }
            }
        }
        // Example: a LiveData change sets only 0x1, and 0x1 & 0x6 is 0, so tvKey keeps its text
        // while tvValue is refreshed.
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.tvKey, dataKey);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.tvValue, dataValueGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.value
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
