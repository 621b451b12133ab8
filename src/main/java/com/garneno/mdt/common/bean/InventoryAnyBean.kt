/*
 * Collects an arbitrary-count bill with its goods and counts all records and those with a nonzero
 * difference.
 */
package com.garneno.mdt.common.bean

import com.garneno.mdt.common.utils.AccountManager
import java.io.Serializable
import java.math.BigDecimal

data class InventoryAnyBean(
    val orgid: String? = AccountManager.getInstance().loginInfo.data.orgId,//机构
    var dates: String? = "",//盘点日期
    var caozy: String? = "",//操作员
    var whname: String? = "",//仓库
    var memo: String? = "",//备注
    var records: List<InventoryGood>? = ArrayList()
) : Serializable {

    fun getDiffNum(): String {
        var diff: Int = 0
        records?.forEach {
            try {
                // compareTo ignores scale, so "0.00" counts as equal to zero; counts that fail to
                // parse are skipped.
                if (BigDecimal(it.getAnyDiffShowCount()).compareTo(BigDecimal.ZERO) != 0) {
                    diff++
                }
            } catch (e: Exception) {
            }
        }
        return diff.toString()
    }

    fun getMerNum(): String {
        return (records?.size ?: 0).toString()
    }

}
