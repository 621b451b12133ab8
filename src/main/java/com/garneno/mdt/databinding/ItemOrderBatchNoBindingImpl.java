/*
 * Keeps one batch row's views in step with an OrderBatchProdBatch item, in both directions.
 * setData or invalidateAll sets bits in mDirtyFlags and asks for a rebind. executeBindings then
 * reads the item's MerBatch and MerItem and sets text, hint colours and visibility on the views;
 * on a full rebind it also installs text watchers. The five InverseBindingListener fields work the
 * other way: they copy edited view text back into the item's MerBatch through its setters.
 * mDirtyFlags is the state that the setters and executeBindings share, and every read or write of
 * it is synchronized on this binding.
 */
package com.garneno.mdt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garneno.mdt.R;

/**
 * Fills the views declared by ItemOrderBatchNoBinding from an array of eleven slots, 0 to 10, with
 * the root layout at slot 0.
 */
public class ItemOrderBatchNoBindingImpl extends ItemOrderBatchNoBinding {


    /**
     * The layout has no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // These views carry an id but no binding expression, so mapBindings finds them by id. It
        // stores tvBatchUnit at slot 9 and clBatch at slot 10, and the constructor passes those
        // slots to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvBatchUnit, 9);
        sViewsWithIds.put(R.id.clBatch, 10);
    }

    /**
     * The root ConstraintLayout from slot 0 is kept here because the superclass constructor takes
     * no parameter for it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etBatchNoandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when etBatchNo's text changes once its watcher is installed. It copies the text
        // into mData.getBatch() through setBatchNumber, and does nothing when either the item or
        // its batch is null.
        @Override
        public void onChange() {
            // Inverse of mData.Batch.BatchNumber()
            //         is mData.getBatch().setBatchNumber((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etBatchNo);
            // localize variables for thread safety
            // mData
            com.garneno.mdt.boss.orderprint.OrderItemBatchAdapter.OrderBatchProdBatch mData = ItemOrderBatchNoBindingImpl.this.mData;
            // mData != null
            boolean mDataJavaLangObjectNull = false;
            mDataJavaLangObjectNull = (mData) != (null);
            if (mDataJavaLangObjectNull) {


                // mData.getBatch()
                com.garneno.mdt.common.bean.MerBatch mDataBatch = mData.getBatch();
                // mData.getBatch() != null
                boolean mDataBatchJavaLangObjectNull = false;
                mDataBatchJavaLangObjectNull = (mDataBatch) != (null);
                if (mDataBatchJavaLangObjectNull) {


                    // This binding observes no fields, so this write does not by itself schedule a
                    // rebind of the row.
                    mDataBatch.setBatchNumber(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener etBatchNumandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on etBatchNum text changes and stores the text with setNum on the item's batch; a
        // null item or null batch drops the edit.
        @Override
        public void onChange() {
            // Inverse of mData.Batch.Num()
            //         is mData.getBatch().setNum((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etBatchNum);
            // localize variables for thread safety
            // mData
            com.garneno.mdt.boss.orderprint.OrderItemBatchAdapter.OrderBatchProdBatch mData = ItemOrderBatchNoBindingImpl.this.mData;
            // mData != null
            boolean mDataJavaLangObjectNull = false;
            mDataJavaLangObjectNull = (mData) != (null);
            if (mDataJavaLangObjectNull) {


                // mData.getBatch()
                com.garneno.mdt.common.bean.MerBatch mDataBatch = mData.getBatch();
                // mData.getBatch() != null
                boolean mDataBatchJavaLangObjectNull = false;
                mDataBatchJavaLangObjectNull = (mDataBatch) != (null);
                if (mDataBatchJavaLangObjectNull) {


                    mDataBatch.setNum(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener tvBatchExpiredDateandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on tvBatchExpiredDate text changes and stores the text with setExpiredDate on the
        // item's batch; a null item or null batch drops the edit.
        @Override
        public void onChange() {
            // Inverse of mData.Batch.ExpiredDate()
            //         is mData.getBatch().setExpiredDate((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvBatchExpiredDate);
            // localize variables for thread safety
            // mData
            com.garneno.mdt.boss.orderprint.OrderItemBatchAdapter.OrderBatchProdBatch mData = ItemOrderBatchNoBindingImpl.this.mData;
            // mData != null
            boolean mDataJavaLangObjectNull = false;
            mDataJavaLangObjectNull = (mData) != (null);
            if (mDataJavaLangObjectNull) {


                // mData.getBatch()
                com.garneno.mdt.common.bean.MerBatch mDataBatch = mData.getBatch();
                // mData.getBatch() != null
                boolean mDataBatchJavaLangObjectNull = false;
                mDataBatchJavaLangObjectNull = (mDataBatch) != (null);
                if (mDataBatchJavaLangObjectNull) {


                    mDataBatch.setExpiredDate(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener tvBatchNoandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // tvBatchNo also writes setBatchNumber, so both batch-number views feed the same field.
        // Only one of the two is visible at a time, chosen by isEditNo in executeBindings.
        @Override
        public void onChange() {
            // Inverse of mData.Batch.BatchNumber()
            //         is mData.getBatch().setBatchNumber((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvBatchNo);
            // localize variables for thread safety
            // mData
            com.garneno.mdt.boss.orderprint.OrderItemBatchAdapter.OrderBatchProdBatch mData = ItemOrderBatchNoBindingImpl.this.mData;
            // mData != null
            boolean mDataJavaLangObjectNull = false;
            mDataJavaLangObjectNull = (mData) != (null);
            if (mDataJavaLangObjectNull) {


                // mData.getBatch()
                com.garneno.mdt.common.bean.MerBatch mDataBatch = mData.getBatch();
                // mData.getBatch() != null
                boolean mDataBatchJavaLangObjectNull = false;
                mDataBatchJavaLangObjectNull = (mDataBatch) != (null);
                if (mDataBatchJavaLangObjectNull) {


                    mDataBatch.setBatchNumber(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener tvBatchProduceDateandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on tvBatchProduceDate text changes and stores the text with setProduceDate on the
        // item's batch; a null item or null batch drops the edit.
        @Override
        public void onChange() {
            // Inverse of mData.Batch.ProduceDate()
            //         is mData.getBatch().setProduceDate((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvBatchProduceDate);
            // localize variables for thread safety
            // mData
            com.garneno.mdt.boss.orderprint.OrderItemBatchAdapter.OrderBatchProdBatch mData = ItemOrderBatchNoBindingImpl.this.mData;
            // mData != null
            boolean mDataJavaLangObjectNull = false;
            mDataJavaLangObjectNull = (mData) != (null);
            if (mDataJavaLangObjectNull) {


                // mData.getBatch()
                com.garneno.mdt.common.bean.MerBatch mDataBatch = mData.getBatch();
                // mData.getBatch() != null
                boolean mDataBatchJavaLangObjectNull = false;
                mDataBatchJavaLangObjectNull = (mDataBatch) != (null);
                if (mDataBatchJavaLangObjectNull) {


                    mDataBatch.setProduceDate(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    // General
    private long mDirtyFlags = -1;

    /**
     * mapBindings walks root and fills an array of 11 view slots, using sViewsWithIds for the
     * views without binding tags, then hands the array to the private constructor.
     */
    public ItemOrderBatchNoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ItemOrderBatchNoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order here must match the superclass constructor's parameter order. Passing 0
        // local fields means nothing observable is registered, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
                , (com.ruffian.library.widget.RConstraintLayout) bindings[10]
                , (android.widget.EditText) bindings[4]
                , (com.ruffian.library.widget.REditText) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (com.ruffian.library.widget.RTextView) bindings[8]
                , (android.widget.TextView) bindings[3]
                , (com.ruffian.library.widget.RTextView) bindings[7]
                , (android.widget.TextView) bindings[9]
        );
        // The binding tags on these views were needed only for mapBindings to find them, so they
        // are cleared once the views are held in fields.
        this.etBatchNo.setTag(null);
        this.etBatchNum.setTag(null);
        this.ivBatchNo.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBatchAdd.setTag(null);
        this.tvBatchDel.setTag(null);
        this.tvBatchExpiredDate.setTag(null);
        this.tvBatchNo.setTag(null);
        this.tvBatchProduceDate.setTag(null);
        // Attaches this binding to the root view so it can be found from the view later.
        setRootTag(root);
        // Forces the first full bind. This also replaces the starting value of mDirtyFlags (-1)
        // with 0x2, which is the only bit that installs the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 stands for a rebind of everything. Assigning instead of OR-ing drops a pending
            // 0x1, which is safe because the value pass tests 0x3 and so treats both bits the
            // same.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means executeBindings still has work to do; executeBindings itself
            // resets the field to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 2 is the same variable id that setData reports through notifyPropertyChanged. Any other
        // id returns false so the caller knows the variable was not taken.
        if (2 == variableId) {
            setData((com.garneno.mdt.boss.orderprint.OrderItemBatchAdapter.OrderBatchProdBatch) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable com.garneno.mdt.boss.orderprint.OrderItemBatchAdapter.OrderBatchProdBatch Data) {
        // Only the dirty bit is set under the lock; the field itself is written before it.
        this.mData = Data;
        synchronized (this) {
            // 0x1 marks only the data variable, and OR-ing it in keeps any pending 0x2 full
            // rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so no field change
        // ever starts a rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the bits under the lock means a setData that arrives during this
        // pass sets fresh bits and gets a rebind of its own.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The local copy makes the whole pass work on one item, even if mData is replaced while
        // the pass runs.
        com.garneno.mdt.boss.orderprint.OrderItemBatchAdapter.OrderBatchProdBatch data = mData;
        java.lang.String dataBatchNum = null;
        java.lang.String dataBatchProduceDate = null;
        java.lang.String dataBatchBatchNumber = null;
        java.lang.String dataBatchExpiredDate = null;
        boolean dataBatchNumIsEmpty = false;
        boolean dataBatchBatchNumberIsEmpty = false;
        boolean dataBatchExpiredDateIsEmpty = false;
        boolean dataBatchProduceDateIsEmpty = false;
        int dataProdShowBatchSelViewVISIBLEViewGONE = 0;
        int dataBatchShowAddViewVISIBLEViewINVISIBLE = 0;
        int dataBatchShowDelViewVISIBLEViewINVISIBLE = 0;
        int dataBatchEditNoViewVISIBLEViewGONE = 0;
        int dataBatchEditNoViewGONEViewVISIBLE = 0;
        boolean dataShowError = false;
        int tvBatchProduceDateHintColor = 0;
        int etBatchNoHintColor = 0;
        int tvBatchNoHintColor = 0;
        int tvBatchExpiredDateHintColor = 0;
        int etBatchNumHintColor = 0;

        // Either 0x1 (data set) or 0x2 (full invalidate) recomputes every value; changes to single
        // fields are not tracked separately.
        if ((dirtyFlags & 0x3L) != 0) {
            com.garneno.mdt.common.bean.MerBatch dataBatch = null;
            com.garneno.mdt.common.bean.MerItem dataProd = null;
            java.lang.Boolean dataBatchEditNo = null;
            java.lang.Boolean dataBatchShowDel = null;
            java.lang.Boolean dataBatchShowAdd = null;
            boolean dataProdShowBatchSel = false;

            // When the item is null, batch and product stay null, so every string below stays null
            // and every flag stays false.
            if (data != null) {
                // read mData.Batch
                dataBatch = data.getBatch();
                // read mData.Prod
                dataProd = data.getProd();
            }

            if (dataBatch != null) {
                dataBatchNum = dataBatch.getNum();
                dataBatchEditNo = dataBatch.isEditNo();
                dataBatchShowDel = dataBatch.getShowDel();
                dataBatchBatchNumber = dataBatch.getBatchNumber();
                dataBatchShowAdd = dataBatch.getShowAdd();
                dataBatchExpiredDate = dataBatch.getExpiredDate();
                dataBatchProduceDate = dataBatch.getProduceDate();
            }

            if (dataProd != null) {
                // read mData.Prod.ShowBatchSel
                dataProdShowBatchSel = dataProd.getShowBatchSel();
            }
            // Each condition ORs a branch bit into the local dirtyFlags. The four "field is empty"
            // bits (0x80, 0x20000, 0x2000000, 0x8000000) add up to the 0xa020080 mask that gates
            // the ShowError read.
            if ((dirtyFlags & 0x3L) != 0) {
                if (dataProdShowBatchSel) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }

            // isEmpty treats null and zero-length text alike, so a null batch counts as having all
            // four fields empty.
            dataBatchNumIsEmpty = com.blankj.utilcode.util.StringUtils.isEmpty(dataBatchNum);
            // safeUnbox turns a null Boolean into false, so a missing flag hides or shows views
            // exactly as false would.
            boolean safeUnboxDataBatchEditNo = ViewDataBinding.safeUnbox(dataBatchEditNo);
            boolean safeUnboxDataBatchShowDel = ViewDataBinding.safeUnbox(dataBatchShowDel);
            dataBatchBatchNumberIsEmpty = com.blankj.utilcode.util.StringUtils.isEmpty(dataBatchBatchNumber);
            boolean safeUnboxDataBatchShowAdd = ViewDataBinding.safeUnbox(dataBatchShowAdd);
            dataBatchExpiredDateIsEmpty = com.blankj.utilcode.util.StringUtils.isEmpty(dataBatchExpiredDate);
            dataBatchProduceDateIsEmpty = com.blankj.utilcode.util.StringUtils.isEmpty(dataBatchProduceDate);

            // if dataProdShowBatchSel ? View.VISIBLE : View.GONE
            dataProdShowBatchSelViewVISIBLEViewGONE = ((dataProdShowBatchSel) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

            if ((dirtyFlags & 0x3L) != 0) {
                if (dataBatchNumIsEmpty) {
                    dirtyFlags |= 0x8000000L;
                } else {
                    dirtyFlags |= 0x4000000L;
                }
            }
            // isEditNo chooses which batch-number view is shown. True makes etBatchNo VISIBLE and
            // tvBatchNo GONE, and false does the reverse, so exactly one of the two is ever
            // visible.
            if ((dirtyFlags & 0x3L) != 0) {
                if (safeUnboxDataBatchEditNo) {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x1000L;
                }
            }
            // ShowDel and ShowAdd switch between VISIBLE and INVISIBLE rather than GONE. The
            // delete and add views keep their space, so the rest of the row does not shift.
            if ((dirtyFlags & 0x3L) != 0) {
                if (safeUnboxDataBatchShowDel) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (dataBatchBatchNumberIsEmpty) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (safeUnboxDataBatchShowAdd) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (dataBatchExpiredDateIsEmpty) {
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (dataBatchProduceDateIsEmpty) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }

            // if dataBatchEditNo ? View.GONE : View.VISIBLE
            dataBatchEditNoViewGONEViewVISIBLE = ((safeUnboxDataBatchEditNo) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // if dataBatchEditNo ? View.VISIBLE : View.GONE
            dataBatchEditNoViewVISIBLEViewGONE = ((safeUnboxDataBatchEditNo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // if dataBatchShowDel ? View.VISIBLE : View.INVISIBLE
            dataBatchShowDelViewVISIBLEViewINVISIBLE = ((safeUnboxDataBatchShowDel) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            // if dataBatchShowAdd ? View.VISIBLE : View.INVISIBLE
            dataBatchShowAddViewVISIBLEViewINVISIBLE = ((safeUnboxDataBatchShowAdd) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }

        // mData.ShowError is only needed when one of the fields is empty
        if ((dirtyFlags & 0xa020080L) != 0) {
            // ShowError is read only when at least one of the four fields is empty. Otherwise it
            // stays false, which gives the same result, since every error flag below also needs
            // its field to be empty.
            if (data != null) {
                // read mData.ShowError
                dataShowError = data.getShowError();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // A field is flagged only when it is empty and the item asks for errors to be shown.
            // For example, a null produce date with ShowError true makes produceDateError true,
            // while a produce date holding any text makes it false whatever ShowError is.
            boolean produceDateError = ((dataBatchProduceDateIsEmpty) ? (dataShowError) : (false));
            boolean batchNumberError = ((dataBatchBatchNumberIsEmpty) ? (dataShowError) : (false));
            boolean expiredDateError = ((dataBatchExpiredDateIsEmpty) ? (dataShowError) : (false));
            boolean numError = ((dataBatchNumIsEmpty) ? (dataShowError) : (false));

            if ((dirtyFlags & 0x3L) != 0) {
                if (produceDateError) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (batchNumberError) {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x20000000L;
                } else {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x10000000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (expiredDateError) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (numError) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }

            // Each hint colour is resolved from resources against its own view. batchNumberError
            // drives both etBatchNo and tvBatchNo, so whichever of the pair is visible shows the
            // same state.
            tvBatchProduceDateHintColor = ((produceDateError) ? (getColorFromResource(this.tvBatchProduceDate, R.color.hint_error)) : (getColorFromResource(this.tvBatchProduceDate, R.color.hint_normal)));
            etBatchNoHintColor = ((batchNumberError) ? (getColorFromResource(this.etBatchNo, R.color.hint_error)) : (getColorFromResource(this.etBatchNo, R.color.hint_normal)));
            tvBatchNoHintColor = ((batchNumberError) ? (getColorFromResource(this.tvBatchNo, R.color.hint_error)) : (getColorFromResource(this.tvBatchNo, R.color.hint_normal)));
            tvBatchExpiredDateHintColor = ((expiredDateError) ? (getColorFromResource(this.tvBatchExpiredDate, R.color.hint_error)) : (getColorFromResource(this.tvBatchExpiredDate, R.color.hint_normal)));
            etBatchNumHintColor = ((numError) ? (getColorFromResource(this.etBatchNum, R.color.hint_error)) : (getColorFromResource(this.etBatchNum, R.color.hint_normal)));
        }

        // TextViewBindingAdapter.setText skips the write when the text is unchanged. This keeps a
        // value just stored by an inverse listener from being pushed back into the field the user
        // is editing.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etBatchNo, dataBatchBatchNumber);
            this.etBatchNo.setHintTextColor(etBatchNoHintColor);
            this.etBatchNo.setVisibility(dataBatchEditNoViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etBatchNum, dataBatchNum);
            this.etBatchNum.setHintTextColor(etBatchNumHintColor);
            this.ivBatchNo.setVisibility(dataProdShowBatchSelViewVISIBLEViewGONE);
            this.tvBatchAdd.setVisibility(dataBatchShowAddViewVISIBLEViewINVISIBLE);
            this.tvBatchDel.setVisibility(dataBatchShowDelViewVISIBLEViewINVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBatchExpiredDate, dataBatchExpiredDate);
            this.tvBatchExpiredDate.setHintTextColor(tvBatchExpiredDateHintColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBatchNo, dataBatchBatchNumber);
            this.tvBatchNo.setHintTextColor(tvBatchNoHintColor);
            this.tvBatchNo.setVisibility(dataBatchEditNoViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBatchProduceDate, dataBatchProduceDate);
            this.tvBatchProduceDate.setHintTextColor(tvBatchProduceDateHintColor);
        }
        // Watchers are installed only when bit 0x2 is set, which invalidateAll sets, for example
        // from the constructor. A plain setData reuses the watchers already in place; they read
        // mData at the time of each edit.
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etBatchNo, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etBatchNoandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etBatchNum, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etBatchNumandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvBatchExpiredDate, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvBatchExpiredDateandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvBatchNo, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvBatchNoandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvBatchProduceDate, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvBatchProduceDateandroidTextAttrChanged);
        }
    }
}
