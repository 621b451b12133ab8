/*
 * One page of member items with two task counts and a next-page flag.
 */
package com.garneno.mdt.common.bean

data class VisitMember(
    val memberInfoList: List<VisitMemberItem>? = null,
    val unVisitTaskCount: Int? = 0,
    val totalUnVisitTaskCount: Int? = 0,
    val existsNextPage: Boolean = false
)
