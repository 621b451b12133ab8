/*
 * Keeps the recharge screen's views in step with two inputs, isEnabled and data, through a bit set
 * of dirty flags. Bit 0x1 marks isEnabled as changed, 0x2 marks data as changed, and 0x4 forces
 * everything to be recomputed. Setters store a value, set their bit and request a rebind.
 * executeBindings later snapshots and clears the bits, recomputes only the values whose inputs
 * changed, and writes them into the views. Construction maps the layout into 26 view slots, hands
 * them to the parent, then calls invalidateAll so the first pass fills every bound view.
 */
package com.garneno.mdt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garneno.mdt.R;
import com.garneno.mdt.finance.bean.FinanceAccount;

public class ActivityFinanceRechargeBindingImpl extends ActivityFinanceRechargeBinding {

    /**
     * Null because this layout binds no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 10–25 of the bindings array. These views have no bound expressions
     * and are found by id, while slots 0–9 hold the views that receive bound values.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 10);
        sViewsWithIds.put(R.id.tool_bar, 11);
        sViewsWithIds.put(R.id.ib_back, 12);
        sViewsWithIds.put(R.id.tv_title, 13);
        sViewsWithIds.put(R.id.noDataLayout, 14);
        sViewsWithIds.put(R.id.ll_content, 15);
        sViewsWithIds.put(R.id.sl_content, 16);
        sViewsWithIds.put(R.id.ll_scroll, 17);
        sViewsWithIds.put(R.id.tv_label_1, 18);
        sViewsWithIds.put(R.id.tv_change_account, 19);
        sViewsWithIds.put(R.id.tv_label_4, 20);
        sViewsWithIds.put(R.id.b_1, 21);
        sViewsWithIds.put(R.id.rv_price, 22);
        sViewsWithIds.put(R.id.rv_pay, 23);
        sViewsWithIds.put(R.id.tv_agreement, 24);
        sViewsWithIds.put(R.id.ll_bottom, 25);
    }
    /**
     * Root ConstraintLayout from slot 0, kept in a field so its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityFinanceRechargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root hierarchy and fills an array of 26 entries. The count must
        // equal the highest slot used plus one, which is 25 + 1 here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityFinanceRechargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because no observable fields are watched, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[21]
            , (android.widget.ImageButton) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (com.garneno.mdt.common.view.NoDataLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (android.widget.ScrollView) bindings[16]
            , (android.view.View) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            );
        // Clears the tags used to find the bound views (slots 0–9) so they no longer carry those
        // markers; setRootTag then associates this binding with the root view.
        this.llAccount.setTag(null);
        this.llAccountNo.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAccountPrice.setTag(null);
        this.tvErpName.setTag(null);
        this.tvErpNo.setTag(null);
        this.tvLabel2.setTag(null);
        this.tvLabel3.setTag(null);
        this.tvPrice.setTag(null);
        this.tvSubmit.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x4 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both masks used by executeBindings, 0x5 and 0x6, so the next
                // pass recomputes both the price group and the account group.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true while any bit is set; executeBindings resets the flags to 0.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes by variable id: 7 goes to isEnabled and 2 goes to data. Any other id returns
        // false so a caller can tell the layout does not declare that variable. A value of the
        // wrong type fails the cast with a ClassCastException.
        boolean variableSet = true;
        // 7: isEnabled, 2: data
        if (7 == variableId) {
            setIsEnabled((Boolean) variable);
        }
        else if (2 == variableId) {
            setData((com.garneno.mdt.finance.bean.FinanceAccount) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsEnabled(@Nullable Boolean IsEnabled) {
        this.mIsEnabled = IsEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable FinanceAccount Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the lock. A setter that runs during the pass therefore
        // sets fresh bits and requests another pass instead of having its change wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isEnabled = mIsEnabled;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsEnabled = false;
        com.garneno.mdt.finance.bean.FinanceAccount data = mData;
        int priceVisibility = 0;
        java.lang.String dataCompanyName = null;
        boolean dataAvailablePriceDoubleD0 = false;
        boolean dataNotNull = false;
        boolean dataIsNull = false;
        int accountVisibility = 0;
        int accountNoVisibility = 0;
        java.lang.String balanceLabel = null;
        java.lang.String dataDanwBh = null;
        java.lang.String dataPayableAmountString = null;
        double dataAvailablePriceDoubleD = 0.0;

        // 0x5 covers the isEnabled bit and the full-invalidate bit. For example, after only
        // setData the flags are 0x2, and 0x2 & 0x5 is 0, so the price views are left untouched.
        if ((dirtyFlags & 0x5L) != 0) {
                // When isEnabled is null, safeUnbox is skipped and the unboxed value stays false.
                // The priceVisibility below then becomes 8 (View.GONE).
                if (isEnabled != null) {
                    // read isEnabled.booleanValue()
                    androidxDatabindingViewDataBindingSafeUnboxIsEnabled = androidx.databinding.ViewDataBinding.safeUnbox(isEnabled);
                }
            if ((dirtyFlags & 0x5L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsEnabled) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read safeUnbox(isEnabled) ? View.VISIBLE : View.GONE
                priceVisibility = androidxDatabindingViewDataBindingSafeUnboxIsEnabled ? 0 : 8;
        }
        // 0x6 covers the data bit and the full-invalidate bit. For example, after only
        // setIsEnabled the flags are 0x1, and 0x1 & 0x6 is 0, so the account views keep their
        // previous contents.
        if ((dirtyFlags & 0x6L) != 0) {

                // With null data, all four strings stay null and the price stays 0.0.
                if (data != null) {
                    // read data.getCompanyName()
                    dataCompanyName = data.getCompanyName();
                    // read data.getAvailablePriceDouble()
                    dataAvailablePriceDoubleD = data.getAvailablePriceDouble();
                    // read data.getPayableAmountString()
                    dataPayableAmountString = data.getPayableAmountString();
                    // read data.getDanwBh()
                    dataDanwBh = data.getDanwBh();
                }

                // dataNotNull and dataIsNull are opposites, so exactly one of llAccount and
                // llAccountNo gets 0 (View.VISIBLE) and the other gets 8 (View.GONE).
                dataNotNull = data != null;
                dataIsNull = data == null;
            if ((dirtyFlags & 0x6L) != 0) {
                if(dataNotNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if(dataIsNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // read data.getAvailablePriceDouble() > 0
                dataAvailablePriceDoubleD0 = dataAvailablePriceDoubleD > 0D;
                // read data != null ? View.VISIBLE : View.GONE
                accountVisibility = dataNotNull ? 0 : 8;
                // read data == null ? View.VISIBLE : View.GONE
                accountNoVisibility = dataIsNull ? 0 : 8;
            // A price above zero chooses the first of the two fixed labels for tvLabel2, otherwise
            // the second. For example, 12.5 gives the first label, while 0.0, including the 0.0
            // left by null data, gives the second.
            if ((dirtyFlags & 0x6L) != 0) {
                if(dataAvailablePriceDoubleD0) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                // read data.getAvailablePriceDouble() > 0 ? "欠款" : "余额"
                balanceLabel = dataAvailablePriceDoubleD0 ? "\u6b20\u6b3e" : "\u4f59\u989d";
        }

        // Writes the account group only when data or a full invalidate is pending.
        // TextViewBindingAdapter.setText skips the write when the new text matches the current
        // one.
        if ((dirtyFlags & 0x6L) != 0) {
            this.llAccount.setVisibility(accountVisibility);
            this.llAccountNo.setVisibility(accountNoVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAccountPrice, dataPayableAmountString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvErpName, dataCompanyName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvErpNo, dataDanwBh);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabel2, balanceLabel);
        }
        // tvLabel3 and tvPrice share one visibility, and the enabled state of tvSubmit follows the
        // same unboxed flag. Whenever the price is hidden, submit is therefore disabled.
        if ((dirtyFlags & 0x5L) != 0) {
            this.tvLabel3.setVisibility(priceVisibility);
            this.tvPrice.setVisibility(priceVisibility);
            this.tvSubmit.setEnabled(androidxDatabindingViewDataBindingSafeUnboxIsEnabled);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
