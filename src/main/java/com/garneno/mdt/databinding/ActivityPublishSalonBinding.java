/*
 * Declares the binding for activity_publish_salon, with eleven non-null view fields and a bindable
 * SalonMainViewModel slot. A concrete subclass supplies the views through the constructor and
 * implements setViewmodel, and getViewmodel just reads the protected field. Inflating and binding
 * go through ViewDataBinding with this layout id, using DataBindingUtil's default component unless
 * a component is given.
 */
package com.garneno.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garneno.mdt.R;
import com.garneno.mdt.common.view.SalonVideoView;
import com.garneno.mdt.ui.salon.SalonMainViewModel;
import com.garneno.rzui.uploadimage.MdtUploadImageView;

public abstract class ActivityPublishSalonBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final AppCompatEditText etContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final View statusBar;

  @NonNull
  public final ConstraintLayout toolBar;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final MdtUploadImageView uploadView;

  @NonNull
  public final SalonVideoView vSalonVideo;

  @Bindable
  protected SalonMainViewModel mViewmodel;

  /**
   * Parameters follow the view names alphabetically, so a subclass must pass each view in this
   * order rather than by layout slot. _localFieldCount is handed straight to ViewDataBinding.
   */
  protected ActivityPublishSalonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTitle, AppCompatEditText etContent, ImageView ivBack, RecyclerView rv,
      View statusBar, ConstraintLayout toolBar, TextView tvPublish, TextView tvTitle,
      TextView tvType, MdtUploadImageView uploadView, SalonVideoView vSalonVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.etContent = etContent;
    this.ivBack = ivBack;
    this.rv = rv;
    this.statusBar = statusBar;
    this.toolBar = toolBar;
    this.tvPublish = tvPublish;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
    this.uploadView = uploadView;
    this.vSalonVideo = vSalonVideo;
  }

  /**
   * Each concrete binding implements this and decides whether storing a model also schedules a
   * rebind.
   */
  public abstract void setViewmodel(@Nullable SalonMainViewModel viewmodel);

  @Nullable
  public SalonMainViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityPublishSalonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPublishSalonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_publish_salon under root; with attachToRoot false, root only lends layout
    // parameters to the new tree.
    return ViewDataBinding.<ActivityPublishSalonBinding>inflateInternal(inflater, R.layout.activity_publish_salon, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPublishSalonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPublishSalonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root has no parent layout parameters and the caller
    // must attach it.
    return ViewDataBinding.<ActivityPublishSalonBinding>inflateInternal(inflater, R.layout.activity_publish_salon, null, false, component);
  }

  public static ActivityPublishSalonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPublishSalonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_publish_salon layout, since that layout id
    // drives the lookup.
    return (ActivityPublishSalonBinding)bind(component, view, R.layout.activity_publish_salon);
  }
}
