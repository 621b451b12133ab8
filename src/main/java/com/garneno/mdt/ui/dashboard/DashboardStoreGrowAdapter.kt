/*
 * Binds each Lesson into the store-growth list row of the dashboard, showing only its title.
 */
package com.garneno.mdt.ui.dashboard

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garneno.mdt.R
import com.garneno.mdt.common.bean.Lesson

/**
 * Describe:ADAPTER 门店成长
 */
class DashboardStoreGrowAdapter :
    BaseQuickAdapter<Lesson, BaseViewHolder>(R.layout.item_dashboard_store_grow) {

    override fun convert(helper: BaseViewHolder, item: Lesson?) {
        // A null item passes a null title on to setText rather than skipping the row.
        helper.setText(R.id.tv_course, item?.titleName)
    }

}
