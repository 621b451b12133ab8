/*
 * Implements the medicine row binding by mapping the inflated views into slots, tracking pending
 * work as bits in mDirtyFlags, and copying five InventoryGood strings into text views. setData
 * sets bit 0x1 and invalidateAll sets bit 0x2; each then requests a rebind. executeBindings later
 * takes and clears the bits under the object lock. If either bit was set, it reads the getters and
 * calls setText. Title views, vLine and tvPd are exposed as fields but never written here.
 */
package com.garneno.mdt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garneno.mdt.R;

public class ItemMedicineNewBindingImpl extends ItemMedicineNewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each view that is found only by id its slot in the bindings array that mapBindings
     * fills. Slots 0 to 5 are the root and the views fed from data, and the constructor's casts
     * read the same slot numbers, so the two must change together.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_barcode_title, 6);
        sViewsWithIds.put(R.id.tv_sp_title, 7);
        sViewsWithIds.put(R.id.tv_pkg_title, 8);
        sViewsWithIds.put(R.id.tv_man_title, 9);
        sViewsWithIds.put(R.id.v_line, 10);
        sViewsWithIds.put(R.id.tv_pd, 11);
    }
    // views
    @NonNull
    private final com.ruffian.library.widget.RConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemMedicineNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the slot count: the root and five data views, plus the six id-only views listed
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemMedicineNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (com.ruffian.library.widget.RTextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[10]
            );
        // The root and the barcode view in slot 2 have no public field, so they are kept
        // privately. setTag(null) on each data view clears the tag mapBindings used to find it.
        this.mboundView0 = (com.ruffian.library.widget.RConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvMan.setTag(null);
        this.tvName.setTag(null);
        this.tvPkg.setTag(null);
        this.tvSp.setTag(null);
        // Stores this binding on the root view so a later bind call on the same view returns it.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings writes all five views even if
        // setData is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is replaced. 0x2 still passes the
                // 0x3 mask, so every view is rewritten from mData anyway.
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
        // Only id 2 is handled, and it is routed to setData; the cast throws ClassCastException if
        // the object is not an InventoryGood. Any other id changes nothing and returns false.
        if (2 == variableId) {
            setData((com.garneno.mdt.common.bean.InventoryGood) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.garneno.mdt.common.bean.InventoryGood Data) {
        // The field is assigned before the bit is set, so the rebind requested below always reads
        // the new item.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 2, the same id setVariable accepts, then schedules
        // executeBindings.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change triggers a rebind, so only setData and
        // invalidateAll cause the views to update.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing inside the lock lets a setData that arrives during this pass
            // set a fresh bit for the next one. Example: setData right after construction leaves
            // 0x2 | 0x1 = 0x3, which is taken here while the field is reset to 0.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataGoodsname = null;
        com.garneno.mdt.common.bean.InventoryGood data = mData;
        java.lang.String dataManufacturer = null;
        java.lang.String dataBarcode = null;
        java.lang.String dataUnit = null;
        java.lang.String dataGoodsspec = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With null data all five strings stay null, so every setText call below receives
                // null.
                if (data != null) {
                    // read data.goodsname
                    dataGoodsname = data.getGoodsname();
                    // read data.manufacturer
                    dataManufacturer = data.getManufacturer();
                    // read data.barcode
                    dataBarcode = data.getBarcode();
                    // read data.unit
                    dataUnit = data.getUnit();
                    // read data.goodsspec
                    dataGoodsspec = data.getGoodsspec();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Barcode goes to the private view in slot 2; manufacturer, name, unit and spec go to
            // tvMan, tvName, tvPkg and tvSp.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataBarcode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMan, dataManufacturer);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, dataGoodsname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPkg, dataUnit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSp, dataGoodsspec);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
