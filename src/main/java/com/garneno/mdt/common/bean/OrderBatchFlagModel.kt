/*
 * Wraps a single non-null Boolean under BaseModel as its data.
 */
package com.garneno.mdt.common.bean

data class OrderBatchFlagModel(val data: Boolean) : BaseModel()
