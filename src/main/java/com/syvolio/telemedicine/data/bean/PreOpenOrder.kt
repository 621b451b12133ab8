/*
 * One pre-opened order entry, where datetime and patientName may be null and drugType defaults to
 * 1.
 */
package com.syvolio.telemedicine.data.bean

import java.io.Serializable

data class PreOpenOrder(
    val interviewId: Int = 0,
    val orderNum: String = "",
    val datetime: String? = "",
    val patientName: String? = "",
    val orderStatus: Int = 0,
    val drugType: Int = 1,
) : Serializable
