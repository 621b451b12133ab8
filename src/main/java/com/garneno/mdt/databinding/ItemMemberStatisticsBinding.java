/*
 * Declares the typed handle for the item_member_statistics layout, exposing sixteen text views and
 * a bindable MemberStatistic held in mData. Apart from tvName and tvTime, the views form title and
 * value pairs grouped by their Current and All suffixes across the Wcl, Whf and Yjf prefixes, plus
 * two group headings. The static inflate and bind overloads without a component fill in
 * DataBindingUtil's default and delegate to the overloads that take one. Those work against
 * R.layout.item_member_statistics. Writing the statistic onto the views is left to the subclass's
 * setData.
 */
package com.garneno.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garneno.mdt.R;
import com.garneno.mdt.common.bean.MemberStatistic;

public abstract class ItemMemberStatisticsBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAllTitle;

  @NonNull
  public final TextView tvCurrentTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * tvWclAll and tvWclCurrent are AppCompatTextView while the other value views are plain
   * TextView. The subclass casts to these exact types, so the layout must keep them.
   */
  @NonNull
  public final AppCompatTextView tvWclAll;

  @NonNull
  public final TextView tvWclAllTitle;

  @NonNull
  public final AppCompatTextView tvWclCurrent;

  @NonNull
  public final TextView tvWclCurrentTitle;

  @NonNull
  public final TextView tvWhfAll;

  @NonNull
  public final TextView tvWhfAllTitle;

  @NonNull
  public final TextView tvWhfCurrent;

  @NonNull
  public final TextView tvWhfCurrentTitle;

  @NonNull
  public final TextView tvYjfAll;

  @NonNull
  public final TextView tvYjfAllTitle;

  @NonNull
  public final TextView tvYjfCurrent;

  @NonNull
  public final TextView tvYjfCurrentTitle;

  /**
   * Statistic currently shown; null until setData is called, and getData returns it as stored.
   */
  @Bindable
  protected MemberStatistic mData;

  /**
   * Most parameters share the TextView type, so a swapped argument still compiles but stores the
   * wrong view. The subclass must pass views in exactly this order.
   */
  protected ItemMemberStatisticsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAllTitle, TextView tvCurrentTitle, TextView tvName, TextView tvTime,
      AppCompatTextView tvWclAll, TextView tvWclAllTitle, AppCompatTextView tvWclCurrent,
      TextView tvWclCurrentTitle, TextView tvWhfAll, TextView tvWhfAllTitle,
      TextView tvWhfCurrent, TextView tvWhfCurrentTitle, TextView tvYjfAll, TextView tvYjfAllTitle,
      TextView tvYjfCurrent, TextView tvYjfCurrentTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAllTitle = tvAllTitle;
    this.tvCurrentTitle = tvCurrentTitle;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvWclAll = tvWclAll;
    this.tvWclAllTitle = tvWclAllTitle;
    this.tvWclCurrent = tvWclCurrent;
    this.tvWclCurrentTitle = tvWclCurrentTitle;
    this.tvWhfAll = tvWhfAll;
    this.tvWhfAllTitle = tvWhfAllTitle;
    this.tvWhfCurrent = tvWhfCurrent;
    this.tvWhfCurrentTitle = tvWhfCurrentTitle;
    this.tvYjfAll = tvYjfAll;
    this.tvYjfAllTitle = tvYjfAllTitle;
    this.tvYjfCurrent = tvYjfCurrent;
    this.tvYjfCurrentTitle = tvYjfCurrentTitle;
  }

  public abstract void setData(@Nullable MemberStatistic data);

  @Nullable
  public MemberStatistic getData() {
    return mData;
  }

  @NonNull
  public static ItemMemberStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMemberStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_member_statistics and returns its binding. With attachToRoot true and
    // a non-null root, the row is added to that parent.
    return ViewDataBinding.<ItemMemberStatisticsBinding>inflateInternal(inflater, R.layout.item_member_statistics, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMemberStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMemberStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so no parent layout params are applied
    // and nothing is attached.
    return ViewDataBinding.<ItemMemberStatisticsBinding>inflateInternal(inflater, R.layout.item_member_statistics, null, false, component);
  }

  public static ItemMemberStatisticsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMemberStatisticsBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for this layout id on an inflated view and casts it, so the
    // view should be the root of this layout.
    return (ItemMemberStatisticsBinding)bind(component, view, R.layout.item_member_statistics);
  }
}
