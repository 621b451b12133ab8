/*
 * Writes a FinanceCreditLoanResult into the result screen's views, tracked by two dirty bits: 0x1
 * for data and 0x2 for a full invalidate. setData stores the value, sets its bit and requests a
 * rebind. executeBindings snapshots and clears the bits, then recomputes every bound value from
 * the single input. Construction maps 16 view slots, clears the bound views' tags and calls
 * invalidateAll for the first pass.
 */
package com.garneno.mdt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garneno.mdt.R;
import com.garneno.mdt.finance.bean.FinanceCreditLoanResult;

public class ActivityFinanceRechargeResultBindingImpl extends ActivityFinanceRechargeResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because no included layouts are bound.
        sIncludes = null;
        // Views found by id take slots 8–15. Slots 0–7 are the bound views, and slot 0 is the root
        // refresh layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.noDataLayout, 8);
        sViewsWithIds.put(R.id.cl_content, 9);
        sViewsWithIds.put(R.id.status_bar, 10);
        sViewsWithIds.put(R.id.v_line, 11);
        sViewsWithIds.put(R.id.cl_1, 12);
        sViewsWithIds.put(R.id.tv_label_1, 13);
        sViewsWithIds.put(R.id.tv_label_2, 14);
        sViewsWithIds.put(R.id.tv_back, 15);
    }

    public ActivityFinanceRechargeResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the highest slot used plus one (15 + 1).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityFinanceRechargeResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (com.garneno.mdt.common.view.NoDataLayout) bindings[8]
            , (com.garneno.mdt.common.view.SmartPageRefreshLayout) bindings[0]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[11]
            );
        // Clears the tags used to find the bound views; setRootTag then associates this binding
        // with the root.
        this.ivImg.setTag(null);
        this.refreshLayout.setTag(null);
        this.tvErpName.setTag(null);
        this.tvErpNo.setTag(null);
        this.tvName.setTag(null);
        this.tvPrice.setTag(null);
        this.tvTips.setTag(null);
        this.tvTips2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 lies inside the 0x3 mask, so the first pass writes every bound view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 2 (data) is accepted; any other id returns false. A value that is not a
        // FinanceCreditLoanResult fails the cast.
        boolean variableSet = true;
        // 2: data
        if (2 == variableId) {
            setData((com.garneno.mdt.finance.bean.FinanceCreditLoanResult) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable FinanceCreditLoanResult Data) {
        // Stores the value, ORs in bit 0x1, notifies listeners of property 2, then requests a
        // rebind rather than updating views now.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        synchronized(this) {
            // The snapshot and reset happen under the lock, so a setData call during the pass sets
            // a fresh bit for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garneno.mdt.finance.bean.FinanceCreditLoanResult data = mData;
        boolean dataLoanStatusEQUALS2 = false;
        com.garneno.mdt.finance.bean.FinanceLoanResultAcc dataLoanResultAcct = null;
        int dataLoanStatusEQUALS2ViewGONEViewVISIBLE = 0;
        java.lang.String dataLoanStatusEQUALS2TipsText = null;
        java.lang.String dataErpCustName = null;
        java.lang.String stringDataLoanPrice = null;
        int dataImage = 0;
        java.lang.String dataErpCustBh = null;
        java.lang.String dataLoanPrice = null;
        int dataLoanStatus = 0;
        java.lang.String dataLoanChannel = null;

        // Both bits fall in 0x3, and there is only one input, so any pending change recomputes
        // every value.
        if ((dirtyFlags & 0x3L) != 0) {

                // With null data, the status and image stay 0 and the account, price and channel
                // stay null.
                if (data != null) {
                    // read data.getLoanResultAcct()
                    dataLoanResultAcct = data.getLoanResultAcct();
                    // read data.getLoanPrice()
                    dataLoanPrice = data.getLoanPrice();
                    // read data.getLoanStatus()
                    dataLoanStatus = data.getLoanStatus();
                    // read data.getLoanChannel()
                    dataLoanChannel = data.getLoanChannel();
                    // read data.getImage()
                    dataImage = data.getImage();
                }

                // A missing account object leaves both customer strings null, so tvErpName and
                // tvErpNo are set to null text.
                if (dataLoanResultAcct != null) {
                    // read data.getLoanResultAcct().getErpCustBh()
                    dataErpCustBh = dataLoanResultAcct.getErpCustBh();
                    // read data.getLoanResultAcct().getErpCustName()
                    dataErpCustName = dataLoanResultAcct.getErpCustName();
                }

                // read "¥" + data.getLoanPrice()
                stringDataLoanPrice = "¥" + dataLoanPrice;
                // read data.getLoanStatus() == 2
                dataLoanStatusEQUALS2 = (dataLoanStatus) == (2);
            // Status 2 selects the first tip text and hides tvTips2 with 8 (View.GONE). Any other
            // status, including the 0 from null data, selects the second text and keeps tvTips2 at
            // 0 (View.VISIBLE).
            if ((dirtyFlags & 0x3L) != 0) {
                if(dataLoanStatusEQUALS2) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }
                // read data.getLoanStatus() == 2 ? "支付成功" : "操作成功"
                dataLoanStatusEQUALS2TipsText = dataLoanStatusEQUALS2 ? "\u652f\u4ed8\u6210\u529f" : "\u64cd\u4f5c\u6210\u529f";
                // read data.getLoanStatus() == 2 ? View.GONE : View.VISIBLE
                dataLoanStatusEQUALS2ViewGONEViewVISIBLE = dataLoanStatusEQUALS2 ? 8 : 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The image value from data.getImage() goes to the app's setImageViewResource adapter
            // function for ivImg.
            com.garneno.mdt.finance.recharge.FinanceRechargeAdapterKt.setImageViewResource(this.ivImg, dataImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvErpName, dataErpCustName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvErpNo, dataErpCustBh);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, dataLoanChannel);
            // Shows the loan price string with a "¥" prefix; for example, "100.00" becomes
            // "¥100.00".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, stringDataLoanPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTips, dataLoanStatusEQUALS2TipsText);
            // Applies the visibility chosen from the loan status above.
            this.tvTips2.setVisibility(dataLoanStatusEQUALS2ViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
