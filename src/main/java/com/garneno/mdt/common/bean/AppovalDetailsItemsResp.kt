/*
 * Response wrapper whose data holds a page of approval detail items.
 */
package com.garneno.mdt.common.bean

data class AppovalDetailsItemsResp(
    val data: AppovalDetailsItemBean
): BaseModel()
