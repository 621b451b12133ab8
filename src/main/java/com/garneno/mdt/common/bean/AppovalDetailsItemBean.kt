/*
 * Holds one page of approval detail items with its pagination data, and the list may be null.
 */
package com.garneno.mdt.common.bean

data class AppovalDetailsItemBean(
    val pagination: PageModel.PaginationBean,
    val list: MutableList<AppovalDetailItemsAll>? = null
)
