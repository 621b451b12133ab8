/*
 * Binds one editable batch row. It copies the batch number, quantity, produce date and expiry date
 * of data.batch into two edit texts and two text views, and four inverse listeners copy the user's
 * edits back into that same batch. A long bit set, mDirtyFlags, records what changed: setData sets
 * bit 0x1 and invalidateAll sets bit 0x2. requestRebind leads to executeBindings, which takes and
 * clears the bits under the lock and then rebinds. Edit access and the arrow icons follow
 * batch.selfBatch, and a field's hint turns to the error color only when that field is empty and
 * data.showError is true.
 */
package com.garneno.mdt.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.blankj.utilcode.util.StringUtils;
import com.garneno.mdt.R;
import com.garneno.mdt.common.bean.MerBatch;

public class ItemOrderBatchNoNewBindingImpl extends ItemOrderBatchNoNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots 5 to 8 of the bindings
        // array, and the bound views take slots 0 to 4, which is why the constructor asks
        // mapBindings for 9 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvBatchTitle, 5);
        sViewsWithIds.put(R.id.tvNumTitle, 6);
        sViewsWithIds.put(R.id.tvProduceDateTitle, 7);
        sViewsWithIds.put(R.id.tvExpiredDateTitle, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Runs after the user changes etBatchNo's text, reading the current text and storing it as
     * data.batch.batchNumber. mData is read at call time, so the listener follows whichever item
     * is bound now; if data or its batch is null, the edit is dropped and nothing is stored.
     */
    private InverseBindingListener etBatchNoandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.batch.batchNumber
            String dataBatchBatchNumber = TextViewBindingAdapter.getTextString(etBatchNo);
            // data.batch
            MerBatch dataBatch = null;
            // data
            com.garneno.mdt.boss.orderprint.OrderBatchAdapter.OrderBatchProdBatch data = mData;
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data.batch != null
            boolean dataBatchJavaLangObjectNull = false;
            // data != null
            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {
                dataBatch = data.getBatch();
                dataBatchJavaLangObjectNull = (dataBatch) != (null);
                if (dataBatchJavaLangObjectNull) {

                    dataBatch.setBatchNumber(((String) (dataBatchBatchNumber)));
                }
            }
        }
    };
    /**
     * Same inverse path for etBatchNum, storing the text through setNum; the quantity is kept as a
     * String, so no number parsing or range check happens here.
     */
    private InverseBindingListener etBatchNumandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.batch.num
            String dataBatchNum = TextViewBindingAdapter.getTextString(etBatchNum);
            // data.batch
            MerBatch dataBatch = null;
            // data
            com.garneno.mdt.boss.orderprint.OrderBatchAdapter.OrderBatchProdBatch data = mData;
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data.batch != null
            boolean dataBatchJavaLangObjectNull = false;
            // data != null
            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {
                dataBatch = data.getBatch();
                dataBatchJavaLangObjectNull = (dataBatch) != (null);
                if (dataBatchJavaLangObjectNull) {

                    dataBatch.setNum(((String) (dataBatchNum)));
                }
            }
        }
    };
    /**
     * Inverse path for the expiry date view, writing its text through setExpiredDate with the same
     * null checks on data and data.batch.
     */
    private InverseBindingListener tvBatchExpiredDateandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.batch.expiredDate
            String dataBatchExpiredDate = TextViewBindingAdapter.getTextString(tvBatchExpiredDate);
            // data.batch
            MerBatch dataBatch = null;
            // data
            com.garneno.mdt.boss.orderprint.OrderBatchAdapter.OrderBatchProdBatch data = mData;
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data.batch != null
            boolean dataBatchJavaLangObjectNull = false;
            // data != null
            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {
                dataBatch = data.getBatch();
                dataBatchJavaLangObjectNull = (dataBatch) != (null);
                if (dataBatchJavaLangObjectNull) {

                    dataBatch.setExpiredDate(((String) (dataBatchExpiredDate)));
                }
            }
        }
    };
    /**
     * Inverse path for the produce date view, writing its text through setProduceDate; a null data
     * or batch again drops the edit.
     */
    private InverseBindingListener tvBatchProduceDateandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.batch.produceDate
            String dataBatchProduceDate = TextViewBindingAdapter.getTextString(tvBatchProduceDate);
            // data.batch
            MerBatch dataBatch = null;
            // data
            com.garneno.mdt.boss.orderprint.OrderBatchAdapter.OrderBatchProdBatch data = mData;
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data.batch != null
            boolean dataBatchJavaLangObjectNull = false;
            // data != null
            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {
                dataBatch = data.getBatch();
                dataBatchJavaLangObjectNull = (dataBatch) != (null);
                if (dataBatchJavaLangObjectNull) {

                    dataBatch.setProduceDate(((String) (dataBatchProduceDate)));
                }
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = -1;

    /**
     * Public entry for an inflated root view: mapBindings walks the view tree once and fills a
     * 9-slot array, which the private constructor hands to the base class.
     */
    public ItemOrderBatchNoNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Clears the binding tags on the bound views once they are held in the array and records the
     * root. It then calls invalidateAll, so the first executeBindings runs with bit 0x2, binding
     * the values and installing the text watchers.
     */
    private ItemOrderBatchNoNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ruffian.library.widget.REditText) bindings[1]
            , (com.ruffian.library.widget.REditText) bindings[2]
            , (com.ruffian.library.widget.RTextView) bindings[4]
            , (com.ruffian.library.widget.RTextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.etBatchNo.setTag(null);
        this.etBatchNum.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBatchExpiredDate.setTag(null);
        this.tvBatchProduceDate.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so the pending set becomes exactly 0x2 and replaces the -1
        // starting value; 0x2 also passes every 0x3 test in executeBindings, forcing a full
        // rebind.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a rebind is still owed; once executeBindings clears the field,
            // this returns false until the next setData or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is routed to setData; any other id leaves the binding untouched and
        // returns false, so the caller knows it was not handled. An object of the wrong type for
        // id 2 fails with ClassCastException at the cast.
        if (2 == variableId) {
            setData((com.garneno.mdt.boss.orderprint.OrderBatchAdapter.OrderBatchProdBatch) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable com.garneno.mdt.boss.orderprint.OrderBatchAdapter.OrderBatchProdBatch Data) {
        // Sets only bit 0x1, so a new item rebinds values and colors but does not reinstall the
        // text watchers, which need bit 0x2. notifyPropertyChanged(2) tells this binding's
        // observers that the data variable changed before the rebind is scheduled.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class was given 0 local fields, so no observable field is registered and no
        // field change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot of the pending bits and clears them under the lock; a setData that
        // arrives during the rest of this method sets fresh bits and schedules another pass
        // instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String batchNumber = null;
        Drawable produceDateDrawable = null;
        java.lang.String produceDate = null;
        Drawable expiredDateDrawable = null;
        java.lang.String expiredDate = null;
        java.lang.String num = null;
        boolean isSelfBatch = false;
        boolean numEmpty = false;
        boolean batchNumberEmpty = false;
        boolean expiredDateEmpty = false;
        boolean produceDateEmpty = false;
        boolean showError = false;
        int produceDateHintColor = 0;
        int batchNumberHintColor = 0;
        int expiredDateHintColor = 0;
        int numHintColor = 0;
        com.garneno.mdt.boss.orderprint.OrderBatchAdapter.OrderBatchProdBatch data = mData;
        com.garneno.mdt.common.bean.MerBatch batch = null;

        // Bits 0x1 and 0x2 both lead to a full reread of data.batch. With data or data.batch null,
        // every string stays null and isSelfBatch stays false, so all four values show empty,
        // three views are disabled and no arrow is shown.
        if ((dirtyFlags & 0x3L) != 0) {

                if (data != null) {
                    // read data.batch
                    batch = data.getBatch();
                }

                if (batch != null) {
                    // read batch.num
                    num = batch.getNum();
                    // read batch.selfBatch
                    isSelfBatch = batch.isSelfBatch();
                    // read batch.batchNumber
                    batchNumber = batch.getBatchNumber();
                    // read batch.expiredDate
                    expiredDate = batch.getExpiredDate();
                    // read batch.produceDate
                    produceDate = batch.getProduceDate();
                }

                if ((dirtyFlags & 0x3L) != 0) {
                    if (isSelfBatch) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x100000L;
                    }
                }

                // read StringUtils.isEmpty(batch.num)
                numEmpty = StringUtils.isEmpty(num);
                // Both date views get the arrow drawable only for a self batch; otherwise null
                // removes any arrow left by an item bound earlier.
                if (isSelfBatch) {
                    // read AppCompatResources.getDrawable(tvBatchProduceDate.context, R.drawable.arrow_26x14)
                    produceDateDrawable = AppCompatResources.getDrawable(tvBatchProduceDate.getContext(), R.drawable.arrow_26x14);
                }
                else {
                    produceDateDrawable = null;
                }
                if (isSelfBatch) {
                    // read AppCompatResources.getDrawable(tvBatchExpiredDate.context, R.drawable.arrow_26x14)
                    expiredDateDrawable = AppCompatResources.getDrawable(tvBatchExpiredDate.getContext(), R.drawable.arrow_26x14);
                }
                else {
                    expiredDateDrawable = null;
                }
                // read StringUtils.isEmpty(batch.batchNumber)
                batchNumberEmpty = StringUtils.isEmpty(batchNumber);
                // read StringUtils.isEmpty(batch.expiredDate)
                expiredDateEmpty = StringUtils.isEmpty(expiredDate);
                // read StringUtils.isEmpty(batch.produceDate)
                produceDateEmpty = StringUtils.isEmpty(produceDate);

                // Each empty check records one local bit, either empty or filled, and the four
                // "empty" bits are the ones the showError test below reads.
                if ((dirtyFlags & 0x3L) != 0) {
                    if (numEmpty) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if (batchNumberEmpty) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if (expiredDateEmpty) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if (produceDateEmpty) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
        }
        // data.showError is only needed when one of the fields is empty
        if ((dirtyFlags & 0xa2080L) != 0) {
                // With data null, showError stays false even though every field is empty, so all
                // hints keep the normal color.
                if (data != null) {
                    // read data.showError
                    showError = data.getShowError();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // A field is flagged only when it is empty and showError is on. For example, num
                // "5" with an empty batch number and showError true flags only the batch-number
                // hint, while showError false flags nothing.
                boolean produceDateError = produceDateEmpty ? showError : false;
                boolean batchNumberError = batchNumberEmpty ? showError : false;
                boolean expiredDateError = expiredDateEmpty ? showError : false;
                boolean numError = numEmpty ? showError : false;

                if ((dirtyFlags & 0x3L) != 0) {
                    if (produceDateError) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if (batchNumberError) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if (expiredDateError) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if (numError) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }

                // Hint colors are resolved from each view's own context: R.color.hint_error for a
                // flagged field and R.color.hint_normal otherwise, so a cleared error restores the
                // normal hint on the next rebind.
                if (produceDateError) {
                        // read colorFromResource(tvBatchProduceDate, R.color.hint_error)
                        produceDateHintColor = getColorFromResource(tvBatchProduceDate, R.color.hint_error);
                }
                else {
                        // read colorFromResource(tvBatchProduceDate, R.color.hint_normal)
                        produceDateHintColor = getColorFromResource(tvBatchProduceDate, R.color.hint_normal);
                }
                if (batchNumberError) {
                        // read colorFromResource(etBatchNo, R.color.hint_error)
                        batchNumberHintColor = getColorFromResource(etBatchNo, R.color.hint_error);
                }
                else {
                        // read colorFromResource(etBatchNo, R.color.hint_normal)
                        batchNumberHintColor = getColorFromResource(etBatchNo, R.color.hint_normal);
                }
                if (expiredDateError) {
                        // read colorFromResource(tvBatchExpiredDate, R.color.hint_error)
                        expiredDateHintColor = getColorFromResource(tvBatchExpiredDate, R.color.hint_error);
                }
                else {
                        // read colorFromResource(tvBatchExpiredDate, R.color.hint_normal)
                        expiredDateHintColor = getColorFromResource(tvBatchExpiredDate, R.color.hint_normal);
                }
                if (numError) {
                        // read colorFromResource(etBatchNum, R.color.hint_error)
                        numHintColor = getColorFromResource(etBatchNum, R.color.hint_error);
                }
                else {
                        // read colorFromResource(etBatchNum, R.color.hint_normal)
                        numHintColor = getColorFromResource(etBatchNum, R.color.hint_normal);
                }
        }
        // Applies everything read above. etBatchNum gets its text and hint color but no
        // setEnabled, so the quantity stays editable whether or not the batch is a self batch,
        // while the batch number and both date views are enabled only for a self batch.
        if ((dirtyFlags & 0x3L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etBatchNo, batchNumber);
                this.etBatchNo.setHintTextColor(batchNumberHintColor);
                this.etBatchNo.setEnabled(isSelfBatch);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etBatchNum, num);
                this.etBatchNum.setHintTextColor(numHintColor);
                androidx.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.tvBatchExpiredDate, expiredDateDrawable);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBatchExpiredDate, expiredDate);
                this.tvBatchExpiredDate.setHintTextColor(expiredDateHintColor);
                this.tvBatchExpiredDate.setEnabled(isSelfBatch);
                androidx.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.tvBatchProduceDate, produceDateDrawable);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBatchProduceDate, produceDate);
                this.tvBatchProduceDate.setHintTextColor(produceDateHintColor);
                this.tvBatchProduceDate.setEnabled(isSelfBatch);
        }
        // Text watchers are installed only on a bit 0x2 pass, which comes from construction or
        // invalidateAll, and only after the setText calls above. On later passes the watchers are
        // already attached while setText runs. The null before, on and after callbacks mean only
        // the inverse listener is told of changes.
        if ((dirtyFlags & 0x2L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etBatchNo, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etBatchNoandroidTextAttrChanged);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etBatchNum, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etBatchNumandroidTextAttrChanged);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvBatchExpiredDate, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvBatchExpiredDateandroidTextAttrChanged);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvBatchProduceDate, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvBatchProduceDateandroidTextAttrChanged);
        }
    }
}
