/*
 * Gson fills these fields from same-named JSON keys; any key missing from the payload leaves that
 * field's default.
 */
package com.syvolio.telemedicine.data.bean

import com.google.gson.annotations.SerializedName

class Update {
    @SerializedName("vcode")
    var vcode: Int = 0
    @SerializedName("vname")
    var vname: String = ""
    @SerializedName("title")
    var title: String = ""
    @SerializedName("content")
    var content: String = ""
    @SerializedName("url")
    var url: String = ""
}
