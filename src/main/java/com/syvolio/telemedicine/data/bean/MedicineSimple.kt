/*
 * Pairs a drug id with its name, defaulting to 0 and an empty string.
 */
package com.syvolio.telemedicine.data.bean

data class MedicineSimple(var drugId: Int = 0, var drugName: String = "")
