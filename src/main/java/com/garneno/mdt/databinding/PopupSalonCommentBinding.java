/*
 * Typed view holder for the salon comment popup layout, exposing the outer container, the input
 * row, the comment editor and the send label as final fields. The inflate overloads all reach
 * ViewDataBinding.inflateInternal with R.layout.popup_salon_comment, and the bind overloads reach
 * the inherited bind with that id. The shorter overloads fill in
 * DataBindingUtil.getDefaultComponent(). PopupSalonCommentBindingImpl extends this class and
 * passes the looked-up views to the constructor.
 */
package com.garneno.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garneno.mdt.R;
import com.garneno.mdt.common.view.CustomEditText;

public abstract class PopupSalonCommentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clComments;

  @NonNull
  public final ConstraintLayout clInput;

  @NonNull
  public final CustomEditText etContent;

  @NonNull
  public final TextView tvSend;

  /**
   * Receives views the subclass has already looked up; because the fields are final, each keeps
   * the view found at inflation for the binding's whole life.
   */
  protected PopupSalonCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clComments, ConstraintLayout clInput, CustomEditText etContent,
      TextView tvSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clComments = clComments;
    this.clInput = clInput;
    this.etContent = etContent;
    this.tvSend = tvSend;
  }

  /**
   * root, when given, supplies layout params to the inflated popup, and with attachToRoot true the
   * view is also added to it.
   */
  @NonNull
  public static PopupSalonCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupSalonCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupSalonCommentBinding>inflateInternal(inflater, R.layout.popup_salon_comment, root, attachToRoot, component);
  }

  /**
   * Creates the view tree detached, with a null parent and no attach, so it has no container
   * layout params until placed.
   */
  @NonNull
  public static PopupSalonCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupSalonCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupSalonCommentBinding>inflateInternal(inflater, R.layout.popup_salon_comment, null, false, component);
  }

  /**
   * Expects the root view of an already inflated popup_salon_comment layout.
   */
  public static PopupSalonCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupSalonCommentBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopupSalonCommentBinding)bind(component, view, R.layout.popup_salon_comment);
  }
}
