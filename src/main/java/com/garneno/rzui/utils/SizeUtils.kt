package com.garneno.rzui.utils

import android.content.Context

object SizeUtils {

    fun Context.dp2px(dpValue: Float): Int {
        val scale = resources.displayMetrics.density
        // Adding 0.5 before truncating rounds non-negative results, e.g. 1.5 dp at density 3 gives
        // 4.5 + 0.5, which becomes 5 px.
        return (dpValue * scale + 0.5f).toInt()
    }

}
