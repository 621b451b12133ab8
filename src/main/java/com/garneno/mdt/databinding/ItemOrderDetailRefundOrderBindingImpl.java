/*
 * Binds an AfterSalesOrderList to a refund order row with two bound texts. The constructor maps
 * five view slots, passes four TextViews to the base class, clears tags on the two bound ones and
 * queues a first bind. setData or setVariable stores the list, marks bit 0x1 and requests a
 * rebind. executeBindings then takes the flags under the lock and writes the third-party refund id
 * and the refund time. No observable fields are watched, so changes inside the list only show
 * after another setData.
 */
package com.garneno.mdt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garneno.mdt.R;

public class ItemOrderDetailRefundOrderBindingImpl extends ItemOrderDetailRefundOrderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // textView and textView2 sit in slots 3 and 4 and are found by id; executeBindings never
        // writes to them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textView, 3);
        sViewsWithIds.put(R.id.textView2, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemOrderDetailRefundOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root ConstraintLayout, 1 and 2 are bound texts, and 3 and 4 are the
        // id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemOrderDetailRefundOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order maps to the base fields: textView←3, textView1←1, textView2←4, textView3←2.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the two bound views have their tags cleared, matching the two setText calls in
        // executeBindings.
        this.textView1.setTag(null);
        this.textView3.setTag(null);
        setRootTag(root);
        // A first bind is queued, so the texts are reset even if setData is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Variable id 2 is data; notifyPropertyChanged below uses the same id.
        if (2 == variableId) {
            setData((com.garneno.mdt.common.bean.AfterSalesOrderList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.garneno.mdt.common.bean.AfterSalesOrderList Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 marks the data change; a full invalidate uses 0x2, and executeBindings
            // reacts to either through the mask 0x3.
            mDirtyFlags |= 0x1L;
        }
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
        synchronized(this) {
            // Copying the flags and zeroing them together means a set during the pass queues a new
            // pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garneno.mdt.common.bean.AfterSalesOrderList data = mData;
        java.lang.String dataGetThirdRefundId = null;
        java.lang.String dataGetRefundTime = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With null data both getters are skipped and both texts are set to null.
                if (data != null) {
                    // read data.thirdRefundId
                    dataGetThirdRefundId = data.getThirdRefundId();
                    // read data.refundTime
                    dataGetRefundTime = data.getRefundTime();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // thirdRefundId goes to textView1 and refundTime goes to textView3; the other two
            // TextViews keep their layout text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView1, dataGetThirdRefundId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView3, dataGetRefundTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
