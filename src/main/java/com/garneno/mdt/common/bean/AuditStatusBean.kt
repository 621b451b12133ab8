/*
 * Response wrapper whose nullable data carries one AuditStatus record.
 */
package com.garneno.mdt.common.bean

data class AuditStatusBean(val data:AuditStatus?) : BaseModel()
