/*
 * Concrete binding for the merchandise-manager shop layout. Six view ids get slots 1 to 6 in a
 * seven-entry array, and slot 0 is the root ConstraintLayout. mapBindings fills the array, and the
 * private constructor casts the entries into the parent's fields and marks the viewmodel bit
 * dirty. The viewmodel is only stored; executeBindings clears the mask without writing to any
 * view.
 */
package com.garneno.mdt.databinding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garneno.mdt.R;

public class FragmentMerchandiseManagerShopBindingImpl extends FragmentMerchandiseManagerShopBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These indices must agree with the bindings[] reads below; R.id.cover is slot 6, so
        // bindings[6] becomes the cover argument.
        sViewsWithIds.put(R.id.tabLayout, 1);
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.noDataLayout, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.publishBtn, 5);
        sViewsWithIds.put(R.id.cover, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentMerchandiseManagerShopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 7 is the root slot plus the six ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentMerchandiseManagerShopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 0 means no observable fields are watched, so onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (com.garneno.mdt.common.view.NoDataLayout) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.garneno.mdt.common.view.SmartPageRefreshLayout) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 1, the viewmodel flag, and then queues a rebind outside the lock.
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
        // 16 is the generated id of the "viewmodel" variable
        if (16 == variableId) {
            setViewmodel((com.garneno.mdt.boss.orderaftersale.OrderAfterSaleViewModel) variable);
        }
        else {
            // Other ids return false and leave mViewmodel unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.garneno.mdt.boss.orderaftersale.OrderAfterSaleViewModel Viewmodel) {
        // No dirty bit or rebind follows, so this call does not refresh any views.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag 1 (0x2L): viewmodel
    flag mapping end*/
}
