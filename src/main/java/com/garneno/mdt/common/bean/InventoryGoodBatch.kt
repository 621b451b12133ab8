/*
 * Holds one batch line of a stock count, keeping quantities as strings and turning them into
 * numbers only when they are read. Each getter parses its text with BigDecimal, uses zero when the
 * text is empty or not a number, and passes the result to InventoryNumberForamt. The difference
 * methods compare stock or placenum with the entered editnum.
 */
package com.garneno.mdt.common.bean

import java.io.Serializable
import java.math.BigDecimal

/**
 *
 * 盘点 - 商品列表
 */

data class InventoryGoodBatch(
    var isCheck: Boolean = false,
    val angleid: String? = null,
    val batchcode: String? = null,
    var editnum: String? = null,
    var addnum: String? = null,
    val stock: String = "",
    val kk_bfstock: String? = ""
) : Serializable {

    //实盘数量,判断
    var placenum: String = ""
        get() {
            // Stored text that does not parse reads back as formatted zero, so this getter never
            // fails on bad input.
            var data = BigDecimal(0)
            try {
                data = BigDecimal(field)
            } catch (e: Exception) {
            }
            return InventoryNumberForamt.formatInventoryNumber(data)
        }

    //输入的实盘数量，填报/保存
    var actualnum: String = ""
        get() {
            var data = BigDecimal(0)
            try {
                data = BigDecimal(field)
            } catch (e: Exception) {
            }
            return InventoryNumberForamt.subZeroAndDot(data)
        }


    //出库显示库存
    fun getShowStock(): String {
        // Starts from placenum's formatted value, which stock replaces whenever stock parses, so
        // placenum shows only when stock is empty or not numeric.
        var data = BigDecimal(placenum)
        try {
            data = BigDecimal(stock)
        } catch (e: Exception) {
        }
        return InventoryNumberForamt.formatInventoryNumber(data)
    }

    //显示库存与盘点数量的差值
    fun getDiffShowActualCount(): String? {
        var dStore = BigDecimal(0)
        var dCount = BigDecimal(0)
        try {
            dStore = BigDecimal(stock)
        } catch (e: Exception) {
        }
        try {
            dCount = BigDecimal(editnum)
        } catch (e: Exception) {
        }
        // The sign is dropped: stock 10 with editnum 12 gives "2", the same as stock 12 with
        // editnum 10.
        return InventoryNumberForamt.subZeroAndDot(dStore.subtract(dCount).abs())
    }

    //出库显示盈亏
    fun getDiffCount(): String {
        var dStore = BigDecimal(0)
        var dCount = BigDecimal(0)
        try {
            // Same unsigned difference as above, but measured from placenum instead of stock.
            dStore = BigDecimal(placenum)
        } catch (e: Exception) {
        }
        try {
            dCount = BigDecimal(editnum)
        } catch (e: Exception) {
        }
        return InventoryNumberForamt.subZeroAndDot(dStore.subtract(dCount).abs())
    }

    //填报界面的盘点数量展示
    fun getShowCount(): String {
        var data = BigDecimal(0)
        try {
            data = BigDecimal(editnum)
        } catch (e: Exception) {
        }
        return InventoryNumberForamt.subZeroAndDot(data)
    }

    fun getAddNum(): String {
        // The entered count (editnum) is sent as addnum. An empty or non-numeric value falls back
        // to zero, as in getShowCount.
        var data = BigDecimal(0)
        try {
            data = BigDecimal(editnum)
        } catch (e: Exception) {
        }
        return InventoryNumberForamt.formatInventoryNumber(data)
    }


}
