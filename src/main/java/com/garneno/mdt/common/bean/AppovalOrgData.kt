/*
 * Holds an organisation name that defaults to an empty string and may be null.
 */
package com.garneno.mdt.common.bean

data class AppovalOrgData(
    val orgName: String? = ""
)
