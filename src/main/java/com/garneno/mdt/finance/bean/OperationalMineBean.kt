/*
 * Holds a real name and a department as two plain strings.
 */
package com.garneno.mdt.finance.bean

data class OperationalMineBean(
    val realName: String,
    val department: String
)
