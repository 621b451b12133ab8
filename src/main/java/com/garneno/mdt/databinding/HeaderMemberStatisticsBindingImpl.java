/*
 * Fills the statistics header from a MemberStatistic. setData stores the object and sets a dirty
 * bit, requestRebind schedules a pass, and executeBindings copies seven string getters into seven
 * TextViews. The shared state is mDirtyFlags, guarded by synchronizing on this: bit 0x1 marks new
 * data and bit 0x2 a full redraw. Views are found once, in the constructor, through a slot array
 * whose indexes tie each view to its field.
 */
package com.garneno.mdt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garneno.mdt.R;

public class HeaderMemberStatisticsBindingImpl extends HeaderMemberStatisticsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // maps view ids to their slot in the bindings array
    static {
        sIncludes = null;
        // Slots 8 to 19 hold views used only by id. Slots 0 to 7 hold the root and the seven
        // TextViews that executeBindings writes, which is why only those have their tags cleared
        // in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_head, 8);
        sViewsWithIds.put(R.id.rcl, 9);
        sViewsWithIds.put(R.id.tv_current_title, 10);
        sViewsWithIds.put(R.id.cl_current, 11);
        sViewsWithIds.put(R.id.ll_current_yhf, 12);
        sViewsWithIds.put(R.id.ll_current_whf, 13);
        sViewsWithIds.put(R.id.ll_current_wcl, 14);
        sViewsWithIds.put(R.id.tv_all_title, 15);
        sViewsWithIds.put(R.id.ll_all_yhf, 16);
        sViewsWithIds.put(R.id.ll_all_whf, 17);
        sViewsWithIds.put(R.id.ll_all_wcl, 18);
        sViewsWithIds.put(R.id.tv_data_title, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings fills all 20 slots in one walk of the view tree, then hands the array to the
     * private constructor.
     */
    public HeaderMemberStatisticsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the type the base constructor expects. Pairing an index with the wrong
     * field either throws ClassCastException or silently sends values to the wrong view.
     */
    private HeaderMemberStatisticsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (com.ruffian.library.widget.RConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags were only needed while mapping the views, so they are cleared once the views
        // are stored.
        this.mboundView0.setTag(null);
        this.tvAllWcl.setTag(null);
        this.tvAllWhf.setTag(null);
        this.tvAllYhf.setTag(null);
        this.tvCurrentWcl.setTag(null);
        this.tvCurrentWhf.setTag(null);
        this.tvCurrentYhf.setTag(null);
        this.tvSize.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x2, so the first pass writes
        // every text, using nulls if setData has not yet been called.
        invalidateAll();
    }

    /**
     * 0x2 lies inside the 0x3 mask tested by executeBindings, so all texts are rewritten even when
     * the data object is unchanged.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True between a setData or invalidateAll call and the executeBindings pass that clears
        // the flags.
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
        // Only id 2 is accepted, the same id that setData passes to notifyPropertyChanged. Any
        // other id returns false, and a value that is not a MemberStatistic fails the cast.
        if (2 == variableId) {
            setData((com.garneno.mdt.common.bean.MemberStatistic) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.garneno.mdt.common.bean.MemberStatistic Data) {
        this.mData = Data;
        synchronized(this) {
            // Setting the bit under the lock keeps it from being lost while executeBindings reads
            // and clears the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the base constructor is 0, so there are no observed
        // fields and this always returns false.
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen in one locked step. A setData that arrives during this
            // pass raises a fresh bit and triggers another pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataTotalDQ1 = null;
        java.lang.String dataTotalDQ3 = null;
        java.lang.String dataTotalDQ2 = null;
        java.lang.String dataTotalQB3 = null;
        java.lang.String dataTotalQB2 = null;
        java.lang.String dataTotalQB1 = null;
        java.lang.String dataClerkCount = null;
        com.garneno.mdt.common.bean.MemberStatistic data = mData;

        if ((dirtyFlags & 0x3L) != 0) {



                // With null data every local stays null, so all seven TextViews are set to null
                // rather than keeping their previous values.
                if (data != null) {
                    // read data.totalDQ1
                    dataTotalDQ1 = data.getTotalDQ1();
                    // read data.totalDQ3
                    dataTotalDQ3 = data.getTotalDQ3();
                    // read data.totalDQ2
                    dataTotalDQ2 = data.getTotalDQ2();
                    // read data.totalQB3
                    dataTotalQB3 = data.getTotalQB3();
                    // read data.totalQB2
                    dataTotalQB2 = data.getTotalQB2();
                    // read data.totalQB1
                    dataTotalQB1 = data.getTotalQB1();
                    // read data.clerkCount
                    dataClerkCount = data.getClerkCount();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // QB1, QB2 and QB3 go to the yhf, whf and wcl views of the "all" row. DQ1, DQ2 and DQ3
            // go to the same three views of the "current" row, and clerkCount goes to tvSize.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAllWcl, dataTotalQB3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAllWhf, dataTotalQB2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAllYhf, dataTotalQB1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCurrentWcl, dataTotalDQ3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCurrentWhf, dataTotalDQ2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCurrentYhf, dataTotalDQ1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSize, dataClerkCount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
