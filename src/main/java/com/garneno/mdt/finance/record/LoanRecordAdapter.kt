/*
 * Renders the flattened loan-record list with two layouts chosen by item type: a month header with
 * its total, and a record row with amount, customer, time and stream number. Only LoanRecordHead
 * and LoanRecordContent items are drawn.
 */
package com.garneno.mdt.finance.record

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.garneno.mdt.R

class LoanRecordAdapter() : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(null) {
    /**
     * Each item's getItemType must return one of these registered types for its layout to be
     * found.
     */
    init {
        addItemType(ITEM_TYPE_HEAD, R.layout.item_loan_record_head)
        addItemType(ITEM_TYPE_CONTENT, R.layout.item_loan_record_content)
    }

    /**
     * Items of any other class, and null, leave the row as it was inflated.
     */
    override fun convert(helper: BaseViewHolder, item: MultiItemEntity?) {
        when (item) {
            is LoanRecordHead -> {
                convertHead(helper, item)
            }
            is LoanRecordContent -> {
                convertContent(helper, item)
            }
        }
    }

    private fun convertHead(helper: BaseViewHolder, item: LoanRecordHead) {
        helper.setText(R.id.tv_month, item.loanMonth)
        helper.setText(R.id.tv_total, "\u00A5" + item.loanMonthPriceSum)
    }

    private fun convertContent(helper: BaseViewHolder, item: LoanRecordContent) {
        helper.setText(R.id.tv_price, "\u00A5" + item.loanPrice)
        // Customer name and number are joined with a slash, for example "name/no".
        helper.setText(R.id.tv_content, item.erpCustName + "/" + item.erpCustBh)
        helper.setText(R.id.tv_time, item.loanTime)
        helper.setText(R.id.tv_loan_id, item.loanStreamNo)
    }
}
