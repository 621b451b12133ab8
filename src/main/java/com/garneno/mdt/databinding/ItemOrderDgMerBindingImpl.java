/*
 * Shows a MerItem in the item_order_dg_mer row, one way only. Nothing is observed, so the views
 * refresh only when setData or invalidateAll runs. setData sets bit 0x1 and invalidateAll sets
 * 0x2. executeBindings takes and clears them, and when either is set it reads every field of the
 * item, builds formatted texts and two visibilities, and writes all nine bound views together. The
 * constructor finds the views through mapBindings and ends with invalidateAll, so the first pass
 * binds everything.
 */
package com.garneno.mdt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garneno.mdt.R;

public class ItemOrderDgMerBindingImpl extends ItemOrderDgMerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with no binding expression carry no binding tag, so mapBindings finds
        // goodsIconLayout and constraintLayout by id and places them in slots 9 and 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.goodsIconLayout, 9);
        sViewsWithIds.put(R.id.constraintLayout, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ItemOrderDgMerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: 0 to 8 come from tags, and 9 and 10 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemOrderDgMerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed slots because no value in the row is observable. The slots map as 1
        // goodsIcon, 2 ivScheduled, 3 tvName, 4 tvUnderlinedPrice, 5 tvDes, 6 tvPrice, 7 tvFactory
        // and 8 tvNum.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // Tags are cleared only on the tagged views; goodsIconLayout and constraintLayout were
        // found by id.
        this.goodsIcon.setTag(null);
        this.ivScheduled.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDes.setTag(null);
        this.tvFactory.setTag(null);
        this.tvName.setTag(null);
        this.tvNum.setTag(null);
        this.tvPrice.setTag(null);
        this.tvUnderlinedPrice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone passes the single 0x3 mask, so one full pass follows.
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
        // Only variable id 2 is accepted; any other id returns false and nothing changes.
        if (2 == variableId) {
            setData((com.garneno.mdt.common.bean.MerItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.garneno.mdt.common.bean.MerItem Data) {
        this.mData = Data;
        synchronized(this) {
            // Any item, even the same object again, causes every view to be rewritten, because bit
            // 0x1 shares the 0x3 mask with full invalidation.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataBasicInfo = null;
        java.lang.String dataManufacturer = null;
        java.lang.String dataNumTvNumAndroidStringNum = null;
        boolean dataShowUnderlinedPrice = false;
        java.lang.Integer data_item_type = null;
        java.lang.String dataSales_price = null;
        java.lang.String dataPreferential_price = null;
        java.lang.String dataName = null;
        java.lang.Integer data_num = null;
        java.lang.String dataUnderlinedPriceTvUnderlinedPriceAndroidStringRmb = null;
        java.lang.String dataPriceTvPriceAndroidStringRmb = null;
        java.lang.String dataThumbnail_pic = null;
        int dataShowUnderlinedPriceViewVISIBLEViewGONE = 0;
        int intUnboxItem_type = 0;
        int dataItem_type1ViewVISIBLEViewGONE = 0;
        boolean boxItemItem_type = false;
        com.garneno.mdt.common.bean.MerItem data = mData;

        // With data null, every read is skipped. The strings are then formatted from null
        // arguments, showUnderlinedPrice stays false, and item_type unboxes to 0, so both optional
        // views are hidden.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.basicInfo
                    dataBasicInfo = data.getBasicInfo();
                    // read data.manufacturer
                    dataManufacturer = data.getManufacturer();
                    // read data.showUnderlinedPrice
                    dataShowUnderlinedPrice = data.isShowUnderlinedPrice();
                    // read data.item_type
                    data_item_type = data.getItem_type();
                    // read data.sales_price
                    dataSales_price = data.getSales_price();
                    // read data.preferential_price
                    dataPreferential_price = data.getPreferential_price();
                    // read data.name
                    dataName = data.getName();
                    // read data.num
                    data_num = data.getNum();
                    // read data.thumbnail_pic
                    dataThumbnail_pic = data.getThumbnail_pic();
                }


                if ((dirtyFlags & 0x3L) != 0) {
                    if(dataShowUnderlinedPrice) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                // The underlined price shows only when showUnderlinedPrice is true; GONE takes the
                // view out of the layout instead of leaving an empty space.
                if(dataShowUnderlinedPrice) {
                        dataShowUnderlinedPriceViewVISIBLEViewGONE = View.VISIBLE;
                }
                else {
                        dataShowUnderlinedPriceViewVISIBLEViewGONE = View.GONE;
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(data.item_type)
                intUnboxItem_type = androidx.databinding.ViewDataBinding.safeUnbox(data_item_type);
                // read (androidx.databinding.ViewDataBinding.safeUnbox(data.item_type)) == (1)
                boxItemItem_type = (intUnboxItem_type) == (1);


                if ((dirtyFlags & 0x3L) != 0) {
                    if(boxItemItem_type) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // safeUnbox turns a null item_type into 0, so ivScheduled is visible only for
                // exactly 1: item_type 1 gives VISIBLE, while 2 or null gives GONE.
                if(boxItemItem_type) {
                        dataItem_type1ViewVISIBLEViewGONE = View.VISIBLE;
                }
                else {
                        dataItem_type1ViewVISIBLEViewGONE = View.GONE;
                }

                    // The count and both prices are format arguments to the num and rmb string
                    // resources, read from each view's own Resources on every pass.
                    // tvUnderlinedPrice uses sales_price and tvPrice uses preferential_price.
                    dataNumTvNumAndroidStringNum = tvNum.getResources().getString(R.string.num, data_num);
                    dataUnderlinedPriceTvUnderlinedPriceAndroidStringRmb = tvUnderlinedPrice.getResources().getString(R.string.rmb, dataSales_price);
                    dataPriceTvPriceAndroidStringRmb = tvPrice.getResources().getString(R.string.rmb, dataPreferential_price);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Hands the thumbnail_pic string to the project's bindImage, with null for both
            // drawable arguments.
            com.garneno.mdt.common.binding.BindingSrcKt.bindImage(this.goodsIcon, dataThumbnail_pic, (android.graphics.drawable.Drawable)null, (android.graphics.drawable.Drawable)null);
            // tvUnderlinedPrice still gets its text when its visibility makes it GONE.
            this.ivScheduled.setVisibility(dataItem_type1ViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDes, dataBasicInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFactory, dataManufacturer);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, dataName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNum, dataNumTvNumAndroidStringNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, dataPriceTvPriceAndroidStringRmb);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUnderlinedPrice, dataUnderlinedPriceTvUnderlinedPriceAndroidStringRmb);
            this.tvUnderlinedPrice.setVisibility(dataShowUnderlinedPriceViewVISIBLEViewGONE);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so changes made inside a MerItem after setData reach the views
        // only when setData or invalidateAll runs again.
        return false;
    }
    // Dirty Flags
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
        flag 2 (0x4L): data.showUnderlinedPrice ? View.VISIBLE : View.GONE
        flag 3 (0x8L): data.showUnderlinedPrice ? View.VISIBLE : View.GONE
        flag 4 (0x10L): data.item_type == 1 ? View.VISIBLE : View.GONE
        flag 5 (0x20L): data.item_type == 1 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
