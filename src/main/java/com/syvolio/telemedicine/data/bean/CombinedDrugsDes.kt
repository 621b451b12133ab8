/*
 * Pairs a list of combined drug names with an optional diagnosis text.
 */
package com.syvolio.telemedicine.data.bean

data class CombinedDrugsDes(
	var combinedDrugs: List<String> = arrayListOf(),
	var diagnosis: String? = ""
)
