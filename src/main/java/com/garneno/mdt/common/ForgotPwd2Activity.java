/*
 * Second step of password recovery. The user types an SMS code into six inputs, each mirrored by a
 * display box. Every text change copies the input into its box, moves focus forward and recolours
 * the boxes. Once the joined text reaches six characters, the code is sent to the server for
 * checking: success opens the next step with the account and code, and failure clears the inputs.
 * A 60-second countdown runs from start and after each resend. A RESULT_OK from the next step is
 * passed back, and then this page closes.
 */
package com.garneno.mdt.common;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garneno.mdt.R;
import com.garneno.mdt.common.base.ImmersionActivity;
import com.garneno.mdt.common.bean.BaseModel;
import com.garneno.mdt.common.bean.PwdSmsBean;
import com.garneno.mdt.common.http.HttpNetwork;
import com.garneno.mdt.common.http.callback.OnRequestException;
import com.garneno.mdt.common.http.callback.OnRequestSuccess;
import com.syvolio.telemedicine.util.ToastUtil;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * 忘记密码 2：输入短信验证码。六个输入框各收一位，填满后校验，通过后进入设置新密码。
 * 路由参数 account（账号）、mobile（绑定手机号）。
 */
public class ForgotPwd2Activity extends ImmersionActivity {

    /**
     * Request code that identifies the return from the new-password page in onActivityResult.
     */
    private static final int REQUEST_CODE_NEXT = 363;
    /**
     * Number of seconds before resending becomes available.
     */
    private static final int COUNT_DOWN_SECONDS = 60;

    @BindView(R.id.tv_sms_tip) TextView tvSmsTip;
    @BindView(R.id.tv_count_down) TextView tvCountDown;
    @BindView(R.id.tv_retry) TextView tvRetry;
    @BindView(R.id.tv_code_1) TextView tvCode1;
    @BindView(R.id.tv_code_2) TextView tvCode2;
    @BindView(R.id.tv_code_3) TextView tvCode3;
    @BindView(R.id.tv_code_4) TextView tvCode4;
    @BindView(R.id.tv_code_5) TextView tvCode5;
    @BindView(R.id.tv_code_6) TextView tvCode6;
    @BindView(R.id.et_code_1) EditText etCode1;
    @BindView(R.id.et_code_2) EditText etCode2;
    @BindView(R.id.et_code_3) EditText etCode3;
    @BindView(R.id.et_code_4) EditText etCode4;
    @BindView(R.id.et_code_5) EditText etCode5;
    @BindView(R.id.et_code_6) EditText etCode6;
    @BindDrawable(R.drawable.shape_input_enable_bg) Drawable inputEnable;
    @BindDrawable(R.drawable.shape_input_disable_bg) Drawable inputDisable;

    private String account;
    private String mobile;
    /**
     * Current countdown subscription. It is replaced on each start and disposed on stop and in
     * onDestroy.
     */
    private Disposable countDown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_pwd_2);
        account = getIntent().getStringExtra("account");
        mobile = getIntent().getStringExtra("mobile");
        // Masks the middle four digits; for example, 12345678901 shows as 123****8901. A shorter
        // number is shown unchanged, and null is shown as empty.
        if (mobile != null && mobile.length() >= 11) {
            tvSmsTip.setText("验证码已发送至 " + mobile.substring(0, 3) + "****" + mobile.substring(7, 11));
        } else {
            tvSmsTip.setText("验证码已发送至 " + (mobile == null ? "" : mobile));
        }
        // Sets the initial box colours: with nothing typed, only the first box looks enabled.
        refreshBoxes();
        startCountDown();
    }

    @OnClick({R.id.ib_back, R.id.tv_retry})
    void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ib_back) {
            finish();
        } else if (id == R.id.tv_retry) {
            // Resending uses only the account. On success the inputs are cleared and the countdown
            // restarts. On failure the error is shown in a toast and the retry button stays
            // visible.
            HttpNetwork.resetPwdSms(account,
                    (OnRequestSuccess<PwdSmsBean>) pwdSmsBean -> {
                        ToastUtil.showToast(this, "验证码已重新发送");
                        clearCode();
                        startCountDown();
                    },
                    (OnRequestException) (error, code) -> ToastUtil.showToast(this, error));
        }
    }

    @OnTextChanged(value = R.id.et_code_1, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void onCode1TextChanged(CharSequence s, int start, int before, int count) {
        // Each input reports to its own box and names the next input to focus; the sixth input has
        // no next input.
        onCodeChanged(s, tvCode1, etCode2);
    }

    @OnTextChanged(value = R.id.et_code_2, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void onCode2TextChanged(CharSequence s, int start, int before, int count) {
        onCodeChanged(s, tvCode2, etCode3);
    }

    @OnTextChanged(value = R.id.et_code_3, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void onCode3TextChanged(CharSequence s, int start, int before, int count) {
        onCodeChanged(s, tvCode3, etCode4);
    }

    @OnTextChanged(value = R.id.et_code_4, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void onCode4TextChanged(CharSequence s, int start, int before, int count) {
        onCodeChanged(s, tvCode4, etCode5);
    }

    @OnTextChanged(value = R.id.et_code_5, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void onCode5TextChanged(CharSequence s, int start, int before, int count) {
        onCodeChanged(s, tvCode5, etCode6);
    }

    @OnTextChanged(value = R.id.et_code_6, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void onCode6TextChanged(CharSequence s, int start, int before, int count) {
        onCodeChanged(s, tvCode6, null);
    }

    /**
     * 每个输入框的内容显示在对应的文字框上；填入一位后焦点移到下一个框，六位填满即校验。
     */
    private void onCodeChanged(CharSequence s, TextView tvCode, EditText next) {
        if (tvCode == null) {
            // 绑定尚未完成时的回调
            return;
        }
        // s is empty on deletion, which clears the box; focus moves forward only when the text is
        // non-empty.
        tvCode.setText(s);
        if (!TextUtils.isEmpty(s) && next != null) {
            next.requestFocus();
        }
        refreshBoxes();
        String code = getCode();
        if (code.length() == 6) {
            checkCode(code);
        }
    }

    private String getCode() {
        // Joins the six inputs in order. The length of the result is the filled count that
        // refreshBoxes uses.
        return etCode1.getText().toString() + etCode2.getText() + etCode3.getText()
                + etCode4.getText() + etCode5.getText() + etCode6.getText();
    }

    /**
     * 已填的框与当前待填的框用可输入底色，其余用不可输入底色。
     */
    private void refreshBoxes() {
        TextView[] boxes = {tvCode1, tvCode2, tvCode3, tvCode4, tvCode5, tvCode6};
        int filled = getCode().length();
        for (int i = 0; i < boxes.length; i++) {
            // 一个 Drawable 只能挂在一个 View 上，每个框取一份副本
            Drawable bg = i <= filled ? inputEnable : inputDisable;
            boxes[i].setBackground(bg.getConstantState().newDrawable().mutate());
        }
    }

    private void clearCode() {
        // Each setText call fires the change handler with empty text, which recolours the boxes
        // without moving focus or triggering a check. Focus then returns to the first input.
        EditText[] inputs = {etCode6, etCode5, etCode4, etCode3, etCode2, etCode1};
        for (EditText input : inputs) {
            input.setText("");
        }
        etCode1.requestFocus();
    }

    private void checkCode(String code) {
        // On success, the next page is opened for a result so that its RESULT_OK reaches
        // onActivityResult. On failure, the error is shown and the inputs are cleared for a new
        // attempt.
        HttpNetwork.checkCode(account, code,
                (OnRequestSuccess<BaseModel>) baseModel ->
                        ARouter.getInstance().build("/mdt/common/ForgotPwd3")
                                .withString("account", account)
                                .withString("code", code)
                                .navigation(this, REQUEST_CODE_NEXT),
                (OnRequestException) (error, errorCode) -> {
                    ToastUtil.showToast(this, error);
                    clearCode();
                });
    }

    /**
     * 倒计时期间显示剩余秒数，结束后显示“重新发送”。
     */
    private void startCountDown() {
        // Any running countdown is disposed first, so two intervals never update the label at the
        // same time.
        stopCountDown();
        tvRetry.setVisibility(View.GONE);
        tvCountDown.setVisibility(View.VISIBLE);
        tvCountDown.setText(COUNT_DOWN_SECONDS + "s");
        // The first tick arrives one second after start with the value 0. Ticks are handled on the
        // main thread so they can update views.
        countDown = Observable.interval(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(second -> {
                    // Example: second 0 gives 59 and second 58 gives 1. Second 59 gives 0, which
                    // stops the interval and shows the retry button, 60 seconds after start.
                    long left = COUNT_DOWN_SECONDS - 1 - second;
                    if (left <= 0) {
                        stopCountDown();
                        tvCountDown.setVisibility(View.GONE);
                        tvRetry.setVisibility(View.VISIBLE);
                    } else {
                        tvCountDown.setText(left + "s");
                    }
                });
    }

    private void stopCountDown() {
        if (countDown != null && !countDown.isDisposed()) {
            countDown.dispose();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 新密码设置成功：本页与上一页一起关闭
        if (requestCode == REQUEST_CODE_NEXT && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing here stops ticks from updating the views of a destroyed page.
        stopCountDown();
        super.onDestroy();
    }

    @Override
    protected boolean isUseImmersion() {
        return true;
    }
}
