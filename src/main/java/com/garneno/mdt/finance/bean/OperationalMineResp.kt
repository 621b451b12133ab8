/*
 * Wraps one OperationalMineBean as the data field, extending BaseModel.
 */
package com.garneno.mdt.finance.bean

import com.garneno.mdt.common.bean.BaseModel

data class OperationalMineResp(
    val data: OperationalMineBean
) : BaseModel()
