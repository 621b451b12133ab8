/*
 * Wraps one non-null OrderBatchBean under BaseModel as its data.
 */
package com.garneno.mdt.common.bean

data class OrderBatchModel(val data: OrderBatchBean) : BaseModel()
