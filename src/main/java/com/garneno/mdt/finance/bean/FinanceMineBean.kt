package com.garneno.mdt.finance.bean

import com.garneno.mdt.common.bean.BaseModel

/**
 * Carries a FinanceMine record as the data field of a BaseModel.
 */
data class FinanceMineBean(val data: FinanceMine): BaseModel()
