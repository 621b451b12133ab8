/*
 * Pairs a recharge price text with a selection flag and a type.
 */
package com.garneno.mdt.finance.bean

import java.text.DecimalFormat

data class RechargePrice(var price: String, var isSelect: Boolean,val type: Int){
    val priceDouble: String
        get() = DecimalFormat().let {
            it.applyPattern("##################0.00")
            it.format(price.toDouble())
        }
}
