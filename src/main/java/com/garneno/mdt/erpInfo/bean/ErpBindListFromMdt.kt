/*
 * A response whose data field lists ErpBindInfoFromMdt records, possibly none.
 */
package com.garneno.mdt.erpInfo.bean

import com.garneno.mdt.common.bean.BaseModel

data class ErpBindListFromMdt(val data: List< ErpBindInfoFromMdt>):BaseModel()
