/*
 * Binds each RechargePay row through data binding, shows the item's isSelect flag on the select
 * icon, and makes cl_pay a child click target.
 */
package com.garneno.mdt.finance.recharge

import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garneno.mdt.R
import com.garneno.mdt.databinding.ItemRechargePayBinding
import com.garneno.mdt.finance.bean.RechargePay

/**
 *充值支付选择适配器
 */
class FinanceRechargePayAdapter : BaseQuickAdapter<RechargePay, BaseViewHolder>(R.layout.item_recharge_pay) {

    override fun convert(holder: BaseViewHolder, item: RechargePay) {
        val dataBinding = DataBindingUtil.bind<ItemRechargePayBinding>(holder.itemView)
        dataBinding?.apply {
            data = item
            ivSelect.isSelected = item.isSelect
            // Applying the bindings at once stops a recycled row from briefly showing the previous
            // item's values.
            executePendingBindings()
        }

        // Taps on cl_pay reach the adapter's child click listener, not the item click listener.
        holder.addOnClickListener(R.id.cl_pay)
    }
}
