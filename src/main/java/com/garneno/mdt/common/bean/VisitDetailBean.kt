/*
 * Wraps one VisitMemberItem as the data of a BaseModel response.
 */
package com.garneno.mdt.common.bean

data class VisitDetailBean(
        val data: VisitMemberItem
) : BaseModel()
