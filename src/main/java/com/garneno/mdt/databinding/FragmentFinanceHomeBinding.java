/*
 * Exposes typed references to the twenty-nine identified views of the fragment_finance_home
 * layout, along with static factories that inflate it or bind to an already inflated copy. The
 * names fall into three prefixes: store merchandise, online merchandise and inventory check. Each
 * prefix has a plain, a Big and a Small ConstraintLayout, two ImageViews and four TextViews; a
 * status bar View and a title TextView complete the set. All fields are final and are assigned
 * once by the constructor, which the subclass calls. Every factory resolves to
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_finance_home, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.garneno.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garneno.mdt.R;

public abstract class FragmentFinanceHomeBinding extends ViewDataBinding {
  /**
   * First of nine ConstraintLayout fields, three per prefix: a plain, a Big and a Small container.
   */
  @NonNull
  public final ConstraintLayout clInventoryCheck;

  @NonNull
  public final ConstraintLayout clInventoryCheckBig;

  @NonNull
  public final ConstraintLayout clInventoryCheckSmall;

  @NonNull
  public final ConstraintLayout clOnlineMerchandise;

  @NonNull
  public final ConstraintLayout clOnlineMerchandiseBig;

  @NonNull
  public final ConstraintLayout clOnlineMerchandiseSmall;

  @NonNull
  public final ConstraintLayout clStoreMerchandise;

  @NonNull
  public final ConstraintLayout clStoreMerchandiseBig;

  @NonNull
  public final ConstraintLayout clStoreMerchandiseSmall;

  /**
   * First of six ImageView fields, one plain and one Big per prefix. None of them carries the
   * Small suffix.
   */
  @NonNull
  public final ImageView ivInventoryCheck;

  @NonNull
  public final ImageView ivInventoryCheckBig;

  @NonNull
  public final ImageView ivOnlineMerchandise;

  @NonNull
  public final ImageView ivOnlineMerchandiseBig;

  @NonNull
  public final ImageView ivStoreMerchandise;

  @NonNull
  public final ImageView ivStoreMerchandiseBig;

  /**
   * The only field typed as a plain View, so widget-specific methods on it need a cast.
   */
  @NonNull
  public final View statusBar;

  /**
   * First of twelve prefixed TextView fields, four per prefix: a plain name, a Big name, a Tips
   * view and a TipsBig view. tvTitle is the thirteenth TextView.
   */
  @NonNull
  public final TextView tvInventoryCheck;

  @NonNull
  public final TextView tvInventoryCheckBig;

  @NonNull
  public final TextView tvInventoryCheckTips;

  @NonNull
  public final TextView tvInventoryCheckTipsBig;

  @NonNull
  public final TextView tvOnlineMerchandise;

  @NonNull
  public final TextView tvOnlineMerchandiseBig;

  @NonNull
  public final TextView tvOnlineMerchandiseTips;

  @NonNull
  public final TextView tvOnlineMerchandiseTipsBig;

  @NonNull
  public final TextView tvStoreMerchandise;

  @NonNull
  public final TextView tvStoreMerchandiseBig;

  @NonNull
  public final TextView tvStoreMerchandiseTips;

  @NonNull
  public final TextView tvStoreMerchandiseTipsBig;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow the field declaration order, which differs from the layout's slot order. The
   * subclass must therefore pass each view in exactly this position, or a wrongly typed cast will
   * fail at runtime.
   */
  protected FragmentFinanceHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clInventoryCheck, ConstraintLayout clInventoryCheckBig,
      ConstraintLayout clInventoryCheckSmall, ConstraintLayout clOnlineMerchandise,
      ConstraintLayout clOnlineMerchandiseBig, ConstraintLayout clOnlineMerchandiseSmall,
      ConstraintLayout clStoreMerchandise, ConstraintLayout clStoreMerchandiseBig,
      ConstraintLayout clStoreMerchandiseSmall, ImageView ivInventoryCheck,
      ImageView ivInventoryCheckBig, ImageView ivOnlineMerchandise, ImageView ivOnlineMerchandiseBig,
      ImageView ivStoreMerchandise, ImageView ivStoreMerchandiseBig, View statusBar,
      TextView tvInventoryCheck, TextView tvInventoryCheckBig, TextView tvInventoryCheckTips,
      TextView tvInventoryCheckTipsBig, TextView tvOnlineMerchandise,
      TextView tvOnlineMerchandiseBig, TextView tvOnlineMerchandiseTips,
      TextView tvOnlineMerchandiseTipsBig, TextView tvStoreMerchandise,
      TextView tvStoreMerchandiseBig, TextView tvStoreMerchandiseTips,
      TextView tvStoreMerchandiseTipsBig, TextView tvTitle) {
    // The super call has to come first in Java, so the view fields can only be assigned
    // afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.clInventoryCheck = clInventoryCheck;
    this.clInventoryCheckBig = clInventoryCheckBig;
    this.clInventoryCheckSmall = clInventoryCheckSmall;
    this.clOnlineMerchandise = clOnlineMerchandise;
    this.clOnlineMerchandiseBig = clOnlineMerchandiseBig;
    this.clOnlineMerchandiseSmall = clOnlineMerchandiseSmall;
    this.clStoreMerchandise = clStoreMerchandise;
    this.clStoreMerchandiseBig = clStoreMerchandiseBig;
    this.clStoreMerchandiseSmall = clStoreMerchandiseSmall;
    this.ivInventoryCheck = ivInventoryCheck;
    this.ivInventoryCheckBig = ivInventoryCheckBig;
    this.ivOnlineMerchandise = ivOnlineMerchandise;
    this.ivOnlineMerchandiseBig = ivOnlineMerchandiseBig;
    this.ivStoreMerchandise = ivStoreMerchandise;
    this.ivStoreMerchandiseBig = ivStoreMerchandiseBig;
    this.statusBar = statusBar;
    this.tvInventoryCheck = tvInventoryCheck;
    this.tvInventoryCheckBig = tvInventoryCheckBig;
    this.tvInventoryCheckTips = tvInventoryCheckTips;
    this.tvInventoryCheckTipsBig = tvInventoryCheckTipsBig;
    this.tvOnlineMerchandise = tvOnlineMerchandise;
    this.tvOnlineMerchandiseBig = tvOnlineMerchandiseBig;
    this.tvOnlineMerchandiseTips = tvOnlineMerchandiseTips;
    this.tvOnlineMerchandiseTipsBig = tvOnlineMerchandiseTipsBig;
    this.tvStoreMerchandise = tvStoreMerchandise;
    this.tvStoreMerchandiseBig = tvStoreMerchandiseBig;
    this.tvStoreMerchandiseTips = tvStoreMerchandiseTips;
    this.tvStoreMerchandiseTipsBig = tvStoreMerchandiseTipsBig;
    this.tvTitle = tvTitle;
  }

  /**
   * root supplies layout parameters, and the inflated view is added to root only when attachToRoot
   * is true, as with LayoutInflater.inflate.
   */
  @NonNull
  public static FragmentFinanceHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFinanceHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_finance_home and maps the tree to a binding through
    // DataBindingUtil, passing component along. The type argument fixes the return type.
    return ViewDataBinding.<FragmentFinanceHomeBinding>inflateInternal(inflater, R.layout.fragment_finance_home, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attaching, so the caller must place the returned root view
   * itself.
   */
  @NonNull
  public static FragmentFinanceHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFinanceHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFinanceHomeBinding>inflateInternal(inflater, R.layout.fragment_finance_home, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_finance_home instead of inflating a new tree.
   */
  public static FragmentFinanceHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFinanceHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general binding type returned by the static ViewDataBinding.bind.
    return (FragmentFinanceHomeBinding)bind(component, view, R.layout.fragment_finance_home);
  }
}
