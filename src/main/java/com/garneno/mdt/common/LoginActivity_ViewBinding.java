/*
 * Connects LoginActivity's fields and handlers to its layout. The constructor finds each required
 * view by id, stores it in the target's field and attaches listeners that forward clicks, focus
 * changes and text changes to the target's methods; it also loads the two password icons. Each
 * view that gets a listener is also kept privately so unbind can detach exactly those listeners.
 * unbind clears the target's view fields and detaches everything, and it can run only once.
 */
package com.garneno.mdt.common;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garneno.mdt.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private LoginActivity target;

  private View logoView;
  private View etAccountView;
  private TextWatcher etAccountTextWatcher;
  private View ivAccountClearView;
  private View etPwdView;
  private TextWatcher etPwdTextWatcher;
  private View ivPwdVisibilityView;
  private View ivPwdClearView;
  private View ivLoginView;
  private View tvSwitchView;
  private View tvRegister1View;
  private View tvRegister2View;

  /**
   * Uses the window's decor view as the lookup root, so the content view must already be set or
   * the required-view lookups fail.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // content gets no listener, so it is only assigned and not kept in a private field.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", ConstraintLayout.class);
    View view;
    // The description string names the field and method, and it appears in the error if the view
    // is missing.
    view = Utils.findRequiredView(source, R.id.logo, "field 'logo' and method 'onClick'");
    target.logo = Utils.castView(view, R.id.logo, "field 'logo'", ConstraintLayout.class);
    logoView = view;
    // DebouncingOnClickListener drops a click that arrives in quick succession after another, then
    // forwards to the shared onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The account field carries both a focus listener and a text watcher, each forwarding to its
    // own target method.
    view = Utils.findRequiredView(source, R.id.et_account, "field 'etAccount', method 'onAccountFocusChange', and method 'onAccountTextChanged'");
    target.etAccount = Utils.castView(view, R.id.et_account, "field 'etAccount'", EditText.class);
    etAccountView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onAccountFocusChange(v, hasFocus);
      }
    });
    // Only onTextChanged forwards; the before and after callbacks are empty because the target
    // handles only the on-change event.
    etAccountTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onAccountTextChanged(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etAccountTextWatcher);
    view = Utils.findRequiredView(source, R.id.iv_account_clear, "field 'ivAccountClear' and method 'onClick'");
    target.ivAccountClear = Utils.castView(view, R.id.iv_account_clear, "field 'ivAccountClear'", ImageView.class);
    ivAccountClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The password field gets a text watcher but no focus listener, so unbind removes only the
    // watcher.
    view = Utils.findRequiredView(source, R.id.et_pwd, "field 'etPwd' and method 'onPwdTextChanged'");
    target.etPwd = Utils.castView(view, R.id.et_pwd, "field 'etPwd'", EditText.class);
    etPwdView = view;
    etPwdTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onPwdTextChanged(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etPwdTextWatcher);
    view = Utils.findRequiredView(source, R.id.iv_pwd_visibility, "field 'ivPwdVisibility' and method 'onClick'");
    target.ivPwdVisibility = Utils.castView(view, R.id.iv_pwd_visibility, "field 'ivPwdVisibility'", ImageView.class);
    ivPwdVisibilityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pwd_clear, "field 'ivPwdClear' and method 'onClick'");
    target.ivPwdClear = Utils.castView(view, R.id.iv_pwd_clear, "field 'ivPwdClear'", ImageView.class);
    ivPwdClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login, "field 'ivLogin' and method 'onClick'");
    target.ivLogin = Utils.castView(view, R.id.iv_login, "field 'ivLogin'", ImageView.class);
    ivLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These views have no field in LoginActivity; they are looked up only to attach click
    // listeners, and the private reference is all that keeps them reachable.
    view = Utils.findRequiredView(source, R.id.tv_switch, "method 'onClick'");
    tvSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_1, "method 'onClick'");
    tvRegister1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_2, "method 'onClick'");
    tvRegister2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    // Loads the same two icons declared with @BindDrawable, using the root view's context.
    Context context = source.getContext();
    target.showPwd = ContextCompat.getDrawable(context, R.mipmap.icon_show_pwd);
    target.hidePwd = ContextCompat.getDrawable(context, R.mipmap.icon_hide_pwd);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind finds target already null and throws instead of detaching twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.logo = null;
    target.etAccount = null;
    target.ivAccountClear = null;
    target.etPwd = null;
    target.ivPwdVisibility = null;
    target.ivPwdClear = null;
    target.ivLogin = null;

    // Each listener is detached before its view reference is dropped, since afterwards the view
    // could no longer be reached.
    logoView.setOnClickListener(null);
    logoView = null;
    etAccountView.setOnFocusChangeListener(null);
    ((TextView) etAccountView).removeTextChangedListener(etAccountTextWatcher);
    etAccountTextWatcher = null;
    etAccountView = null;
    ivAccountClearView.setOnClickListener(null);
    ivAccountClearView = null;
    ((TextView) etPwdView).removeTextChangedListener(etPwdTextWatcher);
    etPwdTextWatcher = null;
    etPwdView = null;
    ivPwdVisibilityView.setOnClickListener(null);
    ivPwdVisibilityView = null;
    ivPwdClearView.setOnClickListener(null);
    ivPwdClearView = null;
    ivLoginView.setOnClickListener(null);
    ivLoginView = null;
    tvSwitchView.setOnClickListener(null);
    tvSwitchView = null;
    tvRegister1View.setOnClickListener(null);
    tvRegister1View = null;
    tvRegister2View.setOnClickListener(null);
    tvRegister2View = null;
  }
}
