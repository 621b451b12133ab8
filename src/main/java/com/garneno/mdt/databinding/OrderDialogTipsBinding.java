/*
 * Gives typed access to the four TextViews of the order_dialog_tips layout. These views are set
 * once through the constructor a subclass calls. The inflate and bind overloads without a
 * component fill in DataBindingUtil's default component and delegate to the deprecated overloads.
 * Those overloads pass R.layout.order_dialog_tips to ViewDataBinding.
 */
package com.garneno.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garneno.mdt.R;

public abstract class OrderDialogTipsBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvImmediately;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTemporary;

  @NonNull
  public final TextView tvTips;

  protected OrderDialogTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvImmediately, TextView tvMsg, TextView tvTemporary, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    // All four parameters are TextViews, so the compiler cannot catch a swapped argument. The
    // subclass must pass views in this exact order.
    this.tvImmediately = tvImmediately;
    this.tvMsg = tvMsg;
    this.tvTemporary = tvTemporary;
    this.tvTips = tvTips;
  }

  @NonNull
  public static OrderDialogTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the inflated view is added to root. If it is false, root, when
    // given, only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderDialogTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates order_dialog_tips with the given component, which may be null.
    return ViewDataBinding.<OrderDialogTipsBinding>inflateInternal(inflater, R.layout.order_dialog_tips, root, attachToRoot, component);
  }

  @NonNull
  public static OrderDialogTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderDialogTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root gets no container layout params and is left detached for the caller
    // to place.
    return ViewDataBinding.<OrderDialogTipsBinding>inflateInternal(inflater, R.layout.order_dialog_tips, null, false, component);
  }

  public static OrderDialogTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderDialogTipsBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from order_dialog_tips.
    return (OrderDialogTipsBinding)bind(component, view, R.layout.order_dialog_tips);
  }
}
