/*
 * Concrete binding for header_inventory_goods that copies six string properties of an
 * InventoryGood into six TextViews. Construction maps fourteen views into slots, clears their
 * binding tags and marks everything dirty. setData stores the item, sets the data bit, notifies
 * listeners and schedules a rebind; executeBindings then takes a snapshot of the flags and, when
 * either the data bit or the invalidate-all bit is set, reads the item and writes each string to
 * its view. The flags are shared with other threads, so every read or write of them is done under
 * a lock on this object.
 */
package com.garneno.mdt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garneno.mdt.R;

public class HeaderInventoryGoodsBindingImpl extends HeaderInventoryGoodsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the seven views without bound text get ids here, in slots 7 to 13; slots 1 to 6 are
        // filled by mapBindings from the binding tags on the six value views, which the
        // constructor later clears.
        sViewsWithIds.put(R.id.tv_sp_title, 7);
        sViewsWithIds.put(R.id.tv_man_title, 8);
        sViewsWithIds.put(R.id.tv_no_title, 9);
        sViewsWithIds.put(R.id.tv_pkg_title, 10);
        sViewsWithIds.put(R.id.tv_date_title, 11);
        sViewsWithIds.put(R.id.tv_date, 12);
        sViewsWithIds.put(R.id.tv_location_title, 13);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public HeaderInventoryGoodsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: the root, the six tagged value views and the seven views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private HeaderInventoryGoodsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are taken in the parent's parameter order, for example tvDate comes from slot 12
        // because R.id.tv_date is registered with 12, and tvName from tagged slot 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tags that mapBindings used to find these six views, so the view tags
        // are free once lookup is done.
        this.tvLocation.setTag(null);
        this.tvMan.setTag(null);
        this.tvName.setTag(null);
        this.tvNo.setTag(null);
        this.tvPkg.setTag(null);
        this.tvSp.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with the invalidate-all bit; the 0x3 mask in executeBindings
                // treats it the same as a data change.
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
        // Only variable id 2 is routed, to setData; any other id returns false.
        if (2 == variableId) {
            setData((com.garneno.mdt.common.bean.InventoryGood) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.garneno.mdt.common.bean.InventoryGood Data) {
        this.mData = Data;
        synchronized(this) {
            // OR-ing keeps any pending invalidate-all bit: after invalidateAll and then setData
            // the flags are 0x3, and one rebind handles both.
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property listeners that property 2 changed, then schedules
        // executeBindings.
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
        synchronized(this) {
            // Takes the flags and clears them in a single locked step, so a setData arriving
            // during this pass sets new bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataLocatname = null;
        java.lang.String dataGoodsname = null;
        java.lang.String dataManufacturer = null;
        java.lang.String dataGoodscode = null;
        com.garneno.mdt.common.bean.InventoryGood data = mData;
        java.lang.String dataUnit = null;
        java.lang.String dataGoodsspec = null;

        // Mask 0x3 covers the data bit 0x1 and the invalidate-all bit 0x2; for example flags 0x2
        // give 0x2 & 0x3 = 0x2, which is non-zero, so the views are refreshed.
        if ((dirtyFlags & 0x3L) != 0) {



                // With null data all six strings stay null and each value view is given null text,
                // so values from a previous item do not remain on screen.
                if (data != null) {
                    // read data.locatname
                    dataLocatname = data.getLocatname();
                    // read data.goodsname
                    dataGoodsname = data.getGoodsname();
                    // read data.manufacturer
                    dataManufacturer = data.getManufacturer();
                    // read data.goodscode
                    dataGoodscode = data.getGoodscode();
                    // read data.unit
                    dataUnit = data.getUnit();
                    // read data.goodsspec
                    dataGoodsspec = data.getGoodsspec();
                }
        }
        // Same mask as above; reading and writing are split into two blocks, but both run under
        // the same condition.
        if ((dirtyFlags & 0x3L) != 0) {

            // Uses the binding adapter rather than calling TextView.setText directly; tvDate and
            // the title views are never written here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocation, dataLocatname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMan, dataManufacturer);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, dataGoodsname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNo, dataGoodscode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPkg, dataUnit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSp, dataGoodsspec);
        }
    }

    /**
     * All bits start set; the constructor's invalidateAll runs after this initialiser and resets
     * it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
