/*
 * Exposes ten named views of the item_visit_detail_cust_info layout as final fields, from
 * civHeader and tvCustName to llFlag and the two total TextViews. Instances come from inflate,
 * which creates the tree, or from bind, which wraps an existing root of this layout. In both cases
 * a subclass casts the looked-up views and passes them to the protected constructor.
 */
package com.garneno.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garneno.mdt.R;
import com.ruffian.library.widget.RImageView;

public abstract class ItemVisitDetailCustInfoBinding extends ViewDataBinding {
  /**
   * Each field is assigned once in the constructor and never replaced, so references held
   * elsewhere stay valid for the binding's life.
   */
  @NonNull
  public final RImageView civHeader;

  @NonNull
  public final ConstraintLayout clCustInfo;

  @NonNull
  public final HorizontalScrollView hscFlag;

  @NonNull
  public final ImageView ivArr;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llFlag;

  @NonNull
  public final TextView tvCustName;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvTotalCount;

  /**
   * Parameters run in alphabetical order of field name, not layout order. ivArr, ivSex and ivVip
   * are all ImageViews and the three totals or name fields are TextViews, so passing them in the
   * wrong position would compile and silently swap views.
   */
  protected ItemVisitDetailCustInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, RImageView civHeader, ConstraintLayout clCustInfo, HorizontalScrollView hscFlag, ImageView ivArr, ImageView ivSex, ImageView ivVip, LinearLayout llFlag, TextView tvCustName, TextView tvTotalAmount, TextView tvTotalCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.civHeader = civHeader;
    this.clCustInfo = clCustInfo;
    this.hscFlag = hscFlag;
    this.ivArr = ivArr;
    this.ivSex = ivSex;
    this.ivVip = ivVip;
    this.llFlag = llFlag;
    this.tvCustName = tvCustName;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalCount = tvTotalCount;
  }

  @NonNull
  public static ItemVisitDetailCustInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless DataBindingUtil.setDefaultComponent was
    // called. attachToRoot decides whether the new view joins root or only takes its layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVisitDetailCustInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVisitDetailCustInfoBinding>inflateInternal(inflater, R.layout.item_visit_detail_cust_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVisitDetailCustInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVisitDetailCustInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's own layout parameters are not applied until the view is added
    // to a container.
    return ViewDataBinding.<ItemVisitDetailCustInfoBinding>inflateInternal(inflater, R.layout.item_visit_detail_cust_info, null, false, component);
  }

  public static ItemVisitDetailCustInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVisitDetailCustInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells DataBindingUtil which binding class to create for view.
    return (ItemVisitDetailCustInfoBinding)bind(component, view, R.layout.item_visit_detail_cust_info);
  }
}
