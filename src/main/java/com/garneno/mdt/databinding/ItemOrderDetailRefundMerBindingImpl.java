/*
 * Binds one MerItem to a refund item row and keeps its views in step with it. The constructor maps
 * the row's views into a 12-slot array, hands most of them to the superclass fields, and calls
 * invalidateAll so a first bind is queued. setData or setVariable stores the item, sets a dirty
 * bit and requests a rebind. Later, executeBindings takes and clears the dirty bits under the
 * lock, reads each getter once, works out the two visibilities and the formatted sales price, and
 * writes them all into the views. mDirtyFlags is the only state shared between the setters and the
 * bind pass.
 */
package com.garneno.mdt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garneno.mdt.R;

public class ItemOrderDetailRefundMerBindingImpl extends ItemOrderDetailRefundMerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 10 and 11 hold the two views found by id; executeBindings never writes to either
        // of them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.goodsIconLayout, 10);
        sViewsWithIds.put(R.id.constraintLayout, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The two count and amount TextViews have no public field in the base class, so this class
     * holds them to write in executeBindings.
     */
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    public ItemOrderDetailRefundMerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 12 covers slots 0 to 11, which is the highest slot used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemOrderDetailRefundMerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 means no observable fields are watched, which is why
        // onFieldChange returns false. The cast order fixes which slot feeds which public field;
        // for example, slot 1 is goodsIcon and slot 4 is tvUnderlinedPrice.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // Only views that executeBindings writes have their tags cleared; slots 10 and 11 keep
        // theirs.
        this.goodsIcon.setTag(null);
        this.ivScheduled.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvDes.setTag(null);
        this.tvFactory.setTag(null);
        this.tvName.setTag(null);
        this.tvPrice.setTag(null);
        this.tvUnderlinedPrice.setTag(null);
        // setRootTag stores this binding on the root view, so a later bind of the same view can
        // find it.
        setRootTag(root);
        // The bind is queued even if setData is never called, so a fresh row starts with empty
        // text and both optional views GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so 0x2 replaces any earlier bits; executeBindings
                // tests the mask 0x3, so it still updates every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including a queued bind that has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the variable id for data; it matches notifyPropertyChanged(2). Any other id returns
        // false, and nothing is stored.
        if (2 == variableId) {
            setData((com.garneno.mdt.common.bean.MerItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.garneno.mdt.common.bean.MerItem Data) {
        // The field is written before the dirty bit is set, so a bind pass started by this bit
        // reads the new item.
        this.mData = Data;
        synchronized(this) {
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
        // Reading and zeroing the flags under one lock means a setData during the pass sets a
        // fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garneno.mdt.common.bean.MerItem data = mData;
        java.lang.Integer dataGetBackNums = null;
        java.lang.String dataGetItemName = null;
        java.lang.String dataGetBackTotalAmount = null;
        java.lang.String dataGetManufacturer = null;
        java.lang.String dataGetSalesPrice = null;
        int dataItem_typeEq1ViewVISIBLEViewGONE = 0;
        java.lang.String tvUnderlinedPriceAndroidStringRmbDataGetSalesPrice = null;
        java.lang.Integer dataItem_type = null;
        int dataShowUnderlinedPriceBackViewVISIBLEViewGONE = 0;
        java.lang.String dataThumbnailPic = null;
        java.lang.String dataBasicInfo = null;
        java.lang.String dataBackUnitPrice = null;
        boolean dataItem_typeEq1 = false;
        boolean dataShowUnderlinedPriceBack = false;

        // 0x3 holds bit 0x1 (data replaced) and bit 0x2 (full invalidate); either one recomputes
        // every value.
        if ((dirtyFlags & 0x3L) != 0) {



                // With null data every local keeps its default: the texts stay null and both
                // booleans stay false, so ivScheduled and tvUnderlinedPrice become GONE.
                if (data != null) {
                    // read data.backNums
                    dataGetBackNums = data.getBackNums();
                    // read data.itemName
                    dataGetItemName = data.getItemName();
                    // read data.backTotalAmount
                    dataGetBackTotalAmount = data.getBackTotalAmount();
                    // read data.manufacturer
                    dataGetManufacturer = data.getManufacturer();
                    // read data.salesPrice
                    dataGetSalesPrice = data.getSalesPrice();
                    // read data.isShowUnderlinedPriceBack()
                    dataShowUnderlinedPriceBack = data.isShowUnderlinedPriceBack();
                    // read data.thumbnailPic
                    dataThumbnailPic = data.getThumbnailPic();
                    // read data.item_type
                    dataItem_type = data.getItem_type();
                    // read data.basicInfo
                    dataBasicInfo = data.getBasicInfo();
                    // read data.backUnitPrice
                    dataBackUnitPrice = data.getBackUnitPrice();
                }
            // The 0x4 and 0x8 bits only record which branch of the ternary ran. They are set on
            // the local copy, and only 0x3 is tested below, so they change nothing that gets
            // written.
            if((dirtyFlags & 0x3L) != 0) {
                if(dataShowUnderlinedPriceBack) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read @string/rmb formatted with data.salesPrice
                tvUnderlinedPriceAndroidStringRmbDataGetSalesPrice = tvUnderlinedPrice.getResources().getString(R.string.rmb, dataGetSalesPrice);
                // read data.isShowUnderlinedPriceBack() ? View.VISIBLE : View.GONE
                dataShowUnderlinedPriceBackViewVISIBLEViewGONE = ((dataShowUnderlinedPriceBack) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read data.item_type == 1
                dataItem_typeEq1 = dataItem_type != null ? ((int) (Object) dataItem_type) == 1 : false;
            // The item_type test is null-safe: type 1 gives VISIBLE, while type 2 or a null type
            // gives false and so GONE.
            if((dirtyFlags & 0x3L) != 0) {
                if(dataItem_typeEq1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read data.item_type == 1 ? View.VISIBLE : View.GONE
                dataItem_typeEq1ViewVISIBLEViewGONE = ((dataItem_typeEq1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Both placeholder drawables are passed as null; only the thumbnail URL changes per
            // item.
            com.garneno.mdt.common.binding.BindingSrcKt.bindImage(this.goodsIcon, dataThumbnailPic, (android.graphics.drawable.Drawable) null, (android.graphics.drawable.Drawable) null);
            this.ivScheduled.setVisibility(dataItem_typeEq1ViewVISIBLEViewGONE);
            // The return count goes through the project's own setText adapter as a boxed Integer,
            // which is null when data is null.
            com.garneno.mdt.common.binding.BindingSrcKt.setText(this.mboundView8, dataGetBackNums);
            // The total amount and, below, the unit price use setRmb, but the underlined sales
            // price is formatted through the R.string.rmb resource instead.
            com.garneno.mdt.common.binding.BindingSrcKt.setRmb(this.mboundView9, dataGetBackTotalAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDes, dataBasicInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFactory, dataGetManufacturer);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, dataGetItemName);
            com.garneno.mdt.common.binding.BindingSrcKt.setRmb(this.tvPrice, dataBackUnitPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUnderlinedPrice, tvUnderlinedPriceAndroidStringRmbDataGetSalesPrice);
            // Visibility follows isShowUnderlinedPriceBack: true shows the struck price, false
            // removes it from the layout.
            this.tvUnderlinedPrice.setVisibility(dataShowUnderlinedPriceBackViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
        flag 2 (0x4L): data.isShowUnderlinedPriceBack() ? View.VISIBLE : View.GONE
        flag 3 (0x8L): data.isShowUnderlinedPriceBack() ? View.VISIBLE : View.GONE
        flag 4 (0x10L): data.item_type == 1 ? View.VISIBLE : View.GONE
        flag 5 (0x20L): data.item_type == 1 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
