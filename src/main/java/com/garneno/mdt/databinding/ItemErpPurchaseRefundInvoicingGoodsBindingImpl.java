/*
 * Fills a refund goods row from one AppovalDetailItemsAll. Goods name, a formatted spec-and-unit
 * line, manufacturer and quantity go to the four tagged text views, while tv_title and
 * tv_all_goods are reached through id slots and left as laid out. setData stores the object, sets
 * flag 0x1 and requests a rebind, while invalidateAll sets 0x2. executeBindings consumes both
 * flags under the lock and rewrites all four views when either is set.
 */
package com.garneno.mdt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garneno.mdt.R;

public class ItemErpPurchaseRefundInvoicingGoodsBindingImpl extends ItemErpPurchaseRefundInvoicingGoodsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 5 and 6 come from view ids, and slots 1 to 4 belong to the tagged text views
        // below.
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.tv_all_goods, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView1 to mboundView4 receive the name, spec line, manufacturer and quantity, in that
     * order.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemErpPurchaseRefundInvoicingGoodsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: root at 0, the four tagged texts at 1 to 4, and the two id-mapped views at
        // 5 and 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemErpPurchaseRefundInvoicingGoodsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[6] and bindings[5] go to the parent's tvAllGoods and tvTitle parameters, in
        // that order, matching the id table.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // Each tagged view's tag is cleared once it has been captured in its field.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full pass with no variable, keeping 0x1 for setData.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag field starts all ones, so the binding counts as pending until the first
            // pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            // A non-null object of another type passed under id 2 makes the cast throw.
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
            // OR keeps a pending 0x2 from being overwritten.
            mDirtyFlags |= 0x1L;
        }
        // Callbacks on this binding hear about property 2 before the rebind is queued.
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
            // Reading and clearing in one locked step makes a later setData schedule its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garneno.mdt.common.bean.AppovalDetailItemsAll data = mData;

        // Example: the constructor's invalidateAll leaves 0x2, and 0x2 & 0x3 = 0x2 is non-zero, so
        // the first pass runs with null data and shows the placeholder for name, spec, unit and
        // manufacturer.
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
            // The placeholder is looked up once per pass and shared by all four substitutions.
            java.lang.String noData = this.mboundView1.getResources().getString(R.string.no_data_);
            // an empty value shows no_data_; the quantity is hidden without one
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, android.text.TextUtils.isEmpty(goodsName) ? noData : goodsName);
            // spec_des is formatted with two arguments, spec then unit, each falling back to the
            // placeholder on its own; with spec "10mg" and an empty unit, it gets "10mg" and the
            // placeholder.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, this.mboundView2.getResources().getString(R.string.spec_des,
                    android.text.TextUtils.isEmpty(goodsSpec) ? noData : goodsSpec, android.text.TextUtils.isEmpty(unit) ? noData : unit));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, android.text.TextUtils.isEmpty(manufacturer) ? noData : manufacturer);
            // Visibility is set before the text, and the text is written even when the view is
            // hidden, so a null quantity also clears any earlier text.
            this.mboundView4.setVisibility(android.text.TextUtils.isEmpty(num) ? android.view.View.GONE : android.view.View.VISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, num);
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
