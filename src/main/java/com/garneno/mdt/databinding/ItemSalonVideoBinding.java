/*
 * Gives typed access to the views of the item_salon_video layout: two parallel sets named with W
 * and H suffixes, each a ConstraintLayout holding a video image, a play icon and a close icon. It
 * declares no data variable and no setter, so callers drive these views directly. Instances come
 * from inflate, which builds the layout, or from bind, which wraps a view tree already inflated
 * from item_salon_video.
 */
package com.garneno.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garneno.mdt.R;

public abstract class ItemSalonVideoBinding extends ViewDataBinding {
  /**
   * The H and W containers; each one holds the three image views that share its suffix.
   */
  @NonNull
  public final ConstraintLayout clH;

  @NonNull
  public final ConstraintLayout clW;

  @NonNull
  public final ImageView ivCloseH;

  @NonNull
  public final ImageView ivCloseW;

  @NonNull
  public final ImageView ivPlayH;

  @NonNull
  public final ImageView ivPlayW;

  @NonNull
  public final ImageView ivVideoH;

  @NonNull
  public final ImageView ivVideoW;

  /**
   * Parameters arrive in alphabetical order by field name; the subclass passes them from mapped
   * slots that do not follow that order, so each name must match its slot.
   */
  protected ItemSalonVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clH, ConstraintLayout clW, ImageView ivCloseH, ImageView ivCloseW,
      ImageView ivPlayH, ImageView ivPlayW, ImageView ivVideoH, ImageView ivVideoW) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clH = clH;
    this.clW = clW;
    this.ivCloseH = ivCloseH;
    this.ivCloseW = ivCloseW;
    this.ivPlayH = ivPlayH;
    this.ivPlayW = ivPlayW;
    this.ivVideoH = ivVideoH;
    this.ivVideoW = ivVideoW;
  }

  @NonNull
  public static ItemSalonVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot false the view is returned without
    // being added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSalonVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSalonVideoBinding>inflateInternal(inflater, R.layout.item_salon_video, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSalonVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSalonVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view is detached.
    return ViewDataBinding.<ItemSalonVideoBinding>inflateInternal(inflater, R.layout.item_salon_video, null, false, component);
  }

  public static ItemSalonVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSalonVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from item_salon_video, since bind picks the class
    // by layout id.
    return (ItemSalonVideoBinding)bind(component, view, R.layout.item_salon_video);
  }
}
