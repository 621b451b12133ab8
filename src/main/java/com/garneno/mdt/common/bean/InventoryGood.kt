/*
 * Models one good in a stock count: who the good is, its book quantity (placenum), its counted
 * quantity (actualnum), its stock, and an optional list of batches. Every quantity is kept as a
 * string and parsed into BigDecimal each time it is read, and in most places a value that fails to
 * parse is taken as 0. The item-level members compare placenum or stock with actualnum. The
 * batch-level methods first sum the same values over batchlist, then compare those sums. Every
 * string result is built by InventoryNumberForamt.
 */
package com.garneno.mdt.common.bean

import com.garneno.mdt.R
import java.io.Serializable
import java.math.BigDecimal

/**
 * 盘点商品对象
 */
data class InventoryGood(

        var isCheck: Boolean = false, // 列表界面是否勾选
        var isExpand: Boolean = false, // 批号标题item是否展开
        val goodsid: String? = null,
        val goodscode: String? = null,
        val goodsname: String? = null,
        val goodsspec: String? = null,
        val manufacturer: String? = null,
        val unit: String? = null,
        var locatname: String? = null,
        val angleid: String? = null, // 角度id
        val batchcode: String? = null, // 批号
        val batchlist: MutableList<InventoryGoodBatch>? = null,
        val barcode: String? = null, // 条码

        val costprice: String? = null, // 进价
        val saleprice: String? = null, // 售价
        var isEdit: Boolean = false, // 标题item计数是否可以编辑
        var isSelected: Boolean = false,

        /*真正库存*/
        val stock: String = "" // 在库数量
) : Serializable {

    /*账面数量*/
    var placenum: String = "" // 账面数量
        get() {
            // The stored string is parsed on each read, and an empty or non-numeric value falls
            // back to 0 before formatting.
            var tmp = BigDecimal(0)
            try {
                tmp = BigDecimal(field)
            } catch (e: Exception) {
            }

            return InventoryNumberForamt.formatInventoryNumber(tmp)
        }

    /**
     * Setting this stores the raw text, and reading it goes through the same parse-or-0 formatting
     * as placenum.
     */
    var actualnum: String = "" // 实际数量
        get() {
            var tmp = BigDecimal(0)
            try {
                tmp = BigDecimal(field)
            } catch (e: Exception) {
            }

            return InventoryNumberForamt.formatInventoryNumber(tmp)
        }

    /* 比较库存和盘点数：盈亏数量 = 在库数量（stock）－ 盘点数量*/
    var diffShowActualCount: String = "0" // 盈亏数量
        get() {
            // The result is computed on every read from stock and the formatted actualnum, so
            // whatever is assigned to this property is not what is returned. For example, stock
            // "10" and actualnum "7" give 3.
            var stockTmp  = BigDecimal(0)
            var actualnumTmp  = BigDecimal(0)
            try {
                stockTmp = BigDecimal(stock)
            }catch (e:Exception){
            }

            try {
                actualnumTmp = BigDecimal(actualnum)
            }catch (e:Exception){
            }

            return InventoryNumberForamt.formatInventoryNumber((stockTmp.subtract(actualnumTmp)))
        }

    /*比较账面和盘点数*/
    var diffShowCount: String = "0" // 差异数量 也就是盈亏数量
        get() {
            // The sign is kept: book quantity 5 and counted 8 give -3.
            var placenumTmp = BigDecimal(0)
            var actualnumTmp = BigDecimal(0)

            try {
                placenumTmp = BigDecimal(placenum)
            } catch (e: Exception) {
            }

            try {
                actualnumTmp = BigDecimal(actualnum)
            } catch (e: Exception) {
            }

            return InventoryNumberForamt.formatInventoryNumber(placenumTmp.subtract(actualnumTmp))
        }

    val showStock: String // 在库数量
        get() {
            // The result is stock when it parses, and otherwise the book quantity. For example,
            // stock "" and placenum "5" show 5.
            var tmp  = BigDecimal(placenum)
            try {
                tmp = BigDecimal(stock)
            }catch (e:Exception){
            }

            return InventoryNumberForamt.formatInventoryNumber(tmp)
        }

    val diffCountZero: Boolean // 比较账面数和盘点数
        get() {
            var placenumTmp = BigDecimal(0)
            var actualnumTmp = BigDecimal(0)

            try {
                placenumTmp = BigDecimal(placenum)
            } catch (e: Exception) {
            }

            try {
                actualnumTmp = BigDecimal(actualnum)
            } catch (e: Exception) {
            }

            // compareTo ignores scale, so "2.0" against "2" still counts as no difference.
            return (placenumTmp.subtract(actualnumTmp)).compareTo(BigDecimal(0)) == 0
        }

    /* status 为 3 时与在库数量比较，否则与账面数量比较；无差异返回 0 */
    fun showProfitLossIcon(status: Int): Int {
        var placenumTmp = BigDecimal(0)
        var actualnumTmp = BigDecimal(0)
        try {
            // The result is base minus counted. A count of 12 against a base of 10 gives -2, which
            // picks ic_profit. A count of 8 gives 2, which picks ic_loss.
            placenumTmp = BigDecimal(if (status == 3) stock else placenum)
        } catch (e: Exception) {
        }

        try {
            actualnumTmp = BigDecimal(actualnum)
        } catch (e: Exception) {
        }

        val result = placenumTmp.subtract(actualnumTmp)

        // BigDecimal.compareTo only returns -1, 0 or 1, so these three branches cover every case.
        return when (result.compareTo(BigDecimal(0))) {
            -1 -> R.drawable.ic_profit
            1 -> R.drawable.ic_loss
            else -> 0
        }
    }

    /**----------------------------每批次计数---------------------------------------------------*/
    /*批号的库存数量求和*/
    fun getBfStockNum(): String {
        var sum = BigDecimal(0)
        try {
            // A null batchlist sums to 0. A batch whose value is empty or does not parse counts as
            // 0, and the batches after it are still added.
            batchlist?.forEach {
                sum = sum.add(it.kk_bfstock?.toBigDecimalOrNull() ?: BigDecimal(0))
            }
        } catch (e: Exception) {
        }

        // A null kk_bfstock also counts as 0 through the elvis fallback.
        return InventoryNumberForamt.formatInventoryNumber(sum)
    }

    fun getAnyPlacenum(): String {
        // Unlike getBfStockNum, a batch value that fails to parse throws out of the whole loop.
        // The sum built so far is then returned, so batches "2", "x", "3" give 2.
        var sum = BigDecimal(0)
        try {
            batchlist?.forEach {
                sum = sum.add(BigDecimal(it.placenum))
            }
        } catch (e: Exception) {
        }

        return InventoryNumberForamt.formatInventoryNumber(sum)
    }

    fun getAnyEditPlaceNum(): String {
        // This is the same partial-sum behaviour as getAnyPlacenum, but the result goes through
        // subZeroAndDot instead of formatInventoryNumber.
        var sum = BigDecimal(0)
        try {
            batchlist?.forEach {
                sum = sum.add(BigDecimal(it.placenum))
            }
        } catch (e: Exception) {
        }

        return InventoryNumberForamt.subZeroAndDot(sum)
    }

    fun getAnyActualnum(): String { // 所有的批号item 实际数量求和
        // A batch whose actualnum fails to parse stops the loop, and only the batches before it
        // are counted.
        var sum = BigDecimal(0)
        try {
            batchlist?.forEach {
                sum = sum.add(BigDecimal(it.actualnum))
            }
        } catch (e: Exception) {
        }

        return InventoryNumberForamt.formatInventoryNumber(sum)
    }

    fun getAnyEditActualNum(): String { // 所有的批号item 实际数量求和
        // This computes the same sum as getAnyActualnum, formatted with subZeroAndDot.
        var sum = BigDecimal(0)
        try {
            batchlist?.forEach {
                sum = sum.add(BigDecimal(it.actualnum))
            }
        } catch (e: Exception) {
        }

        return InventoryNumberForamt.subZeroAndDot(sum)
    }

    fun getDetailDiffShowCount(): String { // 盈亏数量
        // Both sums are the formatted strings from the batch methods, parsed back into numbers.
        var actualnumTmp = BigDecimal(0)
        var bfStockNumTmp = BigDecimal(0)

        try {
            bfStockNumTmp = BigDecimal(getBfStockNum())
        } catch (e: Exception) {
        }

        try {
            actualnumTmp = BigDecimal(getAnyActualnum())
        } catch (e: Exception) {
        }

        // abs() drops the sign, so a stock sum of 5 against a counted sum of 8 and the reverse
        // both give 3.
        return InventoryNumberForamt.formatInventoryNumber(((bfStockNumTmp.subtract(actualnumTmp)).abs()))
    }

    fun getAnyDiffShowCount(): String // 差异数量 也就是盈亏数量
    {
        // Book-quantity sum minus counted sum over all batches, keeping the sign.
        var placenumTmp = BigDecimal(0)
        var actualnumTmp = BigDecimal(0)
        try {
            placenumTmp = BigDecimal(getAnyPlacenum())
        } catch (e: Exception) {
        }

        try {
            actualnumTmp = BigDecimal(getAnyActualnum())
        } catch (e: Exception) {
        }
        return InventoryNumberForamt.formatInventoryNumber((placenumTmp.subtract(actualnumTmp)))
    }

    fun getAnyEditDiffShowCount(): String // 有编辑时候盈亏数量
    {
        // Both sums come from the formatInventoryNumber versions, not the Edit ones, and only the
        // final difference is passed through subZeroAndDot.
        var placenumTmp = BigDecimal(0)
        var actualnumTmp = BigDecimal(0)
        try {
            placenumTmp = BigDecimal(getAnyPlacenum())
        } catch (e: Exception) {
        }

        try {
            actualnumTmp = BigDecimal(getAnyActualnum())
        } catch (e: Exception) {
        }
        return InventoryNumberForamt.subZeroAndDot((placenumTmp.subtract(actualnumTmp)))
    }

    fun getAnyDiffCountZero(): Boolean {
        var placenumTmp = BigDecimal(0)
        var actualnumTmp = BigDecimal(0)
        try {
            placenumTmp = BigDecimal(getAnyPlacenum())
        } catch (e: Exception) {
        }

        try {
            actualnumTmp = BigDecimal(getAnyActualnum())
        } catch (e: Exception) {
        }

        // This is the batch-level counterpart of diffCountZero, and scale again does not matter
        // for the zero test.
        return placenumTmp.subtract(actualnumTmp).compareTo(BigDecimal(0)) == 0
    }
}
