/*
 * Paged list query by content id; isDeleted defaults to 0 when omitted.
 */
package com.garneno.mdt.common.bean

data class CommentsListReq(
    val contentId: String,
    val pageIndex: Int,
    val pageSize: Int,
    val isDeleted: Int = 0
)
