/*
 * Declares the views and the data variable of the batch display row, and offers static factories
 * that inflate R.layout.item_order_batch_show or bind an existing view to it. Implementations
 * supply setData, which stores the item in mData and rebinds, while getData simply returns that
 * field.
 */
package com.garneno.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garneno.mdt.R;

public abstract class ItemOrderBatchShowBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clBatchShow;
    @NonNull
    public final TextView tvBatch;
    @NonNull
    public final TextView tvBatchTitle;
    @NonNull
    public final TextView tvExpiredDate;
    @NonNull
    public final TextView tvExpiredDateTitle;
    @NonNull
    public final TextView tvNum;
    @NonNull
    public final TextView tvNumTitle;
    @NonNull
    public final TextView tvProduceDate;
    @NonNull
    public final TextView tvProduceDateTitle;
    @NonNull
    public final View vLine;
    @NonNull
    public final View vSpace;
    // variable
    @Bindable
    protected com.garneno.mdt.boss.orderprint.OrderBatchAdapter.OrderProdBatchShow mData;

    /**
     * Takes the views already found in the layout and keeps them in public final fields;
     * _localFieldCount is the number of observed fields, passed on to the base class.
     */
    protected ItemOrderBatchShowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clBatchShow
        , TextView tvBatch
        , TextView tvBatchTitle
        , TextView tvExpiredDate
        , TextView tvExpiredDateTitle
        , TextView tvNum
        , TextView tvNumTitle
        , TextView tvProduceDate
        , TextView tvProduceDateTitle
        , View vLine
        , View vSpace
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clBatchShow = clBatchShow;
        this.tvBatch = tvBatch;
        this.tvBatchTitle = tvBatchTitle;
        this.tvExpiredDate = tvExpiredDate;
        this.tvExpiredDateTitle = tvExpiredDateTitle;
        this.tvNum = tvNum;
        this.tvNumTitle = tvNumTitle;
        this.tvProduceDate = tvProduceDate;
        this.tvProduceDateTitle = tvProduceDateTitle;
        this.vLine = vLine;
        this.vSpace = vSpace;
    }
    /**
     * Implementations store the item and schedule a rebind; null is accepted.
     */
    public abstract void setData(@Nullable com.garneno.mdt.boss.orderprint.OrderBatchAdapter.OrderProdBatchShow data);
    /**
     * Returns the last item given to setData, or null if none has been set.
     */
    @Nullable
    public com.garneno.mdt.boss.orderprint.OrderBatchAdapter.OrderProdBatchShow getData() {
        return mData;
    }

    /**
     * Inflates with the default binding component; attachToRoot decides whether the new row is
     * added to root.
     */
    @NonNull
    public static ItemOrderBatchShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Same as above, but uses the given component instead of the default one.
     */
    @NonNull
    @Deprecated
    public static ItemOrderBatchShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemOrderBatchShowBinding>inflateInternal(inflater, R.layout.item_order_batch_show, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * itself.
     */
    @NonNull
    public static ItemOrderBatchShowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemOrderBatchShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemOrderBatchShowBinding>inflateInternal(inflater, R.layout.item_order_batch_show, null, false, component);
    }
    /**
     * Wraps a view already inflated from item_order_batch_show using the default component; the
     * cast assumes the view came from that layout.
     */
    @NonNull
    public static ItemOrderBatchShowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemOrderBatchShowBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemOrderBatchShowBinding)bind(component, view, R.layout.item_order_batch_show);
    }
}
