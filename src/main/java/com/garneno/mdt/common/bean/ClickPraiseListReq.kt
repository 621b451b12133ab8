/*
 * Identifies content by id plus a page index and size; ranges unchecked.
 */
package com.garneno.mdt.common.bean

data class ClickPraiseListReq(
    val contentId: String,
    val pageIndex: Int,
    val pageSize: Int
)
