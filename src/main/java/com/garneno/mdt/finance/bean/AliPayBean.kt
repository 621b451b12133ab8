/*
 * Wraps one AliPay record as the data field of a BaseModel response.
 */
package com.garneno.mdt.finance.bean

import com.garneno.mdt.common.bean.BaseModel

data class AliPayBean(val data: AliPay) : BaseModel()
