/*
 * Wraps a nullable Boolean payload in the shared BaseModel response shape.
 */
package com.garneno.mdt.common.bean

data class OrderInterceptModel(val data: Boolean?) : BaseModel()
