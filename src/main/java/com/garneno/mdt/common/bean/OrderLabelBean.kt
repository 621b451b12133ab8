package com.garneno.mdt.common.bean

import java.io.Serializable

/**
 * labelCode	string	label编码标识	false	medical：门急诊; traditionalChinese：中成药；chineseHerbal:中草药；chineseMedicine:中草药（颗粒剂）；supplements:营养；careFor:居家护理；acupuncture:针灸；
 * labelName	string	label名称
 */
data class OrderLabelBean(
    val labelCode:String,
    val labelName:String): Serializable
