/*
 * Maps one city from JSON onto shorter property names through Gson's serialized names; the
 * coordinates stay strings, and showLetter is a display flag.
 */
package com.syvolio.telemedicine.data.bean

import com.google.gson.annotations.SerializedName

class City {
    @SerializedName("cityId")
    var id = 0

    @SerializedName("cityName")
    var name = ""

    @SerializedName("cityInitial")
    var letter = ""

    @SerializedName("latitude")
    var latitude = ""

    @SerializedName("longitude")
    var longitude = ""

    // 需要显示字母
    var showLetter = false
}
