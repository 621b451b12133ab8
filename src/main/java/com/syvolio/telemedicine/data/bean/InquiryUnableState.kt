/*
 * Maps one reviewStatus code, which stays 0 when the key is absent.
 */
package com.syvolio.telemedicine.data.bean

import com.google.gson.annotations.SerializedName

class InquiryUnableState {
    @SerializedName(value = "reviewStatus")
    var reviewStatus = 0
}
