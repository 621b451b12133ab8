/*
 * Binds one inventory row layout to an Inventory bean. The public constructor maps the inflated
 * view tree into an 11-slot array, passes the typed views to the ItemInventoryBinding superclass,
 * clears their tags and marks everything dirty. setData stores the bean and sets dirty bit 0x1,
 * invalidateAll sets bit 0x2, and both request a rebind. executeBindings then takes and clears
 * mDirtyFlags under the object lock, reads the bean's getters once, derives text, color, drawable
 * and visibility values, and writes them to the views. The dirty flags are the only state the
 * setters share with the rebind pass, and every access to them is synchronized on this.
 */
package com.garneno.mdt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.garneno.mdt.R;

public class ItemInventoryBindingImpl extends ItemInventoryBinding {

    /**
     * No included layouts, so mapBindings gets null for this argument.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps four view ids to slots 7 to 10 of the bindings array; those views reach the superclass
     * but are given no values in executeBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.textView13, 7);
        sViewsWithIds.put(R.id.textView15, 8);
        sViewsWithIds.put(R.id.textView16, 9);
        sViewsWithIds.put(R.id.textView17, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemInventoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds 11 entries: slot 0 is the root ConstraintLayout, slots 1 to 6 are views
        // the layout marks for binding, and slots 7 to 10 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemInventoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange can return false; the cast order must match the superclass constructor's
        // parameter order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // These tags only let mapBindings find the views, so they are cleared once each view sits
        // in its field.
        this.mboundView0.setTag(null);
        this.textView14.setTag(null);
        this.textView18.setTag(null);
        this.textView19.setTag(null);
        this.textView20.setTag(null);
        this.tvInventory.setTag(null);
        this.tvRyp.setTag(null);
        setRootTag(root);
        // Marks all bindings dirty so the first pass fills every view even if setData is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags; 0x2 alone is enough because every write in
                // executeBindings tests the 0x3 mask.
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
        // Id 2 is the same one setData passes to notifyPropertyChanged; any other id is ignored
        // and reported as unset.
        if (2 == variableId) {
            setData((com.garneno.mdt.common.bean.Inventory) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null bean is accepted: the next pass writes null text to all five TextViews, hides tvRyp,
     * uses textPdaAccent with no drawable, and shows pda_inventory.
     */
    public void setData(@Nullable com.garneno.mdt.common.bean.Inventory Data) {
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
        // Snapshot and reset happen under one lock, so a setData arriving during this pass sets a
        // fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataDates = null;
        com.garneno.mdt.common.bean.Inventory data = mData;
        java.lang.String dataBillcode = null;
        int dataTypeTextViewColorTextHeavyTextPdaAccent = 0;
        boolean dataIsFinish = false;
        java.lang.String dataTypeText = null;
        boolean dataIsArbitrary = false;
        java.lang.String dataCaozy = null;
        boolean dataIsShowAnyTips = false;
        int dataIsArbitraryViewVISIBLEViewGONE = 0;
        java.lang.String dataShowAnyTipsTvInventoryGetResourcesGetStringRStringPdaCheckTvInventoryGetResourcesGetStringRStringPdaInventory = null;
        android.graphics.drawable.Drawable dataIsShowAnyTipsDrawableTextView14GetContextGetDrawableRDrawableIconInventoryAnyTipNull = null;

        // 0x3 covers both a new bean (0x1) and a full invalidate (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.isFinish()
                    dataIsFinish = data.isFinish();
                    // read data.dates
                    dataDates = data.getDates();
                    // read data.billcode
                    dataBillcode = data.getBillcode();
                    // read data.isArbitrary()
                    dataIsArbitrary = data.isArbitrary();
                    // read data.isShowAnyTips()
                    dataIsShowAnyTips = data.isShowAnyTips();
                    // read data.caozy
                    dataCaozy = data.getCaozy();
                    // read data.typeText
                    dataTypeText = data.getTypeText();
                }


            // Records which isFinish branch applies; only the 0x400 bit, set for an unfinished
            // item, is tested later.
            if((dirtyFlags & 0x3L) != 0) {
                if(dataIsFinish) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
                // read data.isFinish() ? @color/textHeavy : @color/textPdaAccent
            dataTypeTextViewColorTextHeavyTextPdaAccent = dataIsFinish ? getColorFromResource(textView14, R.color.textHeavy) : getColorFromResource(textView14, R.color.textPdaAccent);
                // read data.isArbitrary() ? View.VISIBLE : View.GONE
            dataIsArbitraryViewVISIBLEViewGONE = dataIsArbitrary ? View.VISIBLE : View.GONE;
                // read data.isShowAnyTips() ? @drawable/icon_inventory_any_tip : null
            dataIsShowAnyTipsDrawableTextView14GetContextGetDrawableRDrawableIconInventoryAnyTipNull = dataIsShowAnyTips ? AppCompatResources.getDrawable(textView14.getContext(), R.drawable.icon_inventory_any_tip) : null;
        }
        // Runs only for unfinished items and rereads isShowAnyTips to choose between pda_check and
        // pda_inventory.
        if ((dirtyFlags & 0x400L) != 0) {



                if (data != null) {
                    // read data.isShowAnyTips()
                    dataIsShowAnyTips = data.isShowAnyTips();
                }
            if((dirtyFlags & 0x400L) != 0) {
                if(dataIsShowAnyTips) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read data.isShowAnyTips() ? @string/pda_check : @string/pda_inventory
                dataShowAnyTipsTvInventoryGetResourcesGetStringRStringPdaCheckTvInventoryGetResourcesGetStringRStringPdaInventory = dataIsShowAnyTips ? tvInventory.getResources().getString(R.string.pda_check) : tvInventory.getResources().getString(R.string.pda_inventory);
        }
        // A finished item overrides that choice with pda_check, whatever isShowAnyTips returns.
        if ((dirtyFlags & 0x3L) != 0) {



                // a finished inventory always shows @string/pda_check
                if (dataIsFinish) {
                    dataShowAnyTipsTvInventoryGetResourcesGetStringRStringPdaCheckTvInventoryGetResourcesGetStringRStringPdaInventory = tvInventory.getResources().getString(R.string.pda_check);
                }
        }
        // Example: isFinish false, isShowAnyTips true, isArbitrary false gives textView14 the
        // typeText in textPdaAccent with the tip icon at its start, tvInventory showing pda_check,
        // and tvRyp gone.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.textView14, dataIsShowAnyTipsDrawableTextView14GetContextGetDrawableRDrawableIconInventoryAnyTipNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView14, dataTypeText);
            this.textView14.setTextColor(dataTypeTextViewColorTextHeavyTextPdaAccent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView18, dataBillcode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView19, dataDates);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView20, dataCaozy);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInventory, dataShowAnyTipsTvInventoryGetResourcesGetStringRStringPdaCheckTvInventoryGetResourcesGetStringRStringPdaInventory);
            this.tvRyp.setVisibility(dataIsArbitraryViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
