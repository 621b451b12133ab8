/*
 * Binds each SalonPraise row through data binding: convert binds ItemSalonPraiseBinding to the row
 * view and sets the item as its data, and a null item leaves the row unbound.
 */
package com.garneno.mdt.ui.salon

import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garneno.mdt.R
import com.garneno.mdt.common.bean.SalonPraise
import com.garneno.mdt.databinding.ItemSalonPraiseBinding

class SalonPraiseAdapter :
    BaseQuickAdapter<SalonPraise, BaseViewHolder>(R.layout.item_salon_praise) {

    override fun convert(helper: BaseViewHolder, item: SalonPraise?) {
        item?.let {
            val binding = DataBindingUtil.bind<ItemSalonPraiseBinding>(helper.itemView)
            binding?.data = it
        }
    }
}
