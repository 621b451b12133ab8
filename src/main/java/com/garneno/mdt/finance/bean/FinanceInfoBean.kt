/*
 * Pairs a FinanceInfo value, held in data, with what BaseModel carries.
 */
package com.garneno.mdt.finance.bean

import com.garneno.mdt.common.bean.BaseModel

data class FinanceInfoBean(val data: FinanceInfo): BaseModel()
