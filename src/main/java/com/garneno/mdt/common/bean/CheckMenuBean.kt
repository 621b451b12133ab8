/*
 * Wraps a single untyped payload that may hold any value or null.
 */
package com.garneno.mdt.common.bean

data class CheckMenuBean(
    val data: Any?
) : BaseModel()
