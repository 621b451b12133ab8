/*
 * Declares the views and the bindable OrderDeliverGoodsItemBean for the item_order_dg_et layout:
 * an EditText value and a TextView key. Static inflate and bind factories call ViewDataBinding
 * with this layout id, and the non-deprecated ones add DataBindingUtil's default component. A
 * subclass supplies setData, whose stored value getData returns.
 */
package com.garneno.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garneno.mdt.R;
import com.garneno.mdt.common.bean.OrderDeliverGoodsItemBean;

public abstract class ItemOrderDgEtBinding extends ViewDataBinding {
    /**
     * The editable value field is exposed so callers can read or listen to what the user types.
     */
    @NonNull
    public final EditText etValue;
    @NonNull
    public final TextView tvKey;

    /**
     * Written only by the subclass's setData; it stays null until that is called.
     */
    @Bindable
    protected OrderDeliverGoodsItemBean mData;

    protected ItemOrderDgEtBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText etValue, TextView tvKey) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etValue = etValue;
        this.tvKey = tvKey;
    }
    /**
     * An implementation must store the bean and queue a rebind; null is accepted.
     */
    public abstract void setData(@Nullable OrderDeliverGoodsItemBean Data);
    @Nullable
    public OrderDeliverGoodsItemBean getData() {
        return mData;
    }

    @NonNull
    public static ItemOrderDgEtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component looked up on each call.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemOrderDgEtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is false, root only supplies layout parameters.
        return ViewDataBinding.<ItemOrderDgEtBinding>inflateInternal(inflater, R.layout.item_order_dg_et, root, attachToRoot, component);
    }
    @NonNull
    public static ItemOrderDgEtBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemOrderDgEtBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach.
        return ViewDataBinding.<ItemOrderDgEtBinding>inflateInternal(inflater, R.layout.item_order_dg_et, null, false, component);
    }
    public static ItemOrderDgEtBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemOrderDgEtBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from item_order_dg_et.
        return (ItemOrderDgEtBinding)bind(component, view, R.layout.item_order_dg_et);
    }
}
