package com.garneno.rzui.filter.util;

import android.content.Context;

/**
 * Unit conversion for the filter views.
 */
public class UIUtil {

    /**
     * dp to whole pixels, rounded.
     */
    public static int dp(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
