/*
 * Fills an inventory row from an InventoryGood and an inventory type, using three dirty bits: 0x1
 * for data, 0x2 for the type and 0x4 for a full refresh. executeBindings recomputes the texts and
 * the diff colour only under mask 0x5, and the detail icon visibility only under mask 0x6. Setting
 * only the type therefore leaves the text views untouched, and setting only the data leaves the
 * icon untouched.
 */
package com.garneno.mdt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garneno.mdt.R;

public class ItemAnyInventoryBindingImpl extends ItemAnyInventoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Title views with an id but no expression, placed in slots 7 to 10 after the expression-bound
     * slots 0 to 6.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_barcode_title, 7);
        sViewsWithIds.put(R.id.tv_stock_title, 8);
        sViewsWithIds.put(R.id.tv_count_title, 9);
        sViewsWithIds.put(R.id.tv_diff_title, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemAnyInventoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 11-slot array from the view tree under root, with indices matching
        // the tag numbers and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemAnyInventoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tags that mapBindings used to find the expression-bound views.
        this.ivGoDetail.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvCount.setTag(null);
        this.tvDiff.setTag(null);
        this.tvName.setTag(null);
        this.tvStock.setTag(null);
        setRootTag(root);
        // Starts with only the full-refresh bit, so the first pass fills every view from null data
        // and type 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Id 2 takes an InventoryGood and id 6 an Integer, and other ids return false; the value for
     * id 6 must not be null, because it is unboxed into the int parameter.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setData((com.garneno.mdt.common.bean.InventoryGood) variable);
        }
        else if (6 == variableId) {
            setInventoryType((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.garneno.mdt.common.bean.InventoryGood Data) {
        // Sets bit 0x1 and reports id 2, so that only the mask-0x5 work (texts and diff colour) is
        // redone.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setInventoryType(int InventoryType) {
        // Sets bit 0x2 and reports id 6, so that only the icon visibility is updated.
        this.mInventoryType = InventoryType;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock lets values set during this pass schedule a
        // fresh rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int tvDiffTextColor = 0;
        java.lang.String dataBarcode = null;
        java.lang.String dataAnyPlacenum = null;
        // Each value is read once into a local, so the whole pass sees one consistent snapshot.
        com.garneno.mdt.common.bean.InventoryGood data = mData;
        boolean dataAnyDiffCountZero = false;
        java.lang.String dataAnyDiffShowCount = null;
        java.lang.String dataAnyActualnum = null;
        java.lang.String dataGoodsname = null;
        int inventoryType = mInventoryType;
        int inventoryTypeInt0ViewVISIBLEViewGONE = 0;
        boolean inventoryTypeInt0 = false;

        if ((dirtyFlags & 0x5L) != 0) {



                // With null data these reads are skipped: the texts stay null and anyDiffCountZero
                // stays false.
                if (data != null) {
                    // read data.anyPlacenum
                    dataAnyPlacenum = data.getAnyPlacenum();
                    // read data.barcode
                    dataBarcode = data.getBarcode();
                    // read data.anyDiffShowCount
                    dataAnyDiffShowCount = data.getAnyDiffShowCount();
                    // read data.anyActualnum
                    dataAnyActualnum = data.getAnyActualnum();
                    // read data.anyDiffCountZero
                    dataAnyDiffCountZero = data.getAnyDiffCountZero();
                    // read data.goodsname
                    dataGoodsname = data.getGoodsname();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(dataAnyDiffCountZero) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read data.anyDiffCountZero ? @color/textPrimary : @color/textPdaAccent
                tvDiffTextColor = ((dataAnyDiffCountZero) ? (getColorFromResource(tvDiff, R.color.textPrimary)) : (getColorFromResource(tvDiff, R.color.textPdaAccent)));
        }
        // The type test runs only when the type or everything changed; for example type 0 gives
        // VISIBLE for ivGoDetail, while 1 or -1 gives GONE.
        if ((dirtyFlags & 0x6L) != 0) {



                // read inventoryType == 0
                inventoryTypeInt0 = (inventoryType) == (0);
            if((dirtyFlags & 0x6L) != 0) {
                if(inventoryTypeInt0) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read inventoryType == 0 ? View.VISIBLE : View.GONE
                inventoryTypeInt0ViewVISIBLEViewGONE = ((inventoryTypeInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.ivGoDetail.setVisibility(inventoryTypeInt0ViewVISIBLEViewGONE);
        }
        // The colour is resolved from the resources of tvDiff's context: textPrimary when
        // anyDiffCountZero is true, otherwise textPdaAccent, which null data also gets.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataBarcode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount, dataAnyActualnum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDiff, dataAnyDiffShowCount);
            this.tvDiff.setTextColor(tvDiffTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, dataGoodsname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStock, dataAnyPlacenum);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
