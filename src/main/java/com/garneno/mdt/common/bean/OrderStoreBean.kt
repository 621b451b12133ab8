/*
 * Pairs a store name with its id; either may be null.
 */
package com.garneno.mdt.common.bean

import java.io.Serializable

data class OrderStoreBean(
        val chainOrgName: String?, // 店铺名称
        val chainOrgId: String? // 店铺id
) : Serializable
