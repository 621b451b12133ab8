/*
 * Binds one OrderDeliverGoodsItemBean to a row with a label tvKey and an editable field etValue,
 * and the value flows both ways. The constructor finds the three views through mapBindings, clears
 * their binding tags and calls invalidateAll, so the first executeBindings writes key, hint and
 * value and installs a text watcher. After that, setData or a change in the bean's value LiveData
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears the bits
 * and updates only the views those bits reach. Text typed into etValue goes back through
 * etValueandroidTextAttrChanged into data.value.
 */
package com.garneno.mdt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemOrderDgEtBindingImpl extends ItemOrderDgEtBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etValueandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs whenever the watcher sees etValue's text change, and copies the current text into
        // data.value. It does nothing when mData or its value LiveData is null, so text typed
        // before setData is not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of data.value.getValue()
            //         is data.value.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etValue);
            // data.value.getValue()
            com.garneno.mdt.common.bean.OrderDeliverGoodsItemBean data = mData;
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data.value
            androidx.lifecycle.MutableLiveData<String> dataValue = null;
            // data.value != null
            boolean dataValueJavaLangObjectNull = false;


            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {




                dataValue = data.getValue();

                dataValueJavaLangObjectNull = (dataValue) != (null);
                if (dataValueJavaLangObjectNull) {


                    // When this LiveData is observed, setting it comes back into this binding
                    // through onChangeDataValue, and the rebind writes the same string to etValue.
                    // The library's setText skips text that has not changed, which stops the round
                    // trip there.
                    dataValue.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ItemOrderDgEtBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array from the layout's tags: slot 0 is the root
        // ConstraintLayout, 1 is tvKey and 2 is etValue. No views are found by id and nothing is
        // included, so both tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemOrderDgEtBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, index 0, which updateLiveDataRegistration and
        // onFieldChange use for data.value.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.etValue.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvKey.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass binds every view and attaches the watcher,
        // which happens only under bit 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x4 alone passes every mask in
                // executeBindings: 0x7, 0x6 and 0x4.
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
        // 2 is the only variable id accepted, the same id that setData reports. Any other id
        // returns false and changes nothing, and a value of the wrong type fails the cast.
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
        // Listeners hear of the new bean before the views change; the views are written only when
        // the requested executeBindings runs.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, data.value, is the only registered observable, so any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeDataValue((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataValue(androidx.lifecycle.MutableLiveData<String> DataValue, int fieldId) {
        // Only field id 0 counts as a change of the LiveData value. Returning true asks the
        // library to rebind, and only etValue's text is refreshed.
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
        // Taking and clearing the flags under the lock means a change that arrives while views are
        // being set marks a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataValueGetValue = null;
        java.lang.String dataHint = null;
        androidx.lifecycle.MutableLiveData<String> dataValue = null;
        java.lang.String dataKey = null;
        com.garneno.mdt.common.bean.OrderDeliverGoodsItemBean data = mData;

        if ((dirtyFlags & 0x7L) != 0) {



                if (data != null) {
                    // read data.value
                    dataValue = data.getValue();
                }
                // Registering on every pass moves the observer when the bean or its LiveData has
                // been replaced, and passing null drops the old registration.
                updateLiveDataRegistration(0, dataValue);


                if (dataValue != null) {
                    // read data.value.getValue()
                    dataValueGetValue = dataValue.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etValue, dataValueGetValue);
        }
        // Example: a value-only change sets 0x1. Since 0x1 & 0x6 is 0, the hint and key are not
        // read again, while 0x1 & 0x7 still updates etValue.
        if ((dirtyFlags & 0x6L) != 0) {

                if (data != null) {
                    // read data.hint
                    dataHint = data.getHint();
                    // read data.key
                    dataKey = data.getKey();
                }


            this.etValue.setHint(dataHint);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvKey, dataKey);
        }
        // Only a full invalidation reaches this branch, so setData never attaches the watcher
        // again.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etValue, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etValueandroidTextAttrChanged);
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
