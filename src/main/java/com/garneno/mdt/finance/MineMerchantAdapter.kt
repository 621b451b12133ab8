/*
 * Shows one merchant name per row and toggles the divider under it by the showLine flag given at
 * construction.
 */
package com.garneno.mdt.finance

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garneno.mdt.R

/**
 * 名下商家名称列表。showLine 为 true 时（完整列表页）每行下方显示分隔线，“我的”页中的预览不显示。
 */
class MineMerchantAdapter(private val showLine: Boolean) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_mine_merchant) {

    override fun convert(helper: BaseViewHolder, item: String?) {
        // A null name shows as empty text.
        helper.setText(R.id.tv_merchant_name, item ?: "")
        helper.setGone(R.id.v_line, showLine)
    }
}
