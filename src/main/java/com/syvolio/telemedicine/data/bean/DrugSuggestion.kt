/*
 * Gson-mapped pair whose drugId and suggestionNum both stay zero when keys are absent.
 */
package com.syvolio.telemedicine.data.bean

import com.google.gson.annotations.SerializedName

class DrugSuggestion {
    /**
     * 药品id:drugId
     */
    @SerializedName("drugId")
    var drugId = 0

    /**
     * 该药品该操作在后台添加过预设语数量:suggestionNum
     */
    @SerializedName("suggestionNum")
    var suggestionNum = 0
}
