/*
 * Gson maps a drug-limit payload by its @SerializedName keys: a drug list plus ifDelete and ifEdit
 * flags, each DrugInfo holding per-drug counts and state.
 */
package com.syvolio.telemedicine.data.bean

import com.google.gson.annotations.SerializedName

class DrugLimitInfo {
    /**
     * Gson calls the no-arg constructor, so an absent key keeps this empty list; an explicit JSON
     * null still sets null.
     */
    @SerializedName("drugList")
    var drugList : List<DrugInfo> = ArrayList()
    @SerializedName("ifDelete")
    var ifDelete = false
    @SerializedName("ifEdit")
    var ifEdit = false

    class DrugInfo {

        @SerializedName("alreadyUsedNum")
        var alreadyUsedNum = 0

        @SerializedName("drugId")
        var drugId = 0

        @SerializedName("drugName")
        var drugName = ""

        @SerializedName("drugNum")
        var drugNum = 0

        @SerializedName("limitNum")
        var limitNum = 0

        @SerializedName("packingUnit")
        var packingUnit:String? = ""

        @SerializedName("state")
        var state = 0
    }
}
