/*
 * Debounces clicks with one shared timestamp: isFastClick is true when 600 ms or less passed since
 * the previous read.
 */
package com.garneno.mdt.common.utils

object ClickUtils {
    private var lastClickTime: Long = 0

    // 间隔时间
    private const val MIN_CLICK_DELAY_TIME = 600

    /**
     * 判断是否快速点击
     */
    val isFastClick: Boolean
        get() {
            var flag = true
            val currentTime = System.currentTimeMillis()
            if (Math.abs(currentTime - lastClickTime) > MIN_CLICK_DELAY_TIME) {
                flag = false
            }
            // Updated even on fast reads, so steady tapping stays blocked: reads at 1000, 1500 and
            // 2000 ms give false, true, true.
            lastClickTime = currentTime
            return flag

        }
}
