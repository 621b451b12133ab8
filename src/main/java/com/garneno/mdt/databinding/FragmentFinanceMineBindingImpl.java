/*
 * Concrete binding for fragment_finance_mine. It copies three strings from a FinanceMine bean into
 * tvUserName, tvMerchantName and a private TextView. setFinanceMine stores the bean, sets bit 0x1,
 * notifies observers and requests a rebind; invalidateAll sets bit 0x2. executeBindings takes and
 * clears the flags under the lock and rewrites all three texts when either bit is set. The other
 * views are only located and handed to the parent.
 */
package com.garneno.mdt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garneno.mdt.R;

public class FragmentFinanceMineBindingImpl extends FragmentFinanceMineBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0 to 3 are not listed here. mapBindings fills them from the tags the library
        // places on the root and on views that carry binding expressions.
        sViewsWithIds.put(R.id.iv_setting, 4);
        sViewsWithIds.put(R.id.iv_my_finance, 5);
        sViewsWithIds.put(R.id.guideline, 6);
        sViewsWithIds.put(R.id.cl_finance_merchant, 7);
        sViewsWithIds.put(R.id.cl_finance_merchant_top, 8);
        sViewsWithIds.put(R.id.rv_finance_merchant, 9);
        sViewsWithIds.put(R.id.border, 10);
        sViewsWithIds.put(R.id.iv_finance_custom, 11);
        sViewsWithIds.put(R.id.tv_more, 12);
        sViewsWithIds.put(R.id.tv_company_info, 13);
        sViewsWithIds.put(R.id.tv_erp_acc_bind, 14);
        sViewsWithIds.put(R.id.tv_version_updates, 15);
        sViewsWithIds.put(R.id.tv_change_password, 16);
        sViewsWithIds.put(R.id.tv_about_us, 17);
        sViewsWithIds.put(R.id.rtv_logout, 18);
        // The highest slot is 19, so the array passed to mapBindings has 20 entries.
        sViewsWithIds.put(R.id.iv_finance_mine_bottom, 19);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentFinanceMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentFinanceMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order. For example, border is bindings[10]
        // because R.id.border maps to 10, and refreshLayout is bindings[0], the root.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
            , (com.ruffian.library.widget.RTextView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[15]
            );
        // Clears the marker tags on the root and the three text views found by tag. setRootTag
        // then stores this binding on the root.
        this.refreshLayout.setTag(null);
        this.tvUserName.setTag(null);
        this.tvMerchantName.setTag(null);
        // Kept private: only executeBindings writes to it, using the bean's child size.
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces the three texts to be written on the first pass even before any
                // bean is set.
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
        // Id 3 routes to setFinanceMine; any other id returns false to signal the variable is not
        // declared here.
        if (3 == variableId) {
            setFinanceMine((com.garneno.mdt.finance.bean.FinanceMine) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFinanceMine(@Nullable com.garneno.mdt.finance.bean.FinanceMine FinanceMine) {
        this.mFinanceMine = FinanceMine;
        // Uses OR so that a pending 0x2 full-refresh bit survives. For example, 0x2 | 0x1 = 0x3.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 3 before the rebind is scheduled. super.requestRebind
        // then defers executeBindings.
        notifyPropertyChanged(3);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The bean is read once after the flags are cleared. A bean set during this pass sets its
        // own bit and triggers another pass.
        com.garneno.mdt.finance.bean.FinanceMine financeMine = mFinanceMine;

        // The 0x3 mask fires on either bit. For example, after construction the flags are 0x2, and
        // 0x2 & 0x3 = 0x2, so the texts are written with whatever bean is present, possibly none.
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String mainUserName = null;
            java.lang.String customName = null;
            java.lang.String childSize = null;
            // With no bean, all three locals stay null and the three views receive null text.
            if (financeMine != null) {
                mainUserName = financeMine.getMainUserName();
                customName = financeMine.getCustomName();
                childSize = financeMine.getChildSize();
            }
            // the finance account's name, its contact and the number of its child merchants
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, mainUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMerchantName, customName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, childSize);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): financeMine
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
