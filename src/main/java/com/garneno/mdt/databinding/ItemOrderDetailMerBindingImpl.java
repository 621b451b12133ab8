/*
 * Fills an order-detail goods row from a MerItem: thumbnail image, name, description,
 * manufacturer, a back-count text, an underlined price text, and the visibility of three views.
 * setData stores the item, raises dirty bit 0x1 and requests a rebind, while invalidateAll sets
 * bit 0x2. executeBindings clears the bits under the lock, reads the item once, formats two
 * strings from string resources and then writes every view. A null item leaves the read fields
 * null or false, which hides the back count, the scheduled icon and the underlined price.
 */
package com.garneno.mdt.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garneno.mdt.R;
import com.garneno.mdt.common.binding.BindingSrcKt;

public class ItemOrderDetailMerBindingImpl extends ItemOrderDetailMerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These four views have ids but no binding expressions, so they take slots 8 to 11 of the
        // 12-slot bindings array.
        sViewsWithIds.put(R.id.goodsIconLayout, 8);
        sViewsWithIds.put(R.id.constraintLayout, 9);
        sViewsWithIds.put(R.id.tv_price, 10);
        sViewsWithIds.put(R.id.tv_num, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings fills 12 slots, indices 0 to 11, which the private constructor hands to the
     * superclass.
     */
    public ItemOrderDetailMerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * Slot order differs from field order, e.g. slot 9 is constraintLayout and slot 10 is tvPrice;
     * only views with binding expressions get their tags cleared before invalidateAll schedules
     * the first bind.
     */
    private ItemOrderDetailMerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            );
        this.goodsIcon.setTag(null);
        this.ivScheduled.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBackNum.setTag(null);
        this.tvDes.setTag(null);
        this.tvFactory.setTag(null);
        this.tvName.setTag(null);
        this.tvUnderlinedPrice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Resets the bits to 0x2, which executeBindings treats like a newly set item and recomputes
     * everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Only variable id 2 maps to setData; other ids return false, and a non-MerItem value for id 2
     * throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setData((com.garneno.mdt.common.bean.MerItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * mData is assigned before bit 0x1 is raised so the scheduled bind reads the new item;
     * notifyPropertyChanged(2) reports the bindable change.
     */
    @Override
    public void setData(@Nullable com.garneno.mdt.common.bean.MerItem Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * No fields are observed, so no field change ever causes a rebind from here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits atomically means a setData during binding leaves new bits
        // and another pass follows.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataThumbnailPic = null;
        com.garneno.mdt.common.bean.MerItem data = mData;
        java.lang.Integer dataBackNums = null;
        java.lang.Integer dataItemType = null;
        boolean dataItemTypeInt1 = false;
        java.lang.String dataName = null;
        boolean dataBackNumsIntGreaterThan0 = false;
        boolean dataShowUnderlinedPrice = false;
        java.lang.String dataManufacturer = null;
        java.lang.String dataBasicInfo = null;
        java.lang.String dataSalesPrice = null;
        java.lang.String backNumText = null;
        java.lang.String underlinedPriceText = null;
        int ivScheduledVisibility = 0;
        int tvBackNumVisibility = 0;
        int tvUnderlinedPriceVisibility = 0;
        // no placeholder or error image for the goods icon
        Drawable goodsIconPlaceholder = null;

        // Either bit of 0x3 recomputes all values. The back_num and rmb patterns are formatted
        // even for a null item, with a null argument, so tvBackNum and tvUnderlinedPrice always
        // receive a string.
        if ((dirtyFlags & 0x3L) != 0) {

                if (data != null) {
                    // read Data.thumbnailPic
                    dataThumbnailPic = data.getThumbnail_pic();
                    // read Data.backNums
                    dataBackNums = data.getBackNums();
                    // read Data.manufacturer
                    dataManufacturer = data.getManufacturer();
                    // read Data.salesPrice
                    dataSalesPrice = data.getSales_price();
                    // read Data.item_type
                    dataItemType = data.getItem_type();
                    // read Data.isShowUnderlinedPrice()
                    dataShowUnderlinedPrice = data.isShowUnderlinedPrice();
                    // read Data.name
                    dataName = data.getName();
                    // read Data.basicInfo
                    dataBasicInfo = data.getBasicInfo();
                }

                if((dirtyFlags & 0x3L) != 0) {
                    if(dataShowUnderlinedPrice) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                // read Resource.getString(R.string.back_num, Data.backNums)
                backNumText = tvBackNum.getResources().getString(R.string.back_num, dataBackNums);
                // read ViewDataBinding.safeUnbox(Data.backNums) > 0
                dataBackNumsIntGreaterThan0 = ViewDataBinding.safeUnbox(dataBackNums) > 0;
                // read Resource.getString(R.string.rmb, Data.salesPrice)
                underlinedPriceText = tvUnderlinedPrice.getResources().getString(R.string.rmb, dataSalesPrice);
                // read ViewDataBinding.safeUnbox(Data.item_type) == 1
                dataItemTypeInt1 = ViewDataBinding.safeUnbox(dataItemType) == 1;
                // read Data.isShowUnderlinedPrice() ? View.VISIBLE : View.GONE
                tvUnderlinedPriceVisibility = dataShowUnderlinedPrice ? android.view.View.VISIBLE : android.view.View.GONE;
                if((dirtyFlags & 0x3L) != 0) {
                    if(dataBackNumsIntGreaterThan0) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(dataItemTypeInt1) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // read ViewDataBinding.safeUnbox(Data.backNums) > 0 ? View.VISIBLE : View.GONE
                tvBackNumVisibility = dataBackNumsIntGreaterThan0 ? android.view.View.VISIBLE : android.view.View.GONE;
                // read ViewDataBinding.safeUnbox(Data.item_type) == 1 ? View.VISIBLE : View.GONE
                ivScheduledVisibility = dataItemTypeInt1 ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        // bindImage gets the thumbnail URL and the same null drawable twice; the back-count text
        // goes through BindingSrcKt.setText while the other texts use TextViewBindingAdapter.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingSrcKt.bindImage(this.goodsIcon, dataThumbnailPic, goodsIconPlaceholder, goodsIconPlaceholder);
            // item_type 1 alone shows ivScheduled; a backNums of 3 shows the back count, while 0,
            // a negative value or null hides it.
            this.ivScheduled.setVisibility(ivScheduledVisibility);
            this.tvBackNum.setVisibility(tvBackNumVisibility);
            BindingSrcKt.setText(this.tvBackNum, backNumText);
            TextViewBindingAdapter.setText(this.tvDes, dataBasicInfo);
            TextViewBindingAdapter.setText(this.tvFactory, dataManufacturer);
            TextViewBindingAdapter.setText(this.tvName, dataName);
            TextViewBindingAdapter.setText(this.tvUnderlinedPrice, underlinedPriceText);
            this.tvUnderlinedPrice.setVisibility(tvUnderlinedPriceVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
