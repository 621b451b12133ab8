/*
 * Holds one page of approval items with its pagination, and the list defaults to null.
 */
package com.garneno.mdt.common.bean

import java.io.Serializable

data class ErpApprovalList(val pagination: PageModel.PaginationBean, val list: MutableList<ErpApprovalListItem>? = null) : Serializable
