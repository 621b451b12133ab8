/*
 * Declares the typed handle for the salon detail layout: one final field per named view, plus a
 * bindable SalonContent that a subclass pushes into those views. Instances come from the static
 * inflate and bind methods, which go through ViewDataBinding with the layout's resource id, so
 * callers receive the concrete subclass through this type. View fields are usable as soon as
 * inflate or bind returns. setData is the way content changes, and getData returns whatever was
 * last set.
 */
package com.garneno.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.garneno.mdt.R;
import com.garneno.mdt.common.bean.SalonContent;
import com.garneno.mdt.common.view.SalonVideoView;
import com.garneno.mdt.common.view.SmartPageRefreshLayout;
import com.garneno.rzui.navigationbar.MdtToolBar;
import com.garneno.rzui.uploadimage.MdtUploadImageView;

/**
 * A subclass must call the constructor below with views already resolved from the inflated tree.
 * After that, every view field is fixed for the life of the binding.
 */
public abstract class ActivitySalonDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clMedia;

  @NonNull
  public final ConstraintLayout clPraise;

  @NonNull
  public final ConstraintLayout clStatus;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivPraise;

  @NonNull
  public final SmartPageRefreshLayout refreshLayout;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final MdtToolBar toolBar;

  @NonNull
  public final TextView tvComments;

  @NonNull
  public final TextView tvPraise;

  @NonNull
  public final TextView tvRejectionReason;

  @NonNull
  public final TextView tvSalonContent;

  @NonNull
  public final TextView tvSalonLabel;

  @NonNull
  public final TextView tvSalonTime;

  @NonNull
  public final TextView tvSalonTitle;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvUserInfo;

  @NonNull
  public final SalonVideoView vSv;

  @NonNull
  public final MdtUploadImageView vUploadImage;

  @NonNull
  public final ViewPager2 vp;

  @Bindable
  protected SalonContent mData;

  /**
   * Parameter order is the contract with the subclass, which passes views by position. Swapping
   * two ConstraintLayout or two TextView arguments would still compile but would wire views to the
   * wrong fields.
   */
  protected ActivitySalonDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbarLayout, ConstraintLayout clBottom, ConstraintLayout clMedia,
      ConstraintLayout clPraise, ConstraintLayout clStatus, CoordinatorLayout coordinator,
      ImageView ivAvatar, ImageView ivPraise, SmartPageRefreshLayout refreshLayout, View statusBar,
      TabLayout tab, MdtToolBar toolBar, TextView tvComments, TextView tvPraise,
      TextView tvRejectionReason, TextView tvSalonContent, TextView tvSalonLabel,
      TextView tvSalonTime, TextView tvSalonTitle, TextView tvStatus, TextView tvUserInfo,
      SalonVideoView vSv, MdtUploadImageView vUploadImage, ViewPager2 vp) {
    // _localFieldCount is the number of observable fields the subclass tracks. It is handed to
    // ViewDataBinding before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLayout = appbarLayout;
    this.clBottom = clBottom;
    this.clMedia = clMedia;
    this.clPraise = clPraise;
    this.clStatus = clStatus;
    this.coordinator = coordinator;
    this.ivAvatar = ivAvatar;
    this.ivPraise = ivPraise;
    this.refreshLayout = refreshLayout;
    this.statusBar = statusBar;
    this.tab = tab;
    this.toolBar = toolBar;
    this.tvComments = tvComments;
    this.tvPraise = tvPraise;
    this.tvRejectionReason = tvRejectionReason;
    this.tvSalonContent = tvSalonContent;
    this.tvSalonLabel = tvSalonLabel;
    this.tvSalonTime = tvSalonTime;
    this.tvSalonTitle = tvSalonTitle;
    this.tvStatus = tvStatus;
    this.tvUserInfo = tvUserInfo;
    this.vSv = vSv;
    this.vUploadImage = vUploadImage;
    this.vp = vp;
  }

  /**
   * ActivitySalonDetailBindingImpl implements this by storing the value, setting a dirty bit and
   * requesting a rebind; null is accepted.
   */
  public abstract void setData(@Nullable SalonContent data);

  @Nullable
  public SalonContent getData() {
    return mData;
  }

  @NonNull
  public static ActivitySalonDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent. When attachToRoot is false, root only
    // supplies layout params and the caller must add the returned view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySalonDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_salon_detail and returns the binding created for
    // that layout, typed through the explicit type argument.
    return ViewDataBinding.<ActivitySalonDetailBinding>inflateInternal(inflater, R.layout.activity_salon_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySalonDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the overload above, but with no parent, as the deprecated variant below shows.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySalonDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a root with no parent and no layout params taken
    // from one.
    return ViewDataBinding.<ActivitySalonDetailBinding>inflateInternal(inflater, R.layout.activity_salon_detail, null, false, component);
  }

  public static ActivitySalonDetailBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_salon_detail layout, since the lookup is
    // keyed on that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySalonDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySalonDetailBinding)bind(component, view, R.layout.activity_salon_detail);
  }
}
