/*
 * Fills a goods row from an AppovalDetailItemsAll record. Goods name, manufacturer and a spec line
 * built from goodsSpec and unit are not hidden here, and any empty part falls back to the no_data_
 * string. Six price values (retailp, memPrice, cost, newRetailp, newmemPrice, lastPurp) each drive
 * a container that is GONE when the value is empty and a text view showing the value wrapped in
 * the rmb string and passed through MyTextUils.initialSmall. setData and invalidateAll set bits in
 * mDirtyFlags under a lock and request a rebind. executeBindings takes and clears those bits,
 * reads every field once, formats only the non-empty prices and then writes all views.
 */
package com.garneno.mdt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garneno.mdt.R;

public class ItemErpUnifiedRetailPriceControlGoodsBindingImpl extends ItemErpUnifiedRetailPriceControlGoodsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The id-only views go to slots 16 (tv_title) and 17 (tv_all_goods). Slots 0 to 15 hold
        // the root and the tagged views bound below.
        sViewsWithIds.put(R.id.tv_title, 16);
        sViewsWithIds.put(R.id.tv_all_goods, 17);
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
    @NonNull
    private final android.widget.LinearLayout mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    /**
     * Container and text pairs as used by executeBindings: 6/7 memPrice, 8/9 cost, 10/11
     * newRetailp, 12/13 newmemPrice and 14/15 lastPurp. retailp uses llQuantity and tvQuantity
     * instead.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * Starts with every bit set, so the first bind writes every view. After that, bit 0x1 marks a
     * new record and bit 0x2 marks a full invalidation.
     */
    private long mDirtyFlags = -1L;
    public ItemErpUnifiedRetailPriceControlGoodsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the size of the bindings array and covers slots 0 through 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ItemErpUnifiedRetailPriceControlGoodsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot mapping: 4 llQuantity, 17 tvAllGoods, 1 tvGoodsName, 3 tvManufacturer, 5
        // tvQuantity, 2 tvSpec and 16 tvTitle. The order must follow the base constructor's
        // parameter order.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[16]
            );
        // Tags are cleared only on views that executeBindings writes. tvAllGoods and tvTitle are
        // left alone here.
        this.llQuantity.setTag(null);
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
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvGoodsName.setTag(null);
        this.tvManufacturer.setTag(null);
        this.tvQuantity.setTag(null);
        this.tvSpec.setTag(null);
        setRootTag(root);
        // Runs after every view field is assigned, so the scheduled first bind can safely touch
        // all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags, because bit 0x2 alone makes executeBindings rebuild every
                // view.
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
        // 2 is the id of the "data" variable
        if (2 == variableId) {
            // The cast throws ClassCastException for a value of another type. A null value is
            // accepted and produces the all-empty state.
            setData((com.garneno.mdt.common.bean.AppovalDetailItemsAll) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.garneno.mdt.common.bean.AppovalDetailItemsAll Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are told about property 2 before the rebind is scheduled.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so field changes never
        // trigger a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing the flags under the lock means a setData arriving during
            // binding keeps its bit for the next pass.
            mDirtyFlags = 0;
        }
        // mData is read once into a local, so every field in this pass comes from the same record
        // even if setData replaces it meanwhile.
        com.garneno.mdt.common.bean.AppovalDetailItemsAll data = mData;
        java.lang.String dataUnit = null;
        android.text.SpannableString dataNewmemPriceJavaLangObjectViewResourcesGetStringRMBDataNewmemPriceMboundView13 = null;
        int dataCostBooleanViewGONEViewVISIBLE = 0;
        java.lang.String dataGoodsNameBooleanViewTvGoodsNameGetResourcesGetStringRStringNo_data_DataGoodsName = null;
        int dataNewmemPriceBooleanViewGONEViewVISIBLE = 0;
        java.lang.String dataManuFacturer = null;
        boolean dataManuFacturerIsEmpty = false;
        java.lang.String dataNewRetailp = null;
        boolean dataGoodsNameIsEmpty = false;
        boolean dataUnitIsEmpty = false;
        java.lang.String dataRetailp = null;
        java.lang.String dataLastPurp = null;
        int dataMemPriceBooleanViewGONEViewVISIBLE = 0;
        boolean dataLastPurpIsEmpty = false;
        java.lang.String dataMemPrice = null;
        java.lang.String dataManuFacturerBooleanViewTvManufacturerGetResourcesGetStringRStringNo_data_DataManuFacturer = null;
        android.text.SpannableString dataLastPurpJavaLangObjectViewResourcesGetStringRMBDataLastPurpMboundView15 = null;
        int dataLastPurpBooleanViewGONEViewVISIBLE = 0;
        int dataNewRetailpBooleanViewGONEViewVISIBLE = 0;
        boolean dataNewmemPriceIsEmpty = false;
        java.lang.String dataGoodsSpec = null;
        boolean dataGoodsSpecIsEmpty = false;
        java.lang.String dataGoodsSpecBooleanViewTvGoodsSpecGetResourcesGetStringRStringNo_data_DataGoodsSpec = null;
        boolean dataCostIsEmpty = false;
        int dataRetailpBooleanViewGONEViewVISIBLE = 0;
        android.text.SpannableString dataMemPriceJavaLangObjectViewResourcesGetStringRMBDataMemPriceMboundView7Mboun = null;
        java.lang.String dataUnitBooleanViewTvSpecGetResourcesGetStringRStringNo_data_DataUnit = null;
        java.lang.String tvSpecGetResourcesGetStringRStringSpecDes = null;
        java.lang.String dataCost = null;
        android.text.SpannableString dataRetailpDataRetailpJavaLangObjectViewResourcesGetStringRMBDataRetailp = null;
        android.text.SpannableString dataNewRetailpDataNewRetailpJavaLangObjectViewResourcesGetStringRMBDataNewRetailp = null;
        android.text.SpannableString dataCostJavaLangObjectViewResourcesGetStringRMBDataCostMboundView9 = null;
        java.lang.String dataGoodsName = null;
        java.lang.String dataNewmemPrice = null;
        boolean dataMemPriceIsEmpty = false;
        boolean dataNewRetailpIsEmpty = false;
        boolean dataRetailpIsEmpty = false;

        // A new record or a full invalidation is the only trigger. All ten fields are re-read
        // together, because there is no per-field change tracking.
        if ((dirtyFlags & 0x3L) != 0) {


                // For a null record every field stays null, so TextUtils.isEmpty reports true for
                // all of them. Every price container then goes GONE, and name, manufacturer and
                // spec show no_data_.
                if (data != null) {
                    // read data.unit
                    dataUnit = data.getUnit();
                    // read data.manuFacturer
                    dataManuFacturer = data.getManuFacturer();
                    // read data.goodsName
                    dataGoodsName = data.getGoodsName();
                    // read data.newRetailp
                    dataNewRetailp = data.getNewRetailp();
                    // read data.goodsSpec
                    dataGoodsSpec = data.getGoodsSpec();
                    // read data.cost
                    dataCost = data.getCost();
                    // read data.newmemPrice
                    dataNewmemPrice = data.getNewmemPrice();
                    // read data.memPrice
                    dataMemPrice = data.getMemPrice();
                    // read data.retailp
                    dataRetailp = data.getRetailp();
                    // read data.lastPurp
                    dataLastPurp = data.getLastPurp();
                }


                // read TextUtils.isEmpty(data.unit)
                dataUnitIsEmpty = android.text.TextUtils.isEmpty(dataUnit);
                // read TextUtils.isEmpty(data.manuFacturer)
                dataManuFacturerIsEmpty = android.text.TextUtils.isEmpty(dataManuFacturer);
                // read TextUtils.isEmpty(data.goodsName)
                dataGoodsNameIsEmpty = android.text.TextUtils.isEmpty(dataGoodsName);
                // read TextUtils.isEmpty(data.newRetailp)
                dataNewRetailpIsEmpty = android.text.TextUtils.isEmpty(dataNewRetailp);
                // read TextUtils.isEmpty(data.goodsSpec)
                dataGoodsSpecIsEmpty = android.text.TextUtils.isEmpty(dataGoodsSpec);
                // read TextUtils.isEmpty(data.cost)
                dataCostIsEmpty = android.text.TextUtils.isEmpty(dataCost);
                // read TextUtils.isEmpty(data.newmemPrice)
                dataNewmemPriceIsEmpty = android.text.TextUtils.isEmpty(dataNewmemPrice);
                // read TextUtils.isEmpty(data.memPrice)
                dataMemPriceIsEmpty = android.text.TextUtils.isEmpty(dataMemPrice);
                // read TextUtils.isEmpty(data.retailp)
                dataRetailpIsEmpty = android.text.TextUtils.isEmpty(dataRetailp);
                // read TextUtils.isEmpty(data.lastPurp)
                dataLastPurpIsEmpty = android.text.TextUtils.isEmpty(dataLastPurp);
            if((dirtyFlags & 0x3L) != 0) {
                // For unit, manufacturer, goods name and spec, the fallback text is resolved
                // directly below from the same emptiness flag.
                if(dataUnitIsEmpty) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataManuFacturerIsEmpty) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                // An empty goods name falls back to no_data_, read from tvGoodsName's resources.
                if(dataGoodsNameIsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // A non-empty newRetailp sets 0x40, the bit that later gates its formatted text for
            // mboundView11. The same emptiness test also decides mboundView10's visibility.
            if((dirtyFlags & 0x3L) != 0) {
                if(dataNewRetailpIsEmpty) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataGoodsSpecIsEmpty) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            // Example: a cost of "12.50" is not empty, so 0x100000 is set and the rmb formatting
            // for cost runs. A cost of "" sets 0x200000 instead, the formatted span stays null,
            // mboundView8 goes GONE and mboundView9 gets no_data_.
            if((dirtyFlags & 0x3L) != 0) {
                if(dataCostIsEmpty) {
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x10000000L;
                }
            }
            // A non-empty newmemPrice sets 0x40000000, which gates the formatted text shown in
            // mboundView13.
            if((dirtyFlags & 0x3L) != 0) {
                if(dataNewmemPriceIsEmpty) {
                        dirtyFlags |= 0x80000000L;
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                        dirtyFlags |= 0x100000000L;
                }
            }
            // A non-empty memPrice sets 0x4000, which gates the formatted text shown in
            // mboundView7.
            if((dirtyFlags & 0x3L) != 0) {
                if(dataMemPriceIsEmpty) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x4000000L;
                }
            }
            // A non-empty retailp sets 0x1000, which gates the formatted text shown in tvQuantity.
            // llQuantity's visibility follows the same test.
            if((dirtyFlags & 0x3L) != 0) {
                if(dataRetailpIsEmpty) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x1000000L;
                }
            }
            // A non-empty lastPurp sets 0x100, which gates the formatted text shown in
            // mboundView15.
            if((dirtyFlags & 0x3L) != 0) {
                if(dataLastPurpIsEmpty) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }


                // read TextUtils.isEmpty(data.unit) ? tvSpec.getResources().getString(R.string.no_data_) : data.unit
                dataUnitBooleanViewTvSpecGetResourcesGetStringRStringNo_data_DataUnit = ((dataUnitIsEmpty) ? (tvSpec.getResources().getString(R.string.no_data_)) : (dataUnit));
                // read TextUtils.isEmpty(data.manuFacturer) ? tvManufacturer.getResources().getString(R.string.no_data_) : data.manuFacturer
                dataManuFacturerBooleanViewTvManufacturerGetResourcesGetStringRStringNo_data_DataManuFacturer = ((dataManuFacturerIsEmpty) ? (tvManufacturer.getResources().getString(R.string.no_data_)) : (dataManuFacturer));
                // read TextUtils.isEmpty(data.goodsName) ? tvGoodsName.getResources().getString(R.string.no_data_) : data.goodsName
                dataGoodsNameBooleanViewTvGoodsNameGetResourcesGetStringRStringNo_data_DataGoodsName = ((dataGoodsNameIsEmpty) ? (tvGoodsName.getResources().getString(R.string.no_data_)) : (dataGoodsName));
                // read TextUtils.isEmpty(data.newRetailp) ? View.GONE : View.VISIBLE
                dataNewRetailpBooleanViewGONEViewVISIBLE = ((dataNewRetailpIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read TextUtils.isEmpty(data.goodsSpec) ? tvSpec.getResources().getString(R.string.no_data_) : data.goodsSpec
                dataGoodsSpecBooleanViewTvGoodsSpecGetResourcesGetStringRStringNo_data_DataGoodsSpec = ((dataGoodsSpecIsEmpty) ? (tvSpec.getResources().getString(R.string.no_data_)) : (dataGoodsSpec));
                // read @string/spec_des
                tvSpecGetResourcesGetStringRStringSpecDes = tvSpec.getResources().getString(R.string.spec_des, dataGoodsSpecBooleanViewTvGoodsSpecGetResourcesGetStringRStringNo_data_DataGoodsSpec, dataUnitBooleanViewTvSpecGetResourcesGetStringRStringNo_data_DataUnit);
                // read TextUtils.isEmpty(data.cost) ? View.GONE : View.VISIBLE
                dataCostBooleanViewGONEViewVISIBLE = ((dataCostIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read TextUtils.isEmpty(data.newmemPrice) ? View.GONE : View.VISIBLE
                dataNewmemPriceBooleanViewGONEViewVISIBLE = ((dataNewmemPriceIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read TextUtils.isEmpty(data.memPrice) ? View.GONE : View.VISIBLE
                dataMemPriceBooleanViewGONEViewVISIBLE = ((dataMemPriceIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read TextUtils.isEmpty(data.retailp) ? View.GONE : View.VISIBLE
                dataRetailpBooleanViewGONEViewVISIBLE = ((dataRetailpIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read TextUtils.isEmpty(data.lastPurp) ? View.GONE : View.VISIBLE
                dataLastPurpBooleanViewGONEViewVISIBLE = ((dataLastPurpIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Formatting runs only for a present price, so neither getString nor initialSmall ever
        // receives a null or empty price here. The no_data_ fallback is picked later, when the
        // view is written.
        if ((dirtyFlags & 0x4000L) != 0) {

                        // read @string/rmb
                        dataMemPriceJavaLangObjectViewResourcesGetStringRMBDataMemPriceMboundView7Mboun = com.garneno.mdt.common.utils.MyTextUils.initialSmall(mboundView7.getResources().getString(R.string.rmb, dataMemPrice));
        }
        // Uses mboundView13's resources because that is the view this text ends up in.
        if ((dirtyFlags & 0x40000000L) != 0) {

                        // read @string/rmb
                        dataNewmemPriceJavaLangObjectViewResourcesGetStringRMBDataNewmemPriceMboundView13 = com.garneno.mdt.common.utils.MyTextUils.initialSmall(mboundView13.getResources().getString(R.string.rmb, dataNewmemPrice));
        }
        // Gated by 0x40, so an empty newRetailp leaves this span null and the later ternary shows
        // no_data_ instead.
        if ((dirtyFlags & 0x40L) != 0) {

                        // read @string/rmb
                        dataNewRetailpDataNewRetailpJavaLangObjectViewResourcesGetStringRMBDataNewRetailp = com.garneno.mdt.common.utils.MyTextUils.initialSmall(mboundView11.getResources().getString(R.string.rmb, dataNewRetailp));
        }
        // retailp is formatted with tvQuantity's resources because tvQuantity displays it.
        if ((dirtyFlags & 0x1000L) != 0) {

                        // read @string/rmb
                        dataRetailpDataRetailpJavaLangObjectViewResourcesGetStringRMBDataRetailp = com.garneno.mdt.common.utils.MyTextUils.initialSmall(tvQuantity.getResources().getString(R.string.rmb, dataRetailp));
        }
        // Gated by 0x100, which is set only when lastPurp is non-empty.
        if ((dirtyFlags & 0x100L) != 0) {

                        // read @string/rmb
                        dataLastPurpJavaLangObjectViewResourcesGetStringRMBDataLastPurpMboundView15 = com.garneno.mdt.common.utils.MyTextUils.initialSmall(mboundView15.getResources().getString(R.string.rmb, dataLastPurp));
        }
        // Gated by 0x100000, which is set only when cost is non-empty.
        if ((dirtyFlags & 0x100000L) != 0) {

                        // read @string/rmb
                        dataCostJavaLangObjectViewResourcesGetStringRMBDataCostMboundView9 = com.garneno.mdt.common.utils.MyTextUils.initialSmall(mboundView9.getResources().getString(R.string.rmb, dataCost));
        }
        // Every view is rewritten whenever a record or an invalidation arrived. Even a GONE price
        // row receives no_data_ text, so a reused row does not keep a value from an earlier
        // record.
        if ((dirtyFlags & 0x3L) != 0) {
            this.llQuantity.setVisibility(dataRetailpBooleanViewGONEViewVISIBLE);
            this.mboundView10.setVisibility(dataNewRetailpBooleanViewGONEViewVISIBLE);
            // Re-checks emptiness because the formatted span is null whenever newRetailp was
            // empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, dataNewRetailpIsEmpty ? mboundView11.getResources().getString(com.garneno.mdt.R.string.no_data_) : dataNewRetailpDataNewRetailpJavaLangObjectViewResourcesGetStringRMBDataNewRetailp);
            this.mboundView12.setVisibility(dataNewmemPriceBooleanViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, dataNewmemPriceIsEmpty ? mboundView13.getResources().getString(com.garneno.mdt.R.string.no_data_) : dataNewmemPriceJavaLangObjectViewResourcesGetStringRMBDataNewmemPriceMboundView13);
            this.mboundView14.setVisibility(dataLastPurpBooleanViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, dataLastPurpIsEmpty ? mboundView15.getResources().getString(com.garneno.mdt.R.string.no_data_) : dataLastPurpJavaLangObjectViewResourcesGetStringRMBDataLastPurpMboundView15);
            this.mboundView6.setVisibility(dataMemPriceBooleanViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, dataMemPriceIsEmpty ? mboundView7.getResources().getString(com.garneno.mdt.R.string.no_data_) : dataMemPriceJavaLangObjectViewResourcesGetStringRMBDataMemPriceMboundView7Mboun);
            this.mboundView8.setVisibility(dataCostBooleanViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, dataCostIsEmpty ? mboundView9.getResources().getString(com.garneno.mdt.R.string.no_data_) : dataCostJavaLangObjectViewResourcesGetStringRMBDataCostMboundView9);
            // Name and manufacturer use the fallbacks computed above and are not hidden by this
            // code.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoodsName, dataGoodsNameBooleanViewTvGoodsNameGetResourcesGetStringRStringNo_data_DataGoodsName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvManufacturer, dataManuFacturerBooleanViewTvManufacturerGetResourcesGetStringRStringNo_data_DataManuFacturer);
            // retailp is shown in tvQuantity and controls llQuantity's visibility.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvQuantity, dataRetailpIsEmpty ? tvQuantity.getResources().getString(com.garneno.mdt.R.string.no_data_) : dataRetailpDataRetailpJavaLangObjectViewResourcesGetStringRMBDataRetailp);
            // Example: a goodsSpec of "500g" with an empty unit makes spec_des receive the
            // arguments "500g" and the no_data_ text, in that order.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSpec, tvSpecGetResourcesGetStringRStringSpecDes);
        }
    }
}
