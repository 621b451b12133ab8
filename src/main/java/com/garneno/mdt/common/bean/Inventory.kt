/*
 * Holds one inventory-count bill and maps its string status code and source to display text and
 * flags; status is the only mutable field, and the text and finish checks all read it.
 */
package com.garneno.mdt.common.bean

import java.io.Serializable

data class Inventory(
    var status: String? = "",
    val orgname: String? = "",
    val billcode: String? = "",
    val dates: String? = "",
    val caozy: String? = "",
    val whname: String? = "",
    val pdtype: String? = "",
    val locatname: String? = "",
    val institutionName: String? = "",
    val billno: String? = "",
    val kk_source: String? = "",//来源
    val isnew: Boolean? = false
) : Serializable {

    /**
     * 移动盘点
     * 任意盘点
     */
    fun isArbitrary(): Boolean {
        return "app" == this.kk_source
    }

    fun getAnyOrgName(): String {
        return "             $orgname"
    }

    // 1：待初盘，2：待初盘，3：待复盘，4：待执行，5：已完成
    fun getTypeText(): String {
        // Codes "1" and "2" share the same label; any other or null status gives an empty string.
        return when (status) {
            "1" -> "待初盘"
            "2" -> "待初盘"
            "3" -> "待复盘"
            "4" -> "待执行"
            "5" -> "已完成"
            else -> ""
        }
    }

    fun getDetailTypeText(): String {
        return when (status) {
            "1" -> "初盘"
            "2" -> "初盘"
            "3" -> "复盘"
            "4" -> "待执行"
            "5" -> "执行完成"
            else -> ""
        }
    }

    fun isFinish(): Boolean {
        // Status "4" counts as finished as well as "5", so isShowAnyTips is false for both.
        return status == "5" || status == "4"
    }

    fun isShowAnyTips(): Boolean {
        return !isFinish() && isArbitrary()
    }
}
