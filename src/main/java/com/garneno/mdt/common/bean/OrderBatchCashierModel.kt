/*
 * Wraps a list of batch cashiers under BaseModel, with an empty mutable list as default.
 */
package com.garneno.mdt.common.bean

data class OrderBatchCashierModel(val data: MutableList<OrderBatchCashier> = mutableListOf()) :
    BaseModel()
