/*
 * Binds one purchase-order goods row to an AppovalDetailItemsAll. setData stores the bean, sets
 * bit 0x1 and asks for a rebind. executeBindings then reads the bean's string getters and swaps
 * each empty value for the no-data string. It also formats a present tax-included price as a span
 * and hides the quantity, tax price, 30-day, 60-day and 90-day rows whose value is empty. The
 * constructor unpacks the sixteen view slots found by mapBindings and schedules the first pass
 * through invalidateAll, and mDirtyFlags carries the pending work between the setters and
 * executeBindings under a lock on the instance.
 */
package com.garneno.mdt.databinding;

import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garneno.mdt.R;
import com.garneno.mdt.common.bean.AppovalDetailItemsAll;
import com.garneno.mdt.common.utils.MyTextUils;

public class ItemErpPurchaseOrderGoodsBindingImpl extends ItemErpPurchaseOrderGoodsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are listed here. Slots 14 and 15 put
        // them after the bound views, which is why the constructor asks mapBindings for 16 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 14);
        sViewsWithIds.put(R.id.tv_all_goods, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    // bit 0x1: data changed, bit 0x2: full rebind, higher bits: empty/non-empty branches
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemErpPurchaseOrderGoodsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 16-entry array, which the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ItemErpPurchaseOrderGoodsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root ConstraintLayout. The 0 passed to super is the count of observable
        // local fields, so there is nothing for onFieldChange to track.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            );
        // Each bound view's tag is cleared once the view has been captured in a field.
        this.llQuantity.setTag(null);
        this.llSalesVolume30Days.setTag(null);
        this.llTaxIncludedPrice.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.tvGoodsName.setTag(null);
        this.tvManufacturer.setTag(null);
        this.tvQuantity.setTag(null);
        this.tvSalesVolume30Days.setTag(null);
        this.tvSpec.setTag(null);
        this.tvTaxIncludedPrice.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll then queues the first
        // executeBindings.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces the all-ones starting value rather than ORing into it.
                // 0x2 alone is enough because executeBindings checks 0x1 and 0x2 together through
                // the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value held before the
            // constructor calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the id of the "data" variable
        if (2 == variableId) {
            setData((com.garneno.mdt.common.bean.AppovalDetailItemsAll) variable);
        }
        else {
            // Any other variable id leaves the binding unchanged and returns false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.garneno.mdt.common.bean.AppovalDetailItemsAll Data) {
        // mData is assigned outside the lock and only the flag update is synchronized. The next
        // executeBindings uses whichever bean is in mData at that moment.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes inside the bean after setData never
        // trigger a rebind on their own. Call setData or invalidateAll again to refresh the views.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared in one locked step. A setData that lands while binding is
        // running sets 0x1 again and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataGoodsName = null;
        boolean dataGoodsNameEmpty = false;
        java.lang.String dataUnit = null;
        boolean dataUnitEmpty = false;
        java.lang.String dataSalesVolume60Days = null;
        boolean dataSalesVolume60DaysEmpty = false;
        java.lang.String dataSpec = null;
        boolean dataSpecEmpty = false;
        java.lang.String dataManufacturer = null;
        boolean dataManufacturerEmpty = false;
        java.lang.String dataQuantity = null;
        boolean dataQuantityEmpty = false;
        java.lang.String dataTaxIncludedPrice = null;
        boolean dataTaxIncludedPriceEmpty = false;
        java.lang.String dataSalesVolume90Days = null;
        boolean dataSalesVolume90DaysEmpty = false;
        java.lang.String dataSalesVolume30Days = null;
        boolean dataSalesVolume30DaysEmpty = false;
        // mData is read only once here. A null bean leaves every string null, so every text shows
        // the no-data string and all five optional rows become GONE.
        com.garneno.mdt.common.bean.AppovalDetailItemsAll data = mData;
        java.lang.String goodsNameText = null;
        java.lang.String unitText = null;
        java.lang.String salesVolume60DaysText = null;
        java.lang.String specText = null;
        java.lang.String specDescription = null;
        java.lang.String manufacturerText = null;
        java.lang.String quantityText = null;
        java.lang.String salesVolume90DaysText = null;
        java.lang.String salesVolume30DaysText = null;
        SpannableString rmbTaxIncludedPrice = null;
        java.lang.CharSequence taxIncludedPriceText = null;
        int quantityVisibility = 0;
        int salesVolume30DaysVisibility = 0;
        int taxIncludedPriceVisibility = 0;
        int salesVolume60DaysVisibility = 0;
        int salesVolume90DaysVisibility = 0;

        // Bit 0x1 (new data) or bit 0x2 (full rebind) recomputes every value. With neither bit
        // set, nothing below touches the views.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.unit
                    dataUnit = data.getUnit();
                    // read data.goodsName
                    dataGoodsName = data.getGoodsName();
                    // read data.salesVolume60Days
                    dataSalesVolume60Days = data.getSalesVolume60Days();
                    // read data.spec
                    dataSpec = data.getSpec();
                    // read data.manufacturer
                    dataManufacturer = data.getManufacturer();
                    // read data.quantity
                    dataQuantity = data.getQuantity();
                    // read data.taxIncludedPrice
                    dataTaxIncludedPrice = data.getTaxIncludedPrice();
                    // read data.salesVolume90Days
                    dataSalesVolume90Days = data.getSalesVolume90Days();
                    // read data.salesVolume30Days
                    dataSalesVolume30Days = data.getSalesVolume30Days();
                }


                // TextUtils.isEmpty treats null and "" alike, so a missing value and an empty
                // string take the same branch. A string of spaces counts as non-empty and is shown
                // as it is.
                dataUnitEmpty = TextUtils.isEmpty(dataUnit);
                dataGoodsNameEmpty = TextUtils.isEmpty(dataGoodsName);
                dataSalesVolume60DaysEmpty = TextUtils.isEmpty(dataSalesVolume60Days);
                dataSpecEmpty = TextUtils.isEmpty(dataSpec);
                dataManufacturerEmpty = TextUtils.isEmpty(dataManufacturer);
                dataQuantityEmpty = TextUtils.isEmpty(dataQuantity);
                dataTaxIncludedPriceEmpty = TextUtils.isEmpty(dataTaxIncludedPrice);
                dataSalesVolume90DaysEmpty = TextUtils.isEmpty(dataSalesVolume90Days);
                dataSalesVolume30DaysEmpty = TextUtils.isEmpty(dataSalesVolume30Days);
            // Each field's empty or non-empty branch is recorded in its own pair of higher flag
            // bits.
            if((dirtyFlags & 0x3L) != 0) {
                if(dataUnitEmpty) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataGoodsNameEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataSalesVolume60DaysEmpty) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataSpecEmpty) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataManufacturerEmpty) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataQuantityEmpty) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x1000000L;
                }
            }
            // An empty price sets 0x8 and 0x8000, and a non-empty price sets 0x4 and 0x4000. Only
            // 0x4000 is tested again below, to decide whether to build the price span.
            if((dirtyFlags & 0x3L) != 0) {
                if(dataTaxIncludedPriceEmpty) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataSalesVolume90DaysEmpty) {
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x10000000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataSalesVolume30DaysEmpty) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
            }
                // GONE is used rather than INVISIBLE, so a hidden row takes no space. Goods name,
                // spec, unit and manufacturer have no row toggle and only fall back in their text.
                quantityVisibility = ((dataQuantityEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                salesVolume30DaysVisibility = ((dataSalesVolume30DaysEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                taxIncludedPriceVisibility = ((dataTaxIncludedPriceEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                salesVolume60DaysVisibility = ((dataSalesVolume60DaysEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                salesVolume90DaysVisibility = ((dataSalesVolume90DaysEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // only built when the tax-included price is present
        if ((dirtyFlags & 0x4000L) != 0) {

            // For example, a price of "12.5" is inserted into the rmb string resource and the
            // result is passed through MyTextUils.initialSmall. When the price is empty this step
            // is skipped and the text falls back to the no-data string.
            rmbTaxIncludedPrice = MyTextUils.initialSmall(tvTaxIncludedPrice.getResources().getString(R.string.rmb, dataTaxIncludedPrice));
        }

        if ((dirtyFlags & 0x3L) != 0) {
                // empty values are shown as the "no data" text
                goodsNameText = ((dataGoodsNameEmpty) ? (tvGoodsName.getResources().getString(R.string.no_data_)) : (dataGoodsName));
                salesVolume30DaysText = ((dataSalesVolume30DaysEmpty) ? (tvSalesVolume30Days.getResources().getString(R.string.no_data_)) : (dataSalesVolume30Days));
                quantityText = ((dataQuantityEmpty) ? (tvQuantity.getResources().getString(R.string.no_data_)) : (dataQuantity));
                specText = ((dataSpecEmpty) ? (tvSpec.getResources().getString(R.string.no_data_)) : (dataSpec));
                manufacturerText = ((dataManufacturerEmpty) ? (tvManufacturer.getResources().getString(R.string.no_data_)) : (dataManufacturer));
                // The unit's fallback is looked up through tvSpec because the unit is only shown
                // inside the spec text.
                unitText = ((dataUnitEmpty) ? (tvSpec.getResources().getString(R.string.no_data_)) : (dataUnit));
                salesVolume60DaysText = ((dataSalesVolume60DaysEmpty) ? (mboundView11.getResources().getString(R.string.no_data_)) : (dataSalesVolume60Days));
                salesVolume90DaysText = ((dataSalesVolume90DaysEmpty) ? (mboundView13.getResources().getString(R.string.no_data_)) : (dataSalesVolume90Days));
                // spec_des receives spec and unit after their fallbacks have been applied. For
                // example, spec "10mg" with a null unit fills the format with "10mg" and the
                // no-data string.
                specDescription = tvSpec.getResources().getString(R.string.spec_des, specText, unitText);
                // The result is typed CharSequence so it can hold either the plain no-data String
                // or the SpannableString built above.
                taxIncludedPriceText = ((dataTaxIncludedPriceEmpty) ? (tvTaxIncludedPrice.getResources().getString(R.string.no_data_)) : (rmbTaxIncludedPrice));
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // Hidden rows still get their text set. For example, an empty quantity sets llQuantity
            // to GONE and tvQuantity to the no-data string.
            this.llQuantity.setVisibility(quantityVisibility);
            this.llSalesVolume30Days.setVisibility(salesVolume30DaysVisibility);
            this.llTaxIncludedPrice.setVisibility(taxIncludedPriceVisibility);
            // mboundView10 to mboundView13 are the 60-day and 90-day rows and their value texts,
            // which have no public field.
            this.mboundView10.setVisibility(salesVolume60DaysVisibility);
            TextViewBindingAdapter.setText(this.mboundView11, salesVolume60DaysText);
            this.mboundView12.setVisibility(salesVolume90DaysVisibility);
            TextViewBindingAdapter.setText(this.mboundView13, salesVolume90DaysText);
            TextViewBindingAdapter.setText(this.tvGoodsName, goodsNameText);
            TextViewBindingAdapter.setText(this.tvManufacturer, manufacturerText);
            TextViewBindingAdapter.setText(this.tvQuantity, quantityText);
            TextViewBindingAdapter.setText(this.tvSalesVolume30Days, salesVolume30DaysText);
            TextViewBindingAdapter.setText(this.tvSpec, specDescription);
            TextViewBindingAdapter.setText(this.tvTaxIncludedPrice, taxIncludedPriceText);
        }
    }
}
