/*
 * Fills each item_order_detail_mer row from a MerItem through data binding. Quantity and unit
 * price come from backNums and backUnitPrice, with "-" shown when either is null.
 */
package com.garneno.mdt.boss.orderaftersaledetail

import android.graphics.Paint
import android.view.View

import androidx.databinding.DataBindingUtil

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garneno.mdt.R
import com.garneno.mdt.common.bean.MerItem
import com.garneno.mdt.databinding.ItemOrderDetailMerBinding

class OrderAfterSaleDetailAdapter :
    BaseQuickAdapter<MerItem, BaseViewHolder>(R.layout.item_order_detail_mer) {
    override fun convert(holder: BaseViewHolder, item: MerItem) {
        // Every later step uses safe calls, so a null binding leaves the row untouched.
        val binding = DataBindingUtil.bind<ItemOrderDetailMerBinding>(holder.itemView)
        binding?.tvUnderlinedPrice?.apply {
            // Assigning flags replaces any existing paint flags rather than adding strike-through
            // to them.
            paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            paint.isAntiAlias = true
        }
        binding?.tvNum?.text = "x${item.backNums ?: "-"}"
        binding?.tvPrice?.text = "¥${item.backUnitPrice ?: "-"}"
        binding?.data = item
        binding?.executePendingBindings()
        // These views are hidden after executePendingBindings, so values applied by the binding
        // cannot show them again for this row.
        binding?.tvUnderlinedPrice?.visibility = View.GONE
        binding?.tvBackNum?.visibility = View.GONE
    }

}
