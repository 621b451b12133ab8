/*
 * Binds one batch row of a stock count. Batch code, stock figure, editable count, shown count and
 * difference come from an InventoryGoodBatch, and edits to the count field flow back into the same
 * object. The record and the mShowOriginalStock flag each set their own bit in mDirtyFlags, and
 * invalidateAll sets 0x4, the only bit that installs the text watcher. executeBindings takes and
 * clears the bits under the lock, refreshes all five texts when any bit is set, and only
 * afterwards attaches the watcher.
 */
package com.garneno.mdt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garneno.mdt.R;

public class ItemInventoryGoodBatchBindingImpl extends ItemInventoryGoodBatchBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 6 to 18 are views found by id. Slots 0 to 5, the root and the five bound views,
        // are found by binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_batch_title, 6);
        sViewsWithIds.put(R.id.tv_batch_title, 7);
        sViewsWithIds.put(R.id.cl_batch, 8);
        sViewsWithIds.put(R.id.iv_batch, 9);
        sViewsWithIds.put(R.id.cl_batch_content, 10);
        sViewsWithIds.put(R.id.cl_store, 11);
        sViewsWithIds.put(R.id.tv_store_title, 12);
        sViewsWithIds.put(R.id.cl_count, 13);
        sViewsWithIds.put(R.id.tv_count_title, 14);
        sViewsWithIds.put(R.id.tv_count_subtitle, 15);
        sViewsWithIds.put(R.id.iv_minus, 16);
        sViewsWithIds.put(R.id.iv_plus, 17);
        sViewsWithIds.put(R.id.tv_diff_subtitle, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etCountandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the etCount text changes, reading the current string and storing it with
        // setEditnum. While no record is set, the edit is simply not stored. The listener is
        // attached in executeBindings, not in the constructor.
        @Override
        public void onChange() {
            // Inverse of data.editnum
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCount);
            com.garneno.mdt.common.bean.InventoryGoodBatch data = mData;
            if (data != null) {
                data.setEditnum(callbackArg_0);
            }
        }
    };

    public ItemInventoryGoodBatchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots, covering indices 0 through 18 from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ItemInventoryGoodBatchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order. For example,
        // etCount is slot 3 and tvBatch is slot 1, the tagged views whose tags are cleared below.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.ruffian.library.widget.RConstraintLayout) bindings[6]
            , (com.ruffian.library.widget.RConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBatch.setTag(null);
        this.tvStore.setTag(null);
        this.etCount.setTag(null);
        this.tvCount.setTag(null);
        this.tvDiff.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Because 0x4 is the only bit that attaches the text watcher, the watcher is
                // installed on an invalidateAll pass but not on a pass caused by setData alone.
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
        // Id 2 takes the record and id 9 takes the display flag; a value of the wrong type throws
        // ClassCastException at the cast.
        if (2 == variableId) {
            setData((com.garneno.mdt.common.bean.InventoryGoodBatch) variable);
        }
        else if (9 == variableId) {
            setMShowOriginalStock((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.garneno.mdt.common.bean.InventoryGoodBatch Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setMShowOriginalStock(@Nullable java.lang.Boolean MShowOriginalStock) {
        this.mMShowOriginalStock = MShowOriginalStock;
        synchronized(this) {
            // Bit 0x2 on its own passes the 0x7 mask, so toggling the flag redraws every text,
            // including the stock column.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are cleared inside the lock, so a setter that runs during this pass raises
            // its bit again and a further pass follows.
            mDirtyFlags = 0;
        }
        com.garneno.mdt.common.bean.InventoryGoodBatch data = mData;
        java.lang.Boolean mShowOriginalStock = mMShowOriginalStock;

        if ((dirtyFlags & 0x7L) != 0) {
            java.lang.String batchcode = null;
            java.lang.String store = null;
            java.lang.String editnum = null;
            java.lang.String showCount = null;
            java.lang.String diffCount = null;
            // the re-count (status 3 and 4) shows the original stock, the first count the book quantity
            boolean showOriginalStock = androidx.databinding.ViewDataBinding.safeUnbox(mShowOriginalStock);
            if (data != null) {
                batchcode = data.getBatchcode();
                // A null flag unboxes to false through safeUnbox, so store falls back to
                // getPlacenum.
                store = showOriginalStock ? data.getShowStock() : data.getPlacenum();
                editnum = data.getEditnum();
                showCount = data.getShowCount();
                diffCount = data.getDiffCount();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBatch, batchcode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStore, store);
            // Once the watcher is installed, putting a changed editnum into the field also fires
            // it, which writes the same text back through setEditnum.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCount, editnum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount, showCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDiff, diffCount);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The watcher is attached after the texts are set, so the first pass fills etCount
            // without echoing the value into the record.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCount, null, null, null, etCountandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): mShowOriginalStock
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
