/*
 * Picks one of three default salon drawables from an id, and formats salon timestamps, showing the
 * year only when outside sysTime's year.
 */
package com.garneno.mdt.common.bean

import com.blankj.utilcode.util.TimeUtils
import com.garneno.mdt.R
import com.garneno.mdt.common.utils.isThisYear
import com.garneno.mdt.ui.salon.SalonLabelStorage
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 描述:根据沙龙的id,在三张预置的图片内部选取1张,作为沙龙的默认图片
 */
fun salonRandomPhotoById(id: String): Int {
    // Non-numeric ids give null and negative ids give rem -1 or -2, so both fall to avatar_1; e.g.
    // id 7 → rem 1 → avatar_2.
    return when (id.toLongOrNull()?.rem(3)) {
        1L -> R.drawable.ic_salon_avatar_2
        2L -> R.drawable.ic_salon_avatar_3
        else -> R.drawable.ic_salon_avatar_1
    }
}

fun showSalonTime(time: Long?): String {
    // A null or zero time yields an empty string rather than a 1970 date.
    return if (time != null && time != 0L) {
        if (isThisYear(time, SalonLabelStorage.sysTime)) {
            TimeUtils.millis2String(
                time,
                SimpleDateFormat("MM-dd HH:mm", Locale.getDefault())
            )
        } else {
            TimeUtils.millis2String(
                time,
                SimpleDateFormat("yy-MM-dd HH:mm", Locale.getDefault())
            )
        }
    } else {
        ""
    }
}
