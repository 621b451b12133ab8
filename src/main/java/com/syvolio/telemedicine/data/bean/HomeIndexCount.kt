/*
 * Holds four counts as nullable strings; each one left out of the constructor defaults to empty.
 */
package com.syvolio.telemedicine.data.bean

data class HomeIndexCount(
    val prescriptionNum: String? = "",
    val patient: String? = "",
    val auditnum: String? = "",
    val doctorNum: String? = ""
)
