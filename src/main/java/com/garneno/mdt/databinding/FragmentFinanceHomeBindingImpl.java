/*
 * Concrete binding for fragment_finance_home. mapBindings uses sViewsWithIds to walk the view tree
 * under root into a 30-slot array; the private constructor casts slots 1 to 29 into the parent's
 * fields and keeps slot 0 as the root ConstraintLayout. There are no variables or expressions, so
 * binding work reduces to tracking mDirtyFlags under synchronized(this). invalidateAll sets the
 * flag and schedules a rebind, executeBindings clears it, and hasPendingBindings reports whether
 * it is nonzero.
 */
package com.garneno.mdt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garneno.mdt.R;

public class FragmentFinanceHomeBindingImpl extends FragmentFinanceHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.cl_store_merchandise, 3);
        sViewsWithIds.put(R.id.cl_store_merchandise_small, 4);
        sViewsWithIds.put(R.id.iv_store_merchandise, 5);
        sViewsWithIds.put(R.id.tv_store_merchandise, 6);
        sViewsWithIds.put(R.id.tv_store_merchandise_tips, 7);
        sViewsWithIds.put(R.id.cl_store_merchandise_big, 8);
        sViewsWithIds.put(R.id.iv_store_merchandise_big, 9);
        sViewsWithIds.put(R.id.tv_store_merchandise_big, 10);
        sViewsWithIds.put(R.id.tv_store_merchandise_tips_big, 11);
        sViewsWithIds.put(R.id.cl_online_merchandise, 12);
        sViewsWithIds.put(R.id.cl_online_merchandise_small, 13);
        sViewsWithIds.put(R.id.iv_online_merchandise, 14);
        sViewsWithIds.put(R.id.tv_online_merchandise, 15);
        sViewsWithIds.put(R.id.tv_online_merchandise_tips, 16);
        sViewsWithIds.put(R.id.cl_online_merchandise_big, 17);
        sViewsWithIds.put(R.id.iv_online_merchandise_big, 18);
        sViewsWithIds.put(R.id.tv_online_merchandise_big, 19);
        sViewsWithIds.put(R.id.tv_online_merchandise_tips_big, 20);
        sViewsWithIds.put(R.id.cl_inventory_check, 21);
        sViewsWithIds.put(R.id.cl_inventory_check_small, 22);
        sViewsWithIds.put(R.id.iv_inventory_check, 23);
        sViewsWithIds.put(R.id.tv_inventory_check, 24);
        sViewsWithIds.put(R.id.tv_inventory_check_tips, 25);
        sViewsWithIds.put(R.id.cl_inventory_check_big, 26);
        sViewsWithIds.put(R.id.iv_inventory_check_big, 27);
        sViewsWithIds.put(R.id.tv_inventory_check_big, 28);
        sViewsWithIds.put(R.id.tv_inventory_check_tips_big, 29);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentFinanceHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 30 is slot 0 for the root plus the 29 listed ids. Any id added to sViewsWithIds
        // needs a slot below this size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private FragmentFinanceHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not the slot order. For example,
        // clInventoryCheck comes first as bindings[21] because R.id.cl_inventory_check was put at
        // 21, while statusBar from slot 1 is the sixteenth argument.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag after mapping; setRootTag then stores this binding on root so that
        // later lookups from the view find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts at all ones. This call lowers it to 1 and requests a rebind, so
        // pending bindings are reported until executeBindings has run once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Returns true for any id without keeping the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables were registered, so there is never a field change that needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag, because no expressions update the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
