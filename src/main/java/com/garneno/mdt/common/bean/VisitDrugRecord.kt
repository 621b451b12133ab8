/*
 * Holds one drug record; each field is nullable and defaults to an empty string or 0.
 */
package com.garneno.mdt.common.bean

data class VisitDrugRecord(
        val visitType: String? = "",
        val endTime: String? = "",
        val buyTime: String? = "",
        val remainingDays: Int? = 0,
        val drugName: String? = "",
        val price: String? = "",
        val quantity: String? = "",
        val drugNo: String? = "",
        val specification: String? = "",
        val packingUnit: String? = "",
        val manufacturer: String? = "",
        val id: String? = "")
