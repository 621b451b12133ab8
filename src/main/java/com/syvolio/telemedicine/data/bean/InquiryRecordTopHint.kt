/*
 * Wraps one hint string; it is nullable, so a JSON null replaces the default.
 */
package com.syvolio.telemedicine.data.bean

import com.google.gson.annotations.SerializedName

class InquiryRecordTopHint {
    @SerializedName(value = "hint")
    var hint: String? = ""
}
