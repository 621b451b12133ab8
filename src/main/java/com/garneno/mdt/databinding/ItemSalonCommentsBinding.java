/*
 * Typed binding for the salon comment item: it exposes the avatar image and three text views and
 * holds the SalonComments being shown. Callers inflate or bind through the static overloads, all
 * of which are tied to item_salon_comments, and then call setData. The subclass then schedules a
 * refresh of all four views.
 */
package com.garneno.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garneno.mdt.R;
import com.garneno.mdt.common.bean.SalonComments;

public abstract class ItemSalonCommentsBinding extends ViewDataBinding {
  /**
   * On each rebind this view receives an int resource taken from the data, or 0 when no comment is
   * set.
   */
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvCommentsContent;

  @NonNull
  public final TextView tvSalonTime;

  @NonNull
  public final TextView tvUserInfo;

  /**
   * Shared with the subclass, which writes this field in setData before it flags the change.
   */
  @Bindable
  protected SalonComments mData;

  protected ItemSalonCommentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar, TextView tvCommentsContent, TextView tvSalonTime, TextView tvUserInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.tvCommentsContent = tvCommentsContent;
    this.tvSalonTime = tvSalonTime;
    this.tvUserInfo = tvUserInfo;
  }

  /**
   * Null is accepted; the next rebind then passes null text values and a zero image resource to
   * the view setters.
   */
  public abstract void setData(@Nullable SalonComments data);

  @Nullable
  public SalonComments getData() {
    return mData;
  }

  @NonNull
  public static ItemSalonCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSalonCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id ties this overload to item_salon_comments, and the generic call returns the
    // binding created for that layout.
    return ViewDataBinding.<ItemSalonCommentsBinding>inflateInternal(inflater, R.layout.item_salon_comments, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSalonCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSalonCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSalonCommentsBinding>inflateInternal(inflater, R.layout.item_salon_comments, null, false, component);
  }

  public static ItemSalonCommentsBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from item_salon_comments instead of inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSalonCommentsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSalonCommentsBinding)bind(component, view, R.layout.item_salon_comments);
  }
}
