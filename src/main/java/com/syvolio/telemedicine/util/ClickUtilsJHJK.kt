/*
 * Reports whether a read comes within 600 ms of the previous read, using one timestamp shared by
 * every caller.
 */
package com.syvolio.telemedicine.util

object ClickUtilsJHJK {
    private var lastClickTime: Long = 0
    private const val MIN_CLICK_DELAY_TIME = 600

    val isFastClick: Boolean
        get() {
            var flag = true
            val currentClickTime = System.currentTimeMillis()
            if (Math.abs(currentClickTime - lastClickTime) <= MIN_CLICK_DELAY_TIME) {
                flag = true
            } else {
                flag = false
            }
            // Updated on every read, so reads at 1000, 1500 and 2000 ms give false, true, true; a
            // steady stream under 600 ms apart never passes.
            lastClickTime = currentClickTime
            return flag
        }
}
