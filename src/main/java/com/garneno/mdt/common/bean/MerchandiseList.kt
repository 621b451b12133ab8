/*
 * One page of merchandise results, with pagination details and a next-page flag.
 */
package com.garneno.mdt.common.bean

data class MerchandiseList(
    val existsNextPage: Boolean,
    val pagination: PageModel.PaginationBean,
    val list: List<MerchandiseInfo>
)
