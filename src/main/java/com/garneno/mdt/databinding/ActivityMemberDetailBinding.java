/*
 * Holds typed references to the views of the member detail layout
 * (R.layout.activity_member_detail), so screen code can reach each widget without calling
 * findViewById. The abstract class declares one final field per view. Its protected constructor
 * stores those views, and a concrete subclass gathers them and passes them up. The static inflate
 * methods build the view tree from the layout and return its binding through
 * ViewDataBinding.inflateInternal. The bind methods attach a binding to a tree that is already
 * inflated. The overloads without a component argument delegate to the deprecated ones with
 * DataBindingUtil.getDefaultComponent().
 */
package com.garneno.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garneno.mdt.R;
import com.ruffian.library.widget.RImageView;
import com.zhy.view.flowlayout.FlowLayout;

/**
 * Callers hold this base type. It exposes views only and declares no bound variables, so data
 * reaches the widgets by direct calls on these fields.
 */
public abstract class ActivityMemberDetailBinding extends ViewDataBinding {

    /**
     * The field prefixes follow the widget types: cl for ConstraintLayout sections, fl for
     * FlowLayout, iv for images and tv for TextView. Each field is marked non-null, so callers use
     * it without a null check.
     */
    @NonNull
    public final ConstraintLayout clBaseInfo;

    @NonNull
    public final ConstraintLayout clCoupon;

    @NonNull
    public final ConstraintLayout clError;

    @NonNull
    public final ConstraintLayout clExchangeInfo;

    @NonNull
    public final ConstraintLayout clExchangeInfoTop;

    @NonNull
    public final ConstraintLayout clMedicine;

    @NonNull
    public final ConstraintLayout clMemberTag;

    @NonNull
    public final ConstraintLayout clOther;

    @NonNull
    public final ConstraintLayout clTitle;

    /**
     * FlowLayout from the com.zhy library wraps its children onto new rows. flMb below has the
     * same type.
     */
    @NonNull
    public final FlowLayout flFq;

    @NonNull
    public final FlowLayout flMb;

    @NonNull
    public final ImageButton ibBack;

    /**
     * ivAvatar is typed as RImageView from the com.ruffian widget library rather than as a
     * platform ImageView, so code using it depends on that library class.
     */
    @NonNull
    public final RImageView ivAvatar;

    @NonNull
    public final ImageView ivBase;

    @NonNull
    public final ImageView ivEmpty;

    @NonNull
    public final ImageView ivVip;

    /**
     * nsv and rvMedicine are the only scrolling containers among these fields.
     */
    @NonNull
    public final NestedScrollView nsv;

    @NonNull
    public final RecyclerView rvMedicine;

    /**
     * statusBar is typed as a plain View, so only generic View properties such as size or
     * visibility can be set through it.
     */
    @NonNull
    public final View statusBar;

    @NonNull
    public final ConstraintLayout toolBar;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvAddressDes;

    @NonNull
    public final TextView tvBase;

    @NonNull
    public final TextView tvCardNum;

    @NonNull
    public final TextView tvCardNumPre;

    @NonNull
    public final TextView tvCoupon;

    @NonNull
    public final TextView tvCouponDes;

    @NonNull
    public final TextView tvEmpty;

    @NonNull
    public final TextView tvEnterTime;

    @NonNull
    public final TextView tvEnterTimeDes;

    @NonNull
    public final TextView tvExchange;

    @NonNull
    public final TextView tvFqPre;

    @NonNull
    public final TextView tvFrom;

    @NonNull
    public final TextView tvFromDes;

    @NonNull
    public final TextView tvJf;

    @NonNull
    public final TextView tvJfDes;

    @NonNull
    public final TextView tvLastBuyTime;

    @NonNull
    public final TextView tvLastBuyTimeDes;

    @NonNull
    public final TextView tvMark;

    @NonNull
    public final TextView tvMarkDes;

    @NonNull
    public final TextView tvMbPre;

    @NonNull
    public final TextView tvMedicine;

    @NonNull
    public final TextView tvMedicineToggle;

    @NonNull
    public final TextView tvMemberInfo;

    @NonNull
    public final TextView tvMemberInfoPre;

    @NonNull
    public final TextView tvMemberTag;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvOther;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvPhonePre;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvPriceDes;

    @NonNull
    public final TextView tvRegisterTime;

    @NonNull
    public final TextView tvRegisterTimeDes;

    @NonNull
    public final TextView tvShop;

    @NonNull
    public final TextView tvShopDes;

    @NonNull
    public final TextView tvTotalBuy;

    @NonNull
    public final TextView tvTotalBuyDes;

    @NonNull
    public final TextView tvTotalOrderCount;

    @NonNull
    public final TextView tvTotalOrderCountDes;

    @NonNull
    public final TextView tvTotalPayback;

    @NonNull
    public final TextView tvTotalPaybackDes;

    @NonNull
    public final TextView tvTotalPaybackOrderCount;

    @NonNull
    public final TextView tvTotalPaybackOrderCountDes;

    @NonNull
    public final View vBaseInfoBg;

    @NonNull
    public final View vToggleDivider;

    /**
     * Arguments arrive in the same alphabetical order as the fields and are stored one to one.
     * Dozens of parameters share the TextView type, so swapping two of them still compiles but
     * wires a field to the wrong widget. A subclass must therefore pass the views in exactly this
     * order.
     */
    protected ActivityMemberDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout clBaseInfo, ConstraintLayout clCoupon, ConstraintLayout clError,
        ConstraintLayout clExchangeInfo, ConstraintLayout clExchangeInfoTop, ConstraintLayout clMedicine,
        ConstraintLayout clMemberTag, ConstraintLayout clOther, ConstraintLayout clTitle, FlowLayout flFq,
        FlowLayout flMb, ImageButton ibBack, RImageView ivAvatar, ImageView ivBase, ImageView ivEmpty,
        ImageView ivVip, NestedScrollView nsv, RecyclerView rvMedicine, View statusBar, ConstraintLayout toolBar,
        TextView tvAddress, TextView tvAddressDes, TextView tvBase, TextView tvCardNum, TextView tvCardNumPre,
        TextView tvCoupon, TextView tvCouponDes, TextView tvEmpty, TextView tvEnterTime, TextView tvEnterTimeDes,
        TextView tvExchange, TextView tvFqPre, TextView tvFrom, TextView tvFromDes, TextView tvJf, TextView tvJfDes,
        TextView tvLastBuyTime, TextView tvLastBuyTimeDes, TextView tvMark, TextView tvMarkDes, TextView tvMbPre,
        TextView tvMedicine, TextView tvMedicineToggle, TextView tvMemberInfo, TextView tvMemberInfoPre,
        TextView tvMemberTag, TextView tvName, TextView tvOther, TextView tvPhone, TextView tvPhonePre,
        TextView tvPrice, TextView tvPriceDes, TextView tvRegisterTime, TextView tvRegisterTimeDes, TextView tvShop,
        TextView tvShopDes, TextView tvTotalBuy, TextView tvTotalBuyDes, TextView tvTotalOrderCount,
        TextView tvTotalOrderCountDes, TextView tvTotalPayback, TextView tvTotalPaybackDes,
        TextView tvTotalPaybackOrderCount, TextView tvTotalPaybackOrderCountDes, View vBaseInfoBg,
        View vToggleDivider) {
        // _localFieldCount tells ViewDataBinding how many observable fields to track for change
        // callbacks. The rest of the constructor only stores references and does no view lookups.
        super(_bindingComponent, _root, _localFieldCount);
        this.clBaseInfo = clBaseInfo;
        this.clCoupon = clCoupon;
        this.clError = clError;
        this.clExchangeInfo = clExchangeInfo;
        this.clExchangeInfoTop = clExchangeInfoTop;
        this.clMedicine = clMedicine;
        this.clMemberTag = clMemberTag;
        this.clOther = clOther;
        this.clTitle = clTitle;
        this.flFq = flFq;
        this.flMb = flMb;
        this.ibBack = ibBack;
        this.ivAvatar = ivAvatar;
        this.ivBase = ivBase;
        this.ivEmpty = ivEmpty;
        this.ivVip = ivVip;
        this.nsv = nsv;
        this.rvMedicine = rvMedicine;
        this.statusBar = statusBar;
        this.toolBar = toolBar;
        this.tvAddress = tvAddress;
        this.tvAddressDes = tvAddressDes;
        this.tvBase = tvBase;
        this.tvCardNum = tvCardNum;
        this.tvCardNumPre = tvCardNumPre;
        this.tvCoupon = tvCoupon;
        this.tvCouponDes = tvCouponDes;
        this.tvEmpty = tvEmpty;
        this.tvEnterTime = tvEnterTime;
        this.tvEnterTimeDes = tvEnterTimeDes;
        this.tvExchange = tvExchange;
        this.tvFqPre = tvFqPre;
        this.tvFrom = tvFrom;
        this.tvFromDes = tvFromDes;
        this.tvJf = tvJf;
        this.tvJfDes = tvJfDes;
        this.tvLastBuyTime = tvLastBuyTime;
        this.tvLastBuyTimeDes = tvLastBuyTimeDes;
        this.tvMark = tvMark;
        this.tvMarkDes = tvMarkDes;
        this.tvMbPre = tvMbPre;
        this.tvMedicine = tvMedicine;
        this.tvMedicineToggle = tvMedicineToggle;
        this.tvMemberInfo = tvMemberInfo;
        this.tvMemberInfoPre = tvMemberInfoPre;
        this.tvMemberTag = tvMemberTag;
        this.tvName = tvName;
        this.tvOther = tvOther;
        this.tvPhone = tvPhone;
        this.tvPhonePre = tvPhonePre;
        this.tvPrice = tvPrice;
        this.tvPriceDes = tvPriceDes;
        this.tvRegisterTime = tvRegisterTime;
        this.tvRegisterTimeDes = tvRegisterTimeDes;
        this.tvShop = tvShop;
        this.tvShopDes = tvShopDes;
        this.tvTotalBuy = tvTotalBuy;
        this.tvTotalBuyDes = tvTotalBuyDes;
        this.tvTotalOrderCount = tvTotalOrderCount;
        this.tvTotalOrderCountDes = tvTotalOrderCountDes;
        this.tvTotalPayback = tvTotalPayback;
        this.tvTotalPaybackDes = tvTotalPaybackDes;
        this.tvTotalPaybackOrderCount = tvTotalPaybackOrderCount;
        this.tvTotalPaybackOrderCountDes = tvTotalPaybackOrderCountDes;
        this.vBaseInfoBg = vBaseInfoBg;
        this.vToggleDivider = vToggleDivider;
    }

    /**
     * Inflates the detail layout under the given parent with the default binding component. As
     * with LayoutInflater, when attachToRoot is true and root is non-null, the new tree is added
     * to root.
     */
    @NonNull
    public static ActivityMemberDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMemberDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates by layout id and returns the binding that DataBindingUtil
        // creates for that layout, cast to this type.
        return ViewDataBinding.<ActivityMemberDetailBinding>inflateInternal(inflater, R.layout.activity_member_detail, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the new root stays detached. Its layout_ attributes are not
     * resolved against any container until the caller adds it somewhere.
     */
    @NonNull
    public static ActivityMemberDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMemberDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing null and false here matches the single-argument inflate: no parent and no
        // attachment.
        return ViewDataBinding.<ActivityMemberDetailBinding>inflateInternal(inflater, R.layout.activity_member_detail, null, false, component);
    }

    /**
     * Wraps a view tree that already exists instead of inflating a new one. The view passed in is
     * expected to be the root of activity_member_detail.
     */
    public static ActivityMemberDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMemberDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The static bind(Object, View, int) of ViewDataBinding looks up the binding by this
        // layout id. The cast assumes that binding is of this class.
        return (ActivityMemberDetailBinding)bind(component, view, R.layout.activity_member_detail);
    }
}
