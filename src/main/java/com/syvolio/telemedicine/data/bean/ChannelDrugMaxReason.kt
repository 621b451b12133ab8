package com.syvolio.telemedicine.data.bean

import com.google.gson.annotations.SerializedName

/**
 * The most drugs an inquiry may hold in one business channel; an entry of the basic-data list
 * CHANNEL_DRUG_MAX, whose code is the channel and whose value is the limit as text.
 */
class ChannelDrugMaxReason {
    @SerializedName("code")
    var code: Int? = null

    @SerializedName("value")
    var value: String? = null
}
