/*
 * Wraps a single nullable integer result in a BaseModel response.
 */
package com.garneno.mdt.common.bean

data class IntBean(
    val data: Int?
) : BaseModel()
