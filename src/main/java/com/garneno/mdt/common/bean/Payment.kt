package com.garneno.mdt.common.bean

import java.io.Serializable

/**
 * 订单交易信息
 */
data class Payment(
        val orderId: String, // 订单编号
        val payType: Int, // 交易类型
        val payTypeText: String, // 交易类型文本
        val tradeAmount: String, // 交易金额
        val refundAmount: String, // 退款金额
        val tradeNo: String, // 交易流水号
        val refundId: String, // 退款流水号
        val sellerNo: String, // 卖方用户编号
        val tradeStatus: Int,// 交易状态
        val refundStatus: Int, // 退款状态
        val payTime: Long,// 交易时间
        val refundTime: Long// 退款时间
) : Serializable
