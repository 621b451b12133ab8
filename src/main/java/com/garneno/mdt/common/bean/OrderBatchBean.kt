/*
 * A serializable batch with a nullable ERP flag, default false, and nullable items, default null.
 */
package com.garneno.mdt.common.bean

import java.io.Serializable

class OrderBatchBean(val isErp: Boolean? = false, val items: List<MerItem>? = null) : Serializable {
}
