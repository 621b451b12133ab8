/*
 * Binds TaskListData.ListBean entries into dashboard task rows, showing the task name and a
 * trailing new-task icon only when the item's tip flag equals 1.
 */
package com.garneno.mdt.ui.dashboard

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garneno.mdt.R
import com.garneno.mdt.common.bean.TaskListData

/**
 * Describe:ADAPTER 任务
 */
class DashboardTaskAdapter :
    BaseQuickAdapter<TaskListData.ListBean, BaseViewHolder>(R.layout.item_dashboard_task) {

    override fun convert(helper: BaseViewHolder, item: TaskListData.ListBean?) {
        // A null item leaves the row exactly as it was.
        item?.let {
            val textView = helper.getView<TextView>(R.id.tv_task_name)
            textView.text = it.taskName
            // Both branches set the drawables because rows are reused: without clearing them, a
            // recycled row would keep the icon of an earlier item whose tip was 1, e.g. tip 0 or 2
            // must show no icon.
            if (it.tip == 1) {
                textView.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_task_new,
                    0
                )
            } else {
                textView.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    0,
                    0
                )
            }
        }

    }

}
