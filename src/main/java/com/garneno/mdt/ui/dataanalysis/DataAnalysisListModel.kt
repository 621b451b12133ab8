/*
 * Groups metric rows under one named group from the report response.
 */
package com.garneno.mdt.ui.dataanalysis

data class DataAnalysisListModel(
    val groupName:String? ="",
    val groupId:Int? = 0,
    val list:List<DataAnalysisItemModel>
)
