/*
 * Drives the account-and-password login screen. It prefills or clears the two inputs, enables the
 * login button only while both hold text, and on login calls HttpNetwork.accountLogin, then stores
 * the credentials and login data through AccountManager. It then fetches menu switch settings,
 * retrying up to five times, before routing by account type. After a successful login, control
 * runs doLogin, then getDataFormToggle, then checkJhjkStoreId, each showing or dismissing the
 * progress dialog, and every route in checkJhjkStoreId ends with finish(). A layout listener hides
 * the logo while the soft keyboard shrinks the visible area.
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

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.garneno.mdt.MdtApplication;
import com.garneno.mdt.R;
import com.garneno.mdt.common.base.ImmersionActivity;
import com.garneno.mdt.common.bean.BaseModel;
import com.garneno.mdt.common.bean.LoginBean;
import com.garneno.mdt.common.bean.MenuSwitchInfoData;
import com.garneno.mdt.common.boardcast.DifferentNotifications;
import com.garneno.mdt.common.boardcast.JPushManager;
import com.garneno.mdt.common.http.HttpNetwork;
import com.garneno.mdt.common.http.callback.OnRequestException;
import com.garneno.mdt.common.http.callback.OnRequestSuccess;
import com.garneno.mdt.common.utils.AccountManager;
import com.garneno.mdt.common.utils.MLSPUtil;
import com.syvolio.telemedicine.base.JHJK;
import com.syvolio.telemedicine.util.CacheUtil;
import com.syvolio.telemedicine.util.SPUtil;
import com.syvolio.telemedicine.util.ToastUtil;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class LoginActivity extends ImmersionActivity {

    /**
     * Request code used to open the alternate login screen; onActivityResult matches it so this
     * screen closes once that screen returns RESULT_OK.
     */
    private static final int REQUEST_CODE_THIRD_LOGIN = 0x37a;//第三方登录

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
    @BindView(R.id.content)
    ConstraintLayout content;
    @BindView(R.id.logo)
    ConstraintLayout logo;

    /**
     * Icon shown on the visibility toggle while the password is plain text; hidePwd is shown while
     * it is masked.
     */
    @BindDrawable(R.mipmap.icon_show_pwd)
    Drawable showPwd;
    @BindDrawable(R.mipmap.icon_hide_pwd)
    Drawable hidePwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.actvity_login);


        //点击回到首页后，清空token和登录信息
        if (getIntent().getBooleanExtra("JHJK", false)) {
            AccountManager.getInstance().clearLoginInfo();
            CacheUtil.clearLoginInfo();
        }


        // Both fields start blank, so the form stays empty unless inputCacheAccount finds both a
        // saved id and a saved password.
        etAccount.setText("");
        etPwd.setText("");
        inputCacheAccount();

        //软键盘弹出时隐藏logo，收起时显示
        content.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            //获取当前界面可视部分
            getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
            //可视区域的高度
            int screenHeight = r.height();
            // Reads the platform's "status_bar_height" dimension, because the visible display
            // frame leaves the status bar out.
            int statusBarHeight = getResources().getDimensionPixelSize(getResources().getIdentifier("status_bar_height", "dimen", "android"));
            if ((screenHeight + statusBarHeight) == (content.getHeight())) {
                logo.setVisibility(View.VISIBLE);
            } else {
                logo.setVisibility(View.GONE);
            }
        });

        // throttleFirst lets only the first tap in each one-second window through, so rapid taps
        // open the forgot-password route once.
        RxView.clicks(findViewById(R.id.tv_forgot_pwd)).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Observer<Object>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Object o) {
                //忘记密码
                ARouter.getInstance().build("/mdt/common/ForgotPwd1").navigation();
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
     * 控件-是否获取焦点
     */
    @OnFocusChange(R.id.et_account)
    void onAccountFocusChange(View view, boolean hasFocus) {
        // Checks the account only when the field loses focus with non-blank trimmed text, so "  "
        // sends no request. Both the server message on success and the error text on failure are
        // shown as a toast.
        String account = etAccount.getText().toString().trim();
        if (!TextUtils.isEmpty(account)) {
            if (!hasFocus) {
                HttpNetwork.checkAccount(account,
                        (OnRequestSuccess<BaseModel>) baseModel -> ToastUtil.showToast(LoginActivity.this, baseModel.getMsg()),
                        (OnRequestException) (error, code) -> ToastUtil.showToast(LoginActivity.this, error));
            }
        }
    }

    /**
     * 登录账号输入框-文本内容监听
     */
    @OnTextChanged(R.id.et_account)
    void onAccountTextChanged(CharSequence s, int start, int before, int count) {
        // The button is enabled at full alpha only when both fields are non-empty; otherwise it is
        // dimmed to 0.4 and disabled. The check uses untrimmed text, so spaces count as content
        // even though doLogin trims them.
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
                ivLogin.setAlpha(1f);
                ivLogin.setEnabled(true);
            }
        }
    }

    /**
     * 登录密码输入框-文本内容监听
     */
    @OnTextChanged(R.id.et_pwd)
    void onPwdTextChanged(CharSequence s, int start, int before, int count) {
        // Mirror of onAccountTextChanged with the fields swapped, so an edit to either field
        // leaves the button in the same state.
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
                ivLogin.setAlpha(1f);
                ivLogin.setEnabled(true);
            }
        }
    }

    /**
     * Reads the id and password saved under "sp_login_mdt", the same key doLogin writes after a
     * successful login, and fills the form only if both are non-empty.
     */
    private void inputCacheAccount() {
        String loginId = AccountManager.getInstance().getHasLoginId("sp_login_mdt");
        String pwd = AccountManager.getInstance().getHasPassword("sp_login_mdt");
        if (!TextUtils.isEmpty(loginId) && !TextUtils.isEmpty(pwd)) {
            etAccount.setText(loginId);
            etPwd.setText(pwd);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The stored value is parsed through toString, so Boolean true or the string "true" both
        // count and anything else is false. When set, the password is cleared but the saved login
        // id is kept.
        Object needInputPswAgain = SPUtil.get("needInputPswMdt", false);
        if (Boolean.parseBoolean(needInputPswAgain.toString())) {
            String loginId = AccountManager.getInstance().getHasLoginId("sp_login_mdt");
            etAccount.setText("");
            etPwd.setText("");
            if (!TextUtils.isEmpty(loginId)) {
                etAccount.setText(loginId);
            }
            // Resetting the flag makes the forced re-entry of the password happen only on the
            // first resume after it was set.
            SPUtil.put("needInputPswMdt", false);
        }
    }

    @OnClick({R.id.iv_account_clear, R.id.iv_pwd_visibility, R.id.iv_pwd_clear, R.id.iv_login,
            R.id.tv_switch, R.id.logo, R.id.tv_register_1, R.id.tv_register_2})
    void onClick(View v) {
        // The logo is routed to this handler but has no case, so taps on it fall to default and do
        // nothing.
        switch (v.getId()) {
            case R.id.iv_account_clear:
                etAccount.setText("");
                break;
            case R.id.iv_pwd_clear:
                etPwd.setText("");
                break;
            case R.id.iv_pwd_visibility:
                //密码可见性设置
                if (etPwd.getTransformationMethod().toString().equals(PasswordTransformationMethod.getInstance().toString())) {
                    etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ivPwdVisibility.setImageDrawable(showPwd);
                } else {
                    etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ivPwdVisibility.setImageDrawable(hidePwd);
                }
                // Places the cursor at the end of the password after the transformation is
                // swapped.
                etPwd.setSelection(etPwd.getText().length()); //光标设定最后
                break;
            case R.id.iv_login:
                //登录
                doLogin();
                break;
            case R.id.tv_switch:
                //切换登录方式
                ARouter.getInstance().build("/mdt/common/Login2Activity")
                        .navigation(LoginActivity.this, REQUEST_CODE_THIRD_LOGIN);
                break;
            case R.id.tv_register_1:
            case R.id.tv_register_2:
                //注册
                ARouter.getInstance()
                        .build("/mdt/boss/MerchantRegisterActivity")
                        .navigation();
                break;
            default:
        }
    }

    /*
     * 登录
     */
    private void doLogin() {
        hideSoft();
        // Trimmed values are both sent and saved on success, so a later prefill shows them without
        // surrounding spaces.
        final String account = etAccount.getText().toString().trim();
        final String pwd = etPwd.getText().toString().trim();
        showDialog();
        HttpNetwork.accountLogin(account, pwd, (OnRequestSuccess<LoginBean>) loginBean -> {
            // Credentials and login info are saved before the switch request, so they stay stored
            // even if every switch attempt fails.
            dismissDialog();
            AccountManager.getInstance().saveHasLoginId(account, "sp_login_mdt");
            AccountManager.getInstance().saveHasPassword(pwd, "sp_login_mdt");
            AccountManager.getInstance().saveLoginInfo(loginBean);

            //腾讯bugly异常上报
            if (loginBean != null && loginBean.getData() != null) {
                LoginBean.DataBean dataBean = loginBean.getData();
                CrashReport.putUserData(this, "linkedId", dataBean.getLinkedId());
                CrashReport.putUserData(this, "pharmacyId", dataBean.getPharmacyId());
                CrashReport.putUserData(this, "clerkId", dataBean.getClerkId());
            }
            // 5 is the starting retry budget, and getDataFormToggle treats that value as the first
            // call that shows the dialog.
            getDataFormToggle(loginBean, 5);

        }, (OnRequestException) (error, code) -> {
            // On failure the dialog closes, the error is toasted and the user stays on this
            // screen.
            dismissDialog();
            ToastUtil.showToast(LoginActivity.this, error);
        });
    }

    /*
     * 获取菜单开关配置，失败时重试
     */
    private void getDataFormToggle(final LoginBean loginBean, final int timeCount) {
        // timeCount is the number of retries left, so a run can make up to six requests: with 5,
        // 4, 3, 2, 1 and 0. Only the call with 5 shows the dialog, and only a failure at 0 gives
        // up.
        if (timeCount == 5) {
            showDialog();
        }
        // Accounts for which isNotBusinesses is true skip the switch request and go straight to
        // routing.
        if (AccountManager.getInstance().isNotBusinesses()) {
            checkJhjkStoreId(loginBean);
        } else {
            HttpNetwork.getAppMenuSwitchInfo((OnRequestSuccess<MenuSwitchInfoData>) toggleBean -> {
                // Switch values are copied into loginBean before the service error is checked, so
                // each retry overwrites them with the latest response.
                loginBean.getData().setDataAnalysisSwitch(toggleBean.data.dataAnalysisSwitch);
                loginBean.getData().setPrescriptionForConsultationSwitch(toggleBean.data.prescriptionForConsultationSwitch);
                loginBean.getData().setFxjlSwitch(toggleBean.data.distributeGoodsSwitch);
                loginBean.getData().inventoryCheckSwitch = toggleBean.data.inventoryCheckSwitch;

                // An empty accountServiceError means success: the account service list is stored
                // and loginBean is saved again, replacing what doLogin saved, before routing.
                if (StringUtils.isEmpty(toggleBean.data.accountServiceError)) {
                    dismissDialog();
                    loginBean.getData().accountService = toggleBean.data.mdtAccountServiceRelationVoList;
                    AccountManager.getInstance().saveLoginInfo(loginBean);
                    checkJhjkStoreId(loginBean);
                } else {
                    // A non-empty service error is retried at once without delay until the budget
                    // reaches 0, and then the error is toasted.
                    if (timeCount == 0) {
                        dismissDialog();
                        ToastUtil.showToast(LoginActivity.this, toggleBean.data.accountServiceError);
                    } else {
                        getDataFormToggle(loginBean, (timeCount - 1));
                    }
                }
            }, (OnRequestException) (error, code) -> {
                if (timeCount == 0) {
                    dismissDialog();
                    ToastUtil.showToast(LoginActivity.this, error);
                } else {
                    getDataFormToggle(loginBean, (timeCount - 1));
                }
            });
        }
    }

    private void checkJhjkStoreId(LoginBean loginBean) {
        // Every route first binds JPush with the current registration id and resets the stored
        // badge count and the shown bubble to 0.
        JPushManager.getInstance().bindJPush(JPushInterface.getRegistrationID(this));

        //清空角标计数
        MLSPUtil.put("sp_bubble_count", 0);
        DifferentNotifications.showBubble(MdtApplication.getInstance(), null, 0, 0);

        // Check order matters: operator accounts come first, then accounts for which
        // isNotBusinesses is true, and only then does pharm_status choose between clerk and
        // merchant screens.
        if (AccountManager.getInstance().isOperateAnAccount()) {//是否运营商账号
            dismissDialog();
            ARouter.getInstance().build("/mdt/adminOperation/OperationTobActivity").navigation();
            finish();
        } else if (AccountManager.getInstance().isNotBusinesses()) {//是否财务账号
            dismissDialog();
            ARouter.getInstance().build("/mdt/finance/FinanceTabActivity").navigation();
            finish();
        } else {
            // Status 1 leads to the employee main tab; any other value leads to the merchant type
            // chooser.
            if (loginBean.getData().getPharm_status() == 1) {//已入驻
                // With a store id, JHJK.login runs first and navigation happens only in its
                // callback. There the success value is stored and loginBean is saved again, and a
                // new dialog covers the wait because the earlier one was dismissed.
                if (!TextUtils.isEmpty(loginBean.getData().getJhjkStoreId())) {

                    int pharmacyId = loginBean.getData().getJHJKPharmacyId();
                    int clerkId = loginBean.getData().getJHJKClerkId();

                    // The ids are turned into strings with + "" for Bugly user data.
                    CrashReport.putUserData(this, "jhjkPharmacyId", pharmacyId + "");
                    CrashReport.putUserData(this, "jhjkClerkId", clerkId + "");

                    showDialog();
                    JHJK.login(pharmacyId, clerkId, success -> {
                        dismissDialog();
                        ARouter.getInstance().build("/mdt/employee/MainSalesclerkTabActivity")
                                .withString("loginType", "0")
                                .withString("loginName", etAccount.getText().toString().trim())
                                .navigation();
                        loginBean.getData().setLoginJhjkSuccess(success);
                        AccountManager.getInstance().saveLoginInfo(loginBean);
                        finish();
                    });
                } else {
                    // Without a store id, the Bugly keys are set to empty strings and the screen
                    // navigates without calling JHJK.
                    CrashReport.putUserData(this, "jhjkPharmacyId", "");
                    CrashReport.putUserData(this, "jhjkClerkId", "");

                    ARouter.getInstance().build("/mdt/employee/MainSalesclerkTabActivity")
                            .withString("loginType", "0")
                            .withString("loginName", etAccount.getText().toString().trim())
                            .navigation();
                    finish();
                }
            } else {
                dismissDialog();
                ARouter.getInstance().build("/mdt/boss/MerchantChooseTypeActivity").navigation();
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the alternate login closes this screen; any other result leaves it
        // open.
        if (requestCode == REQUEST_CODE_THIRD_LOGIN) {
            if (resultCode == RESULT_OK) {
                finish();
            }
        }
    }
}
