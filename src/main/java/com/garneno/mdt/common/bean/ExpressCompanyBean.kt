/*
 * Extends BaseModel and carries the express company entries as its data list.
 */
package com.garneno.mdt.common.bean

data class ExpressCompanyBean(
    val data: List<ExpressCompanyData>
): BaseModel()
