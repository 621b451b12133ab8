/*
 * Fills the after-sale footer from an Order: setOrder stores it, sets a dirty bit and schedules a
 * rebind, and executeBindings later reads four order fields and writes them into four text views.
 * The refund amount and returned-item count pass through TextUtils.nullReturn_ and are formatted
 * with string resources before being set, while the create time and third-party refund id are set
 * as read. All dirty-flag reads and writes synchronize on this, so the flag updates in setOrder
 * and invalidateAll cannot interleave with the snapshot in executeBindings.
 */
package com.garneno.mdt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garneno.mdt.R;

public class FooterOrderAfterSaleDetailBindingImpl extends FooterOrderAfterSaleDetailBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each id-only view to its slot in the bindings array. Slots 0 to 4 hold the root and the
     * views that carry expressions, and slots 5 to 10 hold the views found by id, which gives the
     * 11 slots passed to mapBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imageView1, 5);
        sViewsWithIds.put(R.id.tv_order_items_num_title, 6);
        sViewsWithIds.put(R.id.tv_freight_amount_title, 7);
        sViewsWithIds.put(R.id.imageView, 8);
        sViewsWithIds.put(R.id.tv_refund_order_code_title, 9);
        sViewsWithIds.put(R.id.tv_refund_time_title, 10);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView4;

    public FooterOrderAfterSaleDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FooterOrderAfterSaleDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the superclass constructor's parameter order; for example,
        // imageView is slot 8 and tvRefundOrderCode is slot 3.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing each expression view's tag removes the binding tag left in the layout once
        // mapBindings has used it to find the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvRefundOrderCode.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone marks a full refresh; because the field starts at all ones, the first
                // binding pass sees every bit.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 10 is the order variable; any other id returns false, so the caller knows
        // this layout does not declare it.
        if (10 == variableId) {
            setOrder((com.garneno.mdt.common.bean.Order) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrder(@Nullable com.garneno.mdt.common.bean.Order Order) {
        this.mOrder = Order;
        synchronized(this) {
            // OR-ing keeps any pending 0x2 full refresh; notifyPropertyChanged then tells
            // observers of property 10 before the rebind is queued.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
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
            // Snapshotting and clearing under the lock means a setOrder arriving during this pass
            // sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String orderRefundAmount = null;
        java.lang.String mboundView1OrderDetailUnit = null;
        java.lang.String mboundView2Rmb = null;
        java.lang.Integer orderTotalBackNums = null;
        java.lang.String orderAfterSaleCreateTime = null;
        com.garneno.mdt.common.bean.Order order = mOrder;
        java.lang.String orderThirdRefundId = null;

        // 0x3 covers both bits: after setOrder the flags are 0x1, and 0x1 & 0x3 = 1, so the values
        // are recomputed; a full refresh of 0x2 gives 2 and also passes.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null order all four values stay null, and only the two nullReturn_
                // results reach the format strings.
                if (order != null) {
                    // read order.afterSaleCreateTime
                    orderAfterSaleCreateTime = order.getAfterSaleCreateTime();
                    // read order.thirdRefundId
                    orderThirdRefundId = order.getThirdRefundId();
                    // read order.refundAmount
                    orderRefundAmount = order.getRefundAmount();
                    // read order.totalBackNums
                    orderTotalBackNums = order.getTotalBackNums();
                }

                // read TextUtils.nullReturn_(order.refundAmount)
                orderRefundAmount = com.garneno.mdt.common.utils.TextUtils.nullReturn_(orderRefundAmount);
                // read TextUtils.nullReturn_(order.totalBackNums)
                java.lang.Object orderTotalBackNumsOrEmpty = com.garneno.mdt.common.utils.TextUtils.nullReturn_(orderTotalBackNums);
                // read @string/rmb with the refund amount
                mboundView2Rmb = mboundView2.getResources().getString(R.string.rmb, orderRefundAmount);
                // read @string/order_detail_unit with the returned item count
                mboundView1OrderDetailUnit = mboundView1.getResources().getString(R.string.order_detail_unit, orderTotalBackNumsOrEmpty);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.garneno.mdt.common.binding.BindingSrcKt.setText(this.mboundView1, mboundView1OrderDetailUnit);
            com.garneno.mdt.common.binding.BindingSrcKt.setText(this.mboundView2, mboundView2Rmb);
            com.garneno.mdt.common.binding.BindingSrcKt.setText(this.mboundView4, orderAfterSaleCreateTime);
            com.garneno.mdt.common.binding.BindingSrcKt.setText(this.tvRefundOrderCode, orderThirdRefundId);
        }
    }
    // dirty flag: 0x1L = order changed, 0x2L = invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
