/*
 * Carries one nullable integer as its data, extending BaseModel.
 */
package com.garneno.mdt.common.bean

data class CheckMiDianTongAccountBean(
    val data: Int?
) : BaseModel()
