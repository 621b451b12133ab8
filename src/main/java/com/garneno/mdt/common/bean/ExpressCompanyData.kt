/*
 * One express company entry with its id, display name and code, as held in ExpressCompanyBean's
 * data list.
 */
package com.garneno.mdt.common.bean

data class ExpressCompanyData(
    val companyId: String,
    val name: String,
    val code: String
)
