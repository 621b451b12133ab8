/*
 * Binds an Order to the turnover section, and only the expansion toggle TextView depends on it.
 * The constructor maps four slots, stores the RecyclerView and both TextViews in the base fields,
 * and queues a first bind. setOrder or setVariable stores the order, sets bit 0x1 and requests a
 * rebind. executeBindings then reads the order's expansion icon and text and applies both to
 * tvExpansion. The title and the list are never written here.
 */
package com.garneno.mdt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garneno.mdt.R;

public class ItemOrderDetailTurnoverBindingImpl extends ItemOrderDetailTurnoverBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // tv_title_turnover and rv are found by id in slots 2 and 3; neither is written in
        // executeBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title_turnover, 2);
        sViewsWithIds.put(R.id.rv, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemOrderDetailTurnoverBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root LinearLayout, 1 is tvExpansion, and 2 and 3 are the id-only
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemOrderDetailTurnoverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // tvExpansion is the only bound child, so only its tag and the root's tag are cleared.
        this.tvExpansion.setTag(null);
        setRootTag(root);
        // A first bind is queued even before any order is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Variable id 10 is order; any other id returns false and nothing is stored.
        if (10 == variableId) {
            setOrder((com.garneno.mdt.common.bean.Order) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOrder(@Nullable com.garneno.mdt.common.bean.Order Order) {
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged uses the same id 10 as setVariable.
        notifyPropertyChanged(10);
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
            // Zeroing the flags under the lock means an order set during the pass triggers a new
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int orderGetTurnoverExpansionIcon = 0;
        java.lang.String orderGetTurnoverExpansionText = null;
        com.garneno.mdt.common.bean.Order order = mOrder;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null order the icon stays 0 and the text stays null; both are still
                // written below.
                if (order != null) {
                    // read order.turnoverExpansionIcon
                    orderGetTurnoverExpansionIcon = order.getTurnoverExpansionIcon();
                    // read order.turnoverExpansionText
                    orderGetTurnoverExpansionText = order.getTurnoverExpansionText();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // The icon resource is set first and then the text, so both come from the same order
            // snapshot.
            com.garneno.mdt.common.binding.BindingSrcKt.setDrawableEndRes(this.tvExpansion, orderGetTurnoverExpansionIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvExpansion, orderGetTurnoverExpansionText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): order
        flag 1 (0x2L): null
    flag mapping end*/
}
