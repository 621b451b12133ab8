/*
 * Immutable review record in which only isRead is a var, so it alone can change after
 * construction.
 */
package com.syvolio.telemedicine.data.bean

data class ReviewParty(
    val id: Long? = null,
    val interviewType: Int = 0, //类型
    val interviewId: Int? = 0, //id
    var isRead: Int = 0, //是否已读
    val rejectReason: String? = null, //驳回原因
    val rejectTime: String? = null //驳回时间
)
