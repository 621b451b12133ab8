/*
 * Gives typed access to the views of the activity_audit layout and to one bindable AuditViewModel,
 * named viewmodel. The static inflate and bind methods all end in ViewDataBinding calls with this
 * layout id; the abstract setViewmodel is implemented by ActivityAuditBindingImpl, which stores
 * the model and refreshes the bound views.
 */
package com.garneno.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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
import com.garneno.mdt.boss.merchantsin.audit.AuditViewModel;

public abstract class ActivityAuditBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ConstraintLayout clProductList;

  @NonNull
  public final View emptyView;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llProductList;

  @NonNull
  public final TextView llProductListTitle;

  @NonNull
  public final View statusBar;

  @NonNull
  public final ConstraintLayout svContent;

  @NonNull
  public final TextView tvOperating;

  /**
   * Null until setViewmodel runs; the getter returns it unchanged.
   */
  @Bindable
  protected AuditViewModel mViewmodel;

  /**
   * Stores each view argument unchanged in its same-named field; ActivityAuditBindingImpl passes 1
   * as _localFieldCount, for the one observable it watches.
   */
  protected ActivityAuditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clProductList, View emptyView, ImageButton ibBack, ImageView ivStatus,
      LinearLayout llBottom, LinearLayout llProductList, TextView llProductListTitle, View statusBar,
      ConstraintLayout svContent, TextView tvOperating) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clProductList = clProductList;
    this.emptyView = emptyView;
    this.ibBack = ibBack;
    this.ivStatus = ivStatus;
    this.llBottom = llBottom;
    this.llProductList = llProductList;
    this.llProductListTitle = llProductListTitle;
    this.statusBar = statusBar;
    this.svContent = svContent;
    this.tvOperating = tvOperating;
  }

  /**
   * The subclass stores the model, marks it dirty and requests a rebind, so views update on the
   * next binding pass rather than at once.
   */
  public abstract void setViewmodel(AuditViewModel viewmodel);

  public AuditViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Uses DataBindingUtil's global default component.
   */
  @NonNull
  public static ActivityAuditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAuditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Parent-aware inflation ends here with the fixed activity_audit layout id.
    return ViewDataBinding.<ActivityAuditBinding>inflateInternal(inflater, R.layout.activity_audit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAuditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAuditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the returned root detached.
    return ViewDataBinding.<ActivityAuditBinding>inflateInternal(inflater, R.layout.activity_audit, null, false, component);
  }

  public static ActivityAuditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAuditBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of an activity_audit layout.
    return (ActivityAuditBinding)bind(component, view, R.layout.activity_audit);
  }
}
