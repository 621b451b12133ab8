/*
 * Binds each InventoryGood row through data binding and passes along the mode the adapter was
 * built with, so each row layout can vary by mode.
 */
package com.garneno.mdt.ui.pda.any

import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garneno.mdt.R
import com.garneno.mdt.common.bean.InventoryGood
import com.garneno.mdt.databinding.ItemAnyInventoryBinding

/**
 * 零星盘点
 */
class InventoryAnyAdapter(val inventoryAnyType: Int)
    : BaseQuickAdapter<InventoryGood, BaseViewHolder>(R.layout.item_any_inventory) {

    override fun convert(helper: BaseViewHolder, item: InventoryGood?) {
        // executePendingBindings applies the values at once, so a recycled row does not briefly
        // show its previous item.
        val binding: ItemAnyInventoryBinding? = DataBindingUtil.bind(helper.itemView)
        binding?.apply {
            data = item
            inventoryType = inventoryAnyType
            executePendingBindings()
        }
    }
}
