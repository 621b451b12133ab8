/*
 * Holds only the interview id returned for a text inquiry.
 */
package com.syvolio.telemedicine.data.bean

import com.google.gson.annotations.SerializedName

class TextInquiryInfo {

    @SerializedName("interviewId")
    var inquiryId = 0

}
