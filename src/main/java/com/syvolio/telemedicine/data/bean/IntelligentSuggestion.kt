/*
 * Maps suggestion text, split into general, gender, age and drug parts; hasSuggestion stays false
 * unless the payload sets it.
 */
package com.syvolio.telemedicine.data.bean

import com.google.gson.annotations.SerializedName

class IntelligentSuggestion {

    @SerializedName(value = "hasSuggestion")
    var hasSuggestion = false

    @SerializedName(value = "suggestion")
    var suggestion: String? = ""

    @SerializedName(value = "genderSuggestion")
    var genderSuggestion: String? = ""

    @SerializedName(value = "ageSuggestion")
    var ageSuggestion: String? = ""

    /**
     * This list is nullable: a JSON null replaces the empty default, so callers must check it.
     */
    @SerializedName(value = "drugSuggestion")
    var drugSuggestion: MutableList<DrugSuggestion>? = mutableListOf()
}
