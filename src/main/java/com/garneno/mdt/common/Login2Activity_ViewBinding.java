/*
 * Connects Login2Activity's annotated fields and handlers to its layout. Each bound view is looked
 * up by id and cast to the field type. Clicks on the bound views go through debouncing listeners
 * to the shared onClick, and the two text fields forward onTextChanged to their handlers. It also
 * loads the two password-visibility drawables. The constructor wires everything at once, and
 * unbind reverses it in one call, detaching every listener and clearing every reference.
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

public class Login2Activity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which makes a second unbind call throw.
     */
    private Login2Activity target;

    /**
     * Each stored view and watcher is kept only so unbind can detach the exact listener instance
     * later.
     */
    private View logoView;
    private View etAccountView;
    private TextWatcher etAccountTextWatcher;
    private View ivAccountClearView;
    private View etPwdView;
    private TextWatcher etPwdTextWatcher;
    private View ivPwdVisibilityView;
    private View ivPwdClearView;
    private View ivLoginView;
    private View tvForgotPwdView;
    /**
     * tv_switch and tv_contact_us have no field on the activity; they are bound only for their
     * click handler.
     */
    private View tvSwitchView;
    private View tvContactUsView;

    /**
     * Uses the window's decor view as the root, so every id below is searched across the whole
     * window.
     */
    public Login2Activity_ViewBinding(Login2Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    public Login2Activity_ViewBinding(final Login2Activity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if an id is missing from the layout, and castView throws if the
        // view has the wrong type. So a layout change that drops or retypes one of these views
        // fails here, at binding time.
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.logo, "field 'logo' and method 'onClick'");
        target.logo = Utils.castView(view, R.id.logo, "field 'logo'", ConstraintLayout.class);
        logoView = view;
        // Every clickable view forwards to the same onClick, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_account, "field 'etAccount' and method 'onAccountTextChanged'");
        target.etAccount = Utils.castView(view, R.id.et_account, "field 'etAccount'", EditText.class);
        etAccountView = view;
        // Only onTextChanged is annotated on the activity, so the other two TextWatcher callbacks
        // do nothing.
        etAccountTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onAccountTextChanged(p0, p1, p2, p3);
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
            }
        };
        ((TextView) view).addTextChangedListener(etAccountTextWatcher);
        view = Utils.findRequiredView(source, R.id.iv_account_clear, "field 'ivAccountClear' and method 'onClick'");
        target.ivAccountClear = Utils.castView(view, R.id.iv_account_clear, "field 'ivAccountClear'", ImageView.class);
        ivAccountClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_pwd, "field 'etPwd' and method 'onPwdTextChanged'");
        target.etPwd = Utils.castView(view, R.id.et_pwd, "field 'etPwd'", EditText.class);
        etPwdView = view;
        etPwdTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onPwdTextChanged(p0, p1, p2, p3);
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
            }
        };
        ((TextView) view).addTextChangedListener(etPwdTextWatcher);
        view = Utils.findRequiredView(source, R.id.iv_pwd_visibility, "field 'ivPwdVisibility' and method 'onClick'");
        target.ivPwdVisibility = Utils.castView(view, R.id.iv_pwd_visibility, "field 'ivPwdVisibility'", ImageView.class);
        ivPwdVisibilityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_pwd_clear, "field 'ivPwdClear' and method 'onClick'");
        target.ivPwdClear = Utils.castView(view, R.id.iv_pwd_clear, "field 'ivPwdClear'", ImageView.class);
        ivPwdClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_login, "field 'ivLogin' and method 'onClick'");
        target.ivLogin = Utils.castView(view, R.id.iv_login, "field 'ivLogin'", ImageView.class);
        ivLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_forgot_pwd, "field 'tvForgotPwd' and method 'onClick'");
        target.tvForgotPwd = Utils.castView(view, R.id.tv_forgot_pwd, "field 'tvForgotPwd'", TextView.class);
        tvForgotPwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Bound for its click only, so no target field is assigned.
        view = Utils.findRequiredView(source, R.id.tv_switch, "method 'onClick'");
        tvSwitchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_contact_us, "method 'onClick'");
        tvContactUsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // Drawables resolve through the source view's context. ContextCompat keeps the lookup
        // working across API levels.
        Context context = source.getContext();
        target.showPwd = ContextCompat.getDrawable(context, R.mipmap.icon_show_pwd);
        target.hidePwd = ContextCompat.getDrawable(context, R.mipmap.icon_hide_pwd);
    }

    @Override
    public void unbind() {
        Login2Activity target = this.target;
        // Clearing the stored target before the rest of the work makes any repeated unbind fail
        // fast instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the activity's view fields so it no longer refers to the released views. Using
        // them after this point gives null.
        target.content = null;
        target.logo = null;
        target.etAccount = null;
        target.ivAccountClear = null;
        target.etPwd = null;
        target.ivPwdVisibility = null;
        target.ivPwdClear = null;
        target.ivLogin = null;
        target.tvForgotPwd = null;

        // Each listener is detached from its view before the reference is dropped. The views then
        // no longer call back into the activity.
        logoView.setOnClickListener(null);
        logoView = null;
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
        tvForgotPwdView.setOnClickListener(null);
        tvForgotPwdView = null;
        tvSwitchView.setOnClickListener(null);
        tvSwitchView = null;
        tvContactUsView.setOnClickListener(null);
        tvContactUsView = null;
    }
}
