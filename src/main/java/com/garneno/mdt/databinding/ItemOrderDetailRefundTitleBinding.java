/*
 * Gives typed access to the item_order_detail_refund_title layout, whose one view is the TextView
 * tvRefundInfo, and offers static inflate and bind factories. The class declares no bindable
 * variable, so the title text has to be set on tvRefundInfo directly.
 */
package com.garneno.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garneno.mdt.R;

public abstract class ItemOrderDetailRefundTitleBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvRefundInfo;

    /**
     * The subclass passes the local field count and the view taken from the mapped bindings; this
     * constructor only stores the TextView.
     */
    protected ItemOrderDetailRefundTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvRefundInfo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvRefundInfo = tvRefundInfo;
    }


    @NonNull
    public static ItemOrderDetailRefundTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is fetched on each call and passed to the deprecated overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemOrderDetailRefundTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout parameters and the row is not
        // added to it.
        return ViewDataBinding.<ItemOrderDetailRefundTitleBinding>inflateInternal(inflater, R.layout.item_order_detail_refund_title, root, attachToRoot, component);
    }
    @NonNull
    public static ItemOrderDetailRefundTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemOrderDetailRefundTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent means the returned root has no parent layout parameters.
        return ViewDataBinding.<ItemOrderDetailRefundTitleBinding>inflateInternal(inflater, R.layout.item_order_detail_refund_title, null, false, component);
    }
    public static ItemOrderDetailRefundTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemOrderDetailRefundTitleBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from item_order_detail_refund_title.
        return (ItemOrderDetailRefundTitleBinding)bind(component, view, R.layout.item_order_detail_refund_title);
    }
}
