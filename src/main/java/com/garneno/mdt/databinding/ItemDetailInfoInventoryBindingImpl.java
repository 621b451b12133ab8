/*
 * Puts an InventoryGood's fields on screen: the goods name, barcode, stock count, actual count and
 * difference, with the difference colored by whether it is zero. setData stores the object and
 * sets dirty bit 0x1, while invalidateAll sets bit 0x2; both then request a rebind.
 * executeBindings takes and clears those bits under the lock, reads the getters once and writes
 * every bound view. mDirtyFlags is the only state shared between the setters and the binding pass,
 * which is why each access is synchronized.
 */
package com.garneno.mdt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garneno.mdt.R;

public class ItemDetailInfoInventoryBindingImpl extends ItemDetailInfoInventoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Title views carry no binding expressions, so they are found by resource id and placed
        // into slots 6 to 9 of the ten-slot array that mapBindings fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_barcode_title, 6);
        sViewsWithIds.put(R.id.tv_stock_title, 7);
        sViewsWithIds.put(R.id.tv_count_title, 8);
        sViewsWithIds.put(R.id.tv_diff_title, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemDetailInfoInventoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree once and returns an array of 10 views indexed by
        // slot, which the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemDetailInfoInventoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order does not follow parameter order: for example tvName comes from slot 1 and
        // tvBarcodeTitle from slot 6. A local field count of 0 means no observable fields are
        // watched.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to locate each bound view once the views have been
        // found.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvCount.setTag(null);
        this.tvDiff.setTag(null);
        this.tvName.setTag(null);
        this.tvStock.setTag(null);
        // setRootTag stores this binding on the root view, so a later lookup on that view returns
        // this instance.
        setRootTag(root);
        // Forces a first full bind, because no data has been written to the views yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any pending bits; since executeBindings tests
                // the mask 0x3, bit 0x2 alone refreshes all five bound views.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit set, including the all-ones start value, means a bind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for id 2; any other id is ignored and reported as not set, so callers
        // can detect unknown variables.
        boolean variableSet = true;
        // 2 is the binding id of the "data" variable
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
            // Bit 0x1 marks the data variable as changed; the OR keeps bits already pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock means a setData that arrives during this
            // pass sets its bit again and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxDataAnyDiffCountZeroTvDiffAndroidColorTextPrimaryTvDiffAndroidColorTextPdaAccent = 0;
        com.garneno.mdt.common.bean.InventoryGood data = mData;
        java.lang.String dataDetailDiffShowCount = null;
        java.lang.String dataGoodsname = null;
        boolean dataAnyDiffCountZero = false;
        java.lang.String dataAnyActualnum = null;
        java.lang.String dataBfStockNum = null;
        java.lang.String dataBarcode = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With null data every string stays null and dataAnyDiffCountZero stays false, so
                // the views are cleared and tvDiff takes the accent color.
                if (data != null) {
                    // read data.goodsname
                    dataGoodsname = data.getGoodsname();
                    // read data.barcode
                    dataBarcode = data.getBarcode();
                    // read data.detailDiffShowCount
                    dataDetailDiffShowCount = data.getDetailDiffShowCount();
                    // read data.anyActualnum
                    dataAnyActualnum = data.getAnyActualnum();
                    // read data.bfStockNum
                    dataBfStockNum = data.getBfStockNum();
                    // read data.anyDiffCountZero
                    dataAnyDiffCountZero = data.getAnyDiffCountZero();
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if(dataAnyDiffCountZero) {
                            // Bits 0x8 and 0x4 record in the local copy which color branch was
                            // chosen.
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

                // read data.anyDiffCountZero ? @color/textPrimary : @color/textPdaAccent
                androidxDatabindingViewDataBindingSafeUnboxDataAnyDiffCountZeroTvDiffAndroidColorTextPrimaryTvDiffAndroidColorTextPdaAccent = ((dataAnyDiffCountZero) ? (getColorFromResource(tvDiff, R.color.textPrimary)) : (getColorFromResource(tvDiff, R.color.textPdaAccent)));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The barcode goes to mboundView2, which has no public field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataBarcode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount, dataAnyActualnum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDiff, dataDetailDiffShowCount);
            this.tvDiff.setTextColor(androidxDatabindingViewDataBindingSafeUnboxDataAnyDiffCountZeroTvDiffAndroidColorTextPrimaryTvDiffAndroidColorTextPdaAccent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, dataGoodsname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStock, dataBfStockNum);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
