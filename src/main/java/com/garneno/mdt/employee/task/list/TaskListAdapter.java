/*
 * Binds one task row. type is the status of the hosting list (2, 3 or 4), and it decides the date
 * label, the done badge and which action button appears.
 */
package com.garneno.mdt.employee.task.list;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneno.mdt.R;
import com.garneno.mdt.common.bean.TaskListData;

public class TaskListAdapter extends BaseQuickAdapter<TaskListData.ListBean, BaseViewHolder> {
    private int type;
    public TaskListAdapter(int type) {
        super(R.layout.item_task_list);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskListData.ListBean item) {
        helper.addOnClickListener(R.id.tv_action);
        helper.addOnClickListener(R.id.tv_action2);
        helper.setText(R.id.tv_title, item.getTaskName());
        helper.setText(R.id.tv_content, item.getModuleNames());
        // Status 2 rows show the start date; rows of statuses 3 and 4 show the end date.
        helper.setText(R.id.tv_time, type == 2 ? "开始日期：" + item.getTaskStartDate() : "截止日期：" + item.getTaskEndDate());
        helper.setGone(R.id.iv_task_done, type == 3 && item.getCompleteFlag() == 1);
        helper.setGone(R.id.tv_tag, item.getCycleType() != 1);

        // Only rows of status 3 with completeFlag 0 get tv_action2. Every other row shows
        // tv_action. tv_action is hidden with setVisible, so it keeps its space, while tv_action2
        // is removed with setGone.
        if (type != 3 || item.getCompleteFlag() != 0) {
            helper.setVisible(R.id.tv_action, true);
            helper.setGone(R.id.tv_action2, false);
        } else {
            helper.setVisible(R.id.tv_action, false);
            helper.setGone(R.id.tv_action2, true);
            if (1 == item.getCycleType()) {//一次性,展示做任务
                helper.setText(R.id.tv_action2, "做任务");
            }else if (2 == item.getCycleType()) {//多次
                // For example, 1 completed cycle out of 3 shows "做任务(1/3)". Cycle types other than
                // 1 and 2 set no text here, so the recycled row's label remains.
                helper.setText(R.id.tv_action2, "做任务(" + item.getCompleteCycleCount() + "/" + item.getCycleTimes() + ")");
            }
        }
    }
}
