/*
 * Carries the status string returned by the open-state query.
 */
package com.garneno.mdt.ui.dataanalysis

data class DataAnalysisOpenStateModel(
    var status:String? = ""
)
