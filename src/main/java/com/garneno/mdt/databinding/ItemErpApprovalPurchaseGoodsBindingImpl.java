/*
 * Binds one AppovalDetailItemsAll record to a goods row. For each pass it reads the record's
 * fields, hides the quantity, tax-included price and flshj rows when their value is empty, and
 * fills the goods name, manufacturer, quantity, spec and both price texts, falling back to the
 * no_data_ string. setData and invalidateAll only raise bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits under the object lock, works out every display
 * value first, and writes them to the views in one final block. The title and all-goods views are
 * held but never written here.
 */
package com.garneno.mdt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garneno.mdt.R;
import com.garneno.mdt.common.utils.MyTextUils;

public class ItemErpApprovalPurchaseGoodsBindingImpl extends ItemErpApprovalPurchaseGoodsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no bound expression get fixed slots in the bindings array:
     * tv_title takes slot 10 and tv_all_goods slot 11, the last two of the 12 slots the
     * constructor asks mapBindings for.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 10);
        sViewsWithIds.put(R.id.tv_all_goods, 11);
    }

    /**
     * These three views are not passed to the superclass constructor, so this class keeps its own
     * references, taken from slots 0, 8 and 9.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * mapBindings walks the view tree under root and returns the 12-slot array that the private
     * constructor unpacks.
     */
    public ItemErpApprovalPurchaseGoodsBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ItemErpApprovalPurchaseGoodsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are handed over by position, so their order must follow the superclass
        // constructor's parameters; two views of the same type in swapped places would compile but
        // bind the wrong view. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[10]
        );
        // mapBindings found these views by their tags; resetting the tags to null leaves them free
        // once mapping is done.
        this.llQuantity.setTag(null);
        this.llTaxIncludedPrice.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvGoodsName.setTag(null);
        this.tvManufacturer.setTag(null);
        this.tvQuantity.setTag(null);
        this.tvSpec.setTag(null);
        this.tvTaxIncludedPrice.setTag(null);
        // setRootTag stores this binding on the root view, and invalidateAll then schedules the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites any pending bits with exactly 0x2, under the lock shared with setData and
     * executeBindings; because executeBindings tests 0x3, this alone recomputes and rewrites every
     * bound view.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Only this binding's own flags count, as the layout includes no child bindings; any set bit,
     * including the all-ones start value, means a bind is still due.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes variable id 2 to setData and returns false for any other id, so a caller setting a
     * variable this layout lacks learns it was ignored; a value of the wrong type under id 2 fails
     * the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setData((com.garneno.mdt.common.bean.AppovalDetailItemsAll) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Null is accepted: executeBindings then skips every getter and treats all values as empty.
     * The three optional rows are hidden, the plain texts show no_data_, and the spec line formats
     * spec_des with no_data_ for both arguments. The field is written before the flag is raised,
     * so a pass started by that flag sees the new record.
     */
    @Override
    public void setData(@Nullable com.garneno.mdt.common.bean.AppovalDetailItemsAll Data) {
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Nothing in this layout is observed, so no field change ever calls for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed in one locked step, so a setData arriving while this pass
        // runs sets fresh bits that start another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mDataPackagingUnit = null;
        java.lang.String mDataGoodsName = null;
        int mDataNumEmptyViewGONEViewVISIBLE = 0;
        java.lang.String mDataNum = null;
        android.text.SpannableString MyTextUilsInitialSmalltvTaxIncludedPriceAndroidStringRmbMDataFmemberpricepf = null;
        int mDataFmemberpricepfEmptyViewGONEViewVISIBLE = 0;
        android.text.SpannableString MyTextUilsInitialSmallmboundView9AndroidStringRmbMDataFlshj = null;
        java.lang.String mDataFspecification = null;
        boolean mDataGoodsNameIsEmpty = false;
        java.lang.CharSequence mDataFmemberpricepf = null;
        boolean mDataManufacturerIsEmpty = false;
        com.garneno.mdt.common.bean.AppovalDetailItemsAll mData = this.mData;
        java.lang.String mDataManufacturer = null;
        boolean mDataFlshjIsEmpty = false;
        boolean mDataFmemberpricepfIsEmpty = false;
        java.lang.CharSequence mDataFlshj = null;
        int mDataFlshjEmptyViewGONEViewVISIBLE = 0;
        java.lang.String mDataGoodsNameJavaLangStringNoData = null;
        boolean mDataNumIsEmpty = false;
        java.lang.String mDataPackagingUnitTvSpecAndroidStringNoData = null;
        boolean mDataFspecificationIsEmpty = false;
        boolean mDataPackagingUnitIsEmpty = false;
        java.lang.String tvSpecAndroidStringSpecDesTvSpecAndroidStringNoDataMDataSpecTvSpecAndroidStringNoData = null;

        // 0x3 covers both the data bit and the invalidate-all bit; when neither is pending this
        // method writes nothing.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null record every raw value stays null, and TextUtils.isEmpty treats null
                // like an empty string, so all seven checks below come out true.
                if (mData != null) {
                    // read mData.packagingUnit
                    mDataPackagingUnit = mData.getPackagingUnit();
                    // read mData.goodsName
                    mDataGoodsName = mData.getGoodsName();
                    // read mData.flshj
                    mDataFlshj = mData.getFlshj();
                    // read mData.num
                    mDataNum = mData.getNum();
                    // read mData.fmemberpricepf
                    mDataFmemberpricepf = mData.getFmemberpricepf();
                    // read mData.manufacturer
                    mDataManufacturer = mData.getManufacturer();
                    // read mData.fspecification
                    mDataFspecification = mData.getFspecification();
                }


                // read TextUtils.isEmpty(mData.packagingUnit)
                mDataPackagingUnitIsEmpty = android.text.TextUtils.isEmpty(mDataPackagingUnit);
                // read TextUtils.isEmpty(mData.goodsName)
                mDataGoodsNameIsEmpty = android.text.TextUtils.isEmpty(mDataGoodsName);
                // read TextUtils.isEmpty(mData.flshj)
                mDataFlshjIsEmpty = android.text.TextUtils.isEmpty(mDataFlshj);
                // read TextUtils.isEmpty(mData.num)
                mDataNumIsEmpty = android.text.TextUtils.isEmpty(mDataNum);
                // read TextUtils.isEmpty(mData.fmemberpricepf)
                mDataFmemberpricepfIsEmpty = android.text.TextUtils.isEmpty(mDataFmemberpricepf);
                // read TextUtils.isEmpty(mData.manufacturer)
                mDataManufacturerIsEmpty = android.text.TextUtils.isEmpty(mDataManufacturer);
                // read TextUtils.isEmpty(mData.fspecification)
                mDataFspecificationIsEmpty = android.text.TextUtils.isEmpty(mDataFspecification);
            // These branches add bits only to the local copy, never to mDirtyFlags, so they last
            // for this pass alone. 0x1000 (flshj present) and 0x40 (fmemberpricepf present) are
            // tested further down to decide whether a currency text is built.
            if ((dirtyFlags & 0x3L) != 0) {
                if (mDataPackagingUnitIsEmpty) {
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (mDataGoodsNameIsEmpty) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (mDataFlshjIsEmpty) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x2000L;
                }
                else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (mDataNumIsEmpty) {
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x80000L;
                }
                else {
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x40000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (mDataFmemberpricepfIsEmpty) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (mDataManufacturerIsEmpty) {
                    dirtyFlags |= 0x20000L;
                }
                else {
                    dirtyFlags |= 0x10000L;
                }
            }
            // After these checks an empty value maps to View.GONE for its row. The manufacturer,
            // num and fspecification variables are then overwritten in place with their display
            // text, so from there on they no longer hold the raw record values. The spec line
            // formats spec_des with fspecification first and packagingUnit second, each replaced
            // by no_data_ when empty.
            if ((dirtyFlags & 0x3L) != 0) {
                if (mDataFspecificationIsEmpty) {
                    dirtyFlags |= 0x200000L;
                }
                else {
                    dirtyFlags |= 0x100000L;
                }
            }


            // read TextUtils.isEmpty(mData.fmemberpricepf) ? View.GONE : View.VISIBLE
            mDataFmemberpricepfEmptyViewGONEViewVISIBLE = ((mDataFmemberpricepfIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read TextUtils.isEmpty(mData.flshj) ? View.GONE : View.VISIBLE
            mDataFlshjEmptyViewGONEViewVISIBLE = ((mDataFlshjIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read TextUtils.isEmpty(mData.num) ? View.GONE : View.VISIBLE
            mDataNumEmptyViewGONEViewVISIBLE = ((mDataNumIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read TextUtils.isEmpty(mData.goodsName)
            //  ? @string/no_data_ : mData.goodsName
            mDataGoodsNameJavaLangStringNoData = ((mDataGoodsNameIsEmpty) ? (tvGoodsName.getResources().getString(R.string.no_data_)) : (mDataGoodsName));
            // read TextUtils.isEmpty(mData.packagingUnit)
            //  ? @string/no_data_ : mData.packagingUnit
            mDataPackagingUnitTvSpecAndroidStringNoData = ((mDataPackagingUnitIsEmpty) ? (tvSpec.getResources().getString(R.string.no_data_)) : (mDataPackagingUnit));
            // read TextUtils.isEmpty(mData.manufacturer)
            //  ? @string/no_data_ : mData.manufacturer
            mDataManufacturer = ((mDataManufacturerIsEmpty) ? (tvManufacturer.getResources().getString(R.string.no_data_)) : (mDataManufacturer));
            // read TextUtils.isEmpty(mData.num)
            //  ? @string/no_data_ : mData.num
            mDataNum = ((mDataNumIsEmpty) ? (tvQuantity.getResources().getString(R.string.no_data_)) : (mDataNum));
            // read TextUtils.isEmpty(mData.fspecification)
            //  ? @string/no_data_ : mData.fspecification
            mDataFspecification = ((mDataFspecificationIsEmpty) ? (tvSpec.getResources().getString(R.string.no_data_)) : (mDataFspecification));
            // read @string/spec_des
            tvSpecAndroidStringSpecDesTvSpecAndroidStringNoDataMDataSpecTvSpecAndroidStringNoData = tvSpec.getResources().getString(R.string.spec_des, mDataFspecification, mDataPackagingUnitTvSpecAndroidStringNoData);
            // Built only when flshj is non-empty (bit 0x1000), so the rmb format never gets an
            // empty value. For example, flshj "12.50" is formatted into the rmb string, and that
            // result is passed through MyTextUils.initialSmall to give a SpannableString.
            if ((dirtyFlags & 0x1000L) != 0) {
                // read MyTextUils.initialSmall(@string/rmb)
                MyTextUilsInitialSmallmboundView9AndroidStringRmbMDataFlshj = MyTextUils.initialSmall(mboundView9.getResources().getString(R.string.rmb, mDataFlshj));
            }

            // Same rule for fmemberpricepf, through bit 0x40 and using tvTaxIncludedPrice's
            // resources.
            if ((dirtyFlags & 0x40L) != 0) {


                    // read MyTextUils.initialSmall(@string/rmb)
                    MyTextUilsInitialSmalltvTaxIncludedPriceAndroidStringRmbMDataFmemberpricepf = MyTextUils.initialSmall(tvTaxIncludedPrice.getResources().getString(R.string.rmb, mDataFmemberpricepf));
            }
            // The two CharSequence variables are reused for the final text: no_data_ when the
            // value was empty, otherwise the span built above. The flshj text is set to no_data_
            // even though its row is hidden in that case.
            if ((dirtyFlags & 0x3L) != 0) {
                if(mDataFmemberpricepfIsEmpty){
                    mDataFmemberpricepf = tvTaxIncludedPrice.getResources().getString(R.string.no_data_);
                }else{
                    mDataFmemberpricepf = MyTextUilsInitialSmalltvTaxIncludedPriceAndroidStringRmbMDataFmemberpricepf;
                }
                if(mDataFlshjIsEmpty){
                    mDataFlshj = mboundView9.getResources().getString(R.string.no_data_);
                }else{
                    mDataFlshj = MyTextUilsInitialSmallmboundView9AndroidStringRmbMDataFlshj;
                }
            }
        }
        // All view writes happen here, after every value is settled;
        // TextViewBindingAdapter.setText skips a TextView whose text already matches.
        if ((dirtyFlags & 0x3L) != 0) {

            // An empty num hides llQuantity, an empty fmemberpricepf hides llTaxIncludedPrice and
            // an empty flshj hides mboundView8; a non-empty value sets the row back to VISIBLE.
            this.llQuantity.setVisibility(mDataNumEmptyViewGONEViewVISIBLE);
            this.llTaxIncludedPrice.setVisibility(mDataFmemberpricepfEmptyViewGONEViewVISIBLE);
            this.mboundView8.setVisibility(mDataFlshjEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, mDataFlshj);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoodsName, mDataGoodsNameJavaLangStringNoData);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvManufacturer, mDataManufacturer);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvQuantity, mDataNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSpec, tvSpecAndroidStringSpecDesTvSpecAndroidStringNoDataMDataSpecTvSpecAndroidStringNoData);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTaxIncludedPrice, mDataFmemberpricepf);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: data
        0x2L: invalidate all
        0x4L / 0x8L: flshj not empty / empty (price row visibility)
        0x1000L / 0x2000L: flshj not empty / empty (price text)
        0x10L / 0x20L: fmemberpricepf not empty / empty (tax price row visibility)
        0x40L / 0x80L: fmemberpricepf not empty / empty (tax price text)
        0x100L / 0x200L: goodsName not empty / empty
        0x400L / 0x800L: packagingUnit not empty / empty
        0x4000L / 0x8000L, 0x40000L / 0x80000L: num not empty / empty
        0x10000L / 0x20000L: manufacturer not empty / empty
        0x100000L / 0x200000L: fspecification not empty / empty
    flag mapping end*/
}
