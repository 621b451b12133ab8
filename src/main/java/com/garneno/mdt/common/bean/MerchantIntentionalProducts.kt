package com.garneno.mdt.common.bean

import java.io.Serializable

/**
 * 签约意向品种的数据结构
 */
data class MerchantIntentionalProducts(
    // 是否开启服务
    var enable: String? = null,
    // 服务code
    var serviceCode: String? = null,

    // 服务名称
    var serviceName: String? = null
) : Serializable
