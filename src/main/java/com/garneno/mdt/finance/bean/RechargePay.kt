/*
 * Holds a header int, a name, a price string and a mutable isSelect flag.
 */
package com.garneno.mdt.finance.bean

import java.text.DecimalFormat

data class RechargePay(
    val ivHeader: Int,
    val name: String,
    val availablePrice: String,
    var isSelect: Boolean,
) {
    fun getAvailablePriceString(): String {
        var s = "--"
        if (availablePrice != "--") {
            val df = DecimalFormat()
            // There is no grouping and always two decimals, so 1234.5 gives 1234.50.
            df.applyPattern("##################0.00")
            s = df.format(availablePrice.toDouble())
        }
        return s
    }
}
