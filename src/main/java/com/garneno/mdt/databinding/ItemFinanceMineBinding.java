/*
 * Declares the binding type for the item_finance_mine layout. It exposes a list of legal entries
 * and two text views as public final fields and holds the FinanceInfo record the row shows. The
 * static inflate and bind overloads all reach ViewDataBinding with R.layout.item_finance_mine, and
 * the concrete subclass passes the three views into the constructor.
 */
package com.garneno.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garneno.mdt.R;
import com.garneno.mdt.finance.bean.FinanceInfo;

public abstract class ItemFinanceMineBinding extends ViewDataBinding {
  /**
   * The three public views are set once in the constructor and never reassigned, so references
   * taken after inflation stay valid.
   */
  @NonNull
  public final RecyclerView rvLegal;

  @NonNull
  public final TextView tvLoan;

  @NonNull
  public final TextView tvOpen;

  @Bindable
  protected FinanceInfo mData;

  protected ItemFinanceMineBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvLegal, TextView tvLoan, TextView tvOpen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvLegal = rvLegal;
    this.tvLoan = tvLoan;
    this.tvOpen = tvOpen;
  }

  public abstract void setData(@Nullable FinanceInfo data);

  @Nullable
  public FinanceInfo getData() {
    return mData;
  }

  @NonNull
  public static ItemFinanceMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component on, so this overload and the four-argument one inflate
    // the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFinanceMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFinanceMineBinding>inflateInternal(inflater, R.layout.item_finance_mine, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFinanceMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFinanceMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the caller receives a detached view and must add it
    // to a container itself.
    return ViewDataBinding.<ItemFinanceMineBinding>inflateInternal(inflater, R.layout.item_finance_mine, null, false, component);
  }

  public static ItemFinanceMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFinanceMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from item_finance_may; bind picks the class
    // by that layout id.
    return (ItemFinanceMineBinding)bind(component, view, R.layout.item_finance_mine);
  }
}
