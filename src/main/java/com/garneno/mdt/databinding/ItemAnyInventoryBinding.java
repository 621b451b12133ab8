/*
 * Binds the item_any_inventory layout to an InventoryGood and an int inventory type. It keeps nine
 * view references and both values. Its static factories inflate the layout or wrap an inflated
 * root through the library's inflateInternal and bind calls with this layout. The two values are
 * set separately, and the subclass refreshes only the views that depend on whichever value
 * changed.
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
import com.garneno.mdt.common.bean.InventoryGood;

public abstract class ItemAnyInventoryBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivGoDetail;

    @NonNull
    public final TextView tvBarcodeTitle;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvCountTitle;

    @NonNull
    public final TextView tvDiff;

    @NonNull
    public final TextView tvDiffTitle;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvStock;

    @NonNull
    public final TextView tvStockTitle;

    /**
     * Current goods item, null until setData runs; bindable so that observers hear of changes.
     */
    @Bindable
    protected InventoryGood mData;

    /**
     * Inventory type; holds the int default 0 until setInventoryType is called, and the subclass
     * shows the detail icon only for 0.
     */
    @Bindable
    protected int mInventoryType;

    /**
     * Stores the view references that the subclass passes up; the base class tracks
     * _localFieldCount observable fields.
     */
    protected ItemAnyInventoryBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivGoDetail, TextView tvBarcodeTitle, TextView tvCount, TextView tvCountTitle, TextView tvDiff, TextView tvDiffTitle, TextView tvName, TextView tvStock, TextView tvStockTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivGoDetail = ivGoDetail;
        this.tvBarcodeTitle = tvBarcodeTitle;
        this.tvCount = tvCount;
        this.tvCountTitle = tvCountTitle;
        this.tvDiff = tvDiff;
        this.tvDiffTitle = tvDiffTitle;
        this.tvName = tvName;
        this.tvStock = tvStock;
        this.tvStockTitle = tvStockTitle;
    }

    public abstract void setData(@Nullable InventoryGood data);

    @Nullable
    public InventoryGood getData() {
        return mData;
    }

    /**
     * Takes a primitive int, so the type can never be null here.
     */
    public abstract void setInventoryType(int inventoryType);

    public int getInventoryType() {
        return mInventoryType;
    }

    /**
     * Uses the default binding component; when attachToRoot is true the inflated view is added to
     * root.
     */
    @NonNull
    public static ItemAnyInventoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAnyInventoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<ItemAnyInventoryBinding>inflateInternal(inflater, R.layout.item_any_inventory, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attachment.
     */
    @NonNull
    public static ItemAnyInventoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAnyInventoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemAnyInventoryBinding>inflateInternal(inflater, R.layout.item_any_inventory, null, false, component);
    }

    /**
     * Expects view to be the root of an inflated item_any_inventory layout.
     */
    @NonNull
    public static ItemAnyInventoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAnyInventoryBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemAnyInventoryBinding)bind(component, view, R.layout.item_any_inventory);
    }
}
