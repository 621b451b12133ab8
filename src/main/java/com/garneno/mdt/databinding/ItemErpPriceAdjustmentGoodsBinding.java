/*
 * Holds the view references and the bindable record for the item_erp_price_adjustment_goods
 * layout. The static inflate and bind methods create an instance or attach one to an existing view
 * through the data binding library. setData, left to a subclass, supplies the
 * AppovalDetailItemsAll record that those views display.
 */
package com.garneno.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garneno.mdt.R;
import com.garneno.mdt.common.bean.AppovalDetailItemsAll;

public abstract class ItemErpPriceAdjustmentGoodsBinding extends ViewDataBinding {

    public final LinearLayout llQuantity;
    public final TextView tvAllGoods;
    public final TextView tvGoodsName;
    public final TextView tvManufacturer;
    public final TextView tvQuantity;
    public final TextView tvSpec;
    public final TextView tvTitle;
    /**
     * Record last passed to setData; getData returns it, and it is null until one is set.
     */
    @Bindable
    protected AppovalDetailItemsAll mData;

    protected ItemErpPriceAdjustmentGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llQuantity, TextView tvAllGoods, TextView tvGoodsName, TextView tvManufacturer, TextView tvQuantity, TextView tvSpec, TextView tvTitle) {
        // Stores the views that the binding framework located in the layout; this abstract class
        // does not read them itself.
        super(_bindingComponent, _root, _localFieldCount);
        this.llQuantity = llQuantity;
        this.tvAllGoods = tvAllGoods;
        this.tvGoodsName = tvGoodsName;
        this.tvManufacturer = tvManufacturer;
        this.tvQuantity = tvQuantity;
        this.tvSpec = tvSpec;
        this.tvTitle = tvTitle;
    }

    public abstract void setData(@Nullable AppovalDetailItemsAll data);

    @Nullable
    public AppovalDetailItemsAll getData() {
        return mData;
    }

    public static ItemErpPriceAdjustmentGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil; when attachToRoot is true, the
        // inflated view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemErpPriceAdjustmentGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The deprecated overloads let the caller pass its own component; every inflation goes
        // through inflateInternal with the goods item layout id.
        return ViewDataBinding.<ItemErpPriceAdjustmentGoodsBinding>inflateInternal(inflater, R.layout.item_erp_price_adjustment_goods, root, attachToRoot, component);
    }
    public static ItemErpPriceAdjustmentGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemErpPriceAdjustmentGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the layout is not attached to any container.
        return ViewDataBinding.<ItemErpPriceAdjustmentGoodsBinding>inflateInternal(inflater, R.layout.item_erp_price_adjustment_goods, null, false, component);
    }
    public static ItemErpPriceAdjustmentGoodsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemErpPriceAdjustmentGoodsBinding bind(@NonNull View view, @Nullable Object component) {
        // Attaches to a view already inflated from the goods item layout and casts the result to
        // this type.
        return (ItemErpPriceAdjustmentGoodsBinding)bind(component, view, R.layout.item_erp_price_adjustment_goods);
    }
}
