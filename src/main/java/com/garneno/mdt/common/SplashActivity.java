/*
 * Runs the launch screen. It drops a duplicate launcher start and asks new signed-out users to
 * accept the privacy terms. It then checks the app version, refreshes the stored login from the
 * server and, after a delay, opens a screen chosen by account type. The steps chain through
 * network callbacks: ShowPrivacyPolicy leads to init, init to checkJhjk, checkJhjk to
 * getDataFormToggle, and getDataFormToggle to enter, which posts the navigation with a delay.
 * Login state lives in AccountManager and is reread and saved at each step. A separate path,
 * started from onActivityResult, downloads and installs an APK behind a progress dialog.
 */
package com.garneno.mdt.common;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import cn.jpush.android.api.JPushInterface;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.garneno.flavor.Constant;
import com.garneno.mdt.MdtApplication;
import com.garneno.mdt.R;
import com.garneno.mdt.common.base.ImmersionActivity;
import com.garneno.mdt.common.bean.EmployeeMineBean;
import com.garneno.mdt.common.bean.LoginBean;
import com.garneno.mdt.common.bean.MenuSwitchInfoData;
import com.garneno.mdt.common.bean.VersionBean;
import com.garneno.mdt.common.boardcast.JPushManager;
import com.garneno.mdt.common.http.HttpNetwork;
import com.garneno.mdt.common.http.callback.OnRequestException;
import com.garneno.mdt.common.http.callback.OnRequestSuccess;
import com.garneno.mdt.common.utils.AccountManager;
import com.garneno.mdt.common.utils.MLSPUtil;
import com.garneno.mdt.common.utils.Utils;
import com.garneno.mdt.employee.H5Activity;
import com.garneno.rzui.basic.BasicDialogKt;
import com.garneno.rzui.picture.BasicPictureDialogKt;
import com.syvolio.telemedicine.base.JHJK;
import com.syvolio.telemedicine.util.CacheUtil;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.SpeedCalculator;
import com.liulishuo.okdownload.core.breakpoint.BlockInfo;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed;
import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SplashActivity extends ImmersionActivity {
    /**
     * Scale of the progress bar; a download fraction from 0 to 1 is multiplied by it.
     */
    private static final int PROGRESS_MAX = 100;

    protected AppCompatImageView ivSplash;
    /**
     * Milliseconds that enter waits before navigating and finishing.
     */
    private static final int SPLASH_DELAY = 3000;
    /**
     * Download in flight, if any; upgrade cancels it before starting a new one.
     */
    private DownloadTask task;
    private ProgressDialog progressDialog;
    /**
     * Release data read by onActivityResult and by the 404 dialog in init; both treat null as no
     * data.
     */
    private VersionBean.Data version;
    /**
     * Subscription of the agree-button countdown, kept so stopCountDown can dispose it.
     */
    private Disposable countDown;
    /**
     * Pending navigation posted by enter, kept so onDestroy can remove it from the view.
     */
    private Runnable enterRunnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ivSplash = findViewById(R.id.iv_splash);
        // When the launcher sends a fresh MAIN/LAUNCHER intent into a task that already has other
        // screens, the activity finishes at once instead of running the flow a second time.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            if (intent != null) {
                String action = intent.getAction();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                    finish();
                    return;
                }
            }
        }
        // Every remaining path continues here; init runs either directly or after the privacy
        // dialog is accepted.
        ShowPrivacyPolicy();
    }

    private void init() {
        MdtApplication.getInstance().initJPush();
        String versionName;
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            Log.i("TAG", "onCreate: " + versionName);
            // One-time step for version 1.4.0. The preference keyed by the version name starts at
            // 0, so the push unbind and login clear run once, and the stored 1 skips them on later
            // launches. Other versions skip the step entirely.
            if (versionName.equals("1.4.0") && (int) MLSPUtil.get(versionName, 0) != 1) {
                //解绑推送
                JPushManager.getInstance().unbindJPush(JPushInterface.getRegistrationID(this));
                //清理登录信息
                AccountManager.getInstance().clearLoginInfo();
                MLSPUtil.put(versionName, 1);
            }
        } catch (Exception e) {
        }
        // The success lambda's parameter shadows the field of the same name and is not read; any
        // success continues to checkJhjk.
        HttpNetwork.getVersionNoLogin((OnRequestSuccess<VersionBean>) version -> {
            checkJhjk();
        }, (OnRequestException) (error, errorCode) -> {
            // Only a 404 stops the flow, with an upgrade dialog whose button opens the download
            // page; other errors continue as if the check had passed.
            if (errorCode == 404) {
                BasicPictureDialogKt.showBasicPictureDialog(this, R.drawable.update_dialog_img2, "您使用的版本太低请更新到最新版本",
                        "立即升级", version != null && "0".equals(version.getIsUpdate()), () -> null, () -> {
                            gotoDownPage();
                            return null;
                        }, false);
            } else {
                checkJhjk();
            }
        });
    }



    /**
     * Opens the configured download page in whatever app handles ACTION_VIEW for that URI; enter
     * is not called on this path.
     */
    private void gotoDownPage() {
        //跳转下载页
        Uri uri = Uri.parse(Constant.getDownPageUrl());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    /**
     * Reuses an already downloaded APK when its package versionName equals the requested version.
     * A partial or mismatched file makes getPackageInfo return null or another versionName, which
     * cancels any running task and downloads again.
     */
    private void upgrade(VersionBean.Data version) {
        File upgradeDir = Utils.getUpgradeDir(this);
        String fileName = Utils.getUpgradeApkFileName(version.getVersion());
        File file = new File(upgradeDir, fileName);
        PackageInfo packageInfo = Utils.getPackageInfo(this, file);
        if (packageInfo != null && packageInfo.versionName.equals(version.getVersion())) {
            Utils.installApk(this, file, this);
        } else {
            cancelDownload();
            downloadApk(version);
        }
    }

    private void cancelDownload() {
        if (task != null) {
            task.cancel();
        }
    }


    private void downloadApk(VersionBean.Data version) {
        // The file name comes from the version, so the check in upgrade looks at the same path.
        // Callbacks come at most every 16 ms, and setPassIfAlreadyCompleted(false) makes the
        // library fetch again rather than report an earlier completed task as done.
        task = new DownloadTask.Builder(version.getUrl(), Utils.getUpgradeDir(this))
                .setFilename(Utils.getUpgradeApkFileName(version.getVersion()))
                .setMinIntervalMillisCallbackProcess(16)
                .setPassIfAlreadyCompleted(false).build();

        task.enqueue(new DownloadListener4WithSpeed() {
            // Set in infoReady before progress callbacks arrive, and used as the divisor for the
            // fraction.
            private long totalLength;

            @Override
            public void taskStart(DownloadTask task) {
                showProgressDialog(true);
            }

            @Override
            public void connectStart(DownloadTask task, int blockIndex, Map<String, List<String>> requestHeaders) {
            }

            @Override
            public void connectEnd(DownloadTask task, int blockIndex, int responseCode, Map<String, List<String>> responseHeaders) {
            }

            @Override
            public void infoReady(DownloadTask task, @NonNull BreakpointInfo info, boolean fromBreakpoint, @NonNull Listener4SpeedAssistExtend.Listener4SpeedModel model) {
                totalLength = info.getTotalLength();
            }

            @Override
            public void progressBlock(DownloadTask task, int blockIndex, long currentBlockOffset, @NonNull SpeedCalculator blockSpeed) {

            }

            @Override
            public void progress(DownloadTask task, long currentOffset, @NonNull SpeedCalculator taskSpeed) {
                // Fraction done. For example, 2,621,440 of 10,485,760 bytes gives 0.25, shown as
                // 25 of PROGRESS_MAX.
                float percent = currentOffset / (float) totalLength;
                SplashActivity.this.onProgress(percent);
            }

            @Override
            public void blockEnd(DownloadTask task, int blockIndex, BlockInfo info, @NonNull SpeedCalculator blockSpeed) {
            }

            @Override
            public void taskEnd(DownloadTask task, EndCause cause, @Nullable Exception realCause, @NonNull SpeedCalculator taskSpeed) {
                // The dialog closes for every end cause, but only COMPLETED installs the file;
                // errors and cancels just close it.
                showProgressDialog(false);
                if (cause == EndCause.COMPLETED) {
                    Utils.installApk(SplashActivity.this, task.getFile(), SplashActivity.this);
                }
            }
        });
    }

    /**
     * 显示下载进度对话框
     */
    private void showProgressDialog(boolean show) {
        // Each show builds a new dialog and replaces the field. Dismissal is skipped once the
        // activity is destroyed, and any exception from the dialog is swallowed so a download
        // callback does not throw out of here.
        try {
            if (show) {
                progressDialog = new ProgressDialog(this);
                progressDialog.setTitle("正在下载...");
                progressDialog.setMax(PROGRESS_MAX);
                progressDialog.setCancelable(false);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                progressDialog.show();
            } else {
                if (progressDialog != null && !isDestroyed()) {
                    progressDialog.dismiss();
                }
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * 处理下载进度
     *
     * @param percent 0 - 1
     */
    private void onProgress(float percent) {
        // Updates are dropped while no dialog is showing; for example, percent 0.5 sets 50.
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.setProgress((int) (PROGRESS_MAX * percent));
            }
        }
    }


    /**
     * Signed-in users have their staff record fetched before routing, while signed-out users go
     * straight to enter. Every result of the request, including errors and empty data, ends in
     * getDataFormToggle; in the JHJK branch this happens only after the login callback runs.
     */
    private void checkJhjk() {
        AccountManager instance = AccountManager.getInstance();
        if (instance.hasLogin()) {
            HttpNetwork.employeeMine((OnRequestSuccess<EmployeeMineBean>) queryResultBean -> {
                if(queryResultBean==null){
                    getDataFormToggle();
                    return;
                }
                if (queryResultBean.getData() == null) {
                    getDataFormToggle();
                    return;
                }
                // Name, org and switch status are copied into the stored login and saved before
                // the JHJK check, so they persist whatever that branch does.
                LoginBean loginInfo = instance.getLoginInfo();
                loginInfo.getData().setClerkName(queryResultBean.getData().getClerkName());
                loginInfo.getData().orgId = queryResultBean.getData().orgId;
                loginInfo.getData().switchStatus = queryResultBean.getData().switchStatus;
                instance.saveLoginInfo(loginInfo);
                String jhjkStoreId = queryResultBean.getData().getJhjk_store_id();
                // A store id means the account has JHJK ids, so they are stored. The JHJK login is
                // made only when CacheUtil holds no pharmacy yet.
                if (!TextUtils.isEmpty(jhjkStoreId)) {
                    loginInfo.getData().setJhjkStoreId(jhjkStoreId);
                    loginInfo.getData().setRemoteClerkId(queryResultBean.getData().getJhjk_clerk_id());
                    instance.saveLoginInfo(loginInfo);
                    if (CacheUtil.getPharmacy() == null) {
                        int jhjkPharmacyId = loginInfo.getData().getJHJKPharmacyId();
                        int jhjkClerkId = loginInfo.getData().getJHJKClerkId();
                        // The ids are recorded as Bugly crash-report user data, so later crash
                        // reports carry them.
                        CrashReport.putUserData(SplashActivity.this, "jhjkPharmacyId", "" + jhjkPharmacyId);
                        CrashReport.putUserData(SplashActivity.this, "jhjkClerkId", "" + jhjkClerkId);
                        JHJK.login(jhjkPharmacyId, jhjkClerkId, result -> {
                            // The login result is saved on the login data whatever its value, then
                            // the flow moves on.
                            loginInfo.getData().setLoginJhjkSuccess(result);
                            instance.saveLoginInfo(loginInfo);
                            getDataFormToggle();
                        });
                    } else {
                        getDataFormToggle();
                    }
                } else {
                    // Blanks the JHJK keys in crash data for accounts without a store id.
                    CrashReport.putUserData(SplashActivity.this, "jhjkPharmacyId", "");
                    CrashReport.putUserData(SplashActivity.this, "jhjkClerkId", "");
                    getDataFormToggle();
                }
            }, (OnRequestException) (error, errorCode) -> {
                getDataFormToggle();
            });
        } else {
            enter();
        }
    }

    /**
     * Fetches the menu switches for the account, copies them into the stored login and proceeds to
     * enter; on error it proceeds without changing anything.
     */
    private void getDataFormToggle() {
        AccountManager instance = AccountManager.getInstance();
        HttpNetwork.getAppMenuSwitchInfo((OnRequestSuccess<MenuSwitchInfoData>) queryResultBean -> {
            LoginBean loginInfo = instance.getLoginInfo();
            loginInfo.getData().setDataAnalysisSwitch(queryResultBean.data.dataAnalysisSwitch);
            loginInfo.getData().setPrescriptionForConsultationSwitch(queryResultBean.data.prescriptionForConsultationSwitch);
            loginInfo.getData().setFxjlSwitch(queryResultBean.data.distributeGoodsSwitch);
            // The account-service list is replaced only when the server sent no
            // accountServiceError; otherwise the previously stored list stays.
            if (StringUtils.isEmpty(queryResultBean.data.accountServiceError)) {
                loginInfo.getData().accountService = queryResultBean.data.mdtAccountServiceRelationVoList;
            }
            loginInfo.getData().inventoryCheckSwitch = queryResultBean.data.inventoryCheckSwitch;
            instance.saveLoginInfo(loginInfo);
            if (loginInfo != null && loginInfo.getData() != null) {
                // Tags later crash reports with the account's linked, pharmacy and clerk ids.
                CrashReport.putUserData(SplashActivity.this, "linkedId", loginInfo.getData().getLinkedId());
                CrashReport.putUserData(SplashActivity.this, "pharmacyId", loginInfo.getData().getPharmacyId());
                CrashReport.putUserData(SplashActivity.this, "clerkId", loginInfo.getData().getClerkId());

            }
            enter();
        }, (OnRequestException) (error, errorCode) -> {
            enter();
        });
    }

    private void enter() {
        // The branches are checked in order, so an operating account goes to its screen even if it
        // would also match the finance or pharm_status tests. A pharm_status of 1 selects the
        // clerk tabs; any other value opens the merchant type chooser.
        enterRunnable = () -> {
            AccountManager instance = AccountManager.getInstance();
            if (instance.hasLogin()) {
                LoginBean.DataBean dataBean = instance.getLoginInfo().getData();
                if (AccountManager.getInstance().isOperateAnAccount()) {
                    ARouter.getInstance().build("/mdt/adminOperation/OperationTobActivity").navigation();
                } else if (instance.isNotBusinesses()) {
                    ARouter.getInstance().build("/mdt/finance/FinanceTabActivity").navigation();
                } else if (dataBean.getPharm_status() == 1) {
                    ARouter.getInstance().build("/mdt/employee/MainSalesclerkTabActivity").navigation();
                } else {
                    ARouter.getInstance().build("/mdt/boss/MerchantChooseTypeActivity").navigation();
                }
            } else {
                ARouter.getInstance().build("/mdt/common/Login2Activity").navigation();
            }
            // Finishing after navigation removes the splash from the back stack.
            finish();
        };
        // Posted on the splash image view so onDestroy can remove it from the same view; leaving
        // within 3000 ms means no navigation happens.
        ivSplash.postDelayed(enterRunnable, SPLASH_DELAY);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On return from a request made with Utils.INSTALL_PERMISS_CODE, the upgrade is retried
        // with the stored version; with version null nothing happens.
        if (requestCode == Utils.INSTALL_PERMISS_CODE) {
            if (version != null) {
                upgrade(version);
            }
        }
    }

    private void ShowPrivacyPolicy() {
        AccountManager instance = AccountManager.getInstance();
        // The dialog shows only while the stored flag is empty and nobody is signed in; a
        // signed-in user or an earlier acceptance goes straight to init.
        if (TextUtils.isEmpty(MLSPUtil.get("isShowPrivacyPolicy","").toString())&&!instance.hasLogin()) {
            SpannableString sbs =  new SpannableString("　　依据法律最新要求，我们更新了《用户协议》、《隐私政策》，" +
                    "请您务必审核阅读，充分理解相关条款内容。\n" +
                    "　　点击同意即代表您已阅读并同意《用户协议》、《隐私政策》，" +
                    "如果您不同意隐私政策的内容，请您停止使用我们的服务。\n" +
                    "　　我们会尽力保护您的个人信息安全");
            // Each pattern allows newlines between the characters of the bracketed title, so a
            // title broken across lines still gets its link. Each title appears twice in the text,
            // so each call adds two spans.
            sbs = linkText(Color.parseColor("#0095FF"), "https://www.h5host.example/h5inquiry/view/privacyAgreementForApp.html", sbs, "隐私政策", "(《[\n]*隐[\n]*私[\n]*政[\n]*策[\n]*》)");
            sbs = linkText(Color.parseColor("#0095FF"), "https://www.h5host.example/h5inquiry/view/mzLicenseAgreement.html", sbs, "用户协议", "(《[\n]*用[\n]*户[\n]*协[\n]*议[\n]*》)");

            // Declining finishes the activity without storing anything, so the dialog returns on
            // the next launch. Accepting stores the flag before init, so the dialog is not shown
            // again.
            MaterialDialog dialog = BasicDialogKt.buildBasicPopup(this, 0, "《隐私政策》更新提示", sbs,"", "", "不同意，退出", "同意（5）", () -> {
                finish();
                return null;
            }, () -> {
                MLSPUtil.put("isShowPrivacyPolicy", "showed");
                init();
                return null;
            }, false);
            // The agree button starts disabled and grey, so acceptance has to wait for the
            // countdown. Without the custom view, no countdown is set up.
            if (dialog.getView().contentLayout.getCustomView() != null) {
                TextView tvPositive = dialog.getView().contentLayout.getCustomView().findViewById(R.id.tv_positive);
                tvPositive.setEnabled(false);
                tvPositive.setText("同意（5）");
                tvPositive.setTextColor(Color.parseColor("#999999"));
                // interval emits 0, 1, 2 and so on each second from the start, and is observed on
                // the main thread because it changes views.
                Observable.interval(0L, 1L, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Long>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                countDown = d;
                            }

                            @Override
                            public void onNext(Long second) {
                                // The label counts 5, 4, 3, 2, 1. At second 5 the countdown is
                                // disposed and the button gets its plain label and blue colour and
                                // is enabled, about five seconds after subscribing.
                                tvPositive.setText("同意（" + (5 - second) + "）");
                                if (second >= 5 ) {
                                    stopCountDown();
                                    tvPositive.setText("同意");
                                    tvPositive.setTextColor(Color.parseColor("#1E9FFF"));
                                    tvPositive.setEnabled(true);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        } else {
            init();
        }
    }

    /**
     * Finds every match of regEx in sbs and marks it with a clickable span that opens H5Activity
     * with the link and title. sbs is changed in place and also returned, so the calls above can
     * be chained.
     */
    public SpannableString linkText(int colorInt, final String link, SpannableString sbs, final String title, String regEx) {
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(sbs);
        //查找字符串中是否有匹配正则表达式的字符/字符串
        while (m.find()) {
            int start = m.start();
            int end = m.end();
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the match out of the
            // link.
            sbs.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    Intent intent = new Intent(SplashActivity.this, H5Activity.class);
                    intent.putExtra("url", link);
                    intent.putExtra("title", title);
                    intent.putExtra("isNotSplicedHost", true);
                    startActivity(intent);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // Replaces the default link drawing with the given colour and an underline.
                    ds.setColor(colorInt);
                    ds.setUnderlineText(true);
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sbs;
    }

    /**
     * Does nothing when no countdown was started or it is already disposed, so both the timer and
     * onDestroy can call it.
     */
    private void stopCountDown() {
        if (countDown != null && !countDown.isDisposed()) {
            countDown.dispose();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown and removes any pending navigation, so neither runs after the
        // activity is destroyed.
        stopCountDown();
        if (enterRunnable != null) {
            ivSplash.removeCallbacks(enterRunnable);
        }
    }
}
