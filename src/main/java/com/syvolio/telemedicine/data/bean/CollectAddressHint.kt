/*
 * Says whether an address already has latitude and longitude, together with a message.
 */
package com.syvolio.telemedicine.data.bean

import com.google.gson.annotations.SerializedName

class CollectAddressHint {
    @SerializedName("ifHasLatAndLon")
    var collected = false

    @SerializedName("message")
    var hint: String? = ""
}
