/*
 * Binds an AppovalDetailInfoAll to a purchase payment request item. The supplier name, purchaser,
 * reason and remark strings are written to four text views. The many other rows and values in the
 * layout are only located and handed to the parent, not filled here. setData stores the object,
 * sets flag 0x1 and requests a rebind, while invalidateAll sets 0x2. executeBindings takes both
 * flags under the lock and rewrites the four texts when either is set.
 */
package com.garneno.mdt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garneno.mdt.R;

public class ItemErpPurchasePaymentReqBaseBindingImpl extends ItemErpPurchasePaymentReqBaseBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // 33 entries map view ids to slots 5 to 37, leaving slots 1 to 4 for the views found
        // through binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.tv_document_number, 6);
        sViewsWithIds.put(R.id.tv_supplier_number, 7);
        sViewsWithIds.put(R.id.tv_department, 8);
        sViewsWithIds.put(R.id.tv_contact, 9);
        sViewsWithIds.put(R.id.tv_delivery_address, 10);
        sViewsWithIds.put(R.id.tv_inspection_date, 11);
        sViewsWithIds.put(R.id.tv_inspector, 12);
        sViewsWithIds.put(R.id.tv_payee_name, 13);
        sViewsWithIds.put(R.id.tv_bank_account, 14);
        // Row containers and their value views are mapped in pairs, such as ll_bank_name at 15 and
        // tv_bank_name at 16, so each gets its own slot.
        sViewsWithIds.put(R.id.ll_bank_name, 15);
        sViewsWithIds.put(R.id.tv_bank_name, 16);
        sViewsWithIds.put(R.id.ll_payment_amount, 17);
        sViewsWithIds.put(R.id.tv_payment_amount, 18);
        sViewsWithIds.put(R.id.ll_payment_reason, 19);
        sViewsWithIds.put(R.id.ll_prepaid, 20);
        sViewsWithIds.put(R.id.tv_prepaid, 21);
        sViewsWithIds.put(R.id.ll_invoice_date, 22);
        sViewsWithIds.put(R.id.tv_invoice_date, 23);
        sViewsWithIds.put(R.id.ll_accounts_payable_balance, 24);
        sViewsWithIds.put(R.id.tv_accounts_payable_balance, 25);
        sViewsWithIds.put(R.id.ll_inventory_amount, 26);
        sViewsWithIds.put(R.id.tv_inventory_amount, 27);
        sViewsWithIds.put(R.id.ll_last30_days_sales, 28);
        sViewsWithIds.put(R.id.tv_last30_days_sales, 29);
        sViewsWithIds.put(R.id.ll_last_three_months_sales, 30);
        sViewsWithIds.put(R.id.tv_last_three_months_sales, 31);
        sViewsWithIds.put(R.id.ll_last_three_months_sales_quantity, 32);
        sViewsWithIds.put(R.id.tv_last_three_months_sales_quantity, 33);
        sViewsWithIds.put(R.id.ll_last_three_months_gross_profit, 34);
        sViewsWithIds.put(R.id.tv_last_three_months_gross_profit, 35);
        sViewsWithIds.put(R.id.ll_last_three_months_gross_profit_margin, 36);
        sViewsWithIds.put(R.id.tv_last_three_months_gross_profit_margin, 37);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemErpPurchasePaymentReqBaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 38 slots: root at 0, tagged views at 1 to 4, and the id table's slots 5 to 37.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private ItemErpPurchasePaymentReqBaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // These 37 casts, twelve LinearLayouts and then twenty-five TextViews, must follow the
        // parent constructor's parameter order; a swap either fails a cast or wires a field to the
        // wrong view.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // These four tags belong to the views that executeBindings fills from data.
        this.tvSupplierName.setTag(null);
        this.tvPurchaser.setTag(null);
        this.tvPaymentReason.setTag(null);
        this.tvRemarks.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the no-variable flag for a full pass; 0x1 stays reserved for setData.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left set counts as pending, including the all-ones value the flag field
            // starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 2 is accepted; a non-null object that is not an AppovalDetailInfoAll makes the
        // cast throw.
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
            // OR keeps a pending 0x2 instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
        // Callbacks learn of property 2 first, then the rebind is queued.
        notifyPropertyChanged(2);
        // requestRebind does not post again while a pass is pending, so several setData calls
        // before the pass apply only the latest object.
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
            // Taking and clearing the flags in one locked step means a setData after this line
            // triggers a new pass instead of being absorbed by this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so all four texts come from the same object.
        com.garneno.mdt.common.bean.AppovalDetailInfoAll data = mData;

        // Example: setData(d) gives flags 0x1, and 0x1 & 0x3 = 0x1 is non-zero, so the four texts
        // are rewritten from d.
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String supplierName = null;
            java.lang.String purchaser = null;
            java.lang.String reason = null;
            java.lang.String remark = null;
            // With null data all four strings stay null and each text view is cleared; none of the
            // other rows are touched.
            if (data != null) {
                supplierName = data.getSupplierName();
                purchaser = data.getPurchaser();
                reason = data.getReason();
                remark = data.getRemark();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSupplierName, supplierName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPurchaser, purchaser);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPaymentReason, reason);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRemarks, remark);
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
