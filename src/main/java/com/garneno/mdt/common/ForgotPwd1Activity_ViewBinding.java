/*
 * Binds ForgotPwd1Activity to its layout. Each required view is looked up by id and stored in the
 * activity's fields. Text changes on the account field are forwarded to onAccountTextChanged, and
 * clicks on the clear and back buttons to onClick. The view and watcher references are kept so
 * that unbind can detach them, and unbind works only once.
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

public class ForgotPwd1Activity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses it to detect a second call.
   */
  private ForgotPwd1Activity target;

  private View etAccountView;
  private TextWatcher etAccountWatcher;
  private View ivAccountClearView;
  private View ibBackView;

  @UiThread
  public ForgotPwd1Activity_ViewBinding(ForgotPwd1Activity target) {
    // Uses the window's decor view as the root, so the content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgotPwd1Activity_ViewBinding(final ForgotPwd1Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent. The description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.et_account, "field 'etAccount' and method 'onAccountTextChanged'");
    target.etAccount = Utils.castView(view, R.id.et_account, "field 'etAccount'", EditText.class);
    etAccountView = view;
    // Only onTextChanged forwards to the activity; the other two callbacks do nothing.
    etAccountWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(etAccountWatcher);
    view = Utils.findRequiredView(source, R.id.iv_account_clear, "field 'ivAccountClear' and method 'onClick'");
    target.ivAccountClear = Utils.castView(view, R.id.iv_account_clear, "field 'ivAccountClear'", ImageView.class);
    ivAccountClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ivNext gets no listener here because the activity handles its clicks with RxView.
    target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView.class);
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
    ForgotPwd1Activity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the activity with no references to its views.
    target.etAccount = null;
    target.ivAccountClear = null;
    target.ivNext = null;

    ((TextView) etAccountView).removeTextChangedListener(etAccountWatcher);
    etAccountWatcher = null;
    etAccountView = null;
    // Detaching the listeners drops their references to the activity.
    ivAccountClearView.setOnClickListener(null);
    ivAccountClearView = null;
    ibBackView.setOnClickListener(null);
    ibBackView = null;
  }
}
