/*
 * Long-connection message whose Gson-read payload is a physician id plus a list of queue rows,
 * each pairing an id with a count.
 */
package com.syvolio.telemedicine.data.bean

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

// 长连接 - 医生列表
class WsPhysician : WsData() {
    @SerializedName("queueDoctorId")
    var physicianId: Int = 0
    @SerializedName("queuerows")
    var queues: List<Queue> = ArrayList()

    class Queue {
        @SerializedName("id")
        var id = 0
        @SerializedName("linenumber")
        var count = 0
    }
}
