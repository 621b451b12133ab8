// Stand-in for Tencent Bugly (com.tencent.bugly.crashreport), replacing the served AAR: its init
// loads a native library built only for Android devices and uploads reports to its servers. Here
// reports are written to the log, with the user data put so far and the app's callback entries.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public class CrashReport {
    private static final String TAG = "CrashReport";
    /** crashType passed to the callback for an exception the app caught and posted. */
    private static final int CRASHTYPE_CAUGHT = 0;

    private static final Map<String, String> userData = new LinkedHashMap<>();
    private static UserStrategy strategy;
    private static boolean initialized;

    public static class CrashHandleCallback {
        public Map<String, String> onCrashHandleStart(int crashType, String errorType, String errorMessage, String errorStack) {
            return null;
        }

        public byte[] onCrashHandleStart2GetExtraDatas(int crashType, String errorType, String errorMessage, String errorStack) {
            return null;
        }
    }

    public static class UserStrategy {
        private boolean uploadProcess = true;
        private CrashHandleCallback crashHandleCallback;

        public UserStrategy(Context context) {
        }

        public void setUploadProcess(boolean uploadProcess) {
            this.uploadProcess = uploadProcess;
        }

        public void setCrashHandleCallback(CrashHandleCallback callback) {
            this.crashHandleCallback = callback;
        }
    }

    public static synchronized void initCrashReport(Context context, String appId, boolean isDebug, UserStrategy userStrategy) {
        strategy = userStrategy;
        initialized = true;
        Log.i(TAG, "crash reports go to the log (app id " + appId + ", debug " + isDebug + ")");
    }

    public static void putUserData(Context context, String key, String value) {
        synchronized (userData) {
            userData.put(key, value);
        }
    }

    public static void postCatchedException(Throwable thr) {
        if (thr == null) return;
        UserStrategy s;
        synchronized (CrashReport.class) {
            if (!initialized) return;
            s = strategy;
        }
        // A process told not to upload sends nothing.
        if (s != null && !s.uploadProcess) return;
        String stack = Log.getStackTraceString(thr);
        StringBuilder report = new StringBuilder("caught exception ").append(thr.getClass().getName())
                .append(": ").append(thr.getMessage());
        synchronized (userData) {
            report.append("\nuser data: ").append(userData);
        }
        if (s != null && s.crashHandleCallback != null) {
            Map<String, String> extra = s.crashHandleCallback.onCrashHandleStart(CRASHTYPE_CAUGHT,
                    thr.getClass().getName(), thr.getMessage(), stack);
            if (extra != null) report.append("\nextra: ").append(extra);
            byte[] extraData = s.crashHandleCallback.onCrashHandleStart2GetExtraDatas(CRASHTYPE_CAUGHT,
                    thr.getClass().getName(), thr.getMessage(), stack);
            if (extraData != null) report.append("\nextra data: ").append(extraData.length).append(" bytes");
        }
        Log.e(TAG, report.append('\n').append(stack).toString());
    }
}
