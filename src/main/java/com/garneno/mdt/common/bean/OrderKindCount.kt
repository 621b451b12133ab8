/*
 * Wraps one non-null OrderKindCountBean of order totals in BaseModel.
 */
package com.garneno.mdt.common.bean

data class OrderKindCount(val data: OrderKindCountBean) : BaseModel()
