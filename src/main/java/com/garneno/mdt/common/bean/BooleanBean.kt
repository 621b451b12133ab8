/*
 * Response wrapper whose nullable data carries a single Boolean result.
 */
package com.garneno.mdt.common.bean

data class BooleanBean(val data:Boolean?) : BaseModel()
