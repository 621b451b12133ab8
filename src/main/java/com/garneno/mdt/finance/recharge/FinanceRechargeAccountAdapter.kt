/*
 * Fills each item_recharge_account row by setting its FinanceAccount on the row's data binding.
 */
package com.garneno.mdt.finance.recharge

import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garneno.mdt.R
import com.garneno.mdt.databinding.ItemRechargeAccountBinding
import com.garneno.mdt.finance.bean.FinanceAccount

class FinanceRechargeAccountAdapter :
    BaseQuickAdapter<FinanceAccount, BaseViewHolder>(R.layout.item_recharge_account) {
    override fun convert(holder: BaseViewHolder, item: FinanceAccount) {
        // Returns null when the view is not a data-binding layout, so the row is then left
        // unbound.
        val dataBind = DataBindingUtil.bind<ItemRechargeAccountBinding>(holder.itemView)
        if (dataBind != null) {
            dataBind.data = item
            // Applies the binding now, so a recycled row never shows the previous item's values.
            dataBind.executePendingBindings()
        }
    }
}
