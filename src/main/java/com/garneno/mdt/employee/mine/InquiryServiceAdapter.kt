/*
 * Fills each grid cell of item_inquiry_service with the item's icon resource; a null item leaves
 * the recycled cell as it was.
 */
package com.garneno.mdt.employee.mine

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garneno.mdt.R

/**
 * “问诊服务”宫格：每格一个入口图标，点击由 setOnItemClickListener 处理。
 */
class InquiryServiceAdapter :
    BaseQuickAdapter<InquiryService, BaseViewHolder>(R.layout.item_inquiry_service) {

    override fun convert(helper: BaseViewHolder, item: InquiryService?) {
        item ?: return
        helper.setImageResource(R.id.iv_icon, item.icon)
    }
}
