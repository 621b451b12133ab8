/*
 * Concrete binding for fragment_visit_record that finds its views once, at construction, and keeps
 * a dirty-flag word that each rebind clears. The public constructor walks the root with
 * mapBindings into a five-slot array, and the private constructor casts each slot to its field. No
 * view expression reads the view model, so executeBindings only resets the flags and setViewmodel
 * only stores the value.
 */
package com.garneno.mdt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garneno.mdt.R;

public class FragmentVisitRecordBindingImpl extends FragmentVisitRecordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array; slot 0 is kept for the root, which is the
        // refresh layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rbWeek, 1);
        sViewsWithIds.put(R.id.rbMonth, 2);
        sViewsWithIds.put(R.id.rbHalfYear, 3);
        sViewsWithIds.put(R.id.list, 4);
    }

    public FragmentVisitRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root in slot 0 plus the four views with ids, in slots 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentVisitRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.ruffian.library.widget.RRadioButton) bindings[3]
            , (com.ruffian.library.widget.RRadioButton) bindings[2]
            , (com.ruffian.library.widget.RRadioButton) bindings[1]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
            );
        // Clearing the root's tag and then calling setRootTag links this binding to the root view,
        // so later lookups on that view return this instance.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; it is assigned rather than OR-ed, so any earlier
                // bits are dropped.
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
        // Only variable id 16 is accepted, and it goes to setViewmodel; any other id returns false
        // to tell the caller the value was not applied.
        if (16 == variableId) {
            setViewmodel((com.garneno.mdt.boss.employeevisit.VisitRecordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.garneno.mdt.boss.employeevisit.VisitRecordViewModel Viewmodel) {
        // Stores the value without setting a dirty bit or requesting a rebind, since no view
        // depends on it.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to views, so clearing the flags is all a rebind does, and after
            // it hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set, but field initialisers run right after super, so the
     * constructor's invalidateAll narrows it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
