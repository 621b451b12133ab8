/*
 * Binds the item_approval_additional layout to one ApprovalBasicInfo. It keeps references to a
 * Guideline and six TextViews of that layout plus the current data. Its static factories inflate
 * the layout or wrap an already inflated root, all ending in the library's inflateInternal or bind
 * with this layout, and the data reaches the views only once setData has been called.
 */
package com.garneno.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garneno.mdt.R;
import com.garneno.mdt.common.bean.ApprovalBasicInfo;

public abstract class ItemApprovalAdditionalBinding extends ViewDataBinding {

    @NonNull
    public final Guideline glLine;

    @NonNull
    public final TextView tvBillCode;

    @NonNull
    public final TextView tvBillCodeName;

    @NonNull
    public final TextView tvRemark;

    @NonNull
    public final TextView tvRemarkName;

    @NonNull
    public final TextView tvSummary;

    @NonNull
    public final TextView tvSummaryName;

    /**
     * Current approval info, null until setData runs; bindable so that observers are told when it
     * changes.
     */
    @Bindable
    protected ApprovalBasicInfo mData;

    /**
     * Receives the view references from a subclass; _localFieldCount is the number of observable
     * fields the base class tracks.
     */
    protected ItemApprovalAdditionalBinding(Object _bindingComponent, View _root, int _localFieldCount, Guideline glLine, TextView tvBillCode, TextView tvBillCodeName, TextView tvRemark, TextView tvRemarkName, TextView tvSummary, TextView tvSummaryName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.glLine = glLine;
        this.tvBillCode = tvBillCode;
        this.tvBillCodeName = tvBillCodeName;
        this.tvRemark = tvRemark;
        this.tvRemarkName = tvRemarkName;
        this.tvSummary = tvSummary;
        this.tvSummaryName = tvSummaryName;
    }

    public abstract void setData(@Nullable ApprovalBasicInfo data);

    @Nullable
    public ApprovalBasicInfo getData() {
        return mData;
    }

    /**
     * Uses the default binding component; when attachToRoot is true the inflated view is added to
     * root.
     */
    @NonNull
    public static ItemApprovalAdditionalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemApprovalAdditionalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<ItemApprovalAdditionalBinding>inflateInternal(inflater, R.layout.item_approval_additional, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attachment, leaving the caller to add the view.
     */
    @NonNull
    public static ItemApprovalAdditionalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemApprovalAdditionalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemApprovalAdditionalBinding>inflateInternal(inflater, R.layout.item_approval_additional, null, false, component);
    }

    /**
     * Expects view to be the root of an inflated item_approval_additional layout.
     */
    @NonNull
    public static ItemApprovalAdditionalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemApprovalAdditionalBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemApprovalAdditionalBinding)bind(component, view, R.layout.item_approval_additional);
    }
}
