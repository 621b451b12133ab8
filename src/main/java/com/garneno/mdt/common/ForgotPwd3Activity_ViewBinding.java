/*
 * Binds ForgotPwd3Activity to its layout. Text changes on the password field are forwarded to
 * onPwdTextChanged. Clicks on the password clear icon, the confirm icon and back all go to the
 * single onClick method. The views and the watcher are kept in fields so that unbind can detach
 * them, and unbind throws if called twice.
 */
package com.garneno.mdt.common;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garneno.mdt.R;

public class ForgotPwd3Activity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses it to detect a second call.
   */
  private ForgotPwd3Activity target;

  private View etPwdView;
  private TextWatcher etPwdWatcher;
  private View ivPwdClearView;
  private View ivConformView;
  private View ibBackView;

  @UiThread
  public ForgotPwd3Activity_ViewBinding(ForgotPwd3Activity target) {
    // Uses the window's decor view as the root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgotPwd3Activity_ViewBinding(final ForgotPwd3Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.et_pwd, "field 'etPwd' and method 'onPwdTextChanged'");
    target.etPwd = Utils.castView(view, R.id.et_pwd, "field 'etPwd'", EditText.class);
    etPwdView = view;
    // Only onTextChanged forwards to the activity; the other two callbacks are empty.
    etPwdWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(etPwdWatcher);
    // The clear and confirm icons share onClick, which must tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.iv_pwd_clear, "field 'ivPwdClear' and method 'onClick'");
    target.ivPwdClear = Utils.castView(view, R.id.iv_pwd_clear, "field 'ivPwdClear'", ImageView.class);
    ivPwdClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The confirm icon is bound under the id iv_conform, spelled as it stands in the layout.
    view = Utils.findRequiredView(source, R.id.iv_conform, "field 'ivConform' and method 'onClick'");
    target.ivConform = Utils.castView(view, R.id.iv_conform, "field 'ivConform'", ImageView.class);
    ivConformView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button is looked up only to attach a click listener, so the activity gets no field
    // for it.
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'onClick'");
    ibBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotPwd3Activity target = this.target;
    // Calling unbind again after it has cleared target throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields removes the activity's references to its views.
    target.etPwd = null;
    target.ivPwdClear = null;
    target.ivConform = null;

    ((TextView) etPwdView).removeTextChangedListener(etPwdWatcher);
    etPwdWatcher = null;
    etPwdView = null;
    ivPwdClearView.setOnClickListener(null);
    ivPwdClearView = null;
    ivConformView.setOnClickListener(null);
    ivConformView = null;
    ibBackView.setOnClickListener(null);
    ibBackView = null;
  }
}
