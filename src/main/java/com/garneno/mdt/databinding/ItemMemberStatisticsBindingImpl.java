/*
 * Implements the member statistics binding by mapping views into seventeen slots, tracking pending
 * work as bits in mDirtyFlags, and copying eight MemberStatistic strings into the value views.
 * setData sets bit 0x1 and invalidateAll sets bit 0x2, and either one requests a rebind.
 * executeBindings takes and clears the flags under the lock, then reads the getters and calls
 * setText when either bit was set. Title and heading views are exposed as fields but never written
 * here.
 */
package com.garneno.mdt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garneno.mdt.R;

public class ItemMemberStatisticsBindingImpl extends ItemMemberStatisticsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 9 to 16 hold the title and heading views found by id. Slots 0 to 8 are the root and
     * the eight views that receive data, so new entries here must not reuse those numbers.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_current_title, 9);
        sViewsWithIds.put(R.id.tv_yjf_current_title, 10);
        sViewsWithIds.put(R.id.tv_whf_current_title, 11);
        sViewsWithIds.put(R.id.tv_wcl_current_title, 12);
        sViewsWithIds.put(R.id.tv_all_title, 13);
        sViewsWithIds.put(R.id.tv_yjf_all_title, 14);
        sViewsWithIds.put(R.id.tv_whf_all_title, 15);
        sViewsWithIds.put(R.id.tv_wcl_all_title, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemMemberStatisticsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: the root, eight data views and eight id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ItemMemberStatisticsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent constructor's parameter order, not slot order. For example, slot
        // 13 becomes tvAllTitle, slot 9 tvCurrentTitle and slot 8 tvWclAll.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            );
        // Clearing the tags on the root and the eight data views removes the markers mapBindings
        // used to locate them.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        this.tvTime.setTag(null);
        this.tvWclAll.setTag(null);
        this.tvWclCurrent.setTag(null);
        this.tvWhfAll.setTag(null);
        this.tvWhfCurrent.setTag(null);
        this.tvYjfAll.setTag(null);
        this.tvYjfCurrent.setTag(null);
        // Stores this binding on the root so a later bind on that view returns this instance.
        setRootTag(root);
        // Forces a full first pass, so all eight value views are written even if setData is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending 0x1 bit; 0x2 alone still passes the 0x3 mask in
                // executeBindings, so mData is reread anyway.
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
        // Only id 2 is accepted and forwarded to setData. A non-MemberStatistic object throws
        // ClassCastException on the cast, and any other id returns false.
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
        // Assigns the field before setting bit 0x1, so the rebind requested below reads the new
        // statistic.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses property id 2, matching setVariable, before scheduling executeBindings.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so the views refresh only through setData or invalidateAll, not through
        // changes inside the MemberStatistic.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock. Example: after construction the flags are 0x2;
            // 0x2 & 0x3 = 2 is non-zero, so both blocks below run while mDirtyFlags becomes 0.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataToVisitTaskCount = null;
        java.lang.String dataCompletePercentage = null;
        java.lang.String dataVisitedTaskCount = null;
        java.lang.String dataAllVisitedTaskCount = null;
        java.lang.String dataLastVisitTime = null;
        com.garneno.mdt.common.bean.MemberStatistic data = mData;
        java.lang.String dataAllCompletePercentage = null;
        java.lang.String dataAllToVisitTaskCount = null;
        java.lang.String dataClerkName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With null data all eight strings stay null, so each setText call below receives
                // null.
                if (data != null) {
                    // read data.toVisitTaskCount
                    dataToVisitTaskCount = data.getToVisitTaskCount();
                    // read data.completePercentage
                    dataCompletePercentage = data.getCompletePercentage();
                    // read data.visitedTaskCount
                    dataVisitedTaskCount = data.getVisitedTaskCount();
                    // read data.allVisitedTaskCount
                    dataAllVisitedTaskCount = data.getAllVisitedTaskCount();
                    // read data.lastVisitTime
                    dataLastVisitTime = data.getLastVisitTime();
                    // read data.allCompletePercentage
                    dataAllCompletePercentage = data.getAllCompletePercentage();
                    // read data.allToVisitTaskCount
                    dataAllToVisitTaskCount = data.getAllToVisitTaskCount();
                    // read data.clerkName
                    dataClerkName = data.getClerkName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Getters with an all prefix feed the All views and the rest feed the Current views.
            // For example, allCompletePercentage goes to tvWclAll and visitedTaskCount goes to
            // tvYjfCurrent.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, dataClerkName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, dataLastVisitTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWclAll, dataAllCompletePercentage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWclCurrent, dataCompletePercentage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWhfAll, dataAllToVisitTaskCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWhfCurrent, dataToVisitTaskCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvYjfAll, dataAllVisitedTaskCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvYjfCurrent, dataVisitedTaskCount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
