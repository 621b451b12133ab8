/*
 * Gives typed access to the id-bearing views of R.layout.activity_merchandise_detail and to the
 * four variables that layout binds: a MerchandiseInfo record, a load-finished flag, the detail
 * view model and a UiBindHelp. A caller gets an instance from one of the static inflate or bind
 * methods, which go through ViewDataBinding using this layout id, and then supplies the variables
 * through the abstract setters. The getters read the protected fields directly. Writing those
 * fields, and deciding whether a write triggers a rebind, is left to the concrete subclass's
 * setters.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garneno.mdt.R;
import com.garneno.mdt.common.bean.MerchandiseInfo;
import com.garneno.mdt.common.utils.UiBindHelp;
import com.garneno.mdt.ui.merchandise.detail.MerchandiseDetailViewModel;
import com.garneno.rzui.navigationbar.MdtToolBar;

/**
 * Abstract: the constructor only stores views, and every set method is left to a concrete
 * subclass.
 */
public abstract class ActivityMerchandiseDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBanner;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clImportantOnline;

  @NonNull
  public final ConstraintLayout clImportantStore;

  @NonNull
  public final ConstraintLayout clPriceOnline;

  @NonNull
  public final ConstraintLayout clPrimaryInfo;

  @NonNull
  public final ConstraintLayout clSecondaryInfo;

  @NonNull
  public final ConstraintLayout clStockOnline;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llOnlineBottom;

  @NonNull
  public final LinearLayout llPriceStore;

  @NonNull
  public final LinearLayout llStockStore;

  @NonNull
  public final LinearLayout llStoreBottom;

  @NonNull
  public final MdtToolBar toolBar;

  @NonNull
  public final TextView tvApprovalNumber;

  @NonNull
  public final TextView tvAvailableStockOnline;

  @NonNull
  public final TextView tvAvailableStockTitleOnline;

  @NonNull
  public final TextView tvBarCode;

  @NonNull
  public final TextView tvErpCode;

  @NonNull
  public final TextView tvErpCodeTitle;

  @NonNull
  public final TextView tvFactory;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPharmacyPriceOnline;

  @NonNull
  public final TextView tvPharmacyPriceRmbOnline;

  @NonNull
  public final TextView tvPharmacyPriceTitleOnline;

  @NonNull
  public final TextView tvPharmacyStockOnline;

  @NonNull
  public final TextView tvPharmacyStockTitleOnline;

  @NonNull
  public final TextView tvPlatformPriceOnline;

  @NonNull
  public final TextView tvPlatformPriceRmbOnline;

  @NonNull
  public final TextView tvPlatformPriceTitleOnline;

  @NonNull
  public final TextView tvPriceStore;

  @NonNull
  public final TextView tvPriceTitleOnline;

  @NonNull
  public final TextView tvStandardCode;

  @NonNull
  public final TextView tvStandardCodeTitle;

  @NonNull
  public final TextView tvStockStore;

  @NonNull
  public final TextView tvStockTitleOnline;

  @NonNull
  public final TextView tvStoreProductCode;

  @NonNull
  public final TextView tvStoreProductCodeTitle;

  @Bindable
  protected MerchandiseInfo mData;

  /**
   * Boxed Boolean, so null (not yet set) stays distinct from false; a caller unboxing
   * getLoadFinish() before it is set would get a NullPointerException.
   */
  @Bindable
  protected Boolean mLoadFinish;

  @Bindable
  protected MerchandiseDetailViewModel mViewModel;

  @Bindable
  protected UiBindHelp mUiBindHelp;

  /**
   * _localFieldCount tells the ViewDataBinding base how many observable slots to track. The
   * remaining arguments must come in exactly this parameter order. Many share a type (for example
   * all TextViews), so two swapped arguments still compile but put the wrong view in a field.
   */
  protected ActivityMerchandiseDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clBanner, ConstraintLayout clBottom,
      ConstraintLayout clImportantOnline, ConstraintLayout clImportantStore,
      ConstraintLayout clPriceOnline, ConstraintLayout clPrimaryInfo,
      ConstraintLayout clSecondaryInfo, ConstraintLayout clStockOnline, ImageView ivPicture,
      ImageView ivStatus, LinearLayout llOnlineBottom, LinearLayout llPriceStore,
      LinearLayout llStockStore, LinearLayout llStoreBottom, MdtToolBar toolBar,
      TextView tvApprovalNumber, TextView tvAvailableStockOnline,
      TextView tvAvailableStockTitleOnline, TextView tvBarCode, TextView tvErpCode,
      TextView tvErpCodeTitle, TextView tvFactory, TextView tvName, TextView tvPharmacyPriceOnline,
      TextView tvPharmacyPriceRmbOnline, TextView tvPharmacyPriceTitleOnline,
      TextView tvPharmacyStockOnline, TextView tvPharmacyStockTitleOnline,
      TextView tvPlatformPriceOnline, TextView tvPlatformPriceRmbOnline,
      TextView tvPlatformPriceTitleOnline, TextView tvPriceStore, TextView tvPriceTitleOnline,
      TextView tvStandardCode, TextView tvStandardCodeTitle, TextView tvStockStore,
      TextView tvStockTitleOnline, TextView tvStoreProductCode,
      TextView tvStoreProductCodeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBanner = clBanner;
    this.clBottom = clBottom;
    this.clImportantOnline = clImportantOnline;
    this.clImportantStore = clImportantStore;
    this.clPriceOnline = clPriceOnline;
    this.clPrimaryInfo = clPrimaryInfo;
    this.clSecondaryInfo = clSecondaryInfo;
    this.clStockOnline = clStockOnline;
    this.ivPicture = ivPicture;
    this.ivStatus = ivStatus;
    this.llOnlineBottom = llOnlineBottom;
    this.llPriceStore = llPriceStore;
    this.llStockStore = llStockStore;
    this.llStoreBottom = llStoreBottom;
    this.toolBar = toolBar;
    this.tvApprovalNumber = tvApprovalNumber;
    this.tvAvailableStockOnline = tvAvailableStockOnline;
    this.tvAvailableStockTitleOnline = tvAvailableStockTitleOnline;
    this.tvBarCode = tvBarCode;
    this.tvErpCode = tvErpCode;
    this.tvErpCodeTitle = tvErpCodeTitle;
    this.tvFactory = tvFactory;
    this.tvName = tvName;
    this.tvPharmacyPriceOnline = tvPharmacyPriceOnline;
    this.tvPharmacyPriceRmbOnline = tvPharmacyPriceRmbOnline;
    this.tvPharmacyPriceTitleOnline = tvPharmacyPriceTitleOnline;
    this.tvPharmacyStockOnline = tvPharmacyStockOnline;
    this.tvPharmacyStockTitleOnline = tvPharmacyStockTitleOnline;
    this.tvPlatformPriceOnline = tvPlatformPriceOnline;
    this.tvPlatformPriceRmbOnline = tvPlatformPriceRmbOnline;
    this.tvPlatformPriceTitleOnline = tvPlatformPriceTitleOnline;
    this.tvPriceStore = tvPriceStore;
    this.tvPriceTitleOnline = tvPriceTitleOnline;
    this.tvStandardCode = tvStandardCode;
    this.tvStandardCodeTitle = tvStandardCodeTitle;
    this.tvStockStore = tvStockStore;
    this.tvStockTitleOnline = tvStockTitleOnline;
    this.tvStoreProductCode = tvStoreProductCode;
    this.tvStoreProductCodeTitle = tvStoreProductCodeTitle;
  }

  /**
   * Accepts null. How the record is stored and whether the views are refreshed is decided by the
   * implementing subclass.
   */
  public abstract void setData(@Nullable MerchandiseInfo data);

  /**
   * Returns the field as it stands, null until a value has been stored.
   */
  @Nullable
  public MerchandiseInfo getData() {
    return mData;
  }

  /**
   * Accepts null, which the boxed field can hold.
   */
  public abstract void setLoadFinish(@Nullable Boolean loadFinish);

  @Nullable
  public Boolean getLoadFinish() {
    return mLoadFinish;
  }

  public abstract void setViewModel(@Nullable MerchandiseDetailViewModel viewModel);

  @Nullable
  public MerchandiseDetailViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setUiBindHelp(@Nullable UiBindHelp uiBindHelp);

  @Nullable
  public UiBindHelp getUiBindHelp() {
    return mUiBindHelp;
  }

  /**
   * Convenience overload that passes DataBindingUtil's default component, so callers need not
   * supply one.
   */
  @NonNull
  public static ActivityMerchandiseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout and builds the binding in one call. With attachToRoot false the view is
   * not added to root, and root only supplies layout parameters, as with LayoutInflater.
   */
  @NonNull
  @Deprecated
  public static ActivityMerchandiseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMerchandiseDetailBinding>inflateInternal(inflater, R.layout.activity_merchandise_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root view receives no layout parameters
   * from a container.
   */
  @NonNull
  public static ActivityMerchandiseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMerchandiseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMerchandiseDetailBinding>inflateInternal(inflater, R.layout.activity_merchandise_detail, null, false, component);
  }

  /**
   * Builds the binding for a view that was already inflated instead of inflating a new one; the
   * view should come from activity_merchandise_detail.
   */
  public static ActivityMerchandiseDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMerchandiseDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns ViewDataBinding. Passing this layout id is what makes the cast to this
    // type hold.
    return (ActivityMerchandiseDetailBinding)bind(component, view, R.layout.activity_merchandise_detail);
  }
}
