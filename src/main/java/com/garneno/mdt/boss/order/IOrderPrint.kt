/*
 * Contract for printing a single non-null Order.
 */
package com.garneno.mdt.boss.order

import com.garneno.mdt.common.bean.Order

interface IOrderPrint {
    fun printOrder(order: Order)
}
