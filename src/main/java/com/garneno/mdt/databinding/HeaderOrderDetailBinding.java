/*
 * Binds the header_order_detail layout to one Order. It keeps references to thirteen views of that
 * layout and the current order. Its static factories either inflate the layout or wrap an already
 * inflated root, and every one of them ends in the library's inflateInternal or bind with this
 * layout. The concrete subclass fills the views in executeBindings, so a new binding shows no
 * order data until setOrder is called.
 */
package com.garneno.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garneno.mdt.R;
import com.garneno.mdt.common.bean.Order;

public abstract class HeaderOrderDetailBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView3;
    @NonNull
    public final ImageView imageView6;

    @NonNull
    public final ImageView ivCall;

    @NonNull
    public final ImageView ivOrderSource;

    @NonNull
    public final ImageView ivShipCall;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView textView5;

    @NonNull
    public final TextView textView6;

    @NonNull
    public final TextView textView7;

    @NonNull
    public final TextView textView8;

    @NonNull
    public final TextView textView9;

    @NonNull
    public final TextView tvShipAddr;

    @NonNull
    public final TextView tvShipName;

    /**
     * Current order, null until setOrder runs; marked bindable so that observers are told when it
     * changes.
     */
    @Bindable
    protected Order mOrder;

    /**
     * Stores the view references that the subclass passes up; _localFieldCount tells the base
     * class how many observable fields it tracks.
     */
    protected HeaderOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView3, ImageView imageView6, ImageView ivCall, ImageView ivOrderSource, ImageView ivShipCall, TextView textView, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView tvShipAddr, TextView tvShipName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView3 = imageView3;
        this.imageView6 = imageView6;
        this.ivCall = ivCall;
        this.ivOrderSource = ivOrderSource;
        this.ivShipCall = ivShipCall;
        this.textView = textView;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.tvShipAddr = tvShipAddr;
        this.tvShipName = tvShipName;
    }

    public abstract void setOrder(@Nullable Order order);

    @Nullable
    public Order getOrder() {
        return mOrder;
    }

    /**
     * Uses the default binding component from DataBindingUtil; when attachToRoot is true the
     * inflated view is added to root, as with LayoutInflater.
     */
    @NonNull
    public static HeaderOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HeaderOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<HeaderOrderDetailBinding>inflateInternal(inflater, R.layout.header_order_detail, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attachment, so the root's layout params are not resolved
     * against any container.
     */
    @NonNull
    public static HeaderOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HeaderOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<HeaderOrderDetailBinding>inflateInternal(inflater, R.layout.header_order_detail, null, false, component);
    }

    /**
     * Expects view to be the root of an inflated header_order_detail layout, since the lookup in
     * the two-argument overload is tied to that layout.
     */
    @NonNull
    public static HeaderOrderDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HeaderOrderDetailBinding bind(@NonNull View view, @Nullable Object component) {
        return (HeaderOrderDetailBinding)bind(component, view, R.layout.header_order_detail);
    }
}
