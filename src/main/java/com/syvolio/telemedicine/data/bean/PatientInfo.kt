/*
 * Holds patient details mapped from JSON keys of the same names, with age split into years and
 * months. The explicit getters return each field unchanged.
 */
package com.syvolio.telemedicine.data.bean

import com.google.gson.annotations.SerializedName

class PatientInfo {
    @SerializedName("age")
    var age = 0

    @SerializedName("ageMonth")
    var ageMonth = 0

    @SerializedName("idCardType")
    var idCardType = 0

    @SerializedName("name")
    var name = ""
        get() = field

    @SerializedName("phone")
    var phone = ""
        get() = field

    @SerializedName("sex")
    var sex = ""
        get() = field

    @SerializedName("idCard")
    var idCard: String = ""
        get() = field
}
