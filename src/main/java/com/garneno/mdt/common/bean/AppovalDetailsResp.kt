/*
 * Response wrapper that carries a single AppovalDetails in data, alongside the BaseModel fields.
 */
package com.garneno.mdt.common.bean

data class AppovalDetailsResp(
    val data: AppovalDetails
):BaseModel()
