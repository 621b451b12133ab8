/*
 * Declares the typed view fields for the complete-merchant-info layout and the static entry points
 * that inflate or attach that layout and return its binding. Each field is a final reference
 * filled once by the protected constructor, which a concrete subclass calls after it finds the
 * views. The inflate overloads that take no component get the default binding component and
 * forward to the deprecated overloads that take one. Those call the shared internal inflate with
 * this layout's resource id, and bind follows the same route for a view that is already inflated.
 */
package com.garneno.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garneno.mdt.R;
import com.garneno.mdt.common.view.CustomEditText;
import com.garneno.rzui.navigationbar.MdtToolBar;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RTextView;

public abstract class ActivityCompleteMerchantInfoBinding extends ViewDataBinding {
  @NonNull
  public final RConstraintLayout clMerchantInfo;

  @NonNull
  public final RConstraintLayout clOtherInfo;

  @NonNull
  public final ConstraintLayout clSubmit;

  /**
   * The seven CustomEditText fields hold the editable merchant inputs. tvArea and tvSource are
   * TextViews, so those two values are shown but not typed in these views.
   */
  @NonNull
  public final CustomEditText etAddress;

  @NonNull
  public final CustomEditText etHq;

  @NonNull
  public final CustomEditText etManager;

  @NonNull
  public final CustomEditText etMobile;

  @NonNull
  public final CustomEditText etPharmaceuticalBusinessLicense;

  @NonNull
  public final CustomEditText etTel;

  @NonNull
  public final CustomEditText etUniqueCode;

  @NonNull
  public final MdtToolBar toolBar;

  @NonNull
  public final TextView tvAddressTitle;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvAreaTitle;

  @NonNull
  public final TextView tvHqTitle;

  @NonNull
  public final TextView tvManagerTitle;

  @NonNull
  public final TextView tvMerchantInfo;

  @NonNull
  public final TextView tvMobileTitle;

  @NonNull
  public final TextView tvOtherInfo;

  @NonNull
  public final TextView tvPharmaceuticalBusinessLicenseTitle;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvSourceTitle;

  @NonNull
  public final RTextView tvSubmit;

  @NonNull
  public final TextView tvTelTitle;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvUniqueCodeTitle;

  /**
   * Views are passed by position, so the order of this list is a contract with every subclass.
   * Adding or moving a view means changing this list and each caller together. _localFieldCount
   * goes to the superclass unchanged.
   */
  protected ActivityCompleteMerchantInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RConstraintLayout clMerchantInfo, RConstraintLayout clOtherInfo,
      ConstraintLayout clSubmit, CustomEditText etAddress, CustomEditText etHq,
      CustomEditText etManager, CustomEditText etMobile,
      CustomEditText etPharmaceuticalBusinessLicense, CustomEditText etTel,
      CustomEditText etUniqueCode, MdtToolBar toolBar, TextView tvAddressTitle, TextView tvArea,
      TextView tvAreaTitle, TextView tvHqTitle, TextView tvManagerTitle, TextView tvMerchantInfo,
      TextView tvMobileTitle, TextView tvOtherInfo,
      TextView tvPharmaceuticalBusinessLicenseTitle, TextView tvSource, TextView tvSourceTitle,
      RTextView tvSubmit, TextView tvTelTitle, TextView tvTips, TextView tvUniqueCodeTitle) {
    // Java requires the superclass call first; only after it are the view references assigned,
    // each exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.clMerchantInfo = clMerchantInfo;
    this.clOtherInfo = clOtherInfo;
    this.clSubmit = clSubmit;
    this.etAddress = etAddress;
    this.etHq = etHq;
    this.etManager = etManager;
    this.etMobile = etMobile;
    this.etPharmaceuticalBusinessLicense = etPharmaceuticalBusinessLicense;
    this.etTel = etTel;
    this.etUniqueCode = etUniqueCode;
    this.toolBar = toolBar;
    this.tvAddressTitle = tvAddressTitle;
    this.tvArea = tvArea;
    this.tvAreaTitle = tvAreaTitle;
    this.tvHqTitle = tvHqTitle;
    this.tvManagerTitle = tvManagerTitle;
    this.tvMerchantInfo = tvMerchantInfo;
    this.tvMobileTitle = tvMobileTitle;
    this.tvOtherInfo = tvOtherInfo;
    this.tvPharmaceuticalBusinessLicenseTitle = tvPharmaceuticalBusinessLicenseTitle;
    this.tvSource = tvSource;
    this.tvSourceTitle = tvSourceTitle;
    this.tvSubmit = tvSubmit;
    this.tvTelTitle = tvTelTitle;
    this.tvTips = tvTips;
    this.tvUniqueCodeTitle = tvUniqueCodeTitle;
  }

  @NonNull
  public static ActivityCompleteMerchantInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // params and the view comes back unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCompleteMerchantInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every public inflate path with a parent ends here, so the layout id used by this binding
    // appears only in these internal calls and in bind.
    return (ActivityCompleteMerchantInfoBinding)ViewDataBinding.<ActivityCompleteMerchantInfoBinding>inflateInternal(inflater, R.layout.activity_complete_merchant_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCompleteMerchantInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result comes from the overload below with a null root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCompleteMerchantInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the root view comes back detached and its
    // XML layout params are not resolved against any parent.
    return (ActivityCompleteMerchantInfoBinding)ViewDataBinding.<ActivityCompleteMerchantInfoBinding>inflateInternal(inflater, R.layout.activity_complete_merchant_info, null, false, component);
  }

  public static ActivityCompleteMerchantInfoBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; uses the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCompleteMerchantInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id must name the same layout the view was inflated from for the cast to this
    // binding type to match.
    return (ActivityCompleteMerchantInfoBinding)bind(component, view, R.layout.activity_complete_merchant_info);
  }
}
