package com.garneno.mdt;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.garneno.backend.Backend;
import com.gprinter.service.GpPrintService;
import com.syvolio.telemedicine.data.http.server.ServerConfig;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import java.io.IOException;
import java.lang.reflect.Field;

/**
 * Robolectric creates this in place of MdtApplication (its "Test" + name convention): it starts the backend stand-in once
 * per JVM (the app keeps its server URLs in static state), gives each test its data afresh, and points the app's own
 * server settings at it, as HideActivity's custom server would, before the app reads them.
 */
public class TestMdtApplication extends MdtApplication {
    private static Backend backend;

    public static Backend backend() {
        return backend;
    }

    @Override
    public void onCreate() {
        // A device starts each run in a new process: the singletons that cache the last run's login and preferences go.
        try {
            for (String cached : new String[]{"com.garneno.mdt.common.utils.AccountManager.accountManager",
                    "com.garneno.mdt.common.utils.AccountManager.bean"}) {
                field(cached).set(null, null);
            }
            ((java.util.Map<?, ?>) field("com.blankj.utilcode.util.SPUtils.SP_UTILS_MAP").get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // utilcodex sets itself up from a provider of its manifest, which Robolectric doesn't create.
        com.blankj.utilcode.util.Utils.init(this);
        stopBackgroundWork();
        io.reactivex.schedulers.Schedulers.start();
        try {
            if (backend == null) {
                backend = new Backend();
                backend.start();
            } else {
                backend.reset();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // Robolectric makes a new Application for each test while library singletons live on: ARouter would go on
        // starting screens from the first test's Application, so it initialises again with this one.
        try {
            for (String router : new String[]{"com.alibaba.android.arouter.launcher.ARouter", "com.alibaba.android.arouter.launcher._ARouter"}) {
                field(router + ".hasInit").setBoolean(null, false);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        String url = backend.url();
        getSharedPreferences("sp_api", Context.MODE_PRIVATE).edit()
                .putInt("check_id", 5)
                .putString("domainCustom", url)
                .putString("domainWdlmCustom", url)
                .putString("h5Custom", url)
                .putString("imgCustom", url)
                .putString("domain", url)
                .putString("wdlmDomain", url)
                .putString("h5", url)
                .putString("image", url)
                .putString("image_domain", url)
                .commit();
        super.onCreate();
        // Set up after the app, which they may run the main looper of.
        // The printer service of the manifest, bound in this process as the system would bind it.
        Shadows.shadowOf(this).setComponentNameAndServiceForBindService(new ComponentName(this, GpPrintService.class),
                Robolectric.setupService(GpPrintService.class).onBind(new Intent(this, GpPrintService.class)));
        // Robolectric creates no provider of the manifest: OkDownload's, which gives the upgrade download its context.
        Robolectric.setupContentProvider(com.liulishuo.okdownload.OkDownloadProvider.class, getPackageName() + ".com.liulishuo.okdownload");
        // The custom server, whose image host is its own domain.
        ServerConfig.saveDomain(ServerConfig.EServer.CUSTOM, url);
        ServerConfig.saveWsDomain(ServerConfig.EServer.CUSTOM, url.replace("http://", "ws://"));
        // The WeChat app, a host program that can't be had here, as a stand-in; the WeChat API of the last run's
        // process goes with that process.
        HostWeChat.install(this);
        try {
            field("com.syvolio.telemedicine.manager.WeChatMgr.mWxApi").set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Robolectric ends each test's application here: its requests, polls, timers and windows end with it, as with its
     * process, so that none of them runs on in the next test.
     */
    @Override
    public void onTerminate() {
        stopBackgroundWork();
        cancelRequests("com.syvolio.telemedicine.data.http.HttpClient.retrofit");
        // What the cancelled work hands back to the main thread lands in this test's queue, which Robolectric then drops.
        try {
            Thread.sleep(200);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        android.view.WindowManagerGlobal windows = android.view.WindowManagerGlobal.getInstance();
        for (android.view.View window : new java.util.ArrayList<>(windows.getWindowViews())) {
            windows.removeView(window, true);
        }
        super.onTerminate();
    }

    private static void stopBackgroundWork() {
        cancelRequests("com.garneno.mdt.common.http.HttpUtils.sRetrofit", "com.garneno.mdt.common.http.HttpUtils.imageRetrofit",
                "com.garneno.mdt.common.http.HttpUtils.wdlmRetrofit");
        io.reactivex.schedulers.Schedulers.shutdown();
    }

    /** Cancels the calls of the OkHttp clients behind the given static Retrofit fields, where they are set. */
    private static void cancelRequests(String... retrofits) {
        try {
            for (String name : retrofits) {
                retrofit2.Retrofit retrofit = (retrofit2.Retrofit) field(name).get(null);
                if (retrofit != null) {
                    ((okhttp3.OkHttpClient) retrofit.callFactory()).dispatcher().cancelAll();
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The static field named as "class.field", made accessible. */
    private static Field field(String name) throws ReflectiveOperationException {
        int dot = name.lastIndexOf('.');
        Field field = Class.forName(name.substring(0, dot)).getDeclaredField(name.substring(dot + 1));
        field.setAccessible(true);
        return field;
    }
}
