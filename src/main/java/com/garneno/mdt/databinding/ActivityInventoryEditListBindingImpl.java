/*
 * Binds one InventoryGood to ten TextViews of an inventory edit screen and exposes the screen's
 * other views as typed fields. The constructor maps the inflated view tree into a 29-slot array,
 * hands the slots to the parent constructor, clears tags on the bound views and schedules a first
 * bind. setData stores the bean and sets dirty bit 0x1, while invalidateAll sets bit 0x2.
 * executeBindings later reads both bits under the lock, clears them and copies the bean's getter
 * results into the TextViews.
 */
package com.garneno.mdt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garneno.mdt.R;

public class ActivityInventoryEditListBindingImpl extends ActivityInventoryEditListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each layout id to its slot in the bindings array. Slots 11 to 28 hold views reached
        // only through these ids, while slots 0 to 10 are the root and the ten bound TextViews
        // whose tags the constructor later clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 11);
        sViewsWithIds.put(R.id.status_bar, 12);
        sViewsWithIds.put(R.id.tool_bar, 13);
        sViewsWithIds.put(R.id.cl_top, 14);
        sViewsWithIds.put(R.id.tv_barcode_title, 15);
        sViewsWithIds.put(R.id.tv_spec_title, 16);
        sViewsWithIds.put(R.id.tv_unit_title, 17);
        sViewsWithIds.put(R.id.tv_manufacturer_title, 18);
        sViewsWithIds.put(R.id.tv_cost_price_title, 19);
        sViewsWithIds.put(R.id.tv_sale_price_title, 20);
        sViewsWithIds.put(R.id.cl_header, 21);
        sViewsWithIds.put(R.id.rv_batch, 22);
        sViewsWithIds.put(R.id.cl_num, 23);
        sViewsWithIds.put(R.id.tv1, 24);
        sViewsWithIds.put(R.id.tv_2, 25);
        sViewsWithIds.put(R.id.tv_3, 26);
        sViewsWithIds.put(R.id.tv_4, 27);
        sViewsWithIds.put(R.id.btn_confirm, 28);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityInventoryEditListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 29 must exceed the highest slot index, 28, so a view added to the table with a
        // higher index needs this count raised too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityInventoryEditListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent constructor's parameter order, not index order, so
        // btnConfirm comes from slot 28 and the first TextView argument from slot 24. The 0 means
        // no observable fields are tracked, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (com.garneno.rzui.button.CommonBottomButton) bindings[28]
            , (com.ruffian.library.widget.RConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.ruffian.library.widget.RConstraintLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (android.view.View) bindings[12]
            , (com.garneno.rzui.navigationbar.MdtToolBar) bindings[13]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[17]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvActual.setTag(null);
        this.tvBarcode.setTag(null);
        this.tvCostPrice.setTag(null);
        this.tvDiff.setTag(null);
        this.tvManufacturer.setTag(null);
        this.tvName.setTag(null);
        this.tvSalePrice.setTag(null);
        this.tvSpec.setTag(null);
        this.tvStock.setTag(null);
        this.tvUnit.setTag(null);
        setRootTag(root);
        // Queues the first bind so the TextViews get filled even if setData is never called, in
        // which case they receive null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment rather than an OR, so any pending 0x1 bit is
                // replaced. No work is lost, because executeBindings treats either bit the same
                // way.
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
        // Only id 2 is accepted. For any other id nothing is stored, and false tells the caller
        // this layout has no such variable.
        if (2 == variableId) {
            setData((com.garneno.mdt.common.bean.InventoryGood) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.garneno.mdt.common.bean.InventoryGood Data) {
        this.mData = Data;
        synchronized(this) {
            // The bit is set under the same lock executeBindings uses to read and clear the flags,
            // so a call made during a bind marks work for the next pass instead of being lost.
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
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset happen together, so changes made after this point set fresh bits
            // and trigger another pass.
            mDirtyFlags = 0;
        }
        java.lang.String dataAnyEditActualNum = null;
        java.lang.String dataAnyEditDiffShowCount = null;
        java.lang.String dataCostprice = null;
        java.lang.String dataManufacturer = null;
        java.lang.String dataBarcode = null;
        java.lang.String dataGoodsspec = null;
        java.lang.String dataSaleprice = null;
        java.lang.String dataUnit = null;
        com.garneno.mdt.common.bean.InventoryGood data = mData;
        java.lang.String dataGoodsname = null;
        java.lang.String dataAnyEditPlaceNum = null;

        // 0x3 covers both the data bit and the invalidate bit. For example, after setData alone
        // the flags are 0x1, and 0x1 & 0x3 is nonzero, so every getter is read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With null data every local stays null, so the block below sets null text on all
                // ten views.
                if (data != null) {
                    // read data.anyEditActualNum
                    dataAnyEditActualNum = data.getAnyEditActualNum();
                    // read data.anyEditDiffShowCount
                    dataAnyEditDiffShowCount = data.getAnyEditDiffShowCount();
                    // read data.costprice
                    dataCostprice = data.getCostprice();
                    // read data.manufacturer
                    dataManufacturer = data.getManufacturer();
                    // read data.barcode
                    dataBarcode = data.getBarcode();
                    // read data.goodsspec
                    dataGoodsspec = data.getGoodsspec();
                    // read data.saleprice
                    dataSaleprice = data.getSaleprice();
                    // read data.unit
                    dataUnit = data.getUnit();
                    // read data.goodsname
                    dataGoodsname = data.getGoodsname();
                    // read data.anyEditPlaceNum
                    dataAnyEditPlaceNum = data.getAnyEditPlaceNum();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Each view gets its getter's value unchanged. Note that tvStock shows
            // anyEditPlaceNum, tvDiff shows anyEditDiffShowCount and tvActual shows
            // anyEditActualNum.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvActual, dataAnyEditActualNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBarcode, dataBarcode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCostPrice, dataCostprice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDiff, dataAnyEditDiffShowCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvManufacturer, dataManufacturer);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, dataGoodsname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSalePrice, dataSaleprice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSpec, dataGoodsspec);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStock, dataAnyEditPlaceNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUnit, dataUnit);
        }
    }
    /**
     * Starts with every bit set so a binding reports pending work before its constructor runs
     * invalidateAll, which narrows the value to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
