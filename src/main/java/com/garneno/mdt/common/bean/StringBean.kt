/*
 * Carries a BaseModel response whose data is a single string that may be null.
 */
package com.garneno.mdt.common.bean

data class StringBean(
        val data: String?
) : BaseModel()
