/*
 * Binds each Legal item into an item_finance_account row through data binding; FinanceMineAdapter
 * feeds it each account's scfInfoList.
 */
package com.garneno.mdt.finance.mine

import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garneno.mdt.R
import com.garneno.mdt.databinding.ItemFinanceAccountBinding
import com.garneno.mdt.finance.bean.Legal

class FinanceLegalAdapter :
    BaseQuickAdapter<Legal, BaseViewHolder>(R.layout.item_finance_account) {

    override fun convert(holder: BaseViewHolder, item: Legal) {
        // executePendingBindings applies the item right away, so a recycled row shows the new item
        // at once.
        DataBindingUtil.bind<ItemFinanceAccountBinding>(holder.itemView)?.apply {
            data = item
            executePendingBindings()
        }
    }
}
