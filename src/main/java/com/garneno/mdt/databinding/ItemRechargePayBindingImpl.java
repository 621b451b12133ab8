/*
 * Shows a RechargePay in a layout with an icon, a name and a price line. setData raises dirty bit
 * 0x1, invalidateAll sets 0x2, and executeBindings snapshots and clears the mask under the lock.
 * It then reads ivHeader, name and availablePriceString once, passes the icon value to
 * FinanceRechargeAdapterKt.setImageViewResource, and sets both texts. ivSelect is exposed but no
 * value is ever bound to it. No observable fields are used, so onFieldChange always returns false.
 */
package com.garneno.mdt.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garneno.mdt.R;
import com.garneno.mdt.finance.bean.RechargePay;
import com.garneno.mdt.finance.recharge.FinanceRechargeAdapterKt;

public class ItemRechargePayBindingImpl extends ItemRechargePayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // iv_select has an id but no bound value, so it is found by id and placed at slot 4 of the
        // mapped array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_select, 4);
    }

    public ItemRechargePayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemRechargePayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Mapped order: clPay takes 0, ivIcon 1, tvName 2, tvPrice 3, and ivSelect the id-based
        // slot 4.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            , (ImageView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.clPay.setTag(null);
        this.ivIcon.setTag(null);
        this.tvName.setTag(null);
        // ivSelect is the only view whose tag is not cleared, since it was found by id rather than
        // by binding tag.
        this.tvPrice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces earlier bits, but mask 0x3 still refreshes all three
                // bound views.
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
        // Only id 2 is handled. The cast fails for a value that is not a RechargePay.
        if (2 == variableId) {
            setData((RechargePay) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable RechargePay Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // RechargePay is not observed, so changes inside it show only after setData or
        // invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dataIvHeader = 0;
        RechargePay data = mData;
        String dataAvailablePriceString = null;
        String dataName = null;
        String tvPriceText = null;

        if ((dirtyFlags & 0x3L) != 0) {


            if ((dirtyFlags & 0x3L) != 0) {

                    // With null data, dataIvHeader stays 0 and that 0 is still passed to
                    // setImageViewResource.
                    if (data != null) {
                        // read data.ivHeader
                        dataIvHeader = data.getIvHeader();
                    }


                    if (data != null) {
                        // read data.availablePriceString
                        dataAvailablePriceString = data.getAvailablePriceString();
                    }


                    if (data != null) {
                        // read data.name
                        dataName = data.getName();
                    }


                        // "available credit ¥" followed by the price
                        tvPriceText = "\u53ef\u7528\u989d\u5ea6\u00a5" + dataAvailablePriceString;
            }
        }
        // All three views share the 0x3 mask, so they are always updated together.
        if ((dirtyFlags & 0x3L) != 0) {

            FinanceRechargeAdapterKt.setImageViewResource(this.ivIcon, dataIvHeader);
            TextViewBindingAdapter.setText(this.tvName, dataName);
            TextViewBindingAdapter.setText(this.tvPrice, tvPriceText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
