/*
 * Serializable filter entry holding a status type, a display text and a count, with named
 * constants for the status codes.
 */
package com.syvolio.telemedicine.data.bean

import java.io.Serializable

/**
 * 慢性病拆方配药
 */
data class ChronicDiseasePrescriptionFilter(
    val type: Int = 0,        // 0  全部  1 待审核  2 已审核  3 已驳回
    val text: String? = "",
    val num: Int = 0,
) : Serializable {
    /**
     * Values for type: 0 to 3 mirror the list beside that field, and 4 is an extra status outside
     * it.
     */
    companion object {
        const val STATUS_CHRONIC_DISEASE_ALL = 0                    //全部
        const val STATUS_CHRONIC_DISEASE_NOT_AUDITED = 1             //待审核
        const val STATUS_CHRONIC_DISEASE_DISEASE_QUALIFIED = 2       //已审核
        const val STATUS_CHRONIC_DISEASE_DISEASE_UNQUALIFIED = 3     //已驳回
        const val STATUS_CHRONIC_DISEASE_DISEASE_UNAPPLICATION = 4   //未申请
    }
}
