/*
 * Groups a list of batches under one order item id; either may be null.
 */
package com.garneno.mdt.common.bean

import java.io.Serializable

data class MerBatchSubmit(var orderItemId : String? = null, var batchNumberList : List<MerBatch>? = null ): Serializable {

}
