/*
 * Sets or clears the app icon badge count through one of three routes, picked from the lowercased
 * device manufacturer string. The routes are a call on a launcher ContentProvider, a reflective
 * setter on the given Notification, or a broadcast intent for every other device. All three need
 * the class name of the app's launcher activity, which launcherClassName resolves first; without
 * it nothing is sent. Any exception from a route is swallowed, so an unsupported launcher leaves
 * the badge as it was.
 */
package com.garneno.mdt.common.boardcast;

import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 桌面图标角标。各厂商桌面的设置方式不同：华为/荣耀经桌面的 ContentProvider，小米随通知设置，
 * 三星、LG、HTC 等经广播；其他桌面不支持时不做处理。count 为 0 时清除角标。
 */
public class DifferentNotifications {

    /**
     * @param notification 随之显示角标的通知（小米需要），没有时传 null
     * @param notifyId     该通知的 id
     * @param count        角标数字
     */
    public static void showBubble(Context context, Notification notification, int notifyId, int count) {
        String launcher = launcherClassName(context);
        if (launcher == null) {
            return;
        }
        // A null manufacturer becomes an empty string, which matches neither name check and so
        // takes the broadcast route.
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        try {
            if (manufacturer.contains("huawei") || manufacturer.contains("honor")) {
                Bundle extra = new Bundle();
                extra.putString("package", context.getPackageName());
                extra.putString("class", launcher);
                extra.putInt("badgenumber", count);
                context.getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"),
                        "change_badge", null, extra);
            } else if (manufacturer.contains("xiaomi")) {
                // This route only changes the passed-in Notification object and sends nothing
                // itself; with a null notification it does nothing at all.
                if (notification != null) {
                    Field field = notification.getClass().getDeclaredField("extraNotification");
                    Object extraNotification = field.get(notification);
                    Method method = extraNotification.getClass().getDeclaredMethod("setMessageCount", int.class);
                    method.invoke(extraNotification, count);
                }
            } else {
                Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
                intent.putExtra("badge_count", count);
                intent.putExtra("badge_count_package_name", context.getPackageName());
                intent.putExtra("badge_count_class_name", launcher);
                context.sendBroadcast(intent);
            }
        } catch (Exception ignored) {
            // 桌面不支持角标
        }
    }

    private static String launcherClassName(Context context) {
        // Gives the class of the activity the launcher starts; null when the package has no launch
        // intent or the intent names no component.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) {
            return null;
        }
        ComponentName component = intent.getComponent();
        return component == null ? null : component.getClassName();
    }
}
