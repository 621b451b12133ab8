package com.syvolio.telemedicine.util

import android.content.Context
import android.graphics.Point
import android.util.DisplayMetrics
import android.view.WindowManager

/**
 * Screen sizes and unit conversion, in pixels.
 */
object DimenUtil {

    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        val resId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resId > 0) context.resources.getDimensionPixelSize(resId) else 0
    }

    @JvmStatic
    fun dip2px(context: Context, dpValue: Float): Int =
        (dpValue * context.resources.displayMetrics.density + 0.5f).toInt()

    /**
     * The width of the area the app may draw in.
     */
    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    /**
     * The height of the area the app may draw in, without the navigation bar.
     */
    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    /**
     * The full height of the display, navigation bar included.
     */
    @JvmStatic
    fun getScreenHeightReal(context: Context): Int {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager? ?: return getScreenHeight(context)
        val metrics = DisplayMetrics()
        @Suppress("DEPRECATION")
        wm.defaultDisplay.getRealMetrics(metrics)
        return metrics.heightPixels
    }

    /**
     * The height the navigation bar takes at the bottom, or 0 when there is none.
     */
    @JvmStatic
    fun getNavigationBarHeightIfRoom(context: Context): Int {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager? ?: return 0
        val size = Point()
        val realSize = Point()
        @Suppress("DEPRECATION")
        wm.defaultDisplay.getSize(size)
        @Suppress("DEPRECATION")
        wm.defaultDisplay.getRealSize(realSize)
        return if (realSize.y > size.y) realSize.y - size.y else 0
    }
}
