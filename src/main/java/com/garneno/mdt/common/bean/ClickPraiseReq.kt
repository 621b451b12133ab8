/*
 * Identifies content, an optional likeId that may be null, and an integer operation.
 */
package com.garneno.mdt.common.bean

data class ClickPraiseReq(
    val contentId: String,
    val likeId: String?,
    val likeOperate: Int
)
