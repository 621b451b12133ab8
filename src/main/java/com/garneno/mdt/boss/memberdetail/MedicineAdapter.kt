/*
 * Binds each RegularPurchaseDrug to an item_member_medicine row: the drug name and specification
 * joined by two spaces, the price from getPrice(), and the purchase count.
 */
package com.garneno.mdt.boss.memberdetail

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garneno.mdt.R
import com.garneno.mdt.common.bean.RegularPurchaseDrug

class MedicineAdapter : BaseQuickAdapter<RegularPurchaseDrug, BaseViewHolder>(
    R.layout.item_member_medicine
) {
    override fun convert(helper: BaseViewHolder, item: RegularPurchaseDrug) {
        helper.setText(R.id.tv_medicine_name_spec, item.drugName + "  " + item.specification)
        helper.setText(R.id.tv_price, item.getPrice())
        helper.setText(R.id.tv_buy_total, item.buyTimes)
    }
}
