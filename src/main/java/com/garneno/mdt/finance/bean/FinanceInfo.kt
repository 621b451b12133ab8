/*
 * Describes one entry by status code, a name with a fixed default label, and a Legal list.
 */
package com.garneno.mdt.finance.bean

data class FinanceInfo(val scfStatus: Int, val scfName: String = "网商贷", val scfInfoList: List<Legal>) {
    fun getScfNameString(): String {
        return scfName ?: "网商贷"
    }
}
