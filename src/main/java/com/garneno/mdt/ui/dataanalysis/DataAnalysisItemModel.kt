/*
 * Holds one metric row of the analysis list and turns its month-on-month and year-on-year change
 * strings into trend arrow images; the adapter always sees it as a content item.
 */
package com.garneno.mdt.ui.dataanalysis

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.garneno.mdt.R

data class DataAnalysisItemModel(
    val monthToMonth: String? = null,
    //月环比
    val monthToMonthStr: String? = null,
    val dataName:String? = null,
    val dataUnit:String? = null,
    //年同比
    val yearToYear: String? = null,
    val yearToYearStr: String? = null,
    val dataValue: String? = null,
    val group: Int? = 0
) : MultiItemEntity {

    override fun getItemType(): Int {
        return DataAnalysisAdapter.ITEM_TYPE_CONTENT
    }

    /**
     * The sign picks the arrow: "+3.2%" gives the up icon, "-1.5%" gives the down icon, and null,
     * empty or unsigned text keeps no_img; "+" is checked first.
     */
    fun getMomTrend():Int{
        var ready = R.mipmap.no_img
        if(!monthToMonth.isNullOrEmpty()){
            if(monthToMonth!!.contains("+")){
                ready = R.mipmap.icon_analysis_up
            } else if (monthToMonth!!.contains("-")){
                ready = R.mipmap.icon_analysis_down
            }
        }
        return ready
    }

    fun getYoyTrend():Int{
        // Unlike the monthly check, the fallback here is 0, not an image.
        var ready = 0
        if(!yearToYear.isNullOrEmpty()){
            if(yearToYear!!.contains("+")){
                ready = R.mipmap.icon_analysis_up
            } else if (yearToYear!!.contains("-")){
                ready = R.mipmap.icon_analysis_down
            }
        }
        return ready
    }
}
