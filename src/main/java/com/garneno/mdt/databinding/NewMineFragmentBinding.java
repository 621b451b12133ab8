/*
 * Exposes the 28 views of the new_mine_fragment layout as public final fields. They include a
 * Banner, a SmartRefreshLayout, a RecyclerView, two ConstraintLayouts, two LinearLayouts, six
 * ImageViews and fifteen TextViews. A subclass constructor passes the mapped views in parameter
 * order, which is alphabetical by field name. Callers then reach the views through these fields.
 * Nothing here sets text, adapters or listeners, so all content and behaviour are left to the code
 * that holds the binding. Every static inflate and bind overload passes R.layout.new_mine_fragment
 * to ViewDataBinding and uses DataBindingUtil's default component when none is given.
 */
package com.garneno.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garneno.mdt.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public abstract class NewMineFragmentBinding extends ViewDataBinding {
  /**
   * Typed as the banner library's Banner, so callers can use that library's API on it without
   * casting.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final ConstraintLayout clMore;

  @NonNull
  public final ConstraintLayout clWzfw;

  @NonNull
  public final ImageView ivBgHead;

  @NonNull
  public final ImageView ivContactUs;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final ImageView ivMsgDot;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final LinearLayout llRole;

  @NonNull
  public final LinearLayout llRoleBottom;

  /**
   * Typed as SmartRefreshLayout, so callers can use that library's refresh API on it directly.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * This binding sets neither a layout manager nor an adapter. The RecyclerView shows no items
   * until code outside sets them.
   */
  @NonNull
  public final RecyclerView rvInquiryService;

  @NonNull
  public final TextView tvErpAccBind;

  @NonNull
  public final TextView tvExpire;

  @NonNull
  public final TextView tvMerchantName;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvNewRegisterRecord;

  @NonNull
  public final TextView tvPrint;

  @NonNull
  public final TextView tvPrintRx;

  @NonNull
  public final TextView tvReviewers;

  @NonNull
  public final TextView tvRole;

  @NonNull
  public final TextView tvRoleBottom;

  @NonNull
  public final TextView tvRxDrugRecord;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvWzfw;

  @NonNull
  public final TextView tvYcylProcess;

  /**
   * Parameters follow alphabetical field order, not the order of the views in the layout. The
   * subclass picks each argument's slot through its id table.
   */
  protected NewMineFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, ConstraintLayout clMore, ConstraintLayout clWzfw, ImageView ivBgHead,
      ImageView ivContactUs, ImageView ivHead, ImageView ivMsg, ImageView ivMsgDot,
      ImageView ivSetting, LinearLayout llRole, LinearLayout llRoleBottom,
      SmartRefreshLayout refreshLayout, RecyclerView rvInquiryService, TextView tvErpAccBind,
      TextView tvExpire, TextView tvMerchantName, TextView tvMore, TextView tvNewRegisterRecord,
      TextView tvPrint, TextView tvPrintRx, TextView tvReviewers, TextView tvRole,
      TextView tvRoleBottom, TextView tvRxDrugRecord, TextView tvService, TextView tvUserName,
      TextView tvWzfw, TextView tvYcylProcess) {
    // The local field count sets how many observables the base class watches.
    // NewMineFragmentBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    // Arguments must match parameter order exactly. Fifteen TextViews and six ImageViews share
    // their types, so a swap would compile and silently bind the wrong view.
    this.banner = banner;
    this.clMore = clMore;
    this.clWzfw = clWzfw;
    this.ivBgHead = ivBgHead;
    this.ivContactUs = ivContactUs;
    this.ivHead = ivHead;
    this.ivMsg = ivMsg;
    this.ivMsgDot = ivMsgDot;
    this.ivSetting = ivSetting;
    this.llRole = llRole;
    this.llRoleBottom = llRoleBottom;
    this.refreshLayout = refreshLayout;
    this.rvInquiryService = rvInquiryService;
    this.tvErpAccBind = tvErpAccBind;
    this.tvExpire = tvExpire;
    this.tvMerchantName = tvMerchantName;
    this.tvMore = tvMore;
    this.tvNewRegisterRecord = tvNewRegisterRecord;
    this.tvPrint = tvPrint;
    this.tvPrintRx = tvPrintRx;
    this.tvReviewers = tvReviewers;
    this.tvRole = tvRole;
    this.tvRoleBottom = tvRoleBottom;
    this.tvRxDrugRecord = tvRxDrugRecord;
    this.tvService = tvService;
    this.tvUserName = tvUserName;
    this.tvWzfw = tvWzfw;
    this.tvYcylProcess = tvYcylProcess;
  }

  @NonNull
  public static NewMineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated layout joins root or only takes its layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewMineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates new_mine_fragment and builds the binding with the given component, which may be
    // null.
    return ViewDataBinding.<NewMineFragmentBinding>inflateInternal(inflater, R.layout.new_mine_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static NewMineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewMineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root gets no container layout params and stays detached. The caller must
    // attach it.
    return ViewDataBinding.<NewMineFragmentBinding>inflateInternal(inflater, R.layout.new_mine_fragment, null, false, component);
  }

  public static NewMineFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewMineFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from new_mine_fragment.
    return (NewMineFragmentBinding)bind(component, view, R.layout.new_mine_fragment);
  }
}
