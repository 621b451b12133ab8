/*
 * Binds each visit drug record to one row of the dashboard list, filling six text views from its
 * fields with fixed text prefixes.
 */
package com.garneno.mdt.ui.dashboard

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garneno.mdt.R
import com.garneno.mdt.common.bean.VisitDrugRecord

class DashboardVisitMedicineAdapter :
    BaseQuickAdapter<VisitDrugRecord, BaseViewHolder>(R.layout.item_dashboard_visit_medicine) {

    override fun convert(helper: BaseViewHolder, item: VisitDrugRecord?) {
        // A null item leaves the recycled row showing the text it held before.
        item?.let {
            helper.setText(R.id.tvNoticeType, item.visitType)
            helper.setText(R.id.tvNoticeTime, "截止时间 ${item.endTime}")
            helper.setText(R.id.tvNoticeDay, item.remainingDays?.toString())
            helper.setText(R.id.tvMedicineInfo, "${item.drugName} ${item.drugNo} ${item.specification}")
            // Price and quantity are joined into one string; for example, price 12.5 and quantity
            // 2 give ¥12.5 X2, and a null field appears as the word null inside these templates.
            helper.setText(R.id.tvMedicineCount, "¥${item.price} X${item.quantity}")
            helper.setText(R.id.tvMedicineTime, "购买时间 ${item.buyTime}")
        }
    }
}
