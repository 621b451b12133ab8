/*
 * Maps an inquiry state reply made of a type, a list of Info rows and the relation object; the
 * outer class and Info both implement Serializable.
 */
package com.syvolio.telemedicine.data.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class InquiryState : Serializable {
    companion object {
        // 询诊类型 1 医生问诊 2 药师问诊
        const val TYPE_PHYSICIAN_INQUIRY = 1
        const val TYPE_PHARMACIST_CONSULT = 2
    }

    class Info : Serializable {
        /**
         * Gson matches key names case-sensitively, so the lower-case and upper-case spellings here
         * must match the payload exactly.
         */
        @SerializedName(value = "interviewid")
        var inquiryId: Int = 0

        @SerializedName(value = "INTERVIEWSTARTTIME")
        var startTime: Long = 0

        @SerializedName(value = "doctorid")
        var physicianId: Int = 0

        @SerializedName(value = "pharmacistid")
        var pharmacistId: Int = 0

        @SerializedName(value = "type")
        var inquiryType: Int = TYPE_PHYSICIAN_INQUIRY
    }

    @SerializedName(value = "type")
    var type: Int = 0

    @SerializedName(value = "rows")
    var infos = mutableListOf<Info>()

    @SerializedName(value = "relation")
    var nim = NIM()
}
