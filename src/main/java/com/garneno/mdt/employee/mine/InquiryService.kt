package com.garneno.mdt.employee.mine

/**
 * @description 服务项：类型、图标
 **/
data class InquiryService(
    val type: InquiryServiceEnum,
    val icon: Int
)
