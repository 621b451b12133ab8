/*
 * Runs the login screen: the account and password fields control whether the login button is
 * enabled, and each login runs as a chain of callbacks. doLogin sends the account and the
 * encrypted password through HttpNetwork.thirdLogin. On success it stores the credentials and
 * login info through AccountManager. getDataFormToggle then fetches menu switches, skipping that
 * request for role 1 and retrying it on failure. checkJhjkStoreId may log in to JHJK before it
 * routes to the main tab screen and finishes with RESULT_OK. One LoginBean instance is changed and
 * saved again at each step of that chain.
 */
package com.garneno.mdt.common;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.StringUtils;
import com.garneno.mdt.MdtApplication;
import com.garneno.mdt.R;
import com.garneno.mdt.common.base.ImmersionActivity;
import com.garneno.mdt.common.bean.LoginBean;
import com.garneno.mdt.common.bean.MenuSwitchInfoData;
import com.garneno.mdt.common.boardcast.DifferentNotifications;
import com.garneno.mdt.common.boardcast.JPushManager;
import com.garneno.mdt.common.http.HttpNetwork;
import com.garneno.mdt.common.http.callback.OnRequestException;
import com.garneno.mdt.common.http.callback.OnRequestSuccess;
import com.garneno.mdt.common.utils.AccountManager;
import com.garneno.mdt.common.utils.JHJKAESUtils;
import com.garneno.mdt.common.utils.MLSPUtil;
import com.garneno.rzui.picker.LinkageBean;
import com.garneno.rzui.picker.OptionPickerKt;
import com.syvolio.telemedicine.base.JHJK;
import com.syvolio.telemedicine.util.SPUtil;
import com.syvolio.telemedicine.util.ToastUtil;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Login2Activity extends ImmersionActivity {

    @BindView(R.id.content)
    ConstraintLayout content;

    @BindView(R.id.logo)
    ConstraintLayout logo;

    @BindView(R.id.et_account)
    EditText etAccount;

    @BindView(R.id.iv_account_clear)
    ImageView ivAccountClear;

    @BindView(R.id.et_pwd)
    EditText etPwd;

    @BindView(R.id.iv_pwd_visibility)
    ImageView ivPwdVisibility;

    @BindView(R.id.iv_pwd_clear)
    ImageView ivPwdClear;

    @BindView(R.id.iv_login)
    ImageView ivLogin;

    @BindView(R.id.tv_forgot_pwd)
    TextView tvForgotPwd;

    /**
     * Icon shown while the password is readable; the visibility toggle swaps it with hidePwd.
     */
    @BindDrawable(R.mipmap.icon_show_pwd)
    Drawable showPwd;

    @BindDrawable(R.mipmap.icon_hide_pwd)
    Drawable hidePwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.actvity_login_2);

        etAccount.setText("");
        etPwd.setText("");

        // Both fields start blank, and inputCacheAccount fills them only when a saved account and
        // a saved password both exist.
        inputCacheAccount();
        // Shows the logo only while the visible window frame plus the status bar fills the whole
        // content height. This runs on every layout pass, so it reacts whenever the visible frame
        // shrinks or grows.
        content.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect rect = new Rect();
            getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);

            int screenHeight = rect.height();
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            int statusBarHeight = getResources().getDimensionPixelSize(resourceId);

            // Example: with content 2000 px, status bar 80 px and a visible frame of 1920 px, 1920
            // + 80 = 2000, so the logo shows. If the frame shrinks to 1100 px, 1180 ≠ 2000, so the
            // logo is hidden.
            if ((screenHeight + statusBarHeight) == content.getHeight()) {
                logo.setVisibility(View.VISIBLE);
            } else {
                logo.setVisibility(View.GONE);
            }
        });
    }

    private void inputCacheAccount(){
        // Reads under the same "sp_login_ycyl" key that doLogin saves under after a successful
        // login.
        String account = AccountManager.getInstance().getHasLoginId("sp_login_ycyl");
        String pwd = AccountManager.getInstance().getHasPassword("sp_login_ycyl");

        // An account without a password is not filled in here, unlike in onResume, which restores
        // the account alone.
        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(pwd)) {
            etAccount.setText(account);
            etPwd.setText(pwd);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // SPUtil.get returns an Object, so the value goes through toString and parseBoolean, and
        // any text other than "true" counts as false.
        boolean needInput = Boolean.parseBoolean(SPUtil.get("needInputPswYcyl", false).toString());
        if (needInput) {
            String account = AccountManager.getInstance().getHasLoginId("sp_login_ycyl");
            etAccount.setText("");
            etPwd.setText("");
            if (!TextUtils.isEmpty(account)) {
                etAccount.setText(account);
            }

            // Resets the flag so the clearing happens on one resume only, not on every return to
            // this screen.
            SPUtil.put("needInputPswYcyl", false);
        }
    }

    @OnClick({R.id.iv_account_clear, R.id.iv_pwd_clear, R.id.iv_pwd_visibility, R.id.iv_login, R.id.tv_switch, R.id.tv_forgot_pwd, R.id.tv_contact_us, R.id.logo})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_account_clear:
                etAccount.setText("");
                break;
            case R.id.iv_pwd_clear:
                etPwd.setText("");
                break;
            case R.id.iv_pwd_visibility:
                // Compares the current transformation's string form with the password singleton's.
                // A hidden password becomes readable with the show icon; otherwise it is masked
                // again with the hide icon.
                if (etPwd.getTransformationMethod().toString().equals(PasswordTransformationMethod.getInstance().toString())) {
                    etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ivPwdVisibility.setImageDrawable(showPwd);
                } else {
                    etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ivPwdVisibility.setImageDrawable(hidePwd);
                }
                // Moves the cursor to the end of the text, where it lands after either toggle.
                etPwd.setSelection(etPwd.getText().length());
                break;
            case R.id.iv_login:
                doLogin();
                break;
            case R.id.tv_switch:
                finish();
                break;
            case R.id.tv_forgot_pwd: {
                //弹出框让用户选择
                showResetPasswordTypeDialog();
                break;
            }
            case R.id.tv_contact_us: {
                Intent intent = new Intent();
                // Starts an implicit intent by action name and flags it with contactUs = true for
                // whichever activity handles that action.
                intent.setAction("com.garneno.action.H5ACTIVITY");
                intent.putExtra("contactUs", true);
                startActivity(intent);
                break;
            }
        }
    }

    @OnTextChanged(R.id.et_account)
    void onAccountTextChanged(CharSequence text, int start, int before, int count) {
        // The login button is enabled at full alpha only when both fields are non-empty; otherwise
        // it is dimmed to 0.4 and disabled. onPwdTextChanged applies the same rule from the other
        // field.
        if (TextUtils.isEmpty(etAccount.getText())) {
            ivAccountClear.setVisibility(View.INVISIBLE);
            ivLogin.setAlpha(0.4f);
            ivLogin.setEnabled(false);
        } else {
            ivAccountClear.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(etPwd.getText())) {
                ivLogin.setAlpha(0.4f);
                ivLogin.setEnabled(false);
            } else {
                ivLogin.setAlpha(1);
                ivLogin.setEnabled(true);
            }
        }
    }

    @OnTextChanged(R.id.et_pwd)
    void onPwdTextChanged(CharSequence text, int start, int before, int count) {
        if (TextUtils.isEmpty(etPwd.getText())) {
            ivPwdClear.setVisibility(View.INVISIBLE);
            ivLogin.setAlpha(0.4f);
            ivLogin.setEnabled(false);
        } else {
            ivPwdClear.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(etAccount.getText())) {
                ivLogin.setAlpha(0.4f);
                ivLogin.setEnabled(false);
            } else {
                ivLogin.setAlpha(1);
                ivLogin.setEnabled(true);
            }
        }
    }

    private void doLogin() {
        hideSoft();
        // Both values are trimmed. Only the password sent to the server is encrypted, while the
        // trimmed plain value is what gets saved on success.
        String account = etAccount.getText().toString().trim();
        String password = etPwd.getText().toString().trim();
        String encryptedPassword = JHJKAESUtils.encrypt(password);  //AES加密

        showDialog();
        // Each callback path calls dismissDialog to close the dialog opened by showDialog above.
        // The error path also shows the server's error text as a toast.
        HttpNetwork.thirdLogin(account, encryptedPassword, "1", (OnRequestSuccess<LoginBean>) loginBean -> {
            dismissDialog();

            AccountManager.getInstance().saveHasLoginId(account, "sp_login_ycyl");
            AccountManager.getInstance().saveHasPassword(password, "sp_login_ycyl");
            AccountManager.getInstance().saveLoginInfo(loginBean);

            // If the response carries no data, the chain stops after push binding: no switch fetch
            // and no navigation, so the user stays on this screen.
            if (loginBean != null && loginBean.getData() != null) {
                LoginBean.DataBean dataBean = loginBean.getData();
                CrashReport.putUserData(this, "pharmacyId", dataBean.getPharmacyId());
                CrashReport.putUserData(this, "clerkId", dataBean.getClerkId());
            }

            //登录成功去上传极光推送ID
            JPushManager.getInstance().bindJPush(JPushInterface.getRegistrationID(this));

            //获取数据分析总开关
            if (loginBean != null && loginBean.getData() != null) {
                // 5 is the retry budget, and getDataFormToggle calls showDialog only when it
                // receives 5, that is, on the first call.
                getDataFormToggle(loginBean, 5);
            }
        }, (OnRequestException) (error, code) -> {
            dismissDialog();
            ToastUtil.showToast(this, error);
        });
    }

    /**
     * 获取数据分析总开关等开关状态
     */
    private void getDataFormToggle(LoginBean loginBean, int retryTime) {
        // Trace: the budget goes 5, 4, 3, 2, 1, 0 over repeated failures, so there are at most six
        // requests. Only a failure at 0 shows a toast and stops.
        if (retryTime == 5) {
            //dialog
            showDialog();
        }
        // Users with role id 1 skip the switch request and go straight to checkJhjkStoreId with
        // the login data unchanged.
        if (loginBean.getData().getRoleId() == 1) {
            checkJhjkStoreId(loginBean);
        } else {
            HttpNetwork.getAppMenuSwitchInfo((OnRequestSuccess<MenuSwitchInfoData>) toggleBean -> {
                //数据分析权限
                loginBean.getData().setDataAnalysisSwitch(toggleBean.data.dataAnalysisSwitch);
                //购药单权限
                loginBean.getData().setPrescriptionForConsultationSwitch(toggleBean.data.prescriptionForConsultationSwitch);
                //处方流转权限
                loginBean.getData().setFxjlSwitch(toggleBean.data.distributeGoodsSwitch);
                //库存盘点权限
                loginBean.getData().inventoryCheckSwitch = toggleBean.data.inventoryCheckSwitch;
                // The four switch flags are copied onto the bean before this check, but they are
                // saved only on this success path, where the error text is empty.
                if (StringUtils.isEmpty(toggleBean.data.accountServiceError)) {
                    dismissDialog();
                    loginBean.getData().accountService = toggleBean.data.mdtAccountServiceRelationVoList;
                    AccountManager.getInstance().saveLoginInfo(loginBean);
                    //登录成功 做极速问诊相关处理   再处理跳转到主页相关的业务
                    checkJhjkStoreId(loginBean);
                } else {
                    //更新错误提示
                    if (retryTime == 0) {
                        dismissDialog();
                        ToastUtil.showToast(this, toggleBean.data.accountServiceError);
                    } else {
                        // The server answered with an account-service error, so the same bean is
                        // retried with one fewer attempt left.
                        getDataFormToggle(loginBean, retryTime - 1);
                    }
                }
            }, (OnRequestException) (error, code) -> {
                // A network or request failure uses the same budget as an account-service error.
                if (retryTime == 0) {
                    dismissDialog();
                    ToastUtil.showToast(this, error);
                } else {
                    getDataFormToggle(loginBean, retryTime - 1);
                }
            });
        }
    }

    /**
     * 检查极速问诊相关账号信息
     */
    private void checkJhjkStoreId(LoginBean loginBean){
        //登录成功 清除气泡
        MLSPUtil.put("sp_bubble_count",0);
        // Resets the stored bubble count to 0 before it calls showBubble with zero counts.
        DifferentNotifications.showBubble(MdtApplication.getInstance(),null,0,0);

        // 初始化极速问诊
        String jhjkStoreId = loginBean.getData().getJhjkStoreId();
        // A non-empty JHJK store id means navigation waits for JHJK.login. An empty one navigates
        // at once.
        if (!TextUtils.isEmpty(jhjkStoreId)) {
            int pharmacyId = loginBean.getData().getJHJKPharmacyId();
            int clerkId = loginBean.getData().getJHJKClerkId();

            CrashReport.putUserData(this, "jhjkPharmacyId", pharmacyId + "");
            CrashReport.putUserData(this, "jhjkClerkId", clerkId + "");

            showDialog();
            //初始化极速问诊
            JHJK.login(pharmacyId, clerkId, success -> {
                dismissDialog();

                //登录极速问诊成功后再跳转到主页
                ARouter.getInstance().build("/mdt/employee/MainSalesclerkTabActivity")
                        .withString("loginType", "1")
                        .withString("loginName", etAccount.getText().toString().trim())
                        .navigation();

                loginBean.getData().setLoginJhjkSuccess(success);
                AccountManager.getInstance().saveLoginInfo(loginBean);

                // The caller gets RESULT_OK and this screen closes in both branches, right after
                // the main tab route is opened.
                setResult(RESULT_OK);
                finish();
            });
        } else {
            // Blanks the JHJK crash-report keys so values set by an earlier login in this process
            // do not carry over.
            CrashReport.putUserData(this, "jhjkPharmacyId", "");
            CrashReport.putUserData(this, "jhjkClerkId", "");

            ARouter.getInstance().build("/mdt/employee/MainSalesclerkTabActivity")
                    .withString("loginType", "1")
                    .withString("loginName", etAccount.getText().toString().trim())
                    .navigation();

            setResult(RESULT_OK);
            finish();
        }

    }

    /**
     * 弹出重置密码的方式
     */
    private void showResetPasswordTypeDialog() {
        // Builds two options with ids 1 (phone-number check) and 2 (pharmacy-name check). The
        // callback routes each id to its own password-recovery screen.
        List<LinkageBean<Integer>> dataList = new ArrayList<>();

        LinkageBean<Integer> endBean = new LinkageBean<>(1, "手机号验证", -1);
        dataList.add(endBean);

        endBean = new LinkageBean<>(2, "药店名称验证", -1);
        dataList.add(endBean);

        OptionsPickerView<LinkageBean<Integer>> optionsPickerView = OptionPickerKt.showOptionDialog(this, "请选择身份验证方式", dataList, null, null, null, null, (firstOption, secondOption, thirdOption) -> {

            // Objects.equals compares the boxed Integer id without unboxing, so a null id matches
            // neither branch.
            if (Objects.equals(firstOption.getT(), 1)) {

                ARouter.getInstance().build("/jhjk/activity/account/pwd_find_step_1").navigation();
            } else if (Objects.equals(firstOption.getT(), 2)) {
                ARouter.getInstance().build("/jhjk/activity/account/pwd_find_step_1x").navigation();
            }

            // The callback has to return a value, and nothing reads it, so null is enough.
            return null;
        });

        // The picker is shown only when showOptionDialog returned an instance.
        if (optionsPickerView != null) {
            optionsPickerView.show();
        }
    }
}
