/*
 * Holds non-null handles to the input dialog's close button, text field, title bar, label, submit
 * text, title text and divider. It also provides factories that inflate dialog_input or attach to
 * an existing view. The layout has no bindable variables. The inflate overloads without a
 * component and bind(View) use the default component and delegate to the deprecated overloads,
 * which name R.layout.dialog_input.
 */
package com.garneno.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garneno.mdt.R;

public abstract class DialogInputBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final EditText etPrice;

  @NonNull
  public final RelativeLayout titleView;

  @NonNull
  public final TextView tvLabel1;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine;

  /**
   * The subclass supplies each view from its mapped slots; the fields are final, so this
   * constructor is the only place they are set.
   */
  protected DialogInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton closeBtn, EditText etPrice, RelativeLayout titleView, TextView tvLabel1,
      TextView tvSubmit, TextView tvTitle, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeBtn = closeBtn;
    this.etPrice = etPrice;
    this.titleView = titleView;
    this.tvLabel1 = tvLabel1;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the result is added to root; root may be null.
    return ViewDataBinding.<DialogInputBinding>inflateInternal(inflater, R.layout.dialog_input, root, attachToRoot, component);
  }

  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used and nothing is attached, so the caller must place the returned root
    // itself.
    return ViewDataBinding.<DialogInputBinding>inflateInternal(inflater, R.layout.dialog_input, null, false, component);
  }

  public static DialogInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogInputBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for a view inflated from dialog_input.
    return (DialogInputBinding)bind(component, view, R.layout.dialog_input);
  }
}
