/*
 * A page of record items with a visited count, a clerk name and a next-page flag.
 */
package com.garneno.mdt.common.bean

data class VisitRecord(
    val memberInfoList: List<VisitRecordItem>? = null,
    val visitedMemberCount: String? = "",
    val clerkName: String? = "",
    val existsNextPage: Boolean = false
)
