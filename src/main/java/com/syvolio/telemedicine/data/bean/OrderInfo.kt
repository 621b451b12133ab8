/*
 * Summarizes a prescription order: its count, whether online payment applies, and the total fee as
 * an Int.
 */
package com.syvolio.telemedicine.data.bean

import com.google.gson.annotations.SerializedName

/**
 * 处方单 - 订单信息
 */
class OrderInfo {
    /**
     * 处方数量
     */
    @SerializedName("count")
    var rxCount = 0

    /**
     * 是否需要消费
     */
    @SerializedName("isOnlinePay")
    var needPay = false

    @SerializedName("totalFee")
    var amount = 0 // 处方总金额
}
