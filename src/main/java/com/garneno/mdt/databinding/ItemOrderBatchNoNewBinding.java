/*
 * Declares the views and the bound item for the item_order_batch_no_new layout, together with the
 * static factories that inflate or bind it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout. The overloads of inflate and bind without a
 * component pass DataBindingUtil.getDefaultComponent(). Subclasses supply setData, and getData
 * returns the item they store.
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
import com.garneno.mdt.boss.orderprint.OrderBatchAdapter;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RTextView;

public abstract class ItemOrderBatchNoNewBinding extends ViewDataBinding {
    @NonNull
    public final REditText etBatchNo;
    @NonNull
    public final REditText etBatchNum;
    @NonNull
    public final RTextView tvBatchExpiredDate;
    @NonNull
    public final RTextView tvBatchProduceDate;
    @NonNull
    public final TextView tvBatchTitle;
    @NonNull
    public final TextView tvExpiredDateTitle;
    @NonNull
    public final TextView tvNumTitle;
    @NonNull
    public final TextView tvProduceDateTitle;
    /**
     * Starts as null; getData returns it as it is, and only subclass code assigns it.
     */
    @Bindable
    protected OrderBatchAdapter.OrderBatchProdBatch mData;

    /**
     * The views arrive already found by the subclass, and the fields are final, so they do not
     * change for the life of the binding.
     */
    protected ItemOrderBatchNoNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        REditText etBatchNo, REditText etBatchNum, RTextView tvBatchExpiredDate,
        RTextView tvBatchProduceDate, TextView tvBatchTitle, TextView tvExpiredDateTitle,
        TextView tvNumTitle, TextView tvProduceDateTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etBatchNo = etBatchNo;
        this.etBatchNum = etBatchNum;
        this.tvBatchExpiredDate = tvBatchExpiredDate;
        this.tvBatchProduceDate = tvBatchProduceDate;
        this.tvBatchTitle = tvBatchTitle;
        this.tvExpiredDateTitle = tvExpiredDateTitle;
        this.tvNumTitle = tvNumTitle;
        this.tvProduceDateTitle = tvProduceDateTitle;
    }

    public abstract void setData(@Nullable OrderBatchAdapter.OrderBatchProdBatch Data);

    @Nullable
    public OrderBatchAdapter.OrderBatchProdBatch getData() {
        return mData;
    }

    @NonNull
    public static ItemOrderBatchNoNewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemOrderBatchNoNewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id is fixed here, so the returned binding always matches this class's view
        // fields.
        return ViewDataBinding.<ItemOrderBatchNoNewBinding>inflateInternal(inflater, R.layout.item_order_batch_no_new, root, attachToRoot, component);
    }

    @NonNull
    public static ItemOrderBatchNoNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemOrderBatchNoNewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null parent and attachToRoot false, the inflated root is left unattached and gets
        // no layout params from a container.
        return ViewDataBinding.<ItemOrderBatchNoNewBinding>inflateInternal(inflater, R.layout.item_order_batch_no_new, null, false, component);
    }

    public static ItemOrderBatchNoNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemOrderBatchNoNewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from item_order_batch_no_new.
        return (ItemOrderBatchNoNewBinding)bind(component, view, R.layout.item_order_batch_no_new);
    }
}
