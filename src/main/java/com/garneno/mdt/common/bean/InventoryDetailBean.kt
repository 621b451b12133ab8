/*
 * Holds an inventory count's header fields and its goods list, and derives two display counts from
 * that list: goods whose difference is nonzero, and all goods.
 */
package com.garneno.mdt.common.bean

import com.garneno.mdt.common.utils.AccountManager
import java.io.Serializable
import java.math.BigDecimal

data class InventoryDetailBean(
    val orgid: String? = AccountManager.getInstance().loginInfo.data.orgId,//机构id
    var dates: String? = "",//盘点日期
    var caozy: String? = "",//	经办人
    var whname: String? = "",//库房名称
    var memo: String? = "",//备注

    var records: MutableList<InventoryGood>? = ArrayList()
) : Serializable {
    // 统计差异数量不为零的商品数，无法解析的数量跳过
    fun getDiffNum(): String {
        var num = 0
        records?.apply {
            for (it in records!!) {
                try {
                    // compareTo ignores scale, so "0.00" counts as zero and is skipped, while "-1"
                    // or "2.5" adds one.
                    if (BigDecimal(it.getAnyDiffShowCount()).compareTo(BigDecimal.ZERO) != 0) {
                        num += 1
                    }
                } catch (e: Exception) {
                }
            }
        }
        return num.toString()
    }

    /**
     * A null records list gives "0".
     */
    fun getMerNum(): String {
        return (records?.size ?: 0).toString()
    }
}
