package com.garneno.mdt.common.bean

/**
 * @param cancleOrders 待分单 拼邮为：异常取消
 */
data class OrderKindCountBean(val allOrders: Int, val finishOrders: Int, val cancleOrders: Int)
