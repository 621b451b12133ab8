/*
 * Binds ForgotPwd2Activity to its layout. It fills the SMS tip, countdown, retry and six code
 * display fields. For each of the six code inputs it adds a text watcher that calls the matching
 * onCodeNTextChanged method. Retry and back clicks go to onClick. It also loads the enabled and
 * disabled input backgrounds into the activity. Every view and watcher it attaches is stored in a
 * field so unbind can remove it, and a second unbind throws.
 */
package com.garneno.mdt.common;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garneno.mdt.R;

public class ForgotPwd2Activity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses it to detect a second call.
   */
  private ForgotPwd2Activity target;

  private View tvRetryView;
  private View etCode1View;
  private TextWatcher etCode1Watcher;
  private View etCode2View;
  private TextWatcher etCode2Watcher;
  private View etCode3View;
  private TextWatcher etCode3Watcher;
  private View etCode4View;
  private TextWatcher etCode4Watcher;
  private View etCode5View;
  private TextWatcher etCode5Watcher;
  private View etCode6View;
  private TextWatcher etCode6Watcher;
  private View ibBackView;

  @UiThread
  public ForgotPwd2Activity_ViewBinding(ForgotPwd2Activity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgotPwd2Activity_ViewBinding(final ForgotPwd2Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up and casts the view in one step; the description string
    // appears in the error if either step fails.
    target.tvSmsTip = Utils.findRequiredViewAsType(source, R.id.tv_sms_tip, "field 'tvSmsTip'", TextView.class);
    target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tvCountDown'", TextView.class);
    // The retry text view is both stored as a field and given a click handler, so its reference is
    // also kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_retry, "field 'tvRetry' and method 'onClick'");
    target.tvRetry = Utils.castView(view, R.id.tv_retry, "field 'tvRetry'", TextView.class);
    tvRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The six tvCode views are stored without listeners; only the etCode inputs below take input.
    target.tvCode1 = Utils.findRequiredViewAsType(source, R.id.tv_code_1, "field 'tvCode1'", TextView.class);
    target.tvCode2 = Utils.findRequiredViewAsType(source, R.id.tv_code_2, "field 'tvCode2'", TextView.class);
    target.tvCode3 = Utils.findRequiredViewAsType(source, R.id.tv_code_3, "field 'tvCode3'", TextView.class);
    target.tvCode4 = Utils.findRequiredViewAsType(source, R.id.tv_code_4, "field 'tvCode4'", TextView.class);
    target.tvCode5 = Utils.findRequiredViewAsType(source, R.id.tv_code_5, "field 'tvCode5'", TextView.class);
    target.tvCode6 = Utils.findRequiredViewAsType(source, R.id.tv_code_6, "field 'tvCode6'", TextView.class);
    // Each code input gets its own watcher that forwards only onTextChanged. Input 1 goes to
    // onCode1TextChanged, input 2 to onCode2TextChanged, and so on.
    view = Utils.findRequiredView(source, R.id.et_code_1, "field 'etCode1' and method 'onCode1TextChanged'");
    target.etCode1 = Utils.castView(view, R.id.et_code_1, "field 'etCode1'", EditText.class);
    etCode1View = view;
    // Stored in a field so unbind can remove this same instance; a new watcher would not match the
    // registered one.
    etCode1Watcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onCode1TextChanged(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etCode1Watcher);
    // Second code input, wired the same way as the first but to onCode2TextChanged.
    view = Utils.findRequiredView(source, R.id.et_code_2, "field 'etCode2' and method 'onCode2TextChanged'");
    target.etCode2 = Utils.castView(view, R.id.et_code_2, "field 'etCode2'", EditText.class);
    etCode2View = view;
    etCode2Watcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onCode2TextChanged(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etCode2Watcher);
    // Third code input, forwarding to onCode3TextChanged.
    view = Utils.findRequiredView(source, R.id.et_code_3, "field 'etCode3' and method 'onCode3TextChanged'");
    target.etCode3 = Utils.castView(view, R.id.et_code_3, "field 'etCode3'", EditText.class);
    etCode3View = view;
    etCode3Watcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onCode3TextChanged(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etCode3Watcher);
    // Fourth code input, forwarding to onCode4TextChanged.
    view = Utils.findRequiredView(source, R.id.et_code_4, "field 'etCode4' and method 'onCode4TextChanged'");
    target.etCode4 = Utils.castView(view, R.id.et_code_4, "field 'etCode4'", EditText.class);
    etCode4View = view;
    etCode4Watcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onCode4TextChanged(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etCode4Watcher);
    // Fifth code input, forwarding to onCode5TextChanged.
    view = Utils.findRequiredView(source, R.id.et_code_5, "field 'etCode5' and method 'onCode5TextChanged'");
    target.etCode5 = Utils.castView(view, R.id.et_code_5, "field 'etCode5'", EditText.class);
    etCode5View = view;
    etCode5Watcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onCode5TextChanged(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etCode5Watcher);
    // Sixth code input, forwarding to onCode6TextChanged.
    view = Utils.findRequiredView(source, R.id.et_code_6, "field 'etCode6' and method 'onCode6TextChanged'");
    target.etCode6 = Utils.castView(view, R.id.et_code_6, "field 'etCode6'", EditText.class);
    etCode6View = view;
    etCode6Watcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onCode6TextChanged(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etCode6Watcher);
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

    // The drawables are loaded from the root view's context after all views are bound.
    Context context = source.getContext();
    // ContextCompat.getDrawable resolves the drawable resource for the current theme and API
    // level.
    target.inputEnable = ContextCompat.getDrawable(context, R.drawable.shape_input_enable_bg);
    target.inputDisable = ContextCompat.getDrawable(context, R.drawable.shape_input_disable_bg);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotPwd2Activity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All view fields are cleared, but inputEnable and inputDisable keep their drawables.
    target.tvSmsTip = null;
    target.tvCountDown = null;
    target.tvRetry = null;
    target.tvCode1 = null;
    target.tvCode2 = null;
    target.tvCode3 = null;
    target.tvCode4 = null;
    target.tvCode5 = null;
    target.tvCode6 = null;
    target.etCode1 = null;
    target.etCode2 = null;
    target.etCode3 = null;
    target.etCode4 = null;
    target.etCode5 = null;
    target.etCode6 = null;

    // Each click listener and text watcher added in the constructor is removed before its
    // reference is dropped.
    tvRetryView.setOnClickListener(null);
    tvRetryView = null;
    ((TextView) etCode1View).removeTextChangedListener(etCode1Watcher);
    // The watcher was removed on the line above by its stored instance, so the field can now be
    // cleared.
    etCode1Watcher = null;
    etCode1View = null;
    ((TextView) etCode2View).removeTextChangedListener(etCode2Watcher);
    etCode2Watcher = null;
    etCode2View = null;
    ((TextView) etCode3View).removeTextChangedListener(etCode3Watcher);
    etCode3Watcher = null;
    etCode3View = null;
    ((TextView) etCode4View).removeTextChangedListener(etCode4Watcher);
    etCode4Watcher = null;
    etCode4View = null;
    ((TextView) etCode5View).removeTextChangedListener(etCode5Watcher);
    etCode5Watcher = null;
    etCode5View = null;
    ((TextView) etCode6View).removeTextChangedListener(etCode6Watcher);
    etCode6Watcher = null;
    etCode6View = null;
    // The back button is the last listener removed.
    ibBackView.setOnClickListener(null);
    ibBackView = null;
  }
}
