/*
 * Maps a login reply into pharmacy (rows), clerk (clerkInfo) and nim (relation); each stays null
 * when its key is missing.
 */
package com.syvolio.telemedicine.data.bean

import com.google.gson.annotations.SerializedName

class Login {
    @SerializedName(value = "rows")
    var pharmacy: Pharmacy? = null

    @SerializedName(value = "clerkInfo")
    var clerk: Clerk? = null

    @SerializedName(value = "relation")
    var nim: NIM? = null
}
