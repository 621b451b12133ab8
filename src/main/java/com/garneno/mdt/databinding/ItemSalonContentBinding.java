/*
 * Typed binding for the salon post item: it exposes seventeen views of fixed types, namely three
 * ConstraintLayouts, four ImageViews, eight TextViews, a SalonVideoView and an MdtUploadImageView.
 * It also holds two bindable variables, the SalonContent and an int page source. The static
 * inflate and bind overloads all resolve to item_salon_content and produce the concrete subclass,
 * which implements setData and setPageSource. The getters return the protected fields directly.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garneno.mdt.R;
import com.garneno.mdt.common.bean.SalonContent;
import com.garneno.mdt.common.view.SalonVideoView;
import com.garneno.rzui.uploadimage.MdtUploadImageView;

public abstract class ItemSalonContentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clInteraction;

  @NonNull
  public final ConstraintLayout clMedia;

  @NonNull
  public final ConstraintLayout clPraise;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivPraise;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvComments;

  @NonNull
  public final TextView tvPraise;

  @NonNull
  public final TextView tvRejectionReason;

  @NonNull
  public final TextView tvSalonContent;

  @NonNull
  public final TextView tvSalonLabel;

  @NonNull
  public final TextView tvSalonTime;

  @NonNull
  public final TextView tvSalonTitle;

  @NonNull
  public final TextView tvUserInfo;

  /**
   * The layout inflater constructs both custom view types, so both must be creatable from the
   * layout XML.
   */
  @NonNull
  public final SalonVideoView vSv;

  @NonNull
  public final MdtUploadImageView vUploadImage;

  /**
   * The bound post is null until it is set.
   */
  @Bindable
  protected SalonContent mData;

  /**
   * The page source is a plain int, so the field's default of 0 applies until setPageSource is
   * called.
   */
  @Bindable
  protected int mPageSource;

  /**
   * The view arguments arrive in alphabetical order of their field names, and each one is stored
   * once in a final field.
   */
  protected ItemSalonContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clInteraction, ConstraintLayout clMedia, ConstraintLayout clPraise,
      ImageView ivAvatar, ImageView ivDelete, ImageView ivPraise, ImageView ivStatus,
      TextView tvComments, TextView tvPraise, TextView tvRejectionReason, TextView tvSalonContent,
      TextView tvSalonLabel, TextView tvSalonTime, TextView tvSalonTitle, TextView tvUserInfo,
      SalonVideoView vSv, MdtUploadImageView vUploadImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clInteraction = clInteraction;
    this.clMedia = clMedia;
    this.clPraise = clPraise;
    this.ivAvatar = ivAvatar;
    this.ivDelete = ivDelete;
    this.ivPraise = ivPraise;
    this.ivStatus = ivStatus;
    this.tvComments = tvComments;
    this.tvPraise = tvPraise;
    this.tvRejectionReason = tvRejectionReason;
    this.tvSalonContent = tvSalonContent;
    this.tvSalonLabel = tvSalonLabel;
    this.tvSalonTime = tvSalonTime;
    this.tvSalonTitle = tvSalonTitle;
    this.tvUserInfo = tvUserInfo;
    this.vSv = vSv;
    this.vUploadImage = vUploadImage;
  }

  public abstract void setData(@Nullable SalonContent data);

  @Nullable
  public SalonContent getData() {
    return mData;
  }

  /**
   * Unlike setData, this setter takes a primitive, so the page source can never be null;
   * getPageSource reads the value back.
   */
  public abstract void setPageSource(int pageSource);

  public int getPageSource() {
    return mPageSource;
  }

  @NonNull
  public static ItemSalonContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, which the deprecated overload then passes to
    // inflateInternal along with item_salon_content.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSalonContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSalonContentBinding>inflateInternal(inflater, R.layout.item_salon_content, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSalonContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSalonContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the root to a
    // container itself.
    return ViewDataBinding.<ItemSalonContentBinding>inflateInternal(inflater, R.layout.item_salon_content, null, false, component);
  }

  public static ItemSalonContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSalonContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_salon_content.
    return (ItemSalonContentBinding)bind(component, view, R.layout.item_salon_content);
  }
}
