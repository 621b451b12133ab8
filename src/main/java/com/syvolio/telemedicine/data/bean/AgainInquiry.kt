package com.syvolio.telemedicine.data.bean

/**
 * @description 再次问诊
 */
data class AgainInquiry(
    val type:Int?,
    val department:String?,
    val excellentInquiry:Int?)
