/*
 * Maps a service contract from JSON, with integer codes for its type and state in the companion
 * object. Type marks a contract that runs by time or by count, and the two counters hold consumed
 * uses and the quantity.
 */
package com.syvolio.telemedicine.data.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class Contract : Serializable {
    @SerializedName("contractid")
    var id = 0

    @SerializedName("amount")
    var amount = 0

    @SerializedName("consumecount")
    var useCount = 0

    /**
     * Both counters are plain integers, and no remaining count is stored.
     */
    @SerializedName("quantity")
    var totalCount = 0

    @SerializedName("starttime")
    var timeStart = ""

    @SerializedName("endtime")
    var timeEnd = ""

    /**
     * A missing type falls back to TYPE_TIME, and a missing state falls back to STATE_STOP.
     */
    @SerializedName("contracttype")
    var type = TYPE_TIME

    @SerializedName("istermination")
    var state = STATE_STOP


    /**
     * Here state 1 means stopped, while in Contract2 the codes are strings and "1" means normal.
     */
    companion object {
        // 合同类型
        const val TYPE_TIME = 1	// 按照时间合同
        const val TYPE_COUNT = 2	// 按次合同

        // 合同状态
        const val STATE_STOP = 1	// 已终止
        const val STATE_NORMAL = 2	// 正常
        const val STATE_EXPIRE = 3	// 过期
        const val STATE_PAUSE = 4	// 中止
    }
}
