/*
 * Response wrapper that carries a MerchantInfo under data and extends BaseModel.
 */
package com.garneno.mdt.common.bean

data class MerchantInfoBean(
    val data: MerchantInfo
) : BaseModel()
