/*
 * Pairs a `match` flag with a list of `MedicineDiagnosis` entries, both read from JSON by Gson.
 */
package com.syvolio.telemedicine.data.bean

import com.google.gson.annotations.SerializedName

class MedicineMatch {

    @SerializedName("match")
    var match = false

    @SerializedName("diagnoses")
    var diagnoses = mutableListOf<MedicineDiagnosis>()
}
