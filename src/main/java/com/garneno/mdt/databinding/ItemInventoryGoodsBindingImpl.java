/*
 * Binds one goods row of a stock count from an InventoryGood: name, code, spec, manufacturer,
 * unit, stock, last book quantity, counted amount, difference and a profit-or-loss icon. Three
 * inputs feed the pass, the record, the mShowOriginalStock flag and the count status, and each
 * raises its own bit in mDirtyFlags, with 0x8 coming from invalidateAll. Source is stored but
 * raises no bit. executeBindings snapshots and clears the flags under the lock and, when any of
 * the four bits is set, rewrites every view, so a change to any input redraws the whole row.
 */
package com.garneno.mdt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garneno.mdt.R;

public class ItemInventoryGoodsBindingImpl extends ItemInventoryGoodsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 11 to 24. Slots 0 to 10, the root and the ten views this class writes,
        // are found by binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_check, 11);
        sViewsWithIds.put(R.id.tv_pd, 12);
        sViewsWithIds.put(R.id.tv_no_title, 13);
        sViewsWithIds.put(R.id.tv_sp_title, 14);
        sViewsWithIds.put(R.id.tv_man_title, 15);
        sViewsWithIds.put(R.id.tv_pkg_title, 16);
        sViewsWithIds.put(R.id.ll_stock, 17);
        sViewsWithIds.put(R.id.tv_stock_title, 18);
        sViewsWithIds.put(R.id.tv_count_title, 19);
        sViewsWithIds.put(R.id.tv_diff_title, 20);
        sViewsWithIds.put(R.id.cl_more, 21);
        sViewsWithIds.put(R.id.tv_batchno_title, 22);
        sViewsWithIds.put(R.id.iv_arr, 23);
        sViewsWithIds.put(R.id.v_line, 24);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemInventoryGoodsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 slots, covering indices 0 through 24.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ItemInventoryGoodsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order; each value's slot index decides
        // which view it is. For example, ivProfitLoss is the ImageView in slot 10, one of the
        // tagged views.
        super(bindingComponent, root, 0
            , (com.ruffian.library.widget.RConstraintLayout) bindings[21]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (com.ruffian.library.widget.RTextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[24]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        this.tvNo.setTag(null);
        this.tvSp.setTag(null);
        this.tvMan.setTag(null);
        this.tvPkg.setTag(null);
        this.tvStock.setTag(null);
        this.tvStockLastTime.setTag(null);
        this.tvCount.setTag(null);
        this.tvDiff.setTag(null);
        this.ivProfitLoss.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. Bit 0x8 alone passes the 0xf mask and forces a full
                // redraw.
                mDirtyFlags = 0x8L;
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
        // Ids 12 and 13 are cast with (int), which unboxes an Integer; a null value throws
        // NullPointerException, and any other type throws ClassCastException.
        if (2 == variableId) {
            setData((com.garneno.mdt.common.bean.InventoryGood) variable);
        }
        else if (9 == variableId) {
            setMShowOriginalStock((java.lang.Boolean) variable);
        }
        else if (12 == variableId) {
            setSource((int) variable);
        }
        else if (13 == variableId) {
            setStatus((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.garneno.mdt.common.bean.InventoryGood Data) {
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
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    /**
     * Only stores the value: no bit is set, no change is announced and no rebind is requested.
     * Since executeBindings never reads mSource, calling this alone changes nothing on screen.
     */
    public void setSource(int Source) {
        this.mSource = Source;
    }
    /**
     * Status matters only through showProfitLossIcon, yet its bit 0x4 still triggers the full row
     * rewrite.
     */
    public void setStatus(int Status) {
        this.mStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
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
        com.garneno.mdt.common.bean.InventoryGood data = mData;
        java.lang.Boolean mShowOriginalStock = mMShowOriginalStock;
        // The fields are read outside the lock after the flags are cleared; a setter running now
        // raises its bit again, so the next pass picks up any value this one missed.
        int status = mStatus;

        if ((dirtyFlags & 0xfL) != 0) {
            java.lang.String goodsname = null;
            java.lang.String goodscode = null;
            java.lang.String goodsspec = null;
            java.lang.String manufacturer = null;
            java.lang.String unit = null;
            java.lang.String stock = null;
            java.lang.String placenum = null;
            java.lang.String actualnum = null;
            java.lang.String diffShowCount = null;
            // Stays 0 when data is null, and that 0 is what reaches setImageResource below.
            int profitLossIcon = 0;
            // the re-count (status 3 and 4) shows the original stock, the first count the book quantity
            boolean showOriginalStock = androidx.databinding.ViewDataBinding.safeUnbox(mShowOriginalStock);
            if (data != null) {
                goodsname = data.getGoodsname();
                goodscode = data.getGoodscode();
                goodsspec = data.getGoodsspec();
                manufacturer = data.getManufacturer();
                unit = data.getUnit();
                placenum = data.getPlacenum();
                // With the flag true, tvStock shows getShowStock while tvStockLastTime below still
                // shows getPlacenum; with the flag false or null, both show getPlacenum.
                stock = showOriginalStock ? data.getShowStock() : placenum;
                actualnum = data.getActualnum();
                diffShowCount = data.getDiffShowCount();
                // The icon depends on both the record and the current status, so a status change
                // alone can select a different icon.
                profitLossIcon = data.showProfitLossIcon(status);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, goodsname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNo, goodscode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSp, goodsspec);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMan, manufacturer);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPkg, unit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStock, stock);
            // the struck-through book quantity the adapter shows when the stock changed since the count
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStockLastTime, placenum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount, actualnum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDiff, diffShowCount);
            this.ivProfitLoss.setImageResource(profitLossIcon);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): mShowOriginalStock
        flag 2 (0x4L): status
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
