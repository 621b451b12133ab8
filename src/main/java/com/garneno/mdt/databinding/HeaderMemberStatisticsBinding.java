/*
 * Declares a typed view holder for the header_member_statistics layout. It keeps one final field
 * for each view with an id, plus the MemberStatistic held in mData. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout, and bind wraps a view already inflated from
 * it. The overloads without a component pass DataBindingUtil.getDefaultComponent(). The concrete
 * subclass supplies setData, which stores the value that getData returns and schedules the views
 * to be refreshed.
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
import com.garneno.mdt.common.bean.MemberStatistic;
import com.ruffian.library.widget.RConstraintLayout;

public abstract class HeaderMemberStatisticsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCurrent;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LinearLayout llAllWcl;

  @NonNull
  public final LinearLayout llAllWhf;

  @NonNull
  public final LinearLayout llAllYhf;

  @NonNull
  public final LinearLayout llCurrentWcl;

  @NonNull
  public final LinearLayout llCurrentWhf;

  @NonNull
  public final LinearLayout llCurrentYhf;

  @NonNull
  public final RConstraintLayout rcl;

  @NonNull
  public final TextView tvAllTitle;

  @NonNull
  public final TextView tvAllWcl;

  @NonNull
  public final TextView tvAllWhf;

  @NonNull
  public final TextView tvAllYhf;

  @NonNull
  public final TextView tvCurrentTitle;

  @NonNull
  public final TextView tvCurrentWcl;

  @NonNull
  public final TextView tvCurrentWhf;

  @NonNull
  public final TextView tvCurrentYhf;

  @NonNull
  public final TextView tvDataTitle;

  @NonNull
  public final TextView tvSize;

  @Bindable
  protected MemberStatistic mData;

  /**
   * Stores each view already resolved by the subclass. Callers must keep this exact parameter
   * order: many parameters share a type, so a swapped view would compile and be wired to the wrong
   * field.
   */
  protected HeaderMemberStatisticsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clCurrent, ImageView ivHead, LinearLayout llAllWcl, LinearLayout llAllWhf,
      LinearLayout llAllYhf, LinearLayout llCurrentWcl, LinearLayout llCurrentWhf,
      LinearLayout llCurrentYhf, RConstraintLayout rcl, TextView tvAllTitle, TextView tvAllWcl,
      TextView tvAllWhf, TextView tvAllYhf, TextView tvCurrentTitle, TextView tvCurrentWcl,
      TextView tvCurrentWhf, TextView tvCurrentYhf, TextView tvDataTitle, TextView tvSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCurrent = clCurrent;
    this.ivHead = ivHead;
    this.llAllWcl = llAllWcl;
    this.llAllWhf = llAllWhf;
    this.llAllYhf = llAllYhf;
    this.llCurrentWcl = llCurrentWcl;
    this.llCurrentWhf = llCurrentWhf;
    this.llCurrentYhf = llCurrentYhf;
    this.rcl = rcl;
    this.tvAllTitle = tvAllTitle;
    this.tvAllWcl = tvAllWcl;
    this.tvAllWhf = tvAllWhf;
    this.tvAllYhf = tvAllYhf;
    this.tvCurrentTitle = tvCurrentTitle;
    this.tvCurrentWcl = tvCurrentWcl;
    this.tvCurrentWhf = tvCurrentWhf;
    this.tvCurrentYhf = tvCurrentYhf;
    this.tvDataTitle = tvDataTitle;
    this.tvSize = tvSize;
  }

  /**
   * Null is accepted; the subclass then sets every bound text to null on its next pass.
   */
  public abstract void setData(@Nullable MemberStatistic data);

  @Nullable
  public MemberStatistic getData() {
    return mData;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a container itself.
   */
  @NonNull
  public static HeaderMemberStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the single-argument form, except that the caller chooses the binding component.
   */
  @Deprecated
  @NonNull
  public static HeaderMemberStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HeaderMemberStatisticsBinding>inflateInternal(inflater, R.layout.header_member_statistics, null, false, component);
  }

  /**
   * The parent supplies layout params, and attachToRoot decides whether the root view is also
   * added to it.
   */
  @NonNull
  public static HeaderMemberStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderMemberStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HeaderMemberStatisticsBinding>inflateInternal(inflater, R.layout.header_member_statistics, root, attachToRoot, component);
  }

  /**
   * The view must already have been inflated from header_member_statistics; the cast in the
   * two-argument form relies on that.
   */
  @NonNull
  public static HeaderMemberStatisticsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderMemberStatisticsBinding bind(@NonNull View view, @Nullable Object component) {
    return (HeaderMemberStatisticsBinding)bind(component, view, R.layout.header_member_statistics);
  }
}
