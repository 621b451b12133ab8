/*
 * Fills the views of one item layout from an AppovalDetailItemsAll object. Each string field is
 * read, tested with TextUtils.isEmpty, and turned into a container's visibility and a TextView's
 * text. setData and invalidateAll only raise bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object lock, and when bit 0x1 or 0x2
 * was set it recomputes every view from the current item. Eleven present values are formatted
 * through R.string.rmb and MyTextUils.initialSmall, empty values fall back to R.string.no_data_,
 * and twelve rows are hidden when their value is empty.
 */
package com.garneno.mdt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garneno.mdt.R;
import com.garneno.mdt.common.utils.MyTextUils;

/**
 * View references sit in final fields assigned once in the constructor, and mData, declared
 * outside this class, is replaced only through setData, so the views always reflect the last item
 * handed to setData once a bind has run.
 */
public class ItemErpPriceAdjustmentGoodsBindingImpl extends ItemErpPriceAdjustmentGoodsBinding {

    /**
     * No layouts are included, so the view mapping has no include slots to fill.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // These views are found by id rather than by a binding tag. Their slots 28 and 29 follow
        // the tagged slots 0 to 27 in the 30-slot array the constructor builds, and no expression
        // writes to them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 28);
        sViewsWithIds.put(R.id.tv_all_goods, 29);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Each LinearLayout and the TextView numbered one above it form a row whose visibility and
     * text come from the same item field, for example mboundView10 and mboundView11 for
     * kk_onprice, up to mboundView26 and mboundView27 for kk_profitrate.
     */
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
    @NonNull
    private final android.widget.LinearLayout mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.LinearLayout mboundView18;
    @NonNull
    private final android.widget.TextView mboundView19;
    @NonNull
    private final android.widget.LinearLayout mboundView20;
    @NonNull
    private final android.widget.TextView mboundView21;
    @NonNull
    private final android.widget.LinearLayout mboundView22;
    @NonNull
    private final android.widget.TextView mboundView23;
    @NonNull
    private final android.widget.LinearLayout mboundView24;
    @NonNull
    private final android.widget.TextView mboundView25;
    @NonNull
    private final android.widget.LinearLayout mboundView26;
    @NonNull
    private final android.widget.TextView mboundView27;
    /**
     * mboundView6 with 7 shows memprice and mboundView8 with 9 shows innerprice, following the
     * same container and text pairing.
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
     * Bit 0x1 means the item was replaced and bit 0x2 means a full rebind was asked for;
     * executeBindings tests them together as 0x3. Starting at -1L marks everything dirty until the
     * constructor's invalidateAll sets it to 0x2. The higher bits are only ever set on
     * executeBindings' local copy, never on this field.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and fills a 30-entry array, with tagged views at their tag index and
     * the two id-only views at 28 and 29, which the private constructor then unpacks by index.
     */
    public ItemErpPriceAdjustmentGoodsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ItemErpPriceAdjustmentGoodsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 5, 28 and 29 go to the superclass, which keeps them in its own view fields;
        // the 0 tells the binding base class that no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[28]
            );
        // Clearing the tags removes the binding markers the layout placed on each bound view now
        // that they have been located.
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
        this.mboundView16 = (android.widget.LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.LinearLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (android.widget.LinearLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.LinearLayout) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.LinearLayout) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.LinearLayout) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.widget.TextView) bindings[27];
        this.mboundView27.setTag(null);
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
        // Links this binding to root so it can be looked up again from that view.
        setRootTag(root);
        // Schedules the first bind; until it has run, hasPendingBindings reports true and the
        // views still show the layout's own contents.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, so a pending 0x1 is replaced by 0x2; either bit makes
     * executeBindings redo every view, so no update is lost by the overwrite.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The rebind is requested only after the bit is set, so the scheduled executeBindings
        // finds it.
        requestRebind();
    }

    /**
     * Reports work left while any bit of mDirtyFlags is set; executeBindings clears the field, so
     * this turns false right after a bind and true again after setData or invalidateAll.
     */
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
     * Id 2 routes to setData and any other id is refused by returning false. A non-null object of
     * another type makes the cast throw ClassCastException, while null passes through and clears
     * the item.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the id of the "data" variable
        if (2 == variableId) {
            setData((com.garneno.mdt.common.bean.AppovalDetailItemsAll) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the item, raises bit 0x1 and notifies listeners of property 2 before scheduling a
     * rebind; the views do not change until executeBindings runs. Null is accepted and later shows
     * every row as empty.
     */
    @Override
    public void setData(@Nullable com.garneno.mdt.common.bean.AppovalDetailItemsAll Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Returns false because no observable fields are registered, so edits made inside the item
     * after setData stay off screen until setData or invalidateAll is called again.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs on the scheduled rebind. It works on a local copy of the dirty bits, derives visibility
     * and text for every view from one read of the item, and writes to the views only when bit 0x1
     * or 0x2 was set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means a setData arriving during this
        // bind raises a fresh bit and gets its own later bind instead of being swallowed.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every getter below reads this single reference, so one pass never mixes fields from two
        // different items.
        com.garneno.mdt.common.bean.AppovalDetailItemsAll data = mData;
        java.lang.String dataPackagingUnit = null;
        java.lang.String dataKk_no2oprice = null;
        java.lang.String dataKk_onprice = null;
        java.lang.String dataMemprice = null;
        java.lang.String dataGoodsspec = null;
        java.lang.String dataKk_o2oprice = null;
        java.lang.String dataRetailp = null;
        java.lang.String dataNewretailp = null;
        java.lang.String dataInnerprice = null;
        java.lang.String dataGoodsname = null;
        java.lang.String dataNewmemprice = null;
        java.lang.String dataCost = null;
        java.lang.String dataNinnerprice = null;
        java.lang.String dataKk_profitrate = null;
        java.lang.String dataManufacturer = null;
        java.lang.String dataKk_nonprice = null;
        // Every Empty flag starts false and every Visibility starts at 0, the value of
        // View.VISIBLE; both are overwritten whenever bit 0x1 or 0x2 was set.
        boolean dataPackagingUnitEmpty = false;
        boolean dataKk_no2opriceEmpty = false;
        boolean dataKk_onpriceEmpty = false;
        boolean dataMempriceEmpty = false;
        boolean dataGoodsspecEmpty = false;
        boolean dataKk_o2opriceEmpty = false;
        boolean dataRetailpEmpty = false;
        boolean dataNewretailpEmpty = false;
        boolean dataInnerpriceEmpty = false;
        boolean dataGoodsnameEmpty = false;
        boolean dataNewmempriceEmpty = false;
        boolean dataCostEmpty = false;
        boolean dataNinnerpriceEmpty = false;
        boolean dataKk_profitrateEmpty = false;
        boolean dataManufacturerEmpty = false;
        boolean dataKk_nonpriceEmpty = false;
        int dataKk_nonpriceVisibility = 0;
        int dataKk_no2opriceVisibility = 0;
        int dataKk_onpriceVisibility = 0;
        int dataMempriceVisibility = 0;
        int dataKk_o2opriceVisibility = 0;
        int dataRetailpVisibility = 0;
        int dataNewretailpVisibility = 0;
        int dataInnerpriceVisibility = 0;
        int dataNewmempriceVisibility = 0;
        int dataCostVisibility = 0;
        int dataNinnerpriceVisibility = 0;
        int dataKk_profitrateVisibility = 0;

        // With neither 0x1 nor 0x2 set nothing is recomputed, every text stays null, and the final
        // block skips all view writes.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null item leaves every string null, which TextUtils.isEmpty counts as empty,
                // so every row container is hidden, every value text falls back to
                // R.string.no_data_, and the spec line is built from two such fallbacks.
                if (data != null) {
                    // read data.packagingUnit
                    dataPackagingUnit = data.getPackagingUnit();
                    // read data.kk_no2oprice
                    dataKk_no2oprice = data.getKk_no2oprice();
                    // read data.kk_onprice
                    dataKk_onprice = data.getKk_onprice();
                    // read data.memprice
                    dataMemprice = data.getMemprice();
                    // read data.goodsspec
                    dataGoodsspec = data.getGoodsspec();
                    // read data.kk_o2oprice
                    dataKk_o2oprice = data.getKk_o2oprice();
                    // read data.retailp
                    dataRetailp = data.getRetailp();
                    // read data.newretailp
                    dataNewretailp = data.getNewretailp();
                    // read data.innerprice
                    dataInnerprice = data.getInnerprice();
                    // read data.goodsname
                    dataGoodsname = data.getGoodsname();
                    // read data.newmemprice
                    dataNewmemprice = data.getNewmemprice();
                    // read data.cost
                    dataCost = data.getCost();
                    // read data.ninnerprice
                    dataNinnerprice = data.getNinnerprice();
                    // read data.kk_profitrate
                    dataKk_profitrate = data.getKk_profitrate();
                    // read data.manufacturer
                    dataManufacturer = data.getManufacturer();
                    // read data.kk_nonprice
                    dataKk_nonprice = data.getKk_nonprice();
                }

                // TextUtils.isEmpty is true only for null or a zero-length string, so a value made
                // of spaces counts as present, its row stays visible and its text is formatted.
                dataPackagingUnitEmpty = android.text.TextUtils.isEmpty(dataPackagingUnit);
                dataKk_no2opriceEmpty = android.text.TextUtils.isEmpty(dataKk_no2oprice);
                dataKk_onpriceEmpty = android.text.TextUtils.isEmpty(dataKk_onprice);
                dataMempriceEmpty = android.text.TextUtils.isEmpty(dataMemprice);
                dataGoodsspecEmpty = android.text.TextUtils.isEmpty(dataGoodsspec);
                dataKk_o2opriceEmpty = android.text.TextUtils.isEmpty(dataKk_o2oprice);
                dataRetailpEmpty = android.text.TextUtils.isEmpty(dataRetailp);
                dataNewretailpEmpty = android.text.TextUtils.isEmpty(dataNewretailp);
                dataInnerpriceEmpty = android.text.TextUtils.isEmpty(dataInnerprice);
                dataGoodsnameEmpty = android.text.TextUtils.isEmpty(dataGoodsname);
                dataNewmempriceEmpty = android.text.TextUtils.isEmpty(dataNewmemprice);
                dataCostEmpty = android.text.TextUtils.isEmpty(dataCost);
                dataNinnerpriceEmpty = android.text.TextUtils.isEmpty(dataNinnerprice);
                dataKk_profitrateEmpty = android.text.TextUtils.isEmpty(dataKk_profitrate);
                dataManufacturerEmpty = android.text.TextUtils.isEmpty(dataManufacturer);
                dataKk_nonpriceEmpty = android.text.TextUtils.isEmpty(dataKk_nonprice);
            // Each field sets one group of bits on the local copy when empty and another when
            // present; the text steps below test a present bit to decide whether to format that
            // value.
            if ((dirtyFlags & 0x3L) != 0) {
                if (dataPackagingUnitEmpty) {
                        dirtyFlags |= 0x20000000000L;
                }
                else {
                        dirtyFlags |= 0x10000000000L;
                }
            }
            // Example: kk_no2oprice "12.5" is not empty, so 0x100000000L and 0x100000000000L are
            // set, and the second bit later lets its text be formatted for mboundView25. An empty
            // value sets 0x200000000L and 0x200000000000L instead, leaving that text null until
            // the fallback step.
            if ((dirtyFlags & 0x3L) != 0) {
                if (dataKk_no2opriceEmpty) {
                        dirtyFlags |= 0x200000000L;
                        dirtyFlags |= 0x200000000000L;
                }
                else {
                        dirtyFlags |= 0x100000000L;
                        dirtyFlags |= 0x100000000000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (dataKk_onpriceEmpty) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x2000000000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x1000000000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (dataMempriceEmpty) {
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x400000000L;
                }
            }
            // goodsspec, like packagingUnit, goodsname and manufacturer, drives only plain text
            // and never a row's visibility.
            if ((dirtyFlags & 0x3L) != 0) {
                if (dataGoodsspecEmpty) {
                        dirtyFlags |= 0x8000000000000L;
                }
                else {
                        dirtyFlags |= 0x4000000000000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (dataKk_o2opriceEmpty) {
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x10000000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (dataRetailpEmpty) {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x2000000000000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x1000000000000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (dataNewretailpEmpty) {
                        dirtyFlags |= 0x8000000000L;
                        dirtyFlags |= 0x80000000000000L;
                }
                else {
                        dirtyFlags |= 0x4000000000L;
                        dirtyFlags |= 0x40000000000000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (dataInnerpriceEmpty) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x200000000000000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x100000000000000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (dataGoodsnameEmpty) {
                        dirtyFlags |= 0x800000000000L;
                }
                else {
                        dirtyFlags |= 0x400000000000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (dataNewmempriceEmpty) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x400000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (dataCostEmpty) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x20000000000000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x10000000000000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (dataNinnerpriceEmpty) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x4000000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (dataKk_profitrateEmpty) {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (dataManufacturerEmpty) {
                        dirtyFlags |= 0x80000000000L;
                }
                else {
                        dirtyFlags |= 0x40000000000L;
                }
            }
            // A present kk_nonprice sets 0x1000L, the bit that lets its text for mboundView23 be
            // formatted below.
            if ((dirtyFlags & 0x3L) != 0) {
                if (dataKk_nonpriceEmpty) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                }
            }

                // rows without a value are hidden
                dataKk_nonpriceVisibility = dataKk_nonpriceEmpty ? View.GONE : View.VISIBLE;
                // Only these twelve values drive a container's visibility; goodsname, manufacturer
                // and the spec line have no visibility binding and stay visible in every case.
                dataKk_no2opriceVisibility = dataKk_no2opriceEmpty ? View.GONE : View.VISIBLE;
                dataKk_onpriceVisibility = dataKk_onpriceEmpty ? View.GONE : View.VISIBLE;
                dataMempriceVisibility = dataMempriceEmpty ? View.GONE : View.VISIBLE;
                dataKk_o2opriceVisibility = dataKk_o2opriceEmpty ? View.GONE : View.VISIBLE;
                dataRetailpVisibility = dataRetailpEmpty ? View.GONE : View.VISIBLE;
                dataNewretailpVisibility = dataNewretailpEmpty ? View.GONE : View.VISIBLE;
                dataInnerpriceVisibility = dataInnerpriceEmpty ? View.GONE : View.VISIBLE;
                dataNewmempriceVisibility = dataNewmempriceEmpty ? View.GONE : View.VISIBLE;
                dataCostVisibility = dataCostEmpty ? View.GONE : View.VISIBLE;
                dataNinnerpriceVisibility = dataNinnerpriceEmpty ? View.GONE : View.VISIBLE;
                dataKk_profitrateVisibility = dataKk_profitrateEmpty ? View.GONE : View.VISIBLE;
        }

        // price texts are only formatted for values that are present
        java.lang.CharSequence dataKk_no2opriceText = (dirtyFlags & 0x100000000000L) != 0
                ? MyTextUils.initialSmall(mboundView25.getResources().getString(R.string.rmb, dataKk_no2oprice)) : null;
        // Each present value is passed as the format argument of R.string.rmb, using the resources
        // of the TextView that will show it, and the result goes through MyTextUils.initialSmall;
        // a missing value yields null here.
        java.lang.CharSequence dataNewretailpText = (dirtyFlags & 0x4000000000L) != 0
                ? MyTextUils.initialSmall(mboundView17.getResources().getString(R.string.rmb, dataNewretailp)) : null;
        java.lang.CharSequence dataNewmempriceText = (dirtyFlags & 0x400000L) != 0
                ? MyTextUils.initialSmall(mboundView19.getResources().getString(R.string.rmb, dataNewmemprice)) : null;
        // innerprice's present bit, 0x100000000000000L, is set in its branch above only when the
        // value is non-empty; the text lands in mboundView9.
        java.lang.CharSequence dataInnerpriceText = (dirtyFlags & 0x100000000000000L) != 0
                ? MyTextUils.initialSmall(mboundView9.getResources().getString(R.string.rmb, dataInnerprice)) : null;
        java.lang.CharSequence dataCostText = (dirtyFlags & 0x40L) != 0
                ? MyTextUils.initialSmall(mboundView15.getResources().getString(R.string.rmb, dataCost)) : null;
        java.lang.CharSequence dataMempriceText = (dirtyFlags & 0x100000L) != 0
                ? MyTextUils.initialSmall(mboundView7.getResources().getString(R.string.rmb, dataMemprice)) : null;
        java.lang.CharSequence dataNinnerpriceText = (dirtyFlags & 0x4L) != 0
                ? MyTextUils.initialSmall(mboundView21.getResources().getString(R.string.rmb, dataNinnerprice)) : null;
        java.lang.CharSequence dataKk_nonpriceText = (dirtyFlags & 0x1000L) != 0
                ? MyTextUils.initialSmall(mboundView23.getResources().getString(R.string.rmb, dataKk_nonprice)) : null;
        // retailp's text is built with tvQuantity's resources and shown in tvQuantity, while the
        // visibility of that row goes to llQuantity.
        java.lang.CharSequence dataRetailpText = (dirtyFlags & 0x40000L) != 0
                ? MyTextUils.initialSmall(tvQuantity.getResources().getString(R.string.rmb, dataRetailp)) : null;
        java.lang.CharSequence dataKk_onpriceText = (dirtyFlags & 0x4000L) != 0
                ? MyTextUils.initialSmall(mboundView11.getResources().getString(R.string.rmb, dataKk_onprice)) : null;
        java.lang.CharSequence dataKk_o2opriceText = (dirtyFlags & 0x10000000L) != 0
                ? MyTextUils.initialSmall(mboundView13.getResources().getString(R.string.rmb, dataKk_o2oprice)) : null;
        // These four plain texts need no branch bit; they stay null unless bit 0x1 or 0x2 is set,
        // in which case the block below assigns all of them.
        java.lang.String dataKk_profitrateText = null;
        java.lang.String dataGoodsnameText = null;
        java.lang.String dataManufacturerText = null;
        java.lang.String specText = null;

        // Runs under the same condition as the first block, so every Empty flag tested here was
        // just computed for the current item.
        if ((dirtyFlags & 0x3L) != 0) {
                // empty values fall back to @string/no_data_
                dataKk_profitrateText = dataKk_profitrateEmpty ? mboundView27.getResources().getString(R.string.no_data_) : dataKk_profitrate;
                // Example: goodsspec "10ml" with an empty packagingUnit fills R.string.spec_des
                // with "10ml" and the R.string.no_data_ text, so the spec line is never blank even
                // when both parts are missing.
                java.lang.String packagingUnitText = dataPackagingUnitEmpty ? tvSpec.getResources().getString(R.string.no_data_) : dataPackagingUnit;
                dataManufacturerText = dataManufacturerEmpty ? tvManufacturer.getResources().getString(R.string.no_data_) : dataManufacturer;
                dataGoodsnameText = dataGoodsnameEmpty ? tvGoodsName.getResources().getString(R.string.no_data_) : dataGoodsname;
                java.lang.String goodsspecText = dataGoodsspecEmpty ? tvSpec.getResources().getString(R.string.no_data_) : dataGoodsspec;
                specText = tvSpec.getResources().getString(R.string.spec_des, goodsspecText, packagingUnitText);

                // Each fallback replaces the null the formatting step left for an empty value; the
                // text is set even though that value's row is hidden in the same bind.
                if (dataNinnerpriceEmpty) {
                    dataNinnerpriceText = mboundView21.getResources().getString(R.string.no_data_);
                }
                if (dataCostEmpty) {
                    dataCostText = mboundView15.getResources().getString(R.string.no_data_);
                }
                if (dataKk_nonpriceEmpty) {
                    dataKk_nonpriceText = mboundView23.getResources().getString(R.string.no_data_);
                }
                if (dataKk_onpriceEmpty) {
                    dataKk_onpriceText = mboundView11.getResources().getString(R.string.no_data_);
                }
                if (dataRetailpEmpty) {
                    dataRetailpText = tvQuantity.getResources().getString(R.string.no_data_);
                }
                if (dataMempriceEmpty) {
                    dataMempriceText = mboundView7.getResources().getString(R.string.no_data_);
                }
                if (dataNewmempriceEmpty) {
                    dataNewmempriceText = mboundView19.getResources().getString(R.string.no_data_);
                }
                if (dataKk_o2opriceEmpty) {
                    dataKk_o2opriceText = mboundView13.getResources().getString(R.string.no_data_);
                }
                if (dataNewretailpEmpty) {
                    dataNewretailpText = mboundView17.getResources().getString(R.string.no_data_);
                }
                if (dataKk_no2opriceEmpty) {
                    dataKk_no2opriceText = mboundView25.getResources().getString(R.string.no_data_);
                }
                if (dataInnerpriceEmpty) {
                    dataInnerpriceText = mboundView9.getResources().getString(R.string.no_data_);
                }
        }

        // All views are written in one pass from the values above, and only after both computation
        // blocks, so no view sees a half-computed state.
        if ((dirtyFlags & 0x3L) != 0) {
            // llQuantity hides or shows with retailp, whose text is written to tvQuantity at the
            // end of this block.
            this.llQuantity.setVisibility(dataRetailpVisibility);
            this.mboundView10.setVisibility(dataKk_onpriceVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, dataKk_onpriceText);
            this.mboundView12.setVisibility(dataKk_o2opriceVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, dataKk_o2opriceText);
            this.mboundView14.setVisibility(dataCostVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, dataCostText);
            this.mboundView16.setVisibility(dataNewretailpVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, dataNewretailpText);
            this.mboundView18.setVisibility(dataNewmempriceVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView19, dataNewmempriceText);
            this.mboundView20.setVisibility(dataNinnerpriceVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView21, dataNinnerpriceText);
            this.mboundView22.setVisibility(dataKk_nonpriceVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView23, dataKk_nonpriceText);
            this.mboundView24.setVisibility(dataKk_no2opriceVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView25, dataKk_no2opriceText);
            // kk_profitrate's row can be hidden like the price rows, but its text is the raw value
            // or the fallback, never passed through R.string.rmb.
            this.mboundView26.setVisibility(dataKk_profitrateVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView27, dataKk_profitrateText);
            this.mboundView6.setVisibility(dataMempriceVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, dataMempriceText);
            this.mboundView8.setVisibility(dataInnerpriceVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, dataInnerpriceText);
            // Goods name and manufacturer get the raw value or the R.string.no_data_ fallback,
            // never null while this block runs.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoodsName, dataGoodsnameText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvManufacturer, dataManufacturerText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvQuantity, dataRetailpText);
            // tvSpec is the only view whose text combines two fields, goodsspec and packagingUnit,
            // each already replaced by the fallback when empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSpec, specText);
        }
    }
}
