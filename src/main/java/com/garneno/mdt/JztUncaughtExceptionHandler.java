/*
 * Wraps an existing uncaught-exception handler in one shared instance that drops one kind of crash
 * and forwards every other one to the wrapped handler.
 */
package com.garneno.mdt;

import android.content.Context;

import java.util.concurrent.TimeoutException;

/**
 * @description: UncaughtExceptionHandler 防闪退
 */
public class JztUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {
    private static final String TAG = "JztUncaughtExceptionHandler";
    private Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandle;
    private Context mContext;
    /**
     * Volatile so the double-checked creation in getInstance publishes a fully built object to
     * other threads.
     */
    private volatile static JztUncaughtExceptionHandler sCrashHandler;


    private JztUncaughtExceptionHandler(Context context, Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandle) {
        mContext = context;
        this.defaultUncaughtExceptionHandle = defaultUncaughtExceptionHandle;
    }

    /**
     * Only the first call builds the instance; later calls return it and ignore their arguments.
     */
    public static JztUncaughtExceptionHandler getInstance(Context context, Thread.UncaughtExceptionHandler uncaughtExceptionHandle) {
        if (sCrashHandler == null) {
            synchronized (JztUncaughtExceptionHandler.class) {
                if (sCrashHandler == null) {
                    sCrashHandler = new JztUncaughtExceptionHandler(context.getApplicationContext(), uncaughtExceptionHandle);
                }
            }
        }
        return sCrashHandler;
    }


    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        // A TimeoutException on the FinalizerWatchdogDaemon thread is swallowed; any other thread
        // or exception type reaches the wrapped handler.
        if (!thread.getName().equals("FinalizerWatchdogDaemon") || !(e instanceof TimeoutException)) {
            defaultUncaughtExceptionHandle.uncaughtException(thread, e);
        }
    }
}
