/*
 * Concrete binding for the item_order_batch_good_new row: it finds the views, keeps a bit set of
 * pending changes, and copies fields of the held MerItem into the views when the base class runs
 * executeBindings. setData and invalidateAll only set bits in mDirtyFlags and request a rebind;
 * executeBindings later takes and clears those bits under the instance lock, reads the MerItem
 * once and writes thumbnail_pic, basicInfo, manufacturer, name and num into the views. Bit 0x1
 * marks a new data value and 0x2 a full refresh; either one rewrites every view.
 */
package com.garneno.mdt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garneno.mdt.R;

public class ItemOrderBatchGoodNewBindingImpl extends ItemOrderBatchGoodNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Tagged views fill slots 0 to 5, and these three plain-id views take slots 6, 7 and 8,
        // which is why nine slots are passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clProd, 6);
        sViewsWithIds.put(R.id.constraintLayout, 7);
        sViewsWithIds.put(R.id.vBottom, 8);
    }
    /**
     * Root of the row, taken from slot 0; it is held here so its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemOrderBatchGoodNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemOrderBatchGoodNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because no observable fields are tracked; the casts must follow the
        // base constructor's parameter order, e.g. slot 3 becomes tvDes and slot 2 tvName.
        super(bindingComponent, root, 0
            , (com.ruffian.library.widget.RConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (com.ruffian.library.widget.RView) bindings[8]
            );
        // Clearing the tags removes the markers mapBindings used to find these views, so they do
        // not remain as ordinary view tags.
        this.goodsIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDes.setTag(null);
        this.tvFactory.setTag(null);
        this.tvName.setTag(null);
        this.tvNum.setTag(null);
        // Marks the root with this binding so a later bind on the same view returns this instance.
        setRootTag(root);
        // Queues the first bind; mDirtyFlags already starts with all bits set, so
        // hasPendingBindings reports true from construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 on its own still falls inside the 0x3 mask in
                // executeBindings, so every view is rewritten.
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
        // Id 2 is the one variable this layout accepts; any other id changes nothing and returns
        // false.
        if (2 == variableId) {
            setData((com.garneno.mdt.common.bean.MerItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.garneno.mdt.common.bean.MerItem Data) {
        // The field is assigned outside the lock; only the flag update is synchronized.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property listeners are told about id 2 before the rebind is requested.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a setData arriving during binding
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataThumbnailPic = null;
        com.garneno.mdt.common.bean.MerItem data = mData;
        java.lang.String dataManufacturer = null;
        java.lang.Integer dataNum = null;
        java.lang.String dataName = null;
        java.lang.String dataBasicInfo = null;
        java.lang.String dataNumJavaLangObjectNull = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // Getters are read only for a non-null item; with null data every string stays
                // null and the count label becomes xnull through string concatenation, while num 3
                // gives x3.
                if (data != null) {
                    // read data.thumbnail_pic
                    dataThumbnailPic = data.getThumbnail_pic();
                    // read data.num
                    dataNum = data.getNum();
                    // read data.manufacturer
                    dataManufacturer = data.getManufacturer();
                    // read data.name
                    dataName = data.getName();
                    // read data.basicInfo
                    dataBasicInfo = data.getBasicInfo();
                }


                // read ("x") + (data.num)
                dataNumJavaLangObjectNull = ("x") + (dataNum);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both drawable arguments are null, so no placeholder or error drawable is supplied
            // from here.
            com.garneno.mdt.common.binding.BindingSrcKt.bindImage(this.goodsIcon, dataThumbnailPic, (android.graphics.drawable.Drawable)null, (android.graphics.drawable.Drawable)null);
            // TextViewBindingAdapter.setText skips the call when the new text equals the current
            // one, so repeated rebinds do not reset unchanged text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDes, dataBasicInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFactory, dataManufacturer);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, dataName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNum, dataNumJavaLangObjectNull);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
