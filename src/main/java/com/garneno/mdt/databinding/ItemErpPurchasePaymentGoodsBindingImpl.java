/*
 * Fills one goods-item layout from an AppovalDetailItemsAll bean, setting the text of each field
 * and showing or hiding the rows that hold them. setData stores the bean and sets dirty bit 0x1,
 * and invalidateAll sets bit 0x2. Either call queues executeBindings, which takes a snapshot of
 * the bits under the object's lock, reads every getter once and writes all views in a single pass.
 * A null or empty value hides its row where the layout has one and shows the no_data_ string
 * instead. The two tax-included figures go through R.string.rmb and MyTextUils.initialSmall only
 * when they are present.
 */
package com.garneno.mdt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garneno.mdt.R;
import com.garneno.mdt.common.utils.MyTextUils;

/**
 * Concrete binding that holds the dirty-flag state and the binding logic, while the parent class
 * holds the view fields and the mData bean.
 */
public class ItemErpPurchasePaymentGoodsBindingImpl extends ItemErpPurchasePaymentGoodsBinding {

    /**
     * Null because the layout has no included sub-layouts, so mapBindings has no nested bindings
     * to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry an id but no binding expression, mapped to the slots they take in the
     * bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 18 and 19 follow the seventeen tagged views (slots 1 to 17) and the root (slot 0),
        // which gives the array size of 20 used below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 18);
        sViewsWithIds.put(R.id.tv_all_goods, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemErpPurchasePaymentGoodsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 20-slot array, indexed 0 to 19,
        // with the root, the tagged views and the two id-only views from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled array, and each cast below must match the view type stored at that slot.
     */
    private ItemErpPurchasePaymentGoodsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because no observable fields are tracked, which is
        // also why onFieldChange never reports a change. The array slots are passed in the parent
        // constructor's parameter order, not in index order.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            );
        // Clears the tag each bound view carried for the mapping step, so the tag is free once the
        // view has been located.
        this.llGoodsCode.setTag(null);
        this.llQuantity.setTag(null);
        this.llRetailPrice.setTag(null);
        this.llSettlementAmount.setTag(null);
        this.llTaxIncludedAmount.setTag(null);
        this.llTaxIncludedPrice.setTag(null);
        this.llUnpaidAmount.setTag(null);
        // Slot 0 is the layout's root ConstraintLayout, which has no bound expression of its own.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvGoodsCode.setTag(null);
        this.tvGoodsName.setTag(null);
        this.tvManufacturer.setTag(null);
        this.tvQuantity.setTag(null);
        this.tvRetailPrice.setTag(null);
        this.tvSettlementAmount.setTag(null);
        this.tvSpec.setTag(null);
        this.tvTaxIncludedAmount.setTag(null);
        this.tvTaxIncludedPrice.setTag(null);
        this.tvUnpaidAmount.setTag(null);
        // Links the root view to this binding so that later lookups from the view return the same
        // instance.
        setRootTag(root);
        // Queues a first pass even if setData is never called, so a fresh row starts in the
        // no-data state with all optional rows hidden.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites rather than ORs the bits, since 0x2 alone makes executeBindings recompute
        // every field.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings instead of running it now, so several changes close together
        // are merged into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any non-zero bit means a change has been recorded that executeBindings has not yet
        // applied.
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
        // Id 2 is the same id that setData passes to notifyPropertyChanged. A value that is not an
        // AppovalDetailItemsAll throws ClassCastException here, and any other id returns false so
        // the caller knows the variable was not taken.
        if (2 == variableId) {
            setData((com.garneno.mdt.common.bean.AppovalDetailItemsAll) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.garneno.mdt.common.bean.AppovalDetailItemsAll Data) {
        // The reference is written before the bit is set, so any pass that sees bit 0x1 also reads
        // this bean.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on property id 2 that the bound bean changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because this binding observes no fields, so only setData or invalidateAll
        // can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Works on a local copy of the bits so that the branch bits OR-ed in below never reach
        // mDirtyFlags.
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a setData that happens during this
        // pass sets 0x1 again and queues another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the bean once so every field in this pass comes from the same object.
        com.garneno.mdt.common.bean.AppovalDetailItemsAll data = mData;
        // All results start as null or false, which is also the outcome for a null bean, because
        // TextUtils.isEmpty treats null as empty.
        java.lang.String dataPackagingUnit = null;
        java.lang.String dataSettlementAmount = null;
        java.lang.String dataGoodsCode = null;
        java.lang.String dataGoodsName = null;
        java.lang.String dataRetailPrice = null;
        java.lang.String dataSpec = null;
        boolean dataSettlementAmountIsEmpty = false;
        java.lang.String dataManufacturer = null;
        boolean dataGoodsNameIsEmpty = false;
        java.lang.String dataTaxIncludedAmount = null;
        java.lang.String dataQuantity = null;
        boolean dataTaxIncludedPriceIsEmpty = false;
        java.lang.String dataTaxIncludedPrice = null;
        boolean dataGoodsCodeIsEmpty = false;
        java.lang.String dataUnpaidAmount = null;
        boolean dataUnpaidAmountIsEmpty = false;
        boolean dataRetailPriceIsEmpty = false;
        boolean dataManufacturerIsEmpty = false;
        boolean dataQuantityIsEmpty = false;
        boolean dataPackagingUnitIsEmpty = false;
        boolean dataSpecIsEmpty = false;
        boolean dataTaxIncludedAmountIsEmpty = false;

        // Mask 0x3 covers both triggers, 0x1 from setData and 0x2 from invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean every string stays null, so every IsEmpty flag below becomes
                // true and every row with a container is hidden.
                if (data != null) {
                    // read data.getPackagingUnit()
                    dataPackagingUnit = data.getPackagingUnit();
                    // read data.getSettlementAmount()
                    dataSettlementAmount = data.getSettlementAmount();
                    // read data.getGoodsCode()
                    dataGoodsCode = data.getGoodsCode();
                    // read data.getGoodsName()
                    dataGoodsName = data.getGoodsName();
                    // read data.getRetailPrice()
                    dataRetailPrice = data.getRetailPrice();
                    // read data.getSpec()
                    dataSpec = data.getSpec();
                    // read data.getManufacturer()
                    dataManufacturer = data.getManufacturer();
                    // read data.getTaxIncludedAmount()
                    dataTaxIncludedAmount = data.getTaxIncludedAmount();
                    // read data.getQuantity()
                    dataQuantity = data.getQuantity();
                    // read data.getTaxIncludedPrice()
                    dataTaxIncludedPrice = data.getTaxIncludedPrice();
                    // read data.getUnpaidAmount()
                    dataUnpaidAmount = data.getUnpaidAmount();
                }


                // read TextUtils.isEmpty(data.getPackagingUnit())
                dataPackagingUnitIsEmpty = android.text.TextUtils.isEmpty(dataPackagingUnit);
                // read TextUtils.isEmpty(data.getSettlementAmount())
                dataSettlementAmountIsEmpty = android.text.TextUtils.isEmpty(dataSettlementAmount);
                // read TextUtils.isEmpty(data.getGoodsCode())
                dataGoodsCodeIsEmpty = android.text.TextUtils.isEmpty(dataGoodsCode);
                // read TextUtils.isEmpty(data.getGoodsName())
                dataGoodsNameIsEmpty = android.text.TextUtils.isEmpty(dataGoodsName);
                // read TextUtils.isEmpty(data.getRetailPrice())
                dataRetailPriceIsEmpty = android.text.TextUtils.isEmpty(dataRetailPrice);
                // read TextUtils.isEmpty(data.getSpec())
                dataSpecIsEmpty = android.text.TextUtils.isEmpty(dataSpec);
                // read TextUtils.isEmpty(data.getManufacturer())
                dataManufacturerIsEmpty = android.text.TextUtils.isEmpty(dataManufacturer);
                // read TextUtils.isEmpty(data.getTaxIncludedAmount())
                dataTaxIncludedAmountIsEmpty = android.text.TextUtils.isEmpty(dataTaxIncludedAmount);
                // read TextUtils.isEmpty(data.getQuantity())
                dataQuantityIsEmpty = android.text.TextUtils.isEmpty(dataQuantity);
                // read TextUtils.isEmpty(data.getTaxIncludedPrice())
                dataTaxIncludedPriceIsEmpty = android.text.TextUtils.isEmpty(dataTaxIncludedPrice);
                // read TextUtils.isEmpty(data.getUnpaidAmount())
                dataUnpaidAmountIsEmpty = android.text.TextUtils.isEmpty(dataUnpaidAmount);
            // Records each empty or non-empty outcome as bits above 0x3 in the local copy. For
            // example, an empty packaging unit adds 0x200000 and a non-empty one adds 0x100000.
            if((dirtyFlags & 0x3L) != 0) {
                if(dataPackagingUnitIsEmpty) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataSettlementAmountIsEmpty) {
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x2000000000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x1000000000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataGoodsCodeIsEmpty) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataGoodsNameIsEmpty) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataRetailPriceIsEmpty) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x40000000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataSpecIsEmpty) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataManufacturerIsEmpty) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }
            // A non-empty tax-included amount sets 0x4, which is the bit that gates its currency
            // formatting further down.
            if((dirtyFlags & 0x3L) != 0) {
                if(dataTaxIncludedAmountIsEmpty) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x400000000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataQuantityIsEmpty) {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x100000000L;
                }
            }
            // A non-empty tax-included price sets 0x40000, which gates the formatted price
            // computed right after this block.
            if((dirtyFlags & 0x3L) != 0) {
                if(dataTaxIncludedPriceIsEmpty) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataUnpaidAmountIsEmpty) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x10000000L;
                }
            }
        }
        // formatted tax-included price, only needed when it is not empty
        android.text.SpannableString dataTaxIncludedPriceRmb = ((dirtyFlags & 0x40000L) != 0) ? MyTextUils.initialSmall(tvTaxIncludedPrice.getResources().getString(R.string.rmb, dataTaxIncludedPrice)) : null;
        // Each of these holds either the bean value or the no_data_ string, filled in by the block
        // that follows.
        java.lang.String dataUnpaidAmountTvUnpaidAmountAndroidStringNoData = null;
        java.lang.String dataGoodsCodeTvGoodsCodeAndroidStringNoData = null;
        java.lang.String dataGoodsNameTvGoodsNameAndroidStringNoData = null;
        java.lang.String dataQuantityTvQuantityAndroidStringNoData = null;
        java.lang.String dataPackagingUnitTvSpecAndroidStringNoData = null;
        java.lang.String dataSettlementAmountTvSettlementAmountAndroidStringNoData = null;
        java.lang.String dataSpecTvSpecAndroidStringNoData = null;
        java.lang.String tvSpecAndroidStringSpecDes = null;
        java.lang.String dataManufacturerTvManufacturerAndroidStringNoData = null;
        java.lang.String dataRetailPriceTvRetailPriceAndroidStringNoData = null;

        // Each text falls back to no_data_ when its value is empty. For example, an empty goods
        // code gives tvGoodsCode the no_data_ string, and its row is also hidden further down.
        if ((dirtyFlags & 0x3L) != 0) {



                // read TextUtils.isEmpty(data.getUnpaidAmount()) ? tvUnpaidAmount.getResources().getString(R.string.no_data_) : data.getUnpaidAmount()
                dataUnpaidAmountTvUnpaidAmountAndroidStringNoData = (dataUnpaidAmountIsEmpty) ? tvUnpaidAmount.getResources().getString(R.string.no_data_) : dataUnpaidAmount;
                // read TextUtils.isEmpty(data.getGoodsCode()) ? tvGoodsCode.getResources().getString(R.string.no_data_) : data.getGoodsCode()
                dataGoodsCodeTvGoodsCodeAndroidStringNoData = (dataGoodsCodeIsEmpty) ? tvGoodsCode.getResources().getString(R.string.no_data_) : dataGoodsCode;
                // read TextUtils.isEmpty(data.getGoodsName()) ? tvGoodsName.getResources().getString(R.string.no_data_) : data.getGoodsName()
                dataGoodsNameTvGoodsNameAndroidStringNoData = (dataGoodsNameIsEmpty) ? tvGoodsName.getResources().getString(R.string.no_data_) : dataGoodsName;
                // read TextUtils.isEmpty(data.getQuantity()) ? tvQuantity.getResources().getString(R.string.no_data_) : data.getQuantity()
                dataQuantityTvQuantityAndroidStringNoData = (dataQuantityIsEmpty) ? tvQuantity.getResources().getString(R.string.no_data_) : dataQuantity;
                // read TextUtils.isEmpty(data.getPackagingUnit()) ? tvSpec.getResources().getString(R.string.no_data_) : data.getPackagingUnit()
                dataPackagingUnitTvSpecAndroidStringNoData = (dataPackagingUnitIsEmpty) ? tvSpec.getResources().getString(R.string.no_data_) : dataPackagingUnit;
                // read TextUtils.isEmpty(data.getSettlementAmount()) ? tvSettlementAmount.getResources().getString(R.string.no_data_) : data.getSettlementAmount()
                dataSettlementAmountTvSettlementAmountAndroidStringNoData = (dataSettlementAmountIsEmpty) ? tvSettlementAmount.getResources().getString(R.string.no_data_) : dataSettlementAmount;
                // read TextUtils.isEmpty(data.getSpec()) ? tvSpec.getResources().getString(R.string.no_data_) : data.getSpec()
                dataSpecTvSpecAndroidStringNoData = (dataSpecIsEmpty) ? tvSpec.getResources().getString(R.string.no_data_) : dataSpec;
                // read TextUtils.isEmpty(data.getManufacturer()) ? tvManufacturer.getResources().getString(R.string.no_data_) : data.getManufacturer()
                dataManufacturerTvManufacturerAndroidStringNoData = (dataManufacturerIsEmpty) ? tvManufacturer.getResources().getString(R.string.no_data_) : dataManufacturer;
                // read TextUtils.isEmpty(data.getRetailPrice()) ? tvRetailPrice.getResources().getString(R.string.no_data_) : data.getRetailPrice()
                dataRetailPriceTvRetailPriceAndroidStringNoData = (dataRetailPriceIsEmpty) ? tvRetailPrice.getResources().getString(R.string.no_data_) : dataRetailPrice;

                // read tvSpec.getResources().getString(R.string.spec_des, spec, packaging unit)
                tvSpecAndroidStringSpecDes = tvSpec.getResources().getString(R.string.spec_des, dataSpecTvSpecAndroidStringNoData, dataPackagingUnitTvSpecAndroidStringNoData);
        }
        // Stays null when the amount is empty, because 0x4 is set only for a non-empty amount and
        // the no_data_ string is chosen in that case anyway.
        android.text.SpannableString dataTaxIncludedAmountRmb = null;
        if ((dirtyFlags & 0x4L) != 0) {



                // formatted tax-included amount, only needed when it is not empty
                dataTaxIncludedAmountRmb = MyTextUils.initialSmall(tvTaxIncludedAmount.getResources().getString(R.string.rmb, dataTaxIncludedAmount));
        }
        // Typed as CharSequence because the value is either a plain no_data_ String or a formatted
        // SpannableString.
        java.lang.CharSequence dataTaxIncludedAmountTvTaxIncludedAmountAndroidStringNoData = null;
        java.lang.CharSequence dataTaxIncludedPriceTvTaxIncludedPriceAndroidStringNoData = null;
        if ((dirtyFlags & 0x3L) != 0) {
                // For example, a tax-included amount of "12.50" is put into R.string.rmb, passed
                // through initialSmall and shown as a span, while an empty amount shows no_data_.
                dataTaxIncludedAmountTvTaxIncludedAmountAndroidStringNoData = (dataTaxIncludedAmountIsEmpty) ? tvTaxIncludedAmount.getResources().getString(R.string.no_data_) : dataTaxIncludedAmountRmb;
                dataTaxIncludedPriceTvTaxIncludedPriceAndroidStringNoData = (dataTaxIncludedPriceIsEmpty) ? tvTaxIncludedPrice.getResources().getString(R.string.no_data_) : dataTaxIncludedPriceRmb;
        }
        // Views are written only after every value is worked out, all in one group under the same
        // trigger mask.
        if ((dirtyFlags & 0x3L) != 0) {

            // GONE takes an empty field's row out of the layout, but its text view below is still
            // given the no_data_ string.
            this.llGoodsCode.setVisibility(dataGoodsCodeIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE);
            this.llQuantity.setVisibility(dataQuantityIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE);
            this.llRetailPrice.setVisibility(dataRetailPriceIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE);
            this.llSettlementAmount.setVisibility(dataSettlementAmountIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE);
            this.llTaxIncludedAmount.setVisibility(dataTaxIncludedAmountIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE);
            this.llTaxIncludedPrice.setVisibility(dataTaxIncludedPriceIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE);
            this.llUnpaidAmount.setVisibility(dataUnpaidAmountIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE);
            // The adapter leaves the text view alone when the new text equals the current one, so
            // an unchanged field is not reset.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoodsCode, dataGoodsCodeTvGoodsCodeAndroidStringNoData);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoodsName, dataGoodsNameTvGoodsNameAndroidStringNoData);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvManufacturer, dataManufacturerTvManufacturerAndroidStringNoData);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvQuantity, dataQuantityTvQuantityAndroidStringNoData);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRetailPrice, dataRetailPriceTvRetailPriceAndroidStringNoData);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSettlementAmount, dataSettlementAmountTvSettlementAmountAndroidStringNoData);
            // tvSpec has no row to hide, so it always shows the spec and packaging unit combined
            // through R.string.spec_des, with no_data_ standing in for either part when it is
            // empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSpec, tvSpecAndroidStringSpecDes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTaxIncludedAmount, dataTaxIncludedAmountTvTaxIncludedAmountAndroidStringNoData);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTaxIncludedPrice, dataTaxIncludedPriceTvTaxIncludedPriceAndroidStringNoData);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUnpaidAmount, dataUnpaidAmountTvUnpaidAmountAndroidStringNoData);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
