/*
 * Turns BigDecimal inventory quantities into display strings.
 */
package com.garneno.mdt.common.bean

import java.math.BigDecimal

object InventoryNumberForamt {

    fun formatInventoryNumber(num:BigDecimal) :String{
        // Rounds half-up to two places: 2.345 gives "2.35", 2 gives "2.00".
        return num.setScale(2, BigDecimal.ROUND_HALF_UP).toString()
    }

    fun subZeroAndDot(num:BigDecimal):String{
        var number = num.toString()
        // Trims only when a dot follows the first character: "12.500" becomes "12.5", "3.00"
        // becomes "3".
        if (number.indexOf(".") > 0){
            number = number.replace("0+?$".toRegex(), "");
            number = number.replace("[.]$".toRegex(), "");
        }
        return number;
    }
}
