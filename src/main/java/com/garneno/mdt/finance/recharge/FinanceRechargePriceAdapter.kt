/*
 * Binds each RechargePrice option through data binding and registers cl_price as a child click
 * target so callers can react to taps.
 */
package com.garneno.mdt.finance.recharge

import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garneno.mdt.R
import com.garneno.mdt.databinding.ItemRechargePriceBinding
import com.garneno.mdt.finance.bean.RechargePrice

/**
 *充值价格选择适配器
 */
class FinanceRechargePriceAdapter : BaseQuickAdapter<RechargePrice, BaseViewHolder>(R.layout.item_recharge_price) {

    override fun convert(holder: BaseViewHolder, item: RechargePrice) {
        val dataBinding = DataBindingUtil.bind<ItemRechargePriceBinding>(holder.itemView)
        dataBinding?.apply {
            data = item
            // One isSelect flag drives the container, the price text and the label, so their
            // selected-state styling always switches together.
            clPrice.isSelected = item.isSelect
            tvPrice.isSelected = item.isSelect
            tvLabel1.isSelected = item.isSelect
            executePendingBindings()
        }

        // Taps arrive through the adapter's child click listener with the row position.
        holder.addOnClickListener(R.id.cl_price)
    }
}
