/*
 * Settings screen that shows the installed version name, opens three fixed pages in H5Activity,
 * routes to other screens by ARouter path, and offers two ways to leave the account. gotoAboutMine
 * dispatches every row click by view id, while exitBtn has its own handler, and both account paths
 * end in doLogout. The cl_logout row sends a server request after a confirm dialog and logs out
 * only when the reply reports success.
 */
package com.garneno.mdt.boss.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.garneno.mdt.R;
import com.garneno.mdt.common.base.ImmersionActivity;
import com.garneno.mdt.common.bean.BaseModel;
import com.garneno.mdt.common.bean.LoginBean;
import com.garneno.mdt.common.http.HttpNetwork;
import com.garneno.mdt.common.http.callback.OnRequestException;
import com.garneno.mdt.common.http.callback.OnRequestSuccess;
import com.garneno.mdt.common.utils.AccountManager;
import com.garneno.mdt.common.utils.DialogUtilsKt;
import com.garneno.mdt.employee.H5Activity;
import com.garneno.rzui.basic.BasicDialogKt;

public class SettingActivity extends ImmersionActivity {
    @BindView(R.id.cl_logout)
    ConstraintLayout clLogout;
    @BindView(R.id.versionText)
    TextView versionText;
    @BindView(R.id.tv_test)
    TextView tvTest;
    BottomDialogFragment dialogFragment;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * The bound views are used right after setContentView, so they must already be bound when it
     * returns. A failed version lookup is ignored and leaves versionText unchanged.
     */
    @Override
    protected void onCreate(Bundle savedInstanceTate) {
        super.onCreate(savedInstanceTate);
        setContentView(R.layout.activity_setting_layout);
        tvTitle.setText("设置");
        // 获取版本号
        try {
            PackageInfo pi = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionText.setText(String.valueOf(pi.versionName));
        } catch (Exception ignored) {
        }
        dialogFragment = new BottomDialogFragment();

        // Because tv_test is hidden here, its click case runs only if the row is shown again
        // somewhere else.
        tvTest.setVisibility(View.GONE);
        LoginBean loginBean = AccountManager.getInstance().getLoginInfo();
        if (loginBean != null) {
            LoginBean.DataBean dataBean = loginBean.getData();
            // Only role ids 2 and 5 make cl_logout visible. Any other id, or no saved login,
            // leaves the visibility the layout gives it.
            if (2 == dataBean.getRoleId() || 5 == dataBean.getRoleId()) {
                clLogout.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Handles seven views by switching on the clicked id. The three page rows differ only in the
     * url and title they put on the H5Activity intent, and each sets isNotSplicedHost to true.
     */
    @OnClick({R.id.ib_back, R.id.rl_yszc, R.id.rl_yhxy, R.id.rl_gywm, R.id.tv_test, R.id.cl_logout, R.id.versionItem})
    public void gotoAboutMine(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.rl_yhxy:
                Intent UserAgreement = new Intent(this, H5Activity.class);
                UserAgreement.putExtra("url", "https://www.app.example/h5inquiry/view/mzLicenseAgreement.html");
                UserAgreement.putExtra("title", "用户协议");
                UserAgreement.putExtra("isNotSplicedHost", true);
                startActivity(UserAgreement);
                break;
            case R.id.rl_yszc:
                Intent PolicyIntent = new Intent(this, H5Activity.class);
                PolicyIntent.putExtra("url", "https://www.app.example/h5inquiry/view/privacyAgreementForApp.html");
                PolicyIntent.putExtra("title", "隐私政策");
                PolicyIntent.putExtra("isNotSplicedHost", true);
                startActivity(PolicyIntent);
                break;
            case R.id.rl_gywm:
                Intent aboutUs = new Intent(this, H5Activity.class);
                aboutUs.putExtra("url", "https://www.app.example/h5inquiry/view/mzapp_aboutUs.html");
                aboutUs.putExtra("title", "关于我们");
                aboutUs.putExtra("isNotSplicedHost", true);
                startActivity(aboutUs);
                break;
            case R.id.tv_test:
                ARouter.getInstance().build("/activity/hide").navigation();
                break;
            case R.id.versionItem:
                ARouter.getInstance().build("/mdt/common/VersionInfoActivity")
                        .navigation();
                break;
            case R.id.cl_logout:
                // The request starts only after the tips dialog is confirmed. The dialog callback
                // returns null because, called from Java, a Kotlin function returning Unit still
                // needs a value.
                DialogUtilsKt.dialogLogoutTips(this, () -> {
                    // A success reply toasts the server message, or a fixed text if the message is
                    // empty, and then calls doLogout(1). A failed reply only toasts a non-empty
                    // message and keeps the session. An exception toasts its error.
                    HttpNetwork.employeeLogout((OnRequestSuccess<BaseModel>) baseModel -> {
                        if (baseModel.isSuccess()) {
                            if (!TextUtils.isEmpty(baseModel.getMsg())) {
                                ToastUtils.showShort(baseModel.getMsg());
                            } else {
                                ToastUtils.showShort("注销成功");
                            }
                            doLogout(1);
                        } else {
                            if (!TextUtils.isEmpty(baseModel.getMsg())) {
                                ToastUtils.showShort(baseModel.getMsg());
                            }
                        }
                    }, (OnRequestException) (error, msgType) -> {
                        ToastUtils.showShort(error);
                    });
                    return null;
                });
                break;
        }
    }


    /**
     * Only the second of the three callbacks logs out, with type 0; the other two just return
     * null.
     */
    @OnClick(R.id.exitBtn)
    public void exitLogin(View view) {
        BasicDialogKt.showBasicPopup(this, 0, "", "是否确认退出?", "", "",
                "取消", "确认",
                () -> null,
                () -> {
                    //退出
                    doLogout(0);
                    return null;
                }, true, true,
                () -> null
        );
    }

    /**
     * Type 0, from the exit button, passes true to AccountManager. Any other value, such as 1 from
     * the cl_logout request, passes false.
     */
    private void doLogout(int type) {
        AccountManager.getInstance().logout(this, type == 0);
    }
}
