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
 * server settings at it, as HideActivity would, before the app reads them.
 */
public class TestMdtApplication extends MdtApplication {
    private static Backend backend;

    public static Backend backend() {
        return backend;
    }

    @Override
    public void onCreate() {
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
                Field hasInit = Class.forName(router).getDeclaredField("hasInit");
                hasInit.setAccessible(true);
                hasInit.setBoolean(null, false);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        String url = backend.url();
        getSharedPreferences("sp_api", Context.MODE_PRIVATE).edit()
                .putInt("check_id", 3)
                .putString("domain", url)
                .putString("wdlmDomain", url)
                .putString("h5", url)
                .putString("image", url)
                .putString("image_domain", url)
                .commit();
        // The printer service of the manifest, bound in this process as the system would bind it.
        Shadows.shadowOf(this).setComponentNameAndServiceForBindService(new ComponentName(this, GpPrintService.class),
                Robolectric.setupService(GpPrintService.class).onBind(new Intent(this, GpPrintService.class)));
        // Robolectric creates no provider of the manifest: OkDownload's, which gives the upgrade download its context.
        Robolectric.setupContentProvider(com.liulishuo.okdownload.OkDownloadProvider.class, getPackageName() + ".com.liulishuo.okdownload");
        super.onCreate();
        ServerConfig.saveDomain(ServerConfig.EServer.TEST, url);
        ServerConfig.saveWsDomain(ServerConfig.EServer.TEST, url.replace("http://", "ws://"));
    }
}
