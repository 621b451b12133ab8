/*
 * Holds the data entered to create a pharmacy merchant: its type, name, credit code, region names
 * each paired with a code, address, contacts, recommendation source and drug license.
 */
package com.garneno.mdt.common.bean

/**
 * Every property defaults to null, so an empty instance can be built and then filled field by
 * field.
 */
data class MerchantInfoCreateBean(
    var userAgentId: String? = null,

    // 药房类型
    var pharmacyType: String? = null,

    // 门店名称
    var name: String? = null,

    // 统一信用代码
    var unifiedCreditCode: String? = null,

    // 省名称
    var provinceName: String? = null,
    var provinceCode: String? = null,

    // 市名称
    var cityName: String? = null,
    var cityCode: String? = null,

    // 区县名称
    var divisionName: String? = null,
    var divisionCode: String? = null,

    // 详细地址
    var address: String? = null,

    // 负责人
    var managerName: String? = null,

    // 联系电话
    var contactMobile: String? = null,

    // 商家电话
    var merchantTel: String? = null,

    // 推荐来源
    var recommendedSource: String? = null,

    // 药品经营许可证
    var drugBusinessLicense: String? = null
)
