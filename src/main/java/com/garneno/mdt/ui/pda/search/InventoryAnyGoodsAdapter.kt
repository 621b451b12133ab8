/*
 * Binds each InventoryGood into its row through data binding and runs pending bindings at once, so
 * a recycled row shows the new item straight away.
 */
package com.garneno.mdt.ui.pda.search

import androidx.databinding.DataBindingUtil

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garneno.mdt.R
import com.garneno.mdt.common.bean.InventoryGood
import com.garneno.mdt.databinding.ItemInventoryAnyGoodsBinding

class InventoryAnyGoodsAdapter :
    BaseQuickAdapter<InventoryGood, BaseViewHolder>(R.layout.item_inventory_any_goods) {

    override fun convert(helper: BaseViewHolder, item: InventoryGood?) {
        DataBindingUtil.bind<ItemInventoryAnyGoodsBinding>(helper.itemView)?.also {
            it.data = item
            it.executePendingBindings()
        }
    }
}
