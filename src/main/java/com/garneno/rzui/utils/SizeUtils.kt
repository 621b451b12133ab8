package com.garneno.rzui.utils

import android.content.Context

object SizeUtils {

    fun Context.dp2px(dpValue: Float): Int {
        val scale = resources.displayMetrics.density
        // Adding 0.5 before truncating rounds non-negative results, e.g. 1.5 dp at density 3 gives
        // 4.5 + 0.5, which becomes 5 px.
        return (dpValue * scale + 0.5f).toInt()
    }

    /**
     * The same conversion called as SizeUtils.dp2px(context, dp); the JVM name keeps it apart from
     * the extension above.
     */
    @JvmName("dp2pxOf")
    fun dp2px(context: Context, dpValue: Float): Int = context.dp2px(dpValue)

}
