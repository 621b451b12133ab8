/*
 * Lists the products of an order with one product layout. The type value chooses which numbers are
 * shown: type 1 shows returned quantity and returned unit price and hides the struck-through
 * original price. Any other type shows the ordered quantity and discounted price.
 */
package com.garneno.mdt.boss.orderdetail

import android.graphics.Paint
import android.view.View
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garneno.mdt.R
import com.garneno.mdt.common.bean.MerItem
import com.garneno.mdt.databinding.ItemOrderDetailMerBinding

class OrderDetailAdapter(val type: Int = 0) :
    BaseQuickAdapter<MerItem, BaseViewHolder>(R.layout.item_order_detail_mer) {

    override fun convert(holder: BaseViewHolder, item: MerItem) {
        // 绑定数据到 ViewDataBinding
        val binding = DataBindingUtil.bind<ItemOrderDetailMerBinding>(holder.itemView)
        if (binding != null) {
            val tvUnderlinedPrice: TextView? = binding.tvUnderlinedPrice
            if (tvUnderlinedPrice != null) {
                // setFlags clears the other paint flags, so anti-aliasing is turned on again in
                // the next line.
                tvUnderlinedPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG)
                tvUnderlinedPrice.getPaint().setAntiAlias(true)
            }
        }
        // For example, type 1 with backNums 3 gives "x3". Any missing value prints "x-".
        binding?.tvNum?.text = "x" + (if (type == 1) item.backNums ?: "-" else item.num ?: "-")
        binding?.tvPrice?.text = "¥" + (if (type == 1) item.backUnitPrice ?: "-" else item.preferential_price ?: "-")

        binding?.let {
            it.data = item
            it.executePendingBindings()
        }
        if (type == 1) {
            // This runs after executePendingBindings, so the data binding cannot show the
            // struck-through price again.
            binding?.tvUnderlinedPrice?.visibility = View.GONE
        }
    }
}
