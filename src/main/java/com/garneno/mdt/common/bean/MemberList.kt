/*
 * One page of members plus a flag saying whether another page exists.
 */
package com.garneno.mdt.common.bean

data class MemberList(
    val existsNextPage: Boolean,
    val memberInfoList: List<MemberInfo>
)
