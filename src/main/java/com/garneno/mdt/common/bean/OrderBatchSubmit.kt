/*
 * A mutable, serializable batch submission for an order, in which every field is nullable and
 * starts as null.
 */
package com.garneno.mdt.common.bean

import java.io.Serializable

data class OrderBatchSubmit(
    var orderId: String? = null, var orderItemList: List<MerBatchSubmit>? = null,
    var staffId: String? = null, var staffName: String? = null, var orderType: Int? = null
) :
    Serializable
