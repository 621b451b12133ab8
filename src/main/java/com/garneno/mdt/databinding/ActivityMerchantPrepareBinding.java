/*
 * Declares the view references for the activity_merchant_prepare layout and the factory methods
 * that create a binding for it. Each public final field holds one view of that layout, set once by
 * the protected constructor that a generated subclass calls. Callers reach views through these
 * fields instead of looking them up by id. The inflate overloads build a new view tree from the
 * layout, while bind wraps a tree that already exists. The overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent() on to the deprecated overloads, which do the work.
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
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garneno.mdt.R;
import com.garneno.rzui.button.CommonBottomButton;
import com.garneno.rzui.noticebar.MdtNoticeBar;

public abstract class ActivityMerchantPrepareBinding extends ViewDataBinding {
  @NonNull
  public final CommonBottomButton cbbSubmit;

  @NonNull
  public final ConstraintLayout clLegalPerson;

  @NonNull
  public final ConstraintLayout clMerchant;

  @NonNull
  public final ConstraintLayout clQc;

  @NonNull
  public final ConstraintLayout clTitle;

  /**
   * Group is a ConstraintLayout helper that applies visibility and elevation to all of its
   * referenced views together. One setVisibility call on a g field shows or hides a whole block of
   * the screen.
   */
  @NonNull
  public final Group gMerchantFoodLicense;

  @NonNull
  public final Group gMerchantInner;

  @NonNull
  public final Group gMerchantLicense;

  @NonNull
  public final Group gMerchantMedicalApparatusLicense;

  @NonNull
  public final Group gMerchantMedicalLicense;

  @NonNull
  public final Group gMerchantMedicalQuality;

  @NonNull
  public final Group gMerchantTop;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageView ivIdCard;

  @NonNull
  public final ImageView ivIdCardExample;

  @NonNull
  public final ImageView ivMerchantFoodLicense;

  @NonNull
  public final ImageView ivMerchantFoodLicenseExample;

  @NonNull
  public final ImageView ivMerchantInner;

  @NonNull
  public final ImageView ivMerchantInnerExample;

  @NonNull
  public final ImageView ivMerchantLicense;

  @NonNull
  public final ImageView ivMerchantLicenseExample;

  @NonNull
  public final ImageView ivMerchantMedicalApparatusLicense;

  @NonNull
  public final ImageView ivMerchantMedicalApparatusLicenseExample;

  @NonNull
  public final ImageView ivMerchantMedicalLicense;

  @NonNull
  public final ImageView ivMerchantMedicalLicenseExample;

  @NonNull
  public final ImageView ivMerchantMedicalQualityLicense;

  @NonNull
  public final ImageView ivMerchantMedicalQualityLicenseExample;

  @NonNull
  public final ImageView ivMerchantTop;

  @NonNull
  public final ImageView ivMerchantTopExample;

  @NonNull
  public final ImageView ivPersonWithIdCard;

  @NonNull
  public final ImageView ivPersonWithIdCardExample;

  @NonNull
  public final View statusBar;

  @NonNull
  public final ConstraintLayout toolBar;

  @NonNull
  public final TextView tvIdCard1;

  @NonNull
  public final TextView tvIdCard2;

  @NonNull
  public final TextView tvLegalPerson;

  @NonNull
  public final TextView tvMerchant;

  @NonNull
  public final TextView tvMerchantFoodLicense;

  @NonNull
  public final TextView tvMerchantInner1;

  @NonNull
  public final TextView tvMerchantInner2;

  @NonNull
  public final TextView tvMerchantLicense;

  @NonNull
  public final TextView tvMerchantMedicalApparatusLicense1;

  @NonNull
  public final TextView tvMerchantMedicalApparatusLicense2;

  @NonNull
  public final TextView tvMerchantMedicalLicense;

  @NonNull
  public final TextView tvMerchantMedicalQualityLicense;

  @NonNull
  public final TextView tvMerchantTop1;

  @NonNull
  public final TextView tvMerchantTop2;

  @NonNull
  public final TextView tvPersonWithIdCard1;

  @NonNull
  public final TextView tvPersonWithIdCard2;

  @NonNull
  public final TextView tvQc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final MdtNoticeBar tvTop;

  /**
   * The subclass passes views by position, so parameter order is the contract between the two
   * classes. Reordering parameters of the same type would still compile yet assign views to the
   * wrong fields.
   */
  protected ActivityMerchantPrepareBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonBottomButton cbbSubmit, ConstraintLayout clLegalPerson,
      ConstraintLayout clMerchant, ConstraintLayout clQc, ConstraintLayout clTitle,
      Group gMerchantFoodLicense, Group gMerchantInner, Group gMerchantLicense,
      Group gMerchantMedicalApparatusLicense, Group gMerchantMedicalLicense,
      Group gMerchantMedicalQuality, Group gMerchantTop, ImageButton ibBack, ImageView ivIdCard,
      ImageView ivIdCardExample, ImageView ivMerchantFoodLicense,
      ImageView ivMerchantFoodLicenseExample, ImageView ivMerchantInner,
      ImageView ivMerchantInnerExample, ImageView ivMerchantLicense,
      ImageView ivMerchantLicenseExample, ImageView ivMerchantMedicalApparatusLicense,
      ImageView ivMerchantMedicalApparatusLicenseExample, ImageView ivMerchantMedicalLicense,
      ImageView ivMerchantMedicalLicenseExample, ImageView ivMerchantMedicalQualityLicense,
      ImageView ivMerchantMedicalQualityLicenseExample, ImageView ivMerchantTop,
      ImageView ivMerchantTopExample, ImageView ivPersonWithIdCard,
      ImageView ivPersonWithIdCardExample, View statusBar, ConstraintLayout toolBar,
      TextView tvIdCard1, TextView tvIdCard2, TextView tvLegalPerson, TextView tvMerchant,
      TextView tvMerchantFoodLicense, TextView tvMerchantInner1, TextView tvMerchantInner2,
      TextView tvMerchantLicense, TextView tvMerchantMedicalApparatusLicense1,
      TextView tvMerchantMedicalApparatusLicense2, TextView tvMerchantMedicalLicense,
      TextView tvMerchantMedicalQualityLicense, TextView tvMerchantTop1, TextView tvMerchantTop2,
      TextView tvPersonWithIdCard1, TextView tvPersonWithIdCard2, TextView tvQc, TextView tvTitle,
      MdtNoticeBar tvTop) {
    // _localFieldCount is forwarded to ViewDataBinding, which sizes its tracking of the observable
    // fields the layout listens to.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbbSubmit = cbbSubmit;
    this.clLegalPerson = clLegalPerson;
    this.clMerchant = clMerchant;
    this.clQc = clQc;
    this.clTitle = clTitle;
    this.gMerchantFoodLicense = gMerchantFoodLicense;
    this.gMerchantInner = gMerchantInner;
    this.gMerchantLicense = gMerchantLicense;
    this.gMerchantMedicalApparatusLicense = gMerchantMedicalApparatusLicense;
    this.gMerchantMedicalLicense = gMerchantMedicalLicense;
    this.gMerchantMedicalQuality = gMerchantMedicalQuality;
    this.gMerchantTop = gMerchantTop;
    this.ibBack = ibBack;
    this.ivIdCard = ivIdCard;
    this.ivIdCardExample = ivIdCardExample;
    this.ivMerchantFoodLicense = ivMerchantFoodLicense;
    this.ivMerchantFoodLicenseExample = ivMerchantFoodLicenseExample;
    this.ivMerchantInner = ivMerchantInner;
    this.ivMerchantInnerExample = ivMerchantInnerExample;
    this.ivMerchantLicense = ivMerchantLicense;
    this.ivMerchantLicenseExample = ivMerchantLicenseExample;
    this.ivMerchantMedicalApparatusLicense = ivMerchantMedicalApparatusLicense;
    this.ivMerchantMedicalApparatusLicenseExample = ivMerchantMedicalApparatusLicenseExample;
    this.ivMerchantMedicalLicense = ivMerchantMedicalLicense;
    this.ivMerchantMedicalLicenseExample = ivMerchantMedicalLicenseExample;
    this.ivMerchantMedicalQualityLicense = ivMerchantMedicalQualityLicense;
    this.ivMerchantMedicalQualityLicenseExample = ivMerchantMedicalQualityLicenseExample;
    this.ivMerchantTop = ivMerchantTop;
    this.ivMerchantTopExample = ivMerchantTopExample;
    this.ivPersonWithIdCard = ivPersonWithIdCard;
    this.ivPersonWithIdCardExample = ivPersonWithIdCardExample;
    this.statusBar = statusBar;
    this.toolBar = toolBar;
    this.tvIdCard1 = tvIdCard1;
    this.tvIdCard2 = tvIdCard2;
    this.tvLegalPerson = tvLegalPerson;
    this.tvMerchant = tvMerchant;
    this.tvMerchantFoodLicense = tvMerchantFoodLicense;
    this.tvMerchantInner1 = tvMerchantInner1;
    this.tvMerchantInner2 = tvMerchantInner2;
    this.tvMerchantLicense = tvMerchantLicense;
    this.tvMerchantMedicalApparatusLicense1 = tvMerchantMedicalApparatusLicense1;
    this.tvMerchantMedicalApparatusLicense2 = tvMerchantMedicalApparatusLicense2;
    this.tvMerchantMedicalLicense = tvMerchantMedicalLicense;
    this.tvMerchantMedicalQualityLicense = tvMerchantMedicalQualityLicense;
    this.tvMerchantTop1 = tvMerchantTop1;
    this.tvMerchantTop2 = tvMerchantTop2;
    this.tvPersonWithIdCard1 = tvPersonWithIdCard1;
    this.tvPersonWithIdCard2 = tvPersonWithIdCard2;
    this.tvQc = tvQc;
    this.tvTitle = tvTitle;
    this.tvTop = tvTop;
  }

  @NonNull
  public static ActivityMerchantPrepareBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach. The inflated root gets no layout params from a
    // container, so use the three-argument overload when a parent is known.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMerchantPrepareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_merchant_prepare and returns the binding created
    // for its root, typed as this class.
    return ViewDataBinding.<ActivityMerchantPrepareBinding>inflateInternal(inflater, R.layout.activity_merchant_prepare, null, false, component);
  }

  @NonNull
  public static ActivityMerchantPrepareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is used for the root's layout params. With attachToParent true, the root
    // is also added to that parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMerchantPrepareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityMerchantPrepareBinding>inflateInternal(inflater, R.layout.activity_merchant_prepare, parent, attachToParent, component);
  }

  public static ActivityMerchantPrepareBinding bind(@NonNull View view) {
    // view must be the root of a tree already inflated from this layout. bind maps that existing
    // tree rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMerchantPrepareBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding created for R.layout.activity_merchant_prepare is a subclass of
    // this class.
    return (ActivityMerchantPrepareBinding)bind(component, view, R.layout.activity_merchant_prepare);
  }
}
