/*
 * Holds a text inquiry's status, start time and physician details read by Gson.
 */
package com.syvolio.telemedicine.data.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class TextInquiryState : Serializable {

    @SerializedName("interviewId")
    var inquiryId = 0


    @SerializedName("doctorId")
    var physicianId = 0

    @SerializedName("intellectOrNot")
    var isSmart = false

    @SerializedName("interviewStatus")
    var state = 2

    @SerializedName("interviewStartTime")
    var startTime: Long = 0

    @SerializedName("doctorName")
    var physicianName = ""

    @SerializedName("doctorAccid")
    var physicianAccount = ""

    /**
     * Unlike the other strings this one is nullable, so callers must handle a null avatar path.
     */
    @SerializedName("head")
    var physicianAvatar: String? = ""


}
