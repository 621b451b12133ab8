/*
 * Binds an Order onto an order-detail title row: the store name text, one container and six image
 * views whose visibility follows fields of the order. setOrder stores the order, raises dirty bit
 * 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings later takes and
 * clears the bits under the object lock, reads the order once, turns each tested field into
 * VISIBLE or GONE and writes every view in one pass. A null order reads every field as null or 0,
 * so only the three image views tested against 0 stay visible.
 */
package com.garneno.mdt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garneno.mdt.R;

public class ItemOrderDetailInfoTitleBindingImpl extends ItemOrderDetailInfoTitleBinding  {

    /**
     * No included layouts are merged into this row, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots 9 and 10 in the bindings
        // array; mapBindings finds slots 0 to 8 from the views' own tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_order_store_name_dot, 9);
        sViewsWithIds.put(R.id.iv_order_source, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Container in slot 1, shown only when the order's roleType is 1.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Slots 3 to 8 are image views, each driven by one flag; executeBindings holds the mapping.
     */
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final android.widget.ImageView mboundView8;

    /**
     * mapBindings walks the root view and fills an 11-slot array, indices 0 to 10, which the
     * private constructor reads.
     */
    public ItemOrderDetailInfoTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * Slots 10, 9 and 2 go to the superclass as its named views and the rest become private
     * fields; each setTag(null) clears the marker used to find the view, and invalidateAll
     * schedules the first full bind.
     */
    private ItemOrderDetailInfoTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.tvOrderStoreName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces all bits with 0x2; executeBindings tests the mask 0x3, so this bit alone refreshes
     * every view even if no order was ever set.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True from a setOrder or invalidateAll until the next executeBindings clears the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 10 is routed to setOrder; any other id is ignored and false returned, and a
     * non-Order value for id 10 throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setOrder((com.garneno.mdt.common.bean.Order) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The order is stored before bit 0x1 is raised so the scheduled bind sees it;
     * notifyPropertyChanged(10) informs property listeners and requestRebind schedules rather than
     * runs the bind.
     */
    @Override
    public void setOrder(@Nullable com.garneno.mdt.common.bean.Order Order) {
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * The local field count given to super is 0, so no field is observed and nothing here triggers
     * a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the bits in one locked step means a setOrder arriving mid-bind
        // leaves fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer invoiceFlag = null;
        java.lang.Integer prescription = null;
        java.lang.Integer distributionType = null;
        int orderRoleType = 0;
        java.lang.String orderPharm_name = null;
        java.lang.Integer logistics_platype = null;
        java.lang.Integer payStatus = null;
        // Reading mOrder once keeps all views bound from the same order even if setOrder runs
        // concurrently.
        com.garneno.mdt.common.bean.Order order = mOrder;
        int orderRoleTypeVisibility = 0;
        int invoiceFlagVisibility = 0;
        int prescriptionVisibility = 0;
        int distributionTypeVisibility = 0;
        int logisticsPlatypeVisibility = 0;
        int payStatusOneVisibility = 0;
        int payStatusZeroVisibility = 0;

        // Either bit of 0x3 recomputes every value; there is no per-field update.
        if ((dirtyFlags & 0x3L) != 0) {

                if (order != null) {
                    // read order.invoiceFlag
                    invoiceFlag = order.getInvoiceFlag();
                    // read order.isPrescription()
                    prescription = order.isPrescription();
                    // read order.distributionType
                    distributionType = order.getDistributionType();
                    // read order.roleType
                    orderRoleType = order.getRoleType();
                    // read order.pharm_name
                    orderPharm_name = order.getPharm_name();
                    // read order.logistics_platype
                    logistics_platype = order.getLogistics_platype();
                    // read order.payStatus
                    payStatus = order.getPayStatus();
                }

                // read order.roleType == 1
                boolean orderRoleTypeInt1 = orderRoleType == 1;
                // read ViewDataBinding.safeUnbox(order.invoiceFlag) == 1
                boolean invoiceFlagInt1 = ViewDataBinding.safeUnbox(invoiceFlag) == 1;
                // read ViewDataBinding.safeUnbox(order.isPrescription()) == 1
                boolean prescriptionInt1 = ViewDataBinding.safeUnbox(prescription) == 1;
                // read ViewDataBinding.safeUnbox(order.distributionType) == 0
                boolean distributionTypeInt0 = ViewDataBinding.safeUnbox(distributionType) == 0;
                // read ViewDataBinding.safeUnbox(order.logistics_platype) == 0
                boolean logisticsPlatypeInt0 = ViewDataBinding.safeUnbox(logistics_platype) == 0;
                // read ViewDataBinding.safeUnbox(order.payStatus) == 1
                boolean payStatusInt1 = ViewDataBinding.safeUnbox(payStatus) == 1;
                // read ViewDataBinding.safeUnbox(order.payStatus) == 0
                boolean payStatusInt0 = ViewDataBinding.safeUnbox(payStatus) == 0;
                if((dirtyFlags & 0x3L) != 0) {
                    if(orderRoleTypeInt1) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(invoiceFlagInt1) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(prescriptionInt1) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(distributionTypeInt0) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(logisticsPlatypeInt0) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(payStatusInt1) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(payStatusInt0) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // GONE views take no layout space. safeUnbox turns null into 0, so a null
                // payStatus makes payStatusInt0 true and shows the status-0 view.
                orderRoleTypeVisibility = orderRoleTypeInt1 ? View.VISIBLE : View.GONE;
                invoiceFlagVisibility = invoiceFlagInt1 ? View.VISIBLE : View.GONE;
                payStatusOneVisibility = payStatusInt1 ? View.VISIBLE : View.GONE;
                distributionTypeVisibility = distributionTypeInt0 ? View.VISIBLE : View.GONE;
                logisticsPlatypeVisibility = logisticsPlatypeInt0 ? View.VISIBLE : View.GONE;
                prescriptionVisibility = prescriptionInt1 ? View.VISIBLE : View.GONE;
                payStatusZeroVisibility = payStatusInt0 ? View.VISIBLE : View.GONE;
        }

        // mboundView4 and mboundView5 show for payStatus 0 and 1, so a payStatus of 2 hides both.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setVisibility(orderRoleTypeVisibility);
            this.mboundView3.setVisibility(invoiceFlagVisibility);
            this.mboundView4.setVisibility(payStatusZeroVisibility);
            this.mboundView5.setVisibility(payStatusOneVisibility);
            this.mboundView6.setVisibility(logisticsPlatypeVisibility);
            this.mboundView7.setVisibility(distributionTypeVisibility);
            this.mboundView8.setVisibility(prescriptionVisibility);
            // A null pharm_name leaves the store name view empty.
            TextViewBindingAdapter.setText(this.tvOrderStoreName, orderPharm_name);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
