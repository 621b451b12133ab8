/*
 * Wraps Log.d and Log.e behind the build-time LOG_DEBUG flag; when the flag is off a call writes
 * nothing, though callers still build the message string first.
 */
package com.garneno.mdt.common.utils;

import android.util.Log;

import com.garneno.mdt.BuildConfig;

/**
 * 日志，仅在 BuildConfig.LOG_DEBUG 打开时输出。
 */
public class Logger {

    public static void d(String tag, String msg) {
        if (BuildConfig.LOG_DEBUG) {
            Log.d(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (BuildConfig.LOG_DEBUG) {
            Log.e(tag, msg);
        }
    }
}
