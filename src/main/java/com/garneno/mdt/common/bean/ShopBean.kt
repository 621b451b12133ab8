/*
 * Wraps a page of shops as the data payload of a BaseModel response.
 */
package com.garneno.mdt.common.bean

data class ShopBean(
        val data: ShopList
) : BaseModel()
