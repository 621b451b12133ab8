/*
 * Chat-room long-connection message holding one queue state, read by Gson from the line key.
 */
package com.syvolio.telemedicine.data.bean

import com.google.gson.annotations.SerializedName

// 长连接 - 聊天室
class WsRoom : WsData() {
    @SerializedName("line")
    var queue = Queue()

    class Queue {
        @SerializedName("count")
        var inquiryCount: Int = 0
        @SerializedName("rejectFlag")
        var rejectFlag: Boolean = false
        @SerializedName("doctorid")
        var physicianId: String = ""
        // Stays at Int.MIN_VALUE when rows is missing, so absence differs from zero.
        @SerializedName("rows")
        var queueCount: Int = Int.MIN_VALUE
        @SerializedName("rejectReason")
        var rejectReason: String = ""
    }
}
