/*
 * Pairs a shop's name and id, and neither field may be null.
 */
package com.garneno.mdt.common.bean

data class ShopInfo(
        val merchantName: String,//店铺名
        val merchantId: String//店铺id
)
