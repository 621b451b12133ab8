/*
 * Banner entry mapped from JSON, where url fills img and targetUrl fills cmd.
 */
package com.syvolio.telemedicine.data.bean

import com.google.gson.annotations.SerializedName
import com.syvolio.telemedicine.data.http.server.ServerConfig

class Banner() {
    @SerializedName("id")
    var id: Int = 0

    @SerializedName("url")
    var img: String = ""
        get() {
            // Each read returns the stored path passed through ServerConfig.handleImagePath, never
            // the raw field.
            return ServerConfig.handleImagePath(field)
        }

    @SerializedName("targetUrl")
    var cmd: String = ""

}
