/*
 * Wraps a list of FinanceInfo entries as the data of a BaseModel response.
 */
package com.garneno.mdt.finance.bean

import com.garneno.mdt.common.bean.BaseModel

data class FinanceData(val data: List<FinanceInfo>) : BaseModel()
