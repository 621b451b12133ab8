/*
 * Response wrapper that carries a MerchantBindInfo under data and extends BaseModel.
 */
package com.garneno.mdt.common.bean

data class MerchantBindBean(
    val data: MerchantBindInfo
) : BaseModel()
