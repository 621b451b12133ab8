/*
 * Final step of password recovery. It reads the account and the verified SMS code from the
 * launching intent and lets the user type a new password. On confirm it sends all three to
 * HttpNetwork.updatePwd. The text-change callback keeps the confirm button and the clear icon in
 * step with whether the field is empty, and onCreate runs that callback once by clearing the
 * field. On success the screen hands RESULT_OK back and closes; on failure it toasts the server
 * message and stays open.
 */
package com.garneno.mdt.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.garneno.mdt.R;
import com.garneno.mdt.common.base.ImmersionActivity;
import com.garneno.mdt.common.bean.BaseModel;
import com.garneno.mdt.common.http.HttpNetwork;
import com.garneno.mdt.common.http.callback.OnRequestException;
import com.garneno.mdt.common.http.callback.OnRequestSuccess;
import com.syvolio.telemedicine.util.ToastUtil;

/**
 * 忘记密码 3：设置新密码。路由参数 account（账号）、code（已校验的短信验证码）。
 */
public class ForgotPwd3Activity extends ImmersionActivity {

    /**
     * Filled by Butter Knife, which writes these fields directly, so they must not be private.
     */
    @BindView(R.id.et_pwd) EditText etPwd;
    @BindView(R.id.iv_pwd_clear) ImageView ivPwdClear;
    @BindView(R.id.iv_conform) ImageView ivConform;

    private String account;
    private String code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_pwd_3);
        // Either extra is null when the caller did not put it in the intent; both are passed to
        // updatePwd as they are.
        account = getIntent().getStringExtra("account");
        code = getIntent().getStringExtra("code");
        // 清空即走一次 onPwdTextChanged：确认按钮置灰，清除图标隐藏
        etPwd.setText("");
    }

    @OnClick({R.id.ib_back, R.id.iv_pwd_clear, R.id.iv_conform})
    void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ib_back) {
            finish();
        } else if (id == R.id.iv_pwd_clear) {
            etPwd.setText("");
        } else if (id == R.id.iv_conform) {
            // Trimmed before sending, so "  abc1 " is sent as "abc1".
            String pwd = etPwd.getText().toString().trim();
            HttpNetwork.updatePwd(account, code, pwd,
                    (OnRequestSuccess<BaseModel>) baseModel -> {
                        ToastUtil.showToast(this, "密码修改成功，请重新登录");
                        // RESULT_OK tells a caller that started this screen for a result that the
                        // password was changed.
                        setResult(RESULT_OK);
                        finish();
                    },
                    (OnRequestException) (error, errorCode) -> ToastUtil.showToast(this, error));
        }
    }

    /**
     * Runs on every edit, including the programmatic setText calls from onCreate and the clear
     * icon. It reads the field itself, which holds the same text as s.
     */
    @OnTextChanged(value = R.id.et_pwd, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void onPwdTextChanged(CharSequence s, int start, int before, int count) {
        // 确认按钮与清除图标只在密码非空时可用
        if (TextUtils.isEmpty(etPwd.getText())) {
            // Dimmed to 0.4 alpha and disabled, so a click on the confirm icon never reaches
            // onClick while the field is empty.
            ivConform.setAlpha(0.4f);
            ivConform.setEnabled(false);
            ivPwdClear.setVisibility(View.INVISIBLE);
        } else {
            ivConform.setAlpha(1f);
            ivConform.setEnabled(true);
            ivPwdClear.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected boolean isUseImmersion() {
        return true;
    }
}
