/*
 * Fills each salon comment row by handing its SalonComments item to the item_salon_comments layout
 * through data binding.
 */
package com.garneno.mdt.ui.salon

import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garneno.mdt.R
import com.garneno.mdt.common.bean.SalonComments
import com.garneno.mdt.databinding.ItemSalonCommentsBinding

/**
 * Salon comments adapter
 */
class SalonCommentsAdapter : BaseQuickAdapter<SalonComments, BaseViewHolder>(R.layout.item_salon_comments) {

    override fun convert(helper: BaseViewHolder, item: SalonComments?) {
        if (item != null) {
            // A null item or a view that yields no binding leaves the row as it was; nothing is
            // reset.
            val binding: ItemSalonCommentsBinding? = DataBindingUtil.bind(helper.itemView)
            if (binding != null) {
                binding.data = item
            }
        }
    }

}
