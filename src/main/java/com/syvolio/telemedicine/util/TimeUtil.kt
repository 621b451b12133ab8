package com.syvolio.telemedicine.util

import java.util.Locale

object TimeUtil {

    /**
     * A duration in seconds as a clock: "mm:ss", or "HH:mm:ss" from one hour on; 75 gives "01:15".
     */
    @JvmStatic
    fun formatTime2(seconds: Int): String {
        val total = if (seconds < 0) 0 else seconds
        val hours = total / 3600
        val minutes = total % 3600 / 60
        val secs = total % 60
        return if (hours > 0) String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, secs)
        else String.format(Locale.getDefault(), "%02d:%02d", minutes, secs)
    }
}
