/*
 * Report response extending BaseModel; data holds the grouped metric lists.
 */
package com.garneno.mdt.ui.dataanalysis

import com.garneno.mdt.common.bean.BaseModel

data class DataAnalysisModel(
    var data:List<DataAnalysisListModel>? = null
):BaseModel()
