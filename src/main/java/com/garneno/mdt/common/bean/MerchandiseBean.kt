/*
 * Response model adding a non-null MerchandiseList data field to BaseModel.
 */
package com.garneno.mdt.common.bean

data class MerchandiseBean(val data: MerchandiseList) : BaseModel()
