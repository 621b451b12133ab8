/*
 * Header row of a multi-item list: a loan month and that month's summed amount, both as strings.
 */
package com.garneno.mdt.finance.record

import com.chad.library.adapter.base.entity.MultiItemEntity

data class LoanRecordHead(
    var loanMonth: String,
    var loanMonthPriceSum: String
) : MultiItemEntity {
    override fun getItemType(): Int {
        return ITEM_TYPE_HEAD
    }
}
