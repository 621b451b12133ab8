/*
 * Gives typed access to the views of the order_distribution layout: a constraint barrier, two
 * constraint containers, two text inputs, a radio group with two radio buttons and five text
 * views. A caller gets an instance in one of two ways: an inflate overload builds the view tree,
 * or bind wraps a tree that already exists. Both routes end in the ViewDataBinding helpers with
 * R.layout.order_distribution, so the layout id decides which concrete binding is built. The view
 * fields are assigned once in the constructor and never change, so they stay tied to the one
 * inflated tree.
 */
package com.garneno.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garneno.mdt.R;

public abstract class OrderDistributionBinding extends ViewDataBinding {
  public final Barrier b1;

  public final ConstraintLayout clContent;

  public final ConstraintLayout clHarmacyDistribution;

  public final EditText etName;

  public final EditText etTel;

  public final RadioButton rbHarmacy;

  public final RadioButton rbRider;

  public final RadioGroup rgDistribution;

  public final TextView tvImmediately;

  public final TextView tvMsg;

  public final TextView tvRidername;

  public final TextView tvTel;

  public final TextView tvTemporary;

  /**
   * Receives the views after the concrete subclass has found and cast them. Arguments must come in
   * this parameter order, because views of the same type, such as the five TextViews, would be
   * swapped silently if they did not. _localFieldCount goes to ViewDataBinding as the number of
   * observable fields it will track.
   */
  protected OrderDistributionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier b1, ConstraintLayout clContent, ConstraintLayout clHarmacyDistribution,
      EditText etName, EditText etTel, RadioButton rbHarmacy, RadioButton rbRider,
      RadioGroup rgDistribution, TextView tvImmediately, TextView tvMsg, TextView tvRidername,
      TextView tvTel, TextView tvTemporary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.b1 = b1;
    this.clContent = clContent;
    this.clHarmacyDistribution = clHarmacyDistribution;
    this.etName = etName;
    this.etTel = etTel;
    this.rbHarmacy = rbHarmacy;
    this.rbRider = rbRider;
    this.rgDistribution = rgDistribution;
    this.tvImmediately = tvImmediately;
    this.tvMsg = tvMsg;
    this.tvRidername = tvRidername;
    this.tvTel = tvTel;
    this.tvTemporary = tvTemporary;
  }

  /**
   * Supplies the default binding component set on DataBindingUtil, which is null if none was ever
   * set.
   */
  @NonNull
  public static OrderDistributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static OrderDistributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OrderDistributionBinding>inflateInternal(inflater, R.layout.order_distribution, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned root is detached and the
   * caller must add it to a hierarchy.
   */
  @NonNull
  public static OrderDistributionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static OrderDistributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OrderDistributionBinding>inflateInternal(inflater, R.layout.order_distribution, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from order_distribution. The cast relies on the library
   * returning this layout's binding type.
   */
  public static OrderDistributionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static OrderDistributionBinding bind(@NonNull View view, @Nullable Object component) {
    return (OrderDistributionBinding)bind(component, view, R.layout.order_distribution);
  }
}
