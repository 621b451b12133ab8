/*
 * Wraps a nullable list of `MedicineLabel` entries, which is null until something assigns it.
 */
package com.syvolio.telemedicine.data.bean

class MedicineLabelList {

    var list: List<MedicineLabel>? = null

}
