package com.garneno.mdt.common.bean

import java.io.Serializable

/**
 * Describe: 商家售后单列表页
 */
data class AfterSalesOrderList(
    val afterSalesItemList: List<MerItem>? = null,
    val refundTime: String? = null,
    val refundAmount: String? = null,
    val thirdRefundId: String? = null,
    val afterSalesId: String? = null,
) : Serializable
