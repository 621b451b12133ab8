/*
 * Holds typed references to the views of the merchant license layout, plus one bindable
 * MerchantLicenseViewModel, and offers static ways to inflate or bind that layout. A subclass
 * passes the views to the constructor, which stores each in a public final field, and the subclass
 * also supplies setViewmodel. getViewmodel returns whatever is in mViewmodel at the time of the
 * call. Every inflate and bind overload ends in ViewDataBinding with
 * R.layout.activity_merchant_license. The overloads that take no component use DataBindingUtil's
 * default component.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garneno.mdt.R;
import com.garneno.mdt.boss.merchantsin.MerchantLicenseViewModel;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RTextView;

public abstract class ActivityMerchantLicenseBinding extends ViewDataBinding {
  public final ConstraintLayout clAgreement;

  public final ConstraintLayout clBottom;

  public final RConstraintLayout clLicenseSpjy;

  public final RConstraintLayout clLicenseYlqx;

  public final RConstraintLayout clLicenseYpjy;

  public final RConstraintLayout clLicenseYyzz;

  public final RConstraintLayout clLicenseZlgl;

  public final ConstraintLayout clTitle;

  public final ImageButton ibBack;

  public final ImageView ivAgreement;

  public final ImageView ivSpjyArr;

  public final ImageView ivYlqxArr;

  public final ImageView ivYpjyArr;

  public final ImageView ivYyzzArr;

  public final ImageView ivZlglArr;

  public final View statusBar;

  public final ConstraintLayout toolBar;

  public final TextView tvAgreement;

  public final TextView tvLicenseTitle;

  public final TextView tvSpjyFill;

  public final TextView tvSpjyTitle;

  public final TextView tvSpjyUpload;

  public final RTextView tvSubmit;

  public final TextView tvTip;

  public final TextView tvTitle;

  public final TextView tvYlqxFill;

  public final TextView tvYlqxStar;

  public final TextView tvYlqxSubtitle;

  public final TextView tvYlqxTitle;

  public final TextView tvYlqxUpload;

  public final TextView tvYpjyFill;

  public final TextView tvYpjyStar;

  public final TextView tvYpjyTitle;

  public final TextView tvYpjyUpload;

  public final TextView tvYyzzFill;

  public final TextView tvYyzzStar;

  public final TextView tvYyzzTitle;

  public final TextView tvYyzzUpload;

  public final TextView tvZlglFill;

  public final TextView tvZlglTitle;

  public final TextView tvZlglUpload;

  public final View vLicenseLine;

  /**
   * Stays null until a subclass's setViewmodel stores a value, so getViewmodel may return null.
   */
  @Bindable
  protected MerchantLicenseViewModel mViewmodel;

  /**
   * Arguments arrive in the fixed order listed and are stored one to one, so a subclass must pass
   * its views in exactly this order. _localFieldCount goes to ViewDataBinding as the number of
   * observed local fields.
   */
  protected ActivityMerchantLicenseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAgreement, ConstraintLayout clBottom, RConstraintLayout clLicenseSpjy,
      RConstraintLayout clLicenseYlqx, RConstraintLayout clLicenseYpjy,
      RConstraintLayout clLicenseYyzz, RConstraintLayout clLicenseZlgl, ConstraintLayout clTitle,
      ImageButton ibBack, ImageView ivAgreement, ImageView ivSpjyArr, ImageView ivYlqxArr,
      ImageView ivYpjyArr, ImageView ivYyzzArr, ImageView ivZlglArr, View statusBar,
      ConstraintLayout toolBar, TextView tvAgreement, TextView tvLicenseTitle, TextView tvSpjyFill,
      TextView tvSpjyTitle, TextView tvSpjyUpload, RTextView tvSubmit, TextView tvTip,
      TextView tvTitle, TextView tvYlqxFill, TextView tvYlqxStar, TextView tvYlqxSubtitle,
      TextView tvYlqxTitle, TextView tvYlqxUpload, TextView tvYpjyFill, TextView tvYpjyStar,
      TextView tvYpjyTitle, TextView tvYpjyUpload, TextView tvYyzzFill, TextView tvYyzzStar,
      TextView tvYyzzTitle, TextView tvYyzzUpload, TextView tvZlglFill, TextView tvZlglTitle,
      TextView tvZlglUpload, View vLicenseLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAgreement = clAgreement;
    this.clBottom = clBottom;
    this.clLicenseSpjy = clLicenseSpjy;
    this.clLicenseYlqx = clLicenseYlqx;
    this.clLicenseYpjy = clLicenseYpjy;
    this.clLicenseYyzz = clLicenseYyzz;
    this.clLicenseZlgl = clLicenseZlgl;
    this.clTitle = clTitle;
    this.ibBack = ibBack;
    this.ivAgreement = ivAgreement;
    this.ivSpjyArr = ivSpjyArr;
    this.ivYlqxArr = ivYlqxArr;
    this.ivYpjyArr = ivYpjyArr;
    this.ivYyzzArr = ivYyzzArr;
    this.ivZlglArr = ivZlglArr;
    this.statusBar = statusBar;
    this.toolBar = toolBar;
    this.tvAgreement = tvAgreement;
    this.tvLicenseTitle = tvLicenseTitle;
    this.tvSpjyFill = tvSpjyFill;
    this.tvSpjyTitle = tvSpjyTitle;
    this.tvSpjyUpload = tvSpjyUpload;
    this.tvSubmit = tvSubmit;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.tvYlqxFill = tvYlqxFill;
    this.tvYlqxStar = tvYlqxStar;
    this.tvYlqxSubtitle = tvYlqxSubtitle;
    this.tvYlqxTitle = tvYlqxTitle;
    this.tvYlqxUpload = tvYlqxUpload;
    this.tvYpjyFill = tvYpjyFill;
    this.tvYpjyStar = tvYpjyStar;
    this.tvYpjyTitle = tvYpjyTitle;
    this.tvYpjyUpload = tvYpjyUpload;
    this.tvYyzzFill = tvYyzzFill;
    this.tvYyzzStar = tvYyzzStar;
    this.tvYyzzTitle = tvYyzzTitle;
    this.tvYyzzUpload = tvYyzzUpload;
    this.tvZlglFill = tvZlglFill;
    this.tvZlglTitle = tvZlglTitle;
    this.tvZlglUpload = tvZlglUpload;
    this.vLicenseLine = vLicenseLine;
  }

  /**
   * Implemented by the subclass; the parameter is marked nullable, so passing null is allowed.
   */
  public abstract void setViewmodel(@Nullable MerchantLicenseViewModel viewmodel);

  @Nullable
  public MerchantLicenseViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityMerchantLicenseBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the inflated view is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMerchantLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Behaves the same as the four-argument form, using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMerchantLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root. With root null, attachToRoot
    // has no parent to act on.
    return ViewDataBinding.<ActivityMerchantLicenseBinding>inflateInternal(inflater, R.layout.activity_merchant_license, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMerchantLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root view gets no layout params from
    // a container.
    return ViewDataBinding.<ActivityMerchantLicenseBinding>inflateInternal(inflater, R.layout.activity_merchant_license, null, false, component);
  }

  public static ActivityMerchantLicenseBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMerchantLicenseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_merchant_license. The layout id is
    // passed so that ViewDataBinding can build the binding that matches it.
    return (ActivityMerchantLicenseBinding)bind(component, view, R.layout.activity_merchant_license);
  }
}
