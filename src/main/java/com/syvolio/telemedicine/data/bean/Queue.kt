/*
 * Queue status read through Gson, with server keys renamed to local names, such as incrementId to
 * id.
 */
package com.syvolio.telemedicine.data.bean

import com.google.gson.annotations.SerializedName

/**
 * Every numeric field starts at 0 except textTime, which starts at -1, so a missing
 * excellentWaitTime key reads as not available.
 */
class Queue {
    /**
     * 队列id
     */
    @SerializedName("incrementId")
    var id = 0

    /**
     * 医生id
     */
    @SerializedName("doctorId")
    var physicianId = 0

    /**
     * 药师id
     */
    @SerializedName("pharmacistId")
    var pharmacistId = 0

    /**
     * 等待人数
     */
    @SerializedName("waitCounts")
    var waitCount = 0

    /**
     * 问诊类型
     */
    @SerializedName("type")
    var inquiryType = 0

    /**
     * 等待时间 -1 无法获取
     */
    @SerializedName("excellentWaitTime")
    var textTime = -1
}
