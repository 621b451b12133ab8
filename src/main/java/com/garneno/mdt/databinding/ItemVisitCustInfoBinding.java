/*
 * Gives typed access to the eight views of the item_visit_cust_info layout: a header RImageView,
 * sex, VIP and arrow icons, a name text, and a horizontal scroll view wrapping a LinearLayout. It
 * declares no data variable, so callers fill these views themselves. Instances come from inflate
 * or bind, both keyed by R.layout.item_visit_cust_info; the implementing subclass resolves each
 * view by id and passes them to the constructor.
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

public abstract class ItemVisitCustInfoBinding extends ViewDataBinding {
  @NonNull
  public final RImageView civHeader;

  /**
   * The implementing subclass passes the root view, slot 0, as this field, so it is the layout's
   * top-level container, not a child.
   */
  @NonNull
  public final ConstraintLayout clCustInfo;

  /**
   * hscFlag and llFlag come from separate slots, 6 and 7; the views placed in llFlag are the
   * content scrolled by hscFlag.
   */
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

  /**
   * Parameters are in alphabetical order by field name; the subclass maps them from slots 0 to 7
   * in a different order, so any renaming must keep both sides matched.
   */
  protected ItemVisitCustInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RImageView civHeader, ConstraintLayout clCustInfo, HorizontalScrollView hscFlag,
      ImageView ivArr, ImageView ivSex, ImageView ivVip, LinearLayout llFlag, TextView tvCustName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.civHeader = civHeader;
    this.clCustInfo = clCustInfo;
    this.hscFlag = hscFlag;
    this.ivArr = ivArr;
    this.ivSex = ivSex;
    this.ivVip = ivVip;
    this.llFlag = llFlag;
    this.tvCustName = tvCustName;
  }

  @NonNull
  public static ItemVisitCustInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the overload that takes a component is marked
    // deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVisitCustInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVisitCustInfoBinding>inflateInternal(inflater, R.layout.item_visit_cust_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVisitCustInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVisitCustInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller attaches the returned view.
    return ViewDataBinding.<ItemVisitCustInfoBinding>inflateInternal(inflater, R.layout.item_visit_cust_info, null, false, component);
  }

  public static ItemVisitCustInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVisitCustInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from item_visit_cust_info, because bind looks up
    // the class by layout id.
    return (ItemVisitCustInfoBinding)bind(component, view, R.layout.item_visit_cust_info);
  }
}
