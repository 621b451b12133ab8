/*
 * Wraps a VisitMember page as the data field of a BaseModel subclass.
 */
package com.garneno.mdt.common.bean

data class VisitMemberBean(
    val data: VisitMember
) : BaseModel()
