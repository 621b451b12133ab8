/*
 * Declares the view fields and the bindable Order for the item_order_detail_turnover layout: a
 * RecyclerView, the expansion toggle text and the title text. Static inflate and bind factories
 * forward to ViewDataBinding with this layout id, and the non-deprecated ones add the default
 * component. The subclass's setOrder stores the order that getOrder returns.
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
import com.garneno.mdt.common.bean.Order;

public abstract class ItemOrderDetailTurnoverBinding extends ViewDataBinding {
    /**
     * The list view is exposed for the caller to set up; nothing here gives it an adapter or
     * items.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rv;
    @NonNull
    public final android.widget.TextView tvExpansion;
    @NonNull
    public final android.widget.TextView tvTitleTurnover;

    /**
     * Written only by setOrder in the subclass; null until then.
     */
    @Bindable
    protected Order mOrder;

    protected ItemOrderDetailTurnoverBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rv, android.widget.TextView tvExpansion, android.widget.TextView tvTitleTurnover) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rv = rv;
        this.tvExpansion = tvExpansion;
        this.tvTitleTurnover = tvTitleTurnover;
    }
    /**
     * An implementation stores the order and queues a rebind of the expansion text and icon.
     */
    public abstract void setOrder(@Nullable Order Order);
    @Nullable
    public Order getOrder() {
        return mOrder;
    }

    @NonNull
    public static ItemOrderDetailTurnoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemOrderDetailTurnoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated view is added to root or only uses its layout
        // parameters.
        return ViewDataBinding.<ItemOrderDetailTurnoverBinding>inflateInternal(inflater, R.layout.item_order_detail_turnover, root, attachToRoot, component);
    }
    @NonNull
    public static ItemOrderDetailTurnoverBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemOrderDetailTurnoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach.
        return ViewDataBinding.<ItemOrderDetailTurnoverBinding>inflateInternal(inflater, R.layout.item_order_detail_turnover, null, false, component);
    }
    public static ItemOrderDetailTurnoverBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemOrderDetailTurnoverBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from item_order_detail_turnover.
        return (ItemOrderDetailTurnoverBinding)bind(component, view, R.layout.item_order_detail_turnover);
    }
}
