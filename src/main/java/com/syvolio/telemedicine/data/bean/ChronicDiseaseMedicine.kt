package com.syvolio.telemedicine.data.bean

import java.io.Serializable

/**
 * 慢性病复诊配药--药品信息
 */
data class ChronicDiseaseMedicine(
    val drugName: String? = "", // 药品名称
    val specification:String? = "", // 规格
    val quantity:Int? = 0, // 药品数量
    val dosage: String? = "" // 服药剂量
) : Serializable
