/*
 * Carries one page of monthly loan records as the data of a BaseModel.
 */
package com.garneno.mdt.finance.bean

import com.garneno.mdt.common.bean.BaseModel

data class FinanceLoanRecordBean(val data: FinanceLoanRecordData): BaseModel()
