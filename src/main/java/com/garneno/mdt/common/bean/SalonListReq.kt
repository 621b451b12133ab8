/*
 * A salon list query; pubStatus and pageIndex are required, pageSize defaults to 20, and the other
 * filters are nullable.
 */
package com.garneno.mdt.common.bean

data class SalonListReq(
    val pubStatus: Int,
    val pageIndex: Int,
    val pageSize: Int = 20,
    val contentType: String? = null,
    val contentTag: String? = null,
    val pubUserId: String? = null,
    val contentDesc: String? = null
)
