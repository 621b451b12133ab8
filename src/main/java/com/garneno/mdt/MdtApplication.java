/*
 * Sets up the process-wide application object: it exposes itself as a static singleton, wires
 * global libraries in a fixed order, and tracks whether the app is in the foreground. Lifecycle
 * callbacks share the paused and foreground flags and a stored background time, so returning after
 * more than six hours goes through SplashActivity. Routes are loaded by hand before ARouter
 * starts, and crash reports get account fields attached.
 */
package com.garneno.mdt;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Root$$app;
import com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi;
import com.alibaba.android.arouter.routes.ARouter$$Root$$rzui;
import com.alibaba.android.arouter.routes.ARouter$$Root$$telemedicine;
import com.amap.api.services.core.ServiceSettings;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.garneno.mdt.common.LoginActivity;
import com.garneno.mdt.common.SplashActivity;
import com.garneno.mdt.common.http.AppConfig;
import com.garneno.mdt.common.http.HttpUtils;
import com.garneno.mdt.common.utils.AccountManager;
import com.garneno.mdt.common.utils.DensityUtil;
import com.garneno.mdt.common.utils.JHJKUtils;
import com.garneno.mdt.common.utils.Logger;
import com.garneno.mdt.common.utils.MLSPUtil;
import com.garneno.mdt.common.utils.WxShareUtils;
import com.garneno.mdt.common.view.HybRefreshHeader;
import com.garneno.mdt.common.view.ProgressRefreshFooter;
import com.garneno.mdt.ui.main.MainUiActivity;
import com.syvolio.telemedicine.base.JHJK;
import com.syvolio.telemedicine.service.JHJKConstantManager;
import com.syvolio.telemedicine.service.WXManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class MdtApplication extends Application {

    /**
     * Assigned in onCreate; until then getInstance throws IllegalStateException instead of
     * returning null.
     */
    private static MdtApplication instance = null;
    /**
     * Shared by the resume and pause callbacks and the delayed check; the starting values make the
     * first resume count as entering the foreground.
     */
    private boolean paused = true;
    private boolean foreground = false;
    /**
     * Created while the application is constructed, so it posts to the main looper, the same
     * thread the lifecycle callbacks run on.
     */
    private final Handler handler = new Handler();
    private final static long CHECK_DELAY = 500;
    /**
     * Six hours in ms: 6 × 60 × 60 × 1000 = 21,600,000.
     */
    private final static long DURATION = 6 * 60 * 60 * 1000;
    private static final String APP_BACKGROUND_TIME_KEY = "APP_BACKGROUND_TIME_KEY";
    /**
     * Latest resumed activity; set with setValue, which LiveData allows only on the main thread.
     */
    public MutableLiveData<Activity> mCurrentActivity;

    static {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) ->
                new HybRefreshHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) ->
                new ProgressRefreshFooter(context));
    }

    public static MdtApplication getInstance() {
        if (instance != null) return instance;
        throw new IllegalStateException();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the callbacks and init run, since both reach the application through
        // instance.
        instance = this;
        mCurrentActivity = new MutableLiveData<>();
        // MLSPUtil must be ready before the callbacks read and write the background time and
        // before the printer keys are reset.
        MLSPUtil.init(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {

            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                Log.i("TAG", "onActivityResumed: " + activity.getLocalClassName());
                mCurrentActivity.setValue(activity);
                paused = false;
                // True only for the first resume after going to the background or at start-up; a
                // resumed SplashActivity is skipped so it does not relaunch itself.
                if (!foreground) {
                    if (!(activity instanceof SplashActivity)) {
                        Logger.d("#################", "app切换到前台");
                        long lastTime = (long) MLSPUtil.get(APP_BACKGROUND_TIME_KEY, 0L);
                        // Example: backgrounded at time T and resumed at T + 7 h gives 25,200,000
                        // ms, above 21,600,000, so SplashActivity starts; at T + 5 h it does not.
                        // With no stored time the default 0 always exceeds the limit.
                        if (System.currentTimeMillis() - lastTime > DURATION) {
                            Logger.d("#################", "app切换到前台走启动页");
                            Intent newIntent = new Intent(instance, SplashActivity.class);
                            newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(newIntent);
                        }
                    }
                }
                foreground = true;
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
                paused = true;
                // Switching activities pauses one and resumes the next within the delay, clearing
                // paused, so only a pause with no resume inside 500 ms marks the app as
                // backgrounded.
                handler.postDelayed(() -> {
                    if (foreground && paused) {
                        foreground = false;
                        MLSPUtil.put(APP_BACKGROUND_TIME_KEY, System.currentTimeMillis());
                        Logger.d("#################", "app切换到后台");
                    }
                }, CHECK_DELAY);
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {

            }
        });
        // Saved printer address and name are cleared on every process start.
        MLSPUtil.put("printerAdd", "");
        MLSPUtil.put("printerName", "");
        init();
    }

    /**
     * Order matters: routes are registered before ARouter.init, the base URL is set before
     * HttpUtils.init, and WxShareUtils is registered before WXManager receives it.
     */
    public void init() {
        WxShareUtils.getShareInstance().regiserWx(this);
        WxShareUtils.getShareInstance().registerReceiver(this);
        registerRoutes();
        ARouter.init(this);
        HttpUtils.setBaseUrl(AppConfig.getInstance().getDOMAIN());
        HttpUtils.init();
        DensityUtil.init(this);
        JHJKConstantManager.Companion.init(new JHJKUtils());
        JHJK.init(this);
        JHJK.setMainClass(MainUiActivity.class);
        JHJK.setLoginClass(LoginActivity.class);
        // From Android P processes cannot share a WebView data directory, so any non-main process
        // gets its name as suffix.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName(android.os.Process.myPid());
            if (!getPackageName().equals(processName)) {
                BridgeWebView.setDataDirectorySuffix(processName);
            }
        }
        // Tells the AMap services SDK, before any of its services are used, that its privacy
        // notice was shown and accepted.
        ServiceSettings.updatePrivacyShow(this, true, true);
        ServiceSettings.updatePrivacyAgree(this, true);
        WXManager.Companion.init(WxShareUtils.getShareInstance());

        initBugly();

        // Runs last; the second crash handler itself is only installed three seconds later.
        crashHandler();
    }

    /**
     * ARouter finds the route tables by scanning the app's dex files; where there is none to scan (a JVM host), the
     * tables are handed to it here, before its init, so that it also finds its own interceptor service.
     */
    private void registerRoutes() {
        for (IRouteRoot root : new IRouteRoot[]{new ARouter$$Root$$arouterapi(), new ARouter$$Root$$app(),
                new ARouter$$Root$$telemedicine(), new ARouter$$Root$$rzui()}) {
            Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
            root.loadInto(groups);
            for (Map.Entry<String, Class<? extends IRouteGroup>> group : groups.entrySet()) {
                try {
                    // Each group class is built through its public no-argument constructor and
                    // registered under its group name.
                    LogisticsCenter.addRouteGroupDynamic(group.getKey(), group.getValue().getConstructor().newInstance());
                } catch (ReflectiveOperationException e) {
                    // A group that cannot be built stops onCreate with an unchecked exception
                    // rather than leaving routes missing.
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    /**
     * 延迟3s初始化异常捕获工具类
     */
    private void crashHandler() {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.postDelayed(() -> CrashHandler.Companion.getInstance().init(instance), 3000);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed right after the base context is attached, so secondary dex classes load for
        // everything that follows.
        MultiDex.install(this);
    }

    /**
     * Not called from onCreate or init; whoever calls it starts JPush with logging tied to
     * BuildConfig.DEBUG and creates the notification channels.
     */
    public void initJPush() {
        JPushInterface.setDebugMode(BuildConfig.DEBUG);
        JPushInterface.init(this);
        // Channels exist only from Android O; on older versions only JPush is initialised.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                String groupId = "mdt";
                NotificationChannelGroup group = new NotificationChannelGroup(groupId, groupId);
                notificationManager.createNotificationChannelGroup(group);
                //创建订单通知
                String orderChannelId = "order";
                // Channel ids double as visible names; IMPORTANCE_HIGH makes the channel sound and
                // show as a heads-up notification.
                NotificationChannel orderChannel = new NotificationChannel(orderChannelId, orderChannelId, NotificationManager.IMPORTANCE_HIGH);
                orderChannel.setGroup(groupId);
                orderChannel.enableLights(true);
                orderChannel.enableVibration(true);
                // The sound is a raw resource addressed by an android.resource URI; audio
                // attributes are left null.
                orderChannel.setSound(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.orderring), null);
                notificationManager.createNotificationChannel(orderChannel);
                //创建退单通知
                String refundChannelId = "refund";
                // Same setup with the refund sound; recreating an existing channel id keeps its
                // stored sound settings.
                NotificationChannel refundChannel = new NotificationChannel(refundChannelId, refundChannelId, NotificationManager.IMPORTANCE_HIGH);
                refundChannel.setGroup(groupId);
                refundChannel.enableLights(true);
                refundChannel.enableVibration(true);
                refundChannel.setSound(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.refundring), null);
                notificationManager.createNotificationChannel(refundChannel);
            }
        }
    }

    /**
     * Configures Bugly before it starts: upload process choice and account fields for each report.
     */
    private void initBugly() {
        final Context self = getApplicationContext();
        String packageName = self.getPackageName();
        String processName = getProcessName(android.os.Process.myPid());
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(self);
        // Uploads are allowed when the process name matches the package name or cannot be read;
        // named secondary processes do not upload.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        strategy.setCrashHandleCallback(new CrashReport.CrashHandleCallback() {
            @Override
            public Map<String, String> onCrashHandleStart(int crashType, String errorType, String errorMessage, String errorStack) {
                LinkedHashMap<String, String> map = new LinkedHashMap<>();
                try {
                    map.put("PharmacyId", AccountManager.getInstance().getPharmacyId() == null ? "" : AccountManager.getInstance().getPharmacyId());
                    map.put("ClerkId", AccountManager.getInstance().getClerkId() == null ? "" : AccountManager.getInstance().getClerkId());
                    map.put("JhjkStoreId", AccountManager.getInstance().getJhjkStoreId() == null ? "" : AccountManager.getInstance().getJhjkStoreId());
                    map.put("MerchantContactsMobile", AccountManager.getInstance().getMerchantContactsMobile() == null ? "" : AccountManager.getInstance().getMerchantContactsMobile());
                    map.put("Sign", AccountManager.getInstance().getSign() == null ? "" : AccountManager.getInstance().getSign());
                    map.put("JhjkClerkId", AccountManager.getInstance().getJhjkClerkId() == null ? "" : AccountManager.getInstance().getJhjkClerkId());
                    map.put("UserId", AccountManager.getInstance().getUserId() == null ? "" : AccountManager.getInstance().getUserId());
                    map.put("MerchantName", AccountManager.getInstance().getMerchantName() == null ? "" : AccountManager.getInstance().getMerchantName());
                    map.put("imei", Settings.System.getString(getContentResolver(), Settings.Secure.ANDROID_ID) == null ? "" : Settings.System.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
                } catch (Exception e) {
                }
                return map;
            }

            @Override
            public byte[] onCrashHandleStart2GetExtraDatas(int crashType, String errorType, String errorMessage, String errorStack) {
                try {
                    return "Extra data.".getBytes("UTF-8");
                } catch (Exception e) {
                    return null;
                }
            }
        });
        CrashReport.initCrashReport(self, getString(R.string.buglykey_release), BuildConfig.DEBUG, strategy);
    }

    /**
     * Returns the current name of the process with the given pid, or null when /proc cannot be
     * read or is empty.
     */
    private static String getProcessName(int pid) {
        BufferedReader reader = null;
        String processName = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            // cmdline holds NUL-separated arguments with no newline, so readLine takes it all;
            // trim strips the trailing NULs.
            processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            // The reader is closed in finally whether the read succeeded or not; a close failure
            // is only printed.
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return processName;
    }

}
