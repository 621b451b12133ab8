/*
 * Binds each SalonMessage to an item_salon_message row through data binding.
 */
package com.garneno.mdt.ui.salon

import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garneno.mdt.R
import com.garneno.mdt.common.bean.SalonMessage
import com.garneno.mdt.databinding.ItemSalonMessageBinding

/**
 * 沙龙“我的消息”列表。
 */
class SalonMineMessageAdapter :
    BaseQuickAdapter<SalonMessage, BaseViewHolder>(R.layout.item_salon_message) {

    override fun convert(helper: BaseViewHolder, item: SalonMessage?) {
        item?.let {
            // Binds the row's view on each call; a null item leaves a reused row with its earlier
            // data.
            val binding = DataBindingUtil.bind<ItemSalonMessageBinding>(helper.itemView)
            binding?.data = it
        }
    }
}
