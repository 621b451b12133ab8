/*
 * Declares the typed view fields and the bindable AfterSalesOrderList for the
 * item_order_detail_refund_order layout, plus static inflate and bind factories. Each
 * non-deprecated factory forwards to its deprecated overload with DataBindingUtil's default
 * component. That overload then calls ViewDataBinding's inflateInternal or bind with this layout
 * id. A subclass supplies setData, which stores the value that getData returns.
 */
package com.garneno.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garneno.mdt.R;
import com.garneno.mdt.common.bean.AfterSalesOrderList;

public abstract class ItemOrderDetailRefundOrderBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView textView;
    @NonNull
    public final android.widget.TextView textView1;
    @NonNull
    public final android.widget.TextView textView2;
    @NonNull
    public final android.widget.TextView textView3;

    /**
     * Only the subclass's setData writes this field; getData returns it as it is, so it is null
     * until the first set.
     */
    @Bindable
    protected AfterSalesOrderList mData;

    protected ItemOrderDetailRefundOrderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView textView, android.widget.TextView textView1, android.widget.TextView textView2, android.widget.TextView textView3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
    }
    /**
     * An implementation must store the value and trigger a rebind; a null value clears the bound
     * texts.
     */
    public abstract void setData(@Nullable AfterSalesOrderList Data);
    @Nullable
    public AfterSalesOrderList getData() {
        return mData;
    }

    @NonNull
    public static ItemOrderDetailRefundOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is looked up on each call rather than cached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemOrderDetailRefundOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated row is added to root; when it is false, root only
        // supplies layout parameters.
        return ViewDataBinding.<ItemOrderDetailRefundOrderBinding>inflateInternal(inflater, R.layout.item_order_detail_refund_order, root, attachToRoot, component);
    }
    @NonNull
    public static ItemOrderDetailRefundOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemOrderDetailRefundOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the row is neither attached nor given parent layout parameters.
        return ViewDataBinding.<ItemOrderDetailRefundOrderBinding>inflateInternal(inflater, R.layout.item_order_detail_refund_order, null, false, component);
    }
    public static ItemOrderDetailRefundOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemOrderDetailRefundOrderBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from item_order_detail_refund_order.
        return (ItemOrderDetailRefundOrderBinding)bind(component, view, R.layout.item_order_detail_refund_order);
    }
}
