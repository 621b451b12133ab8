/*
 * Carries an ErpApprovalToken payload in the data field of a BaseModel response.
 */
package com.garneno.mdt.erpInfo.bean

import com.garneno.mdt.common.bean.BaseModel

data class ErpApprovalTokenResp (val data: ErpApprovalToken): BaseModel()
