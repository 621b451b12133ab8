/*
 * Plain pair of a bind flag and the merchant name reported with it.
 */
package com.garneno.mdt.common.bean

data class MerchantBindInfo(
    val isBind: Boolean,
    val merchantName: String
)
