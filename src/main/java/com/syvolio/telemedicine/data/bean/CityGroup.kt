/*
 * Groups cities under one index name, mapped from one JSON section of a city list.
 */
package com.syvolio.telemedicine.data.bean

import com.google.gson.annotations.SerializedName

class CityGroup {
    @SerializedName("indexName")
    var index = ""

    @SerializedName("cityList")
    var list: List<City> = arrayListOf()
}
