/*
 * Holds one Chinese medicine entry parsed from JSON by Gson, where alternate keys let both
 * camel-case and all-lower-case names fill the same property. It is `Serializable`.
 */
package com.syvolio.telemedicine.data.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class MedicineChinese : Serializable {

    @SerializedName(value = "drugId", alternate = ["drugid"])
    var id = 0

    @SerializedName(value = "spuDrugId", alternate = ["spudrugid"])
    var spuId = 0

    @SerializedName(value = "drugName", alternate = ["drugname"])
    var name = ""

    /**
     * Starts at 1, so a new entry has a quantity before JSON or input sets one.
     */
    @SerializedName(value = "quantity")
    var amount = 1F

    /**
     * Stays "g" when neither key appears in the JSON.
     */
    @SerializedName(value = "specification", alternate = ["drugunit"])
    var unit = "g"

    @SerializedName(value = "maxDosageNum")
    var limitAmount = 0F

    @SerializedName(value = "childDosageNum")
    var limitAmountChild = 0F

    @SerializedName(value = "course")
    var limitSet = 0

    @SerializedName(value = "xjCourse")
    var limitSetXinJiang = 0

    //**********以下内容为ERP相关内容**********
    var erpDrugId = ""
    /**
     * The ERP fields have no `SerializedName`, so Gson matches them only by their Kotlin property
     * names.
     */
    var erpName = ""
    var erpSpec = ""
    var erpUnit = "g"
    var erpNum = 0F
    var erpMapSumAmount = 0F
    var erpIsUsed = 0
}
