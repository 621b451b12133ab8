/*
 * Runs the first step of a password reset, where the user enters an account and asks for an SMS
 * code. Taps on the next button are throttled, and each one calls HttpNetwork.resetPwdSms with the
 * trimmed account. On success the screen shows the masked bound mobile number and opens the
 * ForgotPwd2 route with the account and mobile, asking for a result. When that route comes back
 * with RESULT_OK, this screen finishes as well. ForgotPwd1Activity_ViewBinding fills the view
 * fields and sends text changes and clicks to the handlers here.
 */
package com.garneno.mdt.common;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding2.view.RxView;
import com.garneno.mdt.R;
import com.garneno.mdt.common.base.ImmersionActivity;
import com.garneno.mdt.common.http.HttpNetwork;
import com.syvolio.telemedicine.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;
import com.garneno.mdt.common.bean.PwdSmsBean;
import com.garneno.mdt.common.http.callback.OnRequestException;
import com.garneno.mdt.common.http.callback.OnRequestSuccess;

/**
 * 忘记密码 1
 */
public class ForgotPwd1Activity extends ImmersionActivity {

    /**
     * onActivityResult matches this value to know a result came from the ForgotPwd2 route.
     */
    private static final int REQUEST_CODE_NEXT = 362;

    /**
     * ForgotPwd1Activity_ViewBinding sets these views; they are null before binding and after
     * unbind.
     */
    @BindView(R.id.et_account) EditText etAccount;
    @BindView(R.id.iv_account_clear) ImageView ivAccountClear;
    @BindView(R.id.iv_next) ImageView ivNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_pwd_1);

        // etAccount must already be bound here or this throws. Setting the text calls
        // onAccountTextChanged through the watcher, so the next button starts disabled and the
        // clear icon starts hidden.
        etAccount.setText("");
        // throttleFirst lets through only the first click in each one-second window, so a quick
        // double tap sends a single SMS request.
        RxView.clicks(ivNext)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object o) {
                        // The button is enabled for any non-empty text, so text made only of
                        // spaces still gets here and is sent as an empty string.
                        String account = etAccount.getText().toString().trim();
                        HttpNetwork.resetPwdSms(account,
                                (OnRequestSuccess<PwdSmsBean>) pwdSmsBean -> {
                                    // The masking needs a mobile of at least 11 characters; for
                                    // 13812345678 the toast shows 138****5678, and a shorter value
                                    // makes substring throw.
                                    String mobile = pwdSmsBean.getData().getMobile();
                                    ToastUtil.showToast(ForgotPwd1Activity.this,
                                            "验证码已发送至绑定手机(" + mobile.substring(0, 3) + "****" + mobile.substring(7, 11) + ")," +
                                            "请注意查收");
                                    // The account and mobile go to the next step as extras.
                                    // Passing REQUEST_CODE_NEXT routes that step's result back to
                                    // onActivityResult.
                                    ARouter.getInstance().build("/mdt/common/ForgotPwd2")
                                            .withString("account", account)
                                            .withString("mobile", mobile)
                                            .navigation(ForgotPwd1Activity.this, REQUEST_CODE_NEXT);
                                },
                                (OnRequestException) (error, code) -> ToastUtil.showToast(ForgotPwd1Activity.this, error)
                        );
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Back closes the screen. Clear empties the field, and the watcher then disables next and
     * hides the clear icon again.
     */
    @OnClick({ R.id.ib_back,
            R.id.iv_account_clear })
    void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ib_back) {
            finish();
        } else if (id == R.id.iv_account_clear) {
            etAccount.setText("");
        }
    }

    @OnTextChanged(value = R.id.et_account, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void onAccountTextChanged(CharSequence s, int start, int before, int count) {
        // The button is dimmed to 40% and disabled while the field is empty. INVISIBLE hides the
        // clear icon but keeps its layout space, so the row does not shift.
        if (TextUtils.isEmpty(etAccount.getText())) {
            ivNext.setAlpha(0.4f);
            ivNext.setEnabled(false);
            ivAccountClear.setVisibility(View.INVISIBLE);
        } else {
            ivNext.setAlpha(1f);
            ivNext.setEnabled(true);
            ivAccountClear.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A step-two result that is not RESULT_OK leaves this screen open so the user can try
        // again.
        if (requestCode == REQUEST_CODE_NEXT && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    protected boolean isUseImmersion() {
        return true;
    }

}
