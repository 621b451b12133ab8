/*
 * Maps a clerk's id, account, token and sales type from JSON through Gson.
 */
package com.syvolio.telemedicine.data.bean

import com.google.gson.annotations.SerializedName

class Clerk {
    @SerializedName("clerkId")
    var clerkId = 0

    @SerializedName("accId")
    var clerkYxAccount = ""

    @SerializedName("tokenId")
    var clerkYxToken = ""

    /**
     * Defaults to 2 when the JSON omits salesType.
     */
    @SerializedName("salesType")
    var clerkType = 2
}
