/*
 * Gson-mapped pair of the access and verify tokens, each defaulting to an empty string.
 */
package com.syvolio.telemedicine.data.bean

import com.google.gson.annotations.SerializedName

class BaiduFaceToken {
    @SerializedName("accessToken")
    var accessToken: String = ""
    @SerializedName("verifyToken")
    var verifyToken: String = ""
}
