/*
 * Gathers inventory query parameters, all optional; an omitted orgid is read from the current
 * login info each time an instance is built, and an omitted pagesize is 10.
 */
package com.garneno.mdt.common.bean

import com.garneno.mdt.common.utils.AccountManager

data class InventoryCommonParams(
    val orgid: String? = AccountManager.getInstance().loginInfo.data.orgId,//机构id
    val billno: String? = null,//盘点单号
    val goodsid: String? = null,//商品编码
    val key: String? = null,//过滤条件：商品/批号
    val status: Int? = null,//筛选状态
    val type: Int? = null,//盘点类型
    val billType: Int? = null,//盘点类型
    val uptype: String? = null,
    var pageindex: Int? = null,
    val pagesize: Int = DEFPAGESIZE,
    var userName: String? = null,
    var kk_source: String? = null,
    val filter: Int? = null//损益筛选：0 全部，1 报损，2 报溢
) {

    companion object {
        /**
         * Page size used when a caller gives none.
         */
        const val DEFPAGESIZE = 10
    }
}
