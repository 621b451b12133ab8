/*
 * Converts dp and sp to whole pixels from display metrics that init caches; both conversions read
 * that field, so init must run first.
 */
package com.garneno.mdt.common.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * dp、sp 与像素的换算，按屏幕密度计算；init 在 Application 中调用一次。
 */
public class DensityUtil {

    private static DisplayMetrics metrics;

    public static void init(Context context) {
        metrics = context.getApplicationContext().getResources().getDisplayMetrics();
    }

    public static int dip2px(float dpValue) {
        // Adding 0.5 before the cast rounds positive results to the nearest pixel: 10dp at density
        // 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dpValue * metrics.density + 0.5f);
    }

    public static int sp2px(float spValue) {
        return (int) (spValue * metrics.scaledDensity + 0.5f);
    }
}
