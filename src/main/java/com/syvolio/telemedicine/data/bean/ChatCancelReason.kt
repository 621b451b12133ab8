package com.syvolio.telemedicine.data.bean

import com.google.gson.annotations.SerializedName

/**
 * A reason offered when a chat inquiry is cancelled; an entry of the basic-data list
 * PHARMACYCANCELREASON (code and value).
 */
class ChatCancelReason {
    @SerializedName("code")
    var code: Int = 0

    @SerializedName("value")
    var value: String? = null
}
