/*
 * One loan record row in the flattened list. It always reports ITEM_TYPE_CONTENT, so the adapter
 * uses the content layout.
 */
package com.garneno.mdt.finance.record

import com.chad.library.adapter.base.entity.MultiItemEntity

data class LoanRecordContent(
        var erpCustName: String,
        var loanPrice: String,// 金额
        var loanTime: String,
        var loanStreamNo: String,
        val erpCustBh: String
) : MultiItemEntity {
    override fun getItemType(): Int = ITEM_TYPE_CONTENT
}
