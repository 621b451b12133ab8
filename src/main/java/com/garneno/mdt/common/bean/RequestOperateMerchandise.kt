/*
 * Merchandise operation request; every field is a nullable var defaulting to null, with stock and
 * price as strings.
 */
package com.garneno.mdt.common.bean

data class RequestOperateMerchandise(
        var ztSkuCode: String? = null,
        var merchantId: String? = null,
        var channelServiceCode: String? = null,
        var stock: String? = null,
        var price: String? = null,
        var upDownState: Int? = null
)
