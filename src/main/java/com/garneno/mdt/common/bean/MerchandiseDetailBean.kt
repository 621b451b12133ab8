/*
 * Same shape as MerchandiseBean, but its non-null data is a MerchandiseInfo.
 */
package com.garneno.mdt.common.bean

data class MerchandiseDetailBean(val data: MerchandiseInfo) : BaseModel()
