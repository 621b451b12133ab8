/*
 * Wraps one page of chronic disease prescriptions, defaulting to an empty list.
 */
package com.syvolio.telemedicine.data.bean

data class ChronicDiseasePrescriptionPage(
	val list: List<ChronicDiseasePrescription> = arrayListOf()
) : DataPage()
