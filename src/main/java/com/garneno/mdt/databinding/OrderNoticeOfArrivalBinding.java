/*
 * Gives typed access to the order_notice_of_arrival layout's container, its radio group with two
 * radio buttons, and four text views. Instances come from the inflate overloads, which create the
 * view tree, or from bind, which wraps a tree that already exists. Both routes pass
 * R.layout.order_notice_of_arrival to ViewDataBinding, so the layout id decides which binding is
 * built. The fields are final and are filled once by the constructor.
 */
package com.garneno.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garneno.mdt.R;

public abstract class OrderNoticeOfArrivalBinding extends ViewDataBinding {
  public final ConstraintLayout clContent;

  public final RadioButton rbTime1;

  public final RadioButton rbTime2;

  public final RadioGroup rgDistribution;

  public final TextView tvImmediately;

  public final TextView tvMsg;

  public final TextView tvTemporary;

  public final TextView tvTips;

  /**
   * Subclasses must pass the views in parameter order. The four TextViews share a type, so a swap
   * would not be caught at compile time.
   */
  protected OrderNoticeOfArrivalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContent, RadioButton rbTime1, RadioButton rbTime2,
      RadioGroup rgDistribution, TextView tvImmediately, TextView tvMsg, TextView tvTemporary,
      TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.rbTime1 = rbTime1;
    this.rbTime2 = rbTime2;
    this.rgDistribution = rgDistribution;
    this.tvImmediately = tvImmediately;
    this.tvMsg = tvMsg;
    this.tvTemporary = tvTemporary;
    this.tvTips = tvTips;
  }

  /**
   * Adds the tree to the parent only when attachToRoot is true. Otherwise root only supplies the
   * layout params of the returned view.
   */
  @NonNull
  public static OrderNoticeOfArrivalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static OrderNoticeOfArrivalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OrderNoticeOfArrivalBinding>inflateInternal(inflater, R.layout.order_notice_of_arrival, root, attachToRoot, component);
  }

  /**
   * Inflates detached with the default component, so the result has no parent until the caller
   * adds it.
   */
  @NonNull
  public static OrderNoticeOfArrivalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static OrderNoticeOfArrivalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OrderNoticeOfArrivalBinding>inflateInternal(inflater, R.layout.order_notice_of_arrival, null, false, component);
  }

  /**
   * Wraps a view already inflated from order_notice_of_arrival.
   */
  public static OrderNoticeOfArrivalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static OrderNoticeOfArrivalBinding bind(@NonNull View view, @Nullable Object component) {
    return (OrderNoticeOfArrivalBinding)bind(component, view, R.layout.order_notice_of_arrival);
  }
}
