/*
 * Describes a freebie line and formats it for display as name, spec and a whole-number quantity.
 */
package com.garneno.mdt.common.bean

import java.io.Serializable

/**
 * 赠品
 */
data class FreebiesItem(
    val freebies_type: Int? = 0,
    val entity_id: Long? = 0,//明细表id
    val name: String? = null,//名称
    val spec: String? = null,//规格
    val unit: String? = null,
    val nums: String? = null,//数量
    val status: Int? = 0,//0=未领取 1=已领取
    val isOverdue: Int? = 0//1=兑换码过期
) : Serializable {

    fun getDisplayDesc(): String {
        var numStr = "1"
        nums?.let {
            try {
                // nums "2.5" becomes "2" by truncation; a null or unparseable value leaves the
                // default "1".
                numStr = it.toDouble().toInt().toString()
            } catch (_: Throwable) {
            }
        }
        return "$name${spec ?: ""}" + "x${numStr}"
    }
}
