package com.garneno.mdt.common.bean

/**
 * 会员详情
 */
data class MemberDetailBean(val data: MemberDetail) : BaseModel()
