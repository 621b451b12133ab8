/*
 * Gives typed access to the two views of the item_salon_praise layout, an avatar image and a
 * user-info text, and holds the SalonPraise shown in them. Callers get an instance from inflate,
 * which builds the layout, or from bind, which wraps a view tree already inflated from that
 * layout. The concrete subclass implements setData, which stores the object in mData and later
 * pushes its values into the two views.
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
import com.garneno.mdt.common.bean.SalonPraise;

public abstract class ItemSalonPraiseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvUserInfo;

  /**
   * Written only through setData in the subclass; getData returns it as last set, so it is null
   * until setData has been called.
   */
  @Bindable
  protected SalonPraise mData;

  protected ItemSalonPraiseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar, TextView tvUserInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.tvUserInfo = tvUserInfo;
  }

  public abstract void setData(@Nullable SalonPraise data);

  @Nullable
  public SalonPraise getData() {
    return mData;
  }

  @NonNull
  public static ItemSalonPraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component so callers need not pick one; with a non-null root and
    // attachToRoot false, LayoutInflater uses root for layout params but does not add the view to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSalonPraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSalonPraiseBinding>inflateInternal(inflater, R.layout.item_salon_praise, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSalonPraiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSalonPraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view is detached and carries no parent layout
    // params.
    return ViewDataBinding.<ItemSalonPraiseBinding>inflateInternal(inflater, R.layout.item_salon_praise, null, false, component);
  }

  public static ItemSalonPraiseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSalonPraiseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_salon_praise, because bind chooses the
    // binding class by that layout id.
    return (ItemSalonPraiseBinding)bind(component, view, R.layout.item_salon_praise);
  }
}
