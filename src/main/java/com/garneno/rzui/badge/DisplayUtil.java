/*
 * Converts between dp and pixels using the screen density.
 */
package com.garneno.rzui.badge;

import android.content.Context;

public class DisplayUtil {

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds positive results to the nearest integer: 1dp at
        // density 2.75 gives 3.25, so 3.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dp(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
