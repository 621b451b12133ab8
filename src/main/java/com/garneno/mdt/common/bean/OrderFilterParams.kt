/*
 * Holds optional order-list filters and turns createTimeIndex into a yyyy-MM-dd date range ending
 * today, reading the clock on every call.
 */
package com.garneno.mdt.common.bean

import org.joda.time.DateTime

data class OrderFilterParams(
    var status: String? = null,
    var createTimeIndex: Int? = 3,
    var sourceType: String? = null,
    var logisticsPlatype: String? = null,
    var payType: String? = null,
    var prescriptionCategory: String? = null,
    var distributionType: String? = null,
    var content: String? = null,
    var abnormalType: String? = null,
    var payStatus: String? = null,
    var chainId: String? = null,
    var merchantIds: String? = null
) {
    /**
     * Index 0 returns today, 1 returns six days back (seven days counting today), 2 returns 29
     * back, and null or any other index returns 89 back.
     */
    fun getStartCreateTime(): String {
        return when (createTimeIndex) {
            0 -> DateTime().toString("yyyy-MM-dd")
            1 -> DateTime().minusDays(6).toString("yyyy-MM-dd")
            2 -> DateTime().minusDays(29).toString("yyyy-MM-dd")
            else -> DateTime().minusDays(89).toString("yyyy-MM-dd")
        }
    }

    /**
     * Always today, whatever the index.
     */
    fun getEndCreateTime(): String {
        return DateTime().toString("yyyy-MM-dd")
    }
}
