/*
 * Concrete binding for the product-choice layout. Its constructor finds the root and all 28
 * id-bearing views in one mapBindings pass over the view tree. It passes them to the abstract
 * parent in that class's parameter order, tags the root with this binding and schedules a first
 * bind. executeBindings writes nothing to any view, and setViewmodel only stores the reference.
 * Because of this, the only state that changes after construction is the view model field and the
 * mDirtyFlags bitmask that tracks whether a bind is pending.
 */
package com.garneno.mdt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garneno.mdt.R;

public class ActivityMerchantChooseProductBindingImpl extends ActivityMerchantChooseProductBinding {

    /**
     * Null because the layout has no included sub-layouts to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is taken by the root view, so
     * the listed ids start at 1.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.empty_view, 1);
        sViewsWithIds.put(R.id.cl_title, 2);
        sViewsWithIds.put(R.id.status_bar, 3);
        sViewsWithIds.put(R.id.tool_bar, 4);
        sViewsWithIds.put(R.id.ib_back, 5);
        sViewsWithIds.put(R.id.cl_content, 6);
        sViewsWithIds.put(R.id.tv_1, 7);
        sViewsWithIds.put(R.id.tv_2, 8);
        sViewsWithIds.put(R.id.iv_smart_pharmacy, 9);
        sViewsWithIds.put(R.id.cl_smart_pharmacy, 10);
        sViewsWithIds.put(R.id.tv_smart_pharmacy, 11);
        sViewsWithIds.put(R.id.tv_smart_pharmacy_1, 12);
        sViewsWithIds.put(R.id.tv_smart_pharmacy_2, 13);
        sViewsWithIds.put(R.id.tv_smart_pharmacy_3, 14);
        sViewsWithIds.put(R.id.iv_remote_pharmacy, 15);
        sViewsWithIds.put(R.id.cl_remote_pharmacy, 16);
        sViewsWithIds.put(R.id.tv_remote_pharmacy, 17);
        sViewsWithIds.put(R.id.tv_remote_pharmacy_1, 18);
        sViewsWithIds.put(R.id.tv_remote_pharmacy_2, 19);
        sViewsWithIds.put(R.id.tv_remote_pharmacy_3, 20);
        sViewsWithIds.put(R.id.iv_o2o, 21);
        sViewsWithIds.put(R.id.cl_o2o, 22);
        sViewsWithIds.put(R.id.tv_o2o, 23);
        sViewsWithIds.put(R.id.tv_o2o_1, 24);
        sViewsWithIds.put(R.id.tv_o2o_2, 25);
        sViewsWithIds.put(R.id.tv_o2o_3, 26);
        sViewsWithIds.put(R.id.iv_submit, 27);
        sViewsWithIds.put(R.id.tv_register, 28);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * The array size is 29: 28 ids from sViewsWithIds plus the root in slot 0. An index added to
     * sViewsWithIds at 29 or above would fall outside the array.
     */
    public ActivityMerchantChooseProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityMerchantChooseProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 0 means no observable fields are tracked. Each index must match the
        // sViewsWithIds slot of the view the parent parameter expects. For example, clContent is
        // the parent's first view parameter and R.id.cl_content maps to 6, so bindings[6] comes
        // first.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.view.View) bindings[1]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[27]
            , (android.view.View) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        // The root view sits in slot 0 of the bindings array and is kept here under its own field.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout marker tag that mapBindings read from the root view.
        this.mboundView0.setTag(null);
        // Records this binding on the root, which is how DataBindingUtil.getBinding(root) finds it
        // later.
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so executeBindings runs once on the next
        // frame or when executePendingBindings is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value is enough for hasPendingBindings to report work pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The other places that change mDirtyFlags in this class also lock this object, so this
        // read sees their writes.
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
        // Only variable id 16 is handled, and the cast throws ClassCastException if the value is
        // not that view model type. Returning false for any other id tells the caller the id is
        // not a variable of this binding.
        if (16 == variableId) {
            setViewmodel((com.garneno.mdt.boss.merchantregister.chooseproduct.MerchantChooseProductViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.garneno.mdt.boss.merchantregister.chooseproduct.MerchantChooseProductViewModel Viewmodel) {
        // Only stores the reference. It sets no dirty flag and requests no rebind, so no view
        // changes as a result.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable was ever registered, since localFieldCount is 0, so there is no change to
        // react to and it reports none.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole bind step, because no view expression is evaluated
            // here.
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits are set at first, but the constructor's invalidateAll call replaces the value
     * before any rebind. Java runs this initializer right after the super call, before the rest of
     * that constructor body.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
