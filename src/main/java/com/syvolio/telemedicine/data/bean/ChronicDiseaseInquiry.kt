package com.syvolio.telemedicine.data.bean

import java.io.Serializable

/**
 * 慢性病问诊信息
 * @param interviewId 表示慢性病问诊单号
 */
data class ChronicDiseaseInquiry(
    var interviewId: String?, // 表示慢性病问诊编号
    var doctorInfo: ChronicDiseaseInquiryDoctor?, // 医生信息
    var prescription: HashMap<Any, Any>?, // 处方信息
) : Serializable
