/*
 * Links a physician to a queue through the lineId key and holds a count from the rows key.
 */
package com.syvolio.telemedicine.data.bean

import com.google.gson.annotations.SerializedName

class QueueSchedule {
    /**
     * 医生id
     */
    @SerializedName("doctorId")
    var physicianId = 0

    /**
     * 队列ID
     */
    @SerializedName("lineId")
    var queueId = 0

    @SerializedName("rows")
    var queueCount = 0
}
