/*
 * A Gson-parsed common drug name with its prevention label, tips and forbidden flag; missing
 * fields keep their empty or zero defaults.
 */
package com.syvolio.telemedicine.data.bean

import com.google.gson.annotations.SerializedName

class MedicineCommonName {

    @SerializedName("commonName")
    var commonName = ""

    @SerializedName("preventLabel")
    var preventLabel = ""

    @SerializedName("preventTips")
    var preventTips = ""

    @SerializedName("forbiddenFlag")
    var forbiddenFlag = 0
}
