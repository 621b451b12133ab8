/*
 * Serializable chronic-disease prescription record; omitted fields default to placeholders such as
 * "--" or zero, and a single inquiry-time string is derived from them.
 */
package com.syvolio.telemedicine.data.bean

import java.io.Serializable

/**
 * 慢性病复诊配药
 */
data class ChronicDiseasePrescription(
    val interviewId: Int = 0, // 表示慢性病问诊编号
    val status: Int? = 0,
    val inquiryDate: String? = "--",
    val startTime: String? = "--",
    val endTime: String? = "--",
    val patientName: String? = "--", // 患者名
    val age: Int = 0,
    val ageMonth: Int = 0,
    val diseaseName: String? = "", // 病种，示例：高血压、糖尿病
    val drugList: List<ChronicDiseaseMedicine> = arrayListOf(), // 药品信息
    val reason: String? = "", // 驳回原因
    val drugClass: String? = "",
) : Serializable {
    /**
     * A null date becomes "" and null times become "-", so a null date with "09:00" and "09:30"
     * gives " 09:00 ~ 09:30".
     */
    val inquiryTime: String
        get() = "${inquiryDate ?: ""} ${startTime ?: "-"} ~ ${endTime ?: "-"}"
}
