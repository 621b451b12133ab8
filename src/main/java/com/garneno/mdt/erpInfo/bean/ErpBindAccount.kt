/*
 * A response whose data field carries the ErpAccDate pair of accounts.
 */
package com.garneno.mdt.erpInfo.bean

import com.garneno.mdt.common.bean.BaseModel

data class ErpBindAccount(val data: ErpAccDate):BaseModel()
