/*
 * Group header row with an icon resource and a name, always typed as a group item.
 */
package com.garneno.mdt.ui.dataanalysis

import com.chad.library.adapter.base.entity.MultiItemEntity

data class DataAnalysisTitleModel(
    val icon:Int = 0,
    val name:String? = ""
):MultiItemEntity{
    override fun getItemType(): Int {
        return DataAnalysisAdapter.ITEM_TYPE_GROUP
    }
}
