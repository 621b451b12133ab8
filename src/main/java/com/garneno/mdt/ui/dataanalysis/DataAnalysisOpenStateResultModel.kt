/*
 * Open-state response extending BaseModel, with the status payload wrapped in data.
 */
package com.garneno.mdt.ui.dataanalysis

import com.garneno.mdt.common.bean.BaseModel

data class DataAnalysisOpenStateResultModel(
    var data:DataAnalysisOpenStateModel? = null
):BaseModel()
