/*
 * Binds the rows of the order log list. A parent log entry uses view type 0, and child entries use
 * types 1 and 2, which share one binding but use different layouts. Each view type maps to a
 * layout, and convert casts the entity according to that type.
 */
package com.garneno.mdt.boss.orderdetail

import android.text.TextUtils

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.garneno.mdt.R
import com.garneno.mdt.common.bean.OderDetailLog
import com.garneno.mdt.common.bean.OderDetailLog2

class TurnoverAdapter(data: List<MultiItemEntity>) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

    init {
        // These keys must match the item types the entities report, or the casts in convert fail.
        addItemType(0, R.layout.item_turnover)
        addItemType(1, R.layout.item_turnover1)
        addItemType(2, R.layout.item_turnover2)
    }

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity?) {
        when (helper.itemViewType) {
            0 -> {
                // Type 0 is assumed to hold the parent log class. Any other entity here throws
                // ClassCastException.
                val entity = item as OderDetailLog
                helper.setText(R.id.tv_time, entity.acttime)
                helper.setText(R.id.tv_status, entity.behavior)
                helper.setText(R.id.tv_abnormal_cause, entity.logText)
                // The divider is visible only while the parent is expanded.
                helper.setGone(R.id.v_line, entity.isExpanded)
                // The cause line is hidden when the log text is null or empty.
                helper.setGone(R.id.tv_abnormal_cause, !TextUtils.isEmpty(entity.logText))
            }
            1,2 -> {
                val entity = item as OderDetailLog2
                helper.setText(R.id.tv_time, entity.acttime)
                helper.setText(R.id.tv_status, entity.behavior)
                helper.setText(R.id.tv_abnormal_cause, entity.logText)
                helper.setGone(R.id.tv_abnormal_cause, !TextUtils.isEmpty(entity.logText))
            }
        }
    }
}
