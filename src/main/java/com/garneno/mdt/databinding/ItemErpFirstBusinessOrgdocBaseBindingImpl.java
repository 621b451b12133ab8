/*
 * Binds an AppovalDetailInfoAll to a purchaser section: the purchaser string fills tvPurchaser,
 * and isLocalExpand shows or hides llBankName. setData stores the object, sets flag 0x1 and
 * requests a rebind, while invalidateAll sets 0x2. executeBindings consumes both flags under the
 * lock and writes the two views when either is set.
 */
package com.garneno.mdt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garneno.mdt.R;

public class ItemErpFirstBusinessOrgdocBaseBindingImpl extends ItemErpFirstBusinessOrgdocBaseBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Three slots come from view ids, leaving slots 1 and 2 for the views carrying binding
        // tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.ll_payment_reason, 4);
        sViewsWithIds.put(R.id.tv_expansion, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemErpFirstBusinessOrgdocBaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root at 0, tagged views at 1 and 2, id-mapped views at 3 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemErpFirstBusinessOrgdocBaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view stored in that slot; bindings[4] is ll_payment_reason from
        // the id table, cast here as a LinearLayout.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // These two tags belong to the views whose content executeBindings sets.
        this.tvPurchaser.setTag(null);
        this.llBankName.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks a full pass with the flag reserved for no variable, which leaves 0x1 to
                // setData.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag field starts all ones, so this is true before the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 2 returns false and leaves mData untouched.
        if (2 == variableId) {
            setData((com.garneno.mdt.common.bean.AppovalDetailInfoAll) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.garneno.mdt.common.bean.AppovalDetailInfoAll Data) {
        this.mData = Data;
        synchronized(this) {
            // OR keeps any pending 0x2, so both reasons for a pass survive until executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Callbacks on this binding hear of property 2 before the rebind is queued.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and reset happen together under the lock, so a setData that arrives after this
            // point sets a fresh flag and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garneno.mdt.common.bean.AppovalDetailInfoAll data = mData;

        // Example: invalidateAll alone leaves 0x2, and 0x2 & 0x3 = 0x2 is non-zero, so both views
        // are rewritten from whatever mData holds, even null.
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String purchaser = null;
            boolean localExpand = false;
            // Null data leaves purchaser null and localExpand false, which clears tvPurchaser and
            // hides llBankName.
            if (data != null) {
                purchaser = data.getPurchaser();
                localExpand = data.isLocalExpand();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPurchaser, purchaser);
            // tv_expansion flips isLocalExpand; the folded rows show only when expanded
            this.llBankName.setVisibility(localExpand ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
