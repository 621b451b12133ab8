package com.syvolio.telemedicine.data.bean

import java.io.Serializable

/**
 * 慢性病问诊医生信息
 */
data class ChronicDiseaseInquiryDoctor(
    var head: String?, // 头像
    var doctorName: String?, // 医生名称
    var doctorid:Int // 医生ID
) : Serializable
