/*
 * Gives typed access to the views of the fragment_order_filter layout. These are its containers
 * and scroll view, seven TagFlowLayout groups, seven section title TextViews, reset and confirm
 * TextViews, and the mechanism and store-name rows. It also carries an OrderFilterViewModel
 * variable: the implementing class stores it in mViewmodel, and getViewmodel reads it back.
 * Instances come from inflate, which builds the tree from the layout, or from bind, which wraps a
 * view already inflated from it. Both go through ViewDataBinding with the fragment_order_filter
 * layout id.
 */
package com.garneno.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garneno.mdt.R;
import com.garneno.mdt.boss.orderfilter.OrderFilterViewModel;
import com.zhy.view.flowlayout.TagFlowLayout;

public abstract class FragmentOrderFilterBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llMechanism;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llStoreName;

  @NonNull
  public final ScrollView slContent;

  @NonNull
  public final LinearLayout slideMultiChoices;

  /**
   * The seven tag groups are declared in alphabetical order of field name. The implementing class
   * gives each one its own slot, ordered tag_time 9, tag_source 11, tag_order_type 13,
   * tag_abnormal_type 15, tag_pay_status 17, tag_pay_type 19 and tag_prescription 21.
   */
  @NonNull
  public final TagFlowLayout tagAbnormalType;

  @NonNull
  public final TagFlowLayout tagOrderType;

  @NonNull
  public final TagFlowLayout tagPayStatus;

  @NonNull
  public final TagFlowLayout tagPayType;

  @NonNull
  public final TagFlowLayout tagPrescription;

  @NonNull
  public final TagFlowLayout tagSource;

  @NonNull
  public final TagFlowLayout tagTime;

  /**
   * The number in a title name does not match its position. In the implementing class's slot
   * order, each title sits just before one tag group: title1 before time, title5 before source,
   * title4 before order type, title6 before abnormal type, title7 before pay status, title2 before
   * pay type and title3 before prescription.
   */
  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView title3;

  @NonNull
  public final TextView title4;

  @NonNull
  public final TextView title5;

  @NonNull
  public final TextView title6;

  @NonNull
  public final TextView title7;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvMechanism;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvStoreName;

  /**
   * Null until setViewmodel stores a value.
   */
  @Bindable
  protected OrderFilterViewModel mViewmodel;

  /**
   * Twenty-four views arrive in the same order as the fields. Many arguments share a type, so
   * swapping two of them would still compile but would put the wrong view in a field.
   */
  protected FragmentOrderFilterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llContent, LinearLayout llMechanism,
      LinearLayout llRoot, LinearLayout llStoreName, ScrollView slContent,
      LinearLayout slideMultiChoices, TagFlowLayout tagAbnormalType,
      TagFlowLayout tagOrderType, TagFlowLayout tagPayStatus, TagFlowLayout tagPayType,
      TagFlowLayout tagPrescription, TagFlowLayout tagSource, TagFlowLayout tagTime,
      TextView title1, TextView title2, TextView title3, TextView title4, TextView title5,
      TextView title6, TextView title7, TextView tvConfirm, TextView tvMechanism,
      TextView tvReset, TextView tvStoreName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContent = llContent;
    this.llMechanism = llMechanism;
    this.llRoot = llRoot;
    this.llStoreName = llStoreName;
    this.slContent = slContent;
    this.slideMultiChoices = slideMultiChoices;
    this.tagAbnormalType = tagAbnormalType;
    this.tagOrderType = tagOrderType;
    this.tagPayStatus = tagPayStatus;
    this.tagPayType = tagPayType;
    this.tagPrescription = tagPrescription;
    this.tagSource = tagSource;
    this.tagTime = tagTime;
    this.title1 = title1;
    this.title2 = title2;
    this.title3 = title3;
    this.title4 = title4;
    this.title5 = title5;
    this.title6 = title6;
    this.title7 = title7;
    this.tvConfirm = tvConfirm;
    this.tvMechanism = tvMechanism;
    this.tvReset = tvReset;
    this.tvStoreName = tvStoreName;
  }

  /**
   * Implementations must keep the value in mViewmodel so that getViewmodel can return it.
   */
  public abstract void setViewmodel(@Nullable OrderFilterViewModel viewmodel);

  @Nullable
  public OrderFilterViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentOrderFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_order_filter under root; attachToRoot decides whether the new view is
    // added to root.
    return ViewDataBinding.<FragmentOrderFilterBinding>inflateInternal(inflater, R.layout.fragment_order_filter, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrderFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null as the parent and false for attachToRoot, so the result is never attached.
    return ViewDataBinding.<FragmentOrderFilterBinding>inflateInternal(inflater, R.layout.fragment_order_filter, null, false, component);
  }

  public static FragmentOrderFilterBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from fragment_order_filter.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderFilterBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentOrderFilterBinding)bind(component, view, R.layout.fragment_order_filter);
  }
}
