/*
 * Shows a list of InventoryGood rows: the base adapter inflates item_detail_info_inventory for
 * each row, and convert hands that row's item to the layout's data binding.
 */
package com.garneno.mdt.ui.pda.detail

import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garneno.mdt.R
import com.garneno.mdt.common.bean.InventoryGood
import com.garneno.mdt.databinding.ItemDetailInfoInventoryBinding

/**
 * 盘点单详情
 */
class InventoryDetailInfoAdapter :
    BaseQuickAdapter<InventoryGood, BaseViewHolder>(R.layout.item_detail_info_inventory) {
    override fun convert(helper: BaseViewHolder, item: InventoryGood?) {
        val binding: ItemDetailInfoInventoryBinding? =
            DataBindingUtil.bind(helper.itemView)
        // If bind yields no binding, the row is left without data rather than failing.
        binding?.setData(item)
    }
}
