/*
 * Binds one read-only batch row. executeBindings copies the batch number, quantity, produce date
 * and expiry date of data.batch into four text views, and uses data.first and data.last to show or
 * hide vLine, vSpace and a trailing layout. setData sets dirty bit 0x1 and invalidateAll sets 0x2,
 * and either bit makes executeBindings reread everything. There are no inverse listeners, so text
 * shown here never flows back into the item.
 */
package com.garneno.mdt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garneno.mdt.R;

public class ItemOrderBatchShowBindingImpl extends ItemOrderBatchShowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // clBatchShow and the four title views have ids but no expressions, so they take slots 8
        // to 12. Slots 0 to 7 hold the root, vLine, vSpace, the four value texts and the trailing
        // layout, giving mapBindings 13 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clBatchShow, 8);
        sViewsWithIds.put(R.id.tvBatchTitle, 9);
        sViewsWithIds.put(R.id.tvNumTitle, 10);
        sViewsWithIds.put(R.id.tvProduceDateTitle, 11);
        sViewsWithIds.put(R.id.tvExpiredDateTitle, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Trailing layout that is visible only when data.last is true; its visibility is set in
     * executeBindings.
     */
    @NonNull
    private final com.ruffian.library.widget.RConstraintLayout mboundView7;
    // dirty flag
    private  long mDirtyFlags = -1;
    public ItemOrderBatchShowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root
            , mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * Clears the binding tags on the bound views, records the root and calls invalidateAll, so the
     * first pass binds with bit 0x2.
     */
    private ItemOrderBatchShowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (com.ruffian.library.widget.RConstraintLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.tvBatch.setTag(null);
        this.tvExpiredDate.setTag(null);
        this.tvNum.setTag(null);
        this.tvProduceDate.setTag(null);
        this.vLine.setTag(null);
        this.vSpace.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the -1 starting value with 0x2, which forces a full rebind on the
                // next pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 maps to setData; other ids return false and change nothing.
        if (2 == variableId) {
            setData((com.garneno.mdt.boss.orderprint.OrderBatchAdapter.OrderProdBatchShow) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable com.garneno.mdt.boss.orderprint.OrderBatchAdapter.OrderProdBatchShow Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 marks new data; notifyPropertyChanged(2) reports the data variable change,
            // and requestRebind schedules executeBindings.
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
        // Takes a snapshot of the pending bits and clears them under the lock, so a setData
        // arriving mid-bind sets fresh bits for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String expiredDate = null;
        java.lang.String num = null;
        boolean last = false;
        java.lang.String batchNumber = null;
        boolean isFirst = false;
        int loopButtonFinishLineVisible = 0;
        int lineFinishVisible = 0;
        java.lang.String produceDate = null;
        com.garneno.mdt.common.bean.MerBatch batch = null;
        int spaceVisible = 0;
        com.garneno.mdt.boss.orderprint.OrderBatchAdapter.OrderProdBatchShow data = mData;

        if ((dirtyFlags & 0x3L) != 0) {


                // With data null, first and last stay false and every text stays null. vLine is
                // then visible, vSpace and the trailing layout are gone, and all four texts are
                // empty.
                if (data != null) {
                    // read data.first
                    isFirst = data.getFirst();
                    // read data.batch
                    batch = data.getBatch();
                    // read data.last
                    last = data.getLast();
                }

                if ((dirtyFlags & 0x3L) != 0) {
                    if (isFirst) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if (last) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                // read data.first ? View.GONE : View.VISIBLE
                lineFinishVisible = isFirst ? View.GONE : View.VISIBLE;
                // read data.first ? View.VISIBLE : View.GONE
                spaceVisible = isFirst ? View.VISIBLE : View.GONE;
                // read data.last ? View.VISIBLE : View.GONE
                loopButtonFinishLineVisible = last ? View.VISIBLE : View.GONE;

                // Text values are read only when a batch is present; an item with a null batch
                // keeps its first/last visibility but shows four empty texts.
                if (batch != null) {
                    // read batch.num
                    num = batch.getNum();
                    // read batch.expiredDate
                    expiredDate = batch.getExpiredDate();
                    // read batch.batchNumber
                    batchNumber = batch.getBatchNumber();
                    // read batch.produceDate
                    produceDate = batch.getProduceDate();
                }
        }
        // For example, an item with both first and last true hides vLine, shows vSpace and shows
        // the trailing layout. An item with both false shows vLine and hides the other two.
        if ((dirtyFlags & 0x3L) != 0) {

                this.mboundView7.setVisibility(loopButtonFinishLineVisible);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBatch, batchNumber);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvExpiredDate, expiredDate);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNum, num);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProduceDate, produceDate);
                this.vLine.setVisibility(lineFinishVisible);
                this.vSpace.setVisibility(spaceVisible);
        }
    }
}
