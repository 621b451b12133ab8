/*
 * Drug record with price fields kept as strings; getPrice formats avgPrice.
 */
package com.garneno.mdt.common.bean

import java.text.DecimalFormat

data class RegularPurchaseDrug(
        val drugPic: String, // url
        val drugName: String,
        val specification: String,
        val packingUnit: String,
        val manufacturer: String,
        val avgPrice: String,
        val buyTimes: String
) {
    fun getPrice(): String {
        // The pattern always gives two decimals, e.g. 3.5 becomes 3.50 and 12 becomes 12.00.
        val df = DecimalFormat("0.00")
        return df.format(avgPrice.toDouble())
    }
}
