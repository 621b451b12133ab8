/*
 * Pairs a required ErpApprovalList payload with the BaseModel supertype.
 */
package com.garneno.mdt.common.bean

data class ErpApprovalBean(val data: ErpApprovalList) : BaseModel()
