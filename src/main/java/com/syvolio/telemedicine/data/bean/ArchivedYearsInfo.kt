/*
 * Gson-mapped, Serializable holder for the archived years list and the hot-data begin date string.
 */
package com.syvolio.telemedicine.data.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 归档的年份信息
 */
class ArchivedYearsInfo : Serializable  {

    @SerializedName("years")
    var years: List<Int> = emptyList()

    @SerializedName("hotDataBeginDate")
    var hotDataBeginDate: String? = ""


}
