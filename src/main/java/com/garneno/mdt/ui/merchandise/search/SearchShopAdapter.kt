/*
 * Binds each ShopInfo row of the item_search_shop list to its layout and shows only the merchant
 * name, which stays null when the item is null.
 */
package com.garneno.mdt.ui.merchandise.search

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garneno.mdt.R
import com.garneno.mdt.common.bean.ShopInfo

class SearchShopAdapter : BaseQuickAdapter<ShopInfo, BaseViewHolder>(R.layout.item_search_shop) {
    override fun convert(helper: BaseViewHolder, item: ShopInfo?) {
        helper.setText(R.id.tv_name, item?.merchantName)
    }
}
