/*
 * Binds one goods row from an AppovalDetailItemsAll bean. setData, or setVariable with id 2,
 * stores the bean and marks bit 0 dirty, while invalidateAll marks bit 1, and both request a
 * rebind. executeBindings then reads and clears the flags under the lock and, if either bit was
 * set, copies the name, manufacturer, spec with unit and quantity from the bean into the text
 * views, and shows or hides the quantity row. The two TextViews found by id are only handed to the
 * base class and are never written here.
 */
package com.garneno.mdt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garneno.mdt.R;

public class ItemErpBranchPriceAdjustmentGoodsBindingImpl extends ItemErpBranchPriceAdjustmentGoodsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only two views are looked up by id, in slots 6 and 7. Slots 1 to 5 are views carrying
        // binding tags, which are found by tag and have their tags cleared below.
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.tv_all_goods, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemErpBranchPriceAdjustmentGoodsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root, five tagged views and the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemErpBranchPriceAdjustmentGoodsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clearing these tags removes the mapping markers from the tagged views.
        this.tvGoodsName.setTag(null);
        this.tvSpec.setTag(null);
        this.tvManufacturer.setTag(null);
        this.llQuantity.setTag(null);
        this.tvQuantity.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the invalidate-all flag, and executeBindings tests mask 0x3, so this
                // alone triggers a full update.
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
        // Any other id returns false, and a non-null value of the wrong type throws
        // ClassCastException on the cast.
        if (2 == variableId) {
            setData((com.garneno.mdt.common.bean.AppovalDetailItemsAll) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.garneno.mdt.common.bean.AppovalDetailItemsAll Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0 marks the data as changed. For example, flags 0x0 become 0x1, and 0x1 & 0x3 is
            // nonzero, so the next pass rebinds.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property id 2, the same id that setVariable accepts.
        notifyPropertyChanged(2);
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
            mDirtyFlags = 0;
        }
        // A null bean leaves every string null, so the name and manufacturer show no_data_, both
        // spec arguments use it, the quantity row is hidden and tvQuantity gets null.
        com.garneno.mdt.common.bean.AppovalDetailItemsAll data = mData;

        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String goodsName = null;
            java.lang.String manufacturer = null;
            java.lang.String goodsSpec = null;
            java.lang.String unit = null;
            java.lang.String num = null;
            if (data != null) {
                goodsName = data.getGoodsName();
                manufacturer = data.getManufacturer();
                goodsSpec = data.getGoodsSpec();
                unit = data.getUnit();
                num = data.getNum();
            }
            // Example: an empty goodsSpec with a non-empty unit formats spec_des with no_data_ as
            // its first argument and the unit as its second.
            java.lang.String noData = this.tvGoodsName.getResources().getString(R.string.no_data_);
            // an empty value shows no_data_; the quantity row is hidden without a quantity
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoodsName, android.text.TextUtils.isEmpty(goodsName) ? noData : goodsName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvManufacturer, android.text.TextUtils.isEmpty(manufacturer) ? noData : manufacturer);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSpec, this.tvSpec.getResources().getString(R.string.spec_des,
                    android.text.TextUtils.isEmpty(goodsSpec) ? noData : goodsSpec, android.text.TextUtils.isEmpty(unit) ? noData : unit));
            this.llQuantity.setVisibility(android.text.TextUtils.isEmpty(num) ? android.view.View.GONE : android.view.View.VISIBLE);
            // The quantity text is set even when the row is hidden, so it is already current when
            // the row is shown again.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvQuantity, num);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
