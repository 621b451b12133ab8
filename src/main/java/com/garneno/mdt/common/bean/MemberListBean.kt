/*
 * Extends BaseModel with a data field carrying one MemberList page.
 */
package com.garneno.mdt.common.bean

data class MemberListBean(
    val data: MemberList
) : BaseModel()
