/*
 * Holds one page of shops with its pagination data and a next-page flag.
 */
package com.garneno.mdt.common.bean

data class ShopList(
        val existsNextPage: Boolean,
        val pagination: PageModel.PaginationBean,
        val list: List<ShopInfo>
)
