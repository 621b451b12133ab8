/*
 * Shows one task's statistics as a list: a header with the task period and cycle labels, one row
 * per retail or share module, and a status line. Startup reads taskName and taskId from the
 * intent, fetches the cycle date list, then calls loadData. loadData clears the screen and
 * requests the task data for the selected cycle, and initComponent turns the response into header,
 * rows and status. The cycle field is shared state: the picker built in cycleCanChooseStyle sets
 * it and reloads, and pull-to-refresh reloads with the same value.
 */
package com.garneno.mdt.employee.task.statistics;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.garneno.mdt.R;
import com.garneno.mdt.common.base.ImmersionActivity;
import com.garneno.mdt.common.bean.ClerkTaskData;
import com.garneno.mdt.common.bean.CycleDateListBean;
import com.garneno.mdt.common.http.HttpNetwork;
import com.garneno.mdt.common.http.callback.OnRequestException;
import com.garneno.mdt.common.http.callback.OnRequestSuccess;
import com.garneno.mdt.common.utils.DensityUtil;
import com.garneno.mdt.common.utils.SpaceItemDecoration;
import com.garneno.mdt.common.view.NoDataLayout;
import com.garneno.mdt.employee.task.TaskComponent;
import com.garneno.mdt.employee.task.TaskComponentAdapter;
import com.garneno.mdt.employee.task.TaskRetailActivity;
import com.garneno.rzui.picker.LinkageBean;
import com.garneno.rzui.picker.OptionPickerKt;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 门店任务返利统计
 */
public class TaskStatisticsActivity extends ImmersionActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.noDataLayout)
    NoDataLayout noDataLayout;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private TaskComponentAdapter adapter;
    private String taskId;
    /**
     * One start date per period, from the cycle date list response; while null the cycle picker
     * does nothing.
     */
    private String[] dateList;
    /**
     * Built on the first tap of the cycle label and reused for later taps.
     */
    private OptionsPickerView<LinkageBean<Integer>> pickerView;
    /**
     * Selected period, 1-based; 0 means none chosen yet.
     */
    private int cycle = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_statistics);
        initView();
    }

    private void initView() {
        tvTitle.setText("任务详情");
        // Starts empty; rows arrive through setNewData in initComponent.
        adapter = new TaskComponentAdapter(null);
        // Only tv_retail clicks are handled, and they are cast to retail rows, whose id carries
        // the module id passed to the retail screen.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_retail) {
                Intent intent = new Intent(this, TaskRetailActivity.class);
                intent.putExtra("moduleId", ((StatisticsRetailComponent) adapter.getData().get(position)).id);
                startActivity(intent);
            }
        });
        // Pull-to-refresh keeps the current cycle; loadData ends the refresh animation itself.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            loadData();
        });
        recyclerView.setAdapter(adapter);
        // 11dp gap between items, converted to pixels.
        recyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtil.dip2px(11f), 0));
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        Intent intent = getIntent();
        String taskName = intent.getStringExtra("taskName");
        taskId = intent.getStringExtra("taskId");
        // This intent title shows until initComponent replaces it with the task name from the
        // response.
        tvTitle.setText(taskName);
        showDialog();
        // The date list is fetched before the first loadData so the picker can label periods; on
        // failure no task data is requested and the no-network view shows.
        HttpNetwork.getCycleDateList(taskId, (OnRequestSuccess<CycleDateListBean>) cycleDateListBean -> {
            dismissDialog();
            dateList = cycleDateListBean.data.dateList;
            loadData();
        }, (OnRequestException) (error, code) -> {
            dismissDialog();
            noDataLayout.setShowNoDataType(NoDataLayout.NODataType.NO_NETWORK);
            noDataLayout.setShowNodata(true);
        });
    }

    private void loadData() {
        // Clearing the old header, rows and status first lets each load rebuild the screen instead
        // of stacking a second task header.
        adapter.removeAllHeaderView();
        adapter.setNewData(null);
        tvStatus.setVisibility(View.GONE);
        // The refresh spinner is stopped at once because the progress dialog covers the wait.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        showDialog();
        // A cycle of 0 is sent as an empty string; after picking the third period, cycle is 3 and
        // "3" is sent.
        HttpNetwork.clerkTask(taskId, cycle == 0 ? "" : String.valueOf(cycle), (OnRequestSuccess<ClerkTaskData>) clerkTaskData -> {
            dismissDialog();
            noDataLayout.setShowNodata(false);
            // A null body leaves the list as cleared above, with the no-data view hidden.
            if (clerkTaskData != null) {
                initComponent(clerkTaskData);
            }
        }, (OnRequestException) (error, code) -> {
            dismissDialog();
            noDataLayout.setShowNoDataType(NoDataLayout.NODataType.NO_NETWORK);
            noDataLayout.setShowNodata(true);
        });
    }

    /**
     * Adds the task header first, then one row per module of type 4 (retail) or 5 (share) in list
     * order, skipping other types, then decides the status line and the footer.
     */
    private void initComponent(ClerkTaskData clerkTaskData) {
        ClerkTaskData.Data data = clerkTaskData.data;
        tvTitle.setText(data.taskName);

        View header = LayoutInflater.from(this).inflate(R.layout.task_header, null);
        TextView tvTime = header.findViewById(R.id.tv_time);
        TextView tvCycleDes = header.findViewById(R.id.tv_cycle_des);
        TextView tvCycle = header.findViewById(R.id.tv_cycle);
        TextView tvTotalCycle = header.findViewById(R.id.tv_total_cycle);
        tvTime.setText(String.format("%s—%s", data.taskStartDate, data.taskEndDate));
        // cycleType 1 is non-periodic, so all cycle labels are hidden; 2 is periodic, and any
        // other value leaves the labels as inflated.
        if (1 == data.cycleType) {
            tvCycleDes.setVisibility(View.GONE);
            tvCycle.setVisibility(View.GONE);
            tvTotalCycle.setVisibility(View.GONE);
        } else if (2 == data.cycleType) {
            //周期性任务
            if (1 == data.deleteFlag) {
                if (data.status == 0) {
                    tvCycle.setVisibility(View.GONE);
                    tvTotalCycle.setTextColor(0xFF333333);
                    tvTotalCycle.setText(String.format(Locale.CHINA, "共%d期", data.cycleTimes));
                } else if (1 == data.status) {
                    if (3 == data.completeStatus) {
                        cycleCanChooseStyle(tvCycle, tvTotalCycle, data);
                    } else {
                        tvCycle.setVisibility(View.GONE);
                        tvTotalCycle.setTextColor(0xFF333333);
                        tvTotalCycle.setText(String.format(Locale.CHINA, "第%d期/共%d期", data.cycle, data.cycleTimes));
                    }
                } else if (2 == data.status) {
                    cycleCanChooseStyle(tvCycle, tvTotalCycle, data);
                }
            } else {
                cycleCanChooseStyle(tvCycle, tvTotalCycle, data);
            }
        }
        adapter.addHeaderView(header);

        // A null or empty module list shows an empty-task view instead of rows.
        List<ClerkTaskData.TaskModule> moduleList = data.moduleList;
        if (moduleList != null && moduleList.size() != 0) {
            ArrayList<TaskComponent> components = new ArrayList<>();
            for (ClerkTaskData.TaskModule module : moduleList) {
                switch (module.moduleType) {
                    case 4:
                        components.add(new StatisticsRetailComponent(module.moduleId, module.statisticsType, module.itemFlag, module.moduleName, module.moduleDesc, module.mustFlag, module.clerk));
                        break;
                    case 5:
                        components.add(new StatisticsShareComponent(module.statisticsType, module.itemFlag, module.moduleName, module.moduleDesc, module.mustFlag, module.clerk));
                        break;
                }
            }

            tvStatus.setVisibility(View.VISIBLE);
            if (data.status == 0) {
                //任务结束 status=0
                if (data.deleteFlag == 0) {
                    //未删除 delete_flag=0
                    tvStatus.setText("任务已结束");
                    // For a periodic task the cycle labels are hidden again here, reached through
                    // the adapter's header layout, where the task header added above is the first
                    // child.
                    if (2 == data.cycleType) {
                        //周期性任务，隐藏头部的周期信息
                        View headerLayout = adapter.getHeaderLayout();
                        View headerView = adapter.getHeaderLayout().getChildAt(0);
                        headerView.findViewById(R.id.tv_cycle_des).setVisibility(View.GONE);
                        headerView.findViewById(R.id.tv_cycle).setVisibility(View.GONE);
                        headerView.findViewById(R.id.tv_total_cycle).setVisibility(View.GONE);
                    }
                } else {
                    tvStatus.setText("任务未开始");
                }
            } else if (1 == data.status) {
                //任务进行中 status=1
                if (data.deleteFlag == 0) {
                    //未删除 delete_flag=0
                    if (1 == data.completeStatus) {
                        //未完成 complete_status=1
                        tvStatus.setText("任务已结束");
                    } else if (2 == data.completeStatus) {
                        //周期内完成 complete_status =2
                        tvStatus.setText("任务已结束");
                    } else if (3 == data.completeStatus) {
                        //全体完成 complete_status =3
                        tvStatus.setText("任务已完成");
                    }
                } else {
                    // A footer row replaces the status line while the task is unfinished, or for a
                    // periodic task while the current period is unfinished (cycleCompleteStatus
                    // 0); a finished period shows its own text instead.
                    if (1 == data.completeStatus) {
                        //未完成 complete_status=1
                        tvStatus.setVisibility(View.GONE);
                        components.add(new StatisticsFooterComponent());
                    } else if (2 == data.completeStatus) {
                        //周期内完成 complete_status =2
                        if (1 == data.cycleType) {
                            //非周期性任务
                            tvStatus.setVisibility(View.GONE);
                            components.add(new StatisticsFooterComponent());
                        } else if (2 == data.cycleType) {
                            //周期性任务
                            if (data.cycleCompleteStatus == 0) {
                                //未设置 cycle_complete_status=0,进行中
                                tvStatus.setVisibility(View.GONE);
                                components.add(new StatisticsFooterComponent());
                            } else if (1 == data.cycleCompleteStatus) {
                                //已完成 cycle_complete_status=1
                                tvStatus.setText("本期已完成");
                            }
                        }
                    } else if (3 == data.completeStatus) {
                        //全体完成 complete_status =3
                        tvStatus.setText("任务已完成");
                    }
                }
            } else if (2 == data.status) {
                //任务已完成 status=2
                if (1 == data.completeStatus) {
                    //未完成 complete_status=1
                    tvStatus.setText("任务已结束");
                } else if (2 == data.completeStatus) {
                    //周期内完成 complete_status =2
                    tvStatus.setText("任务已结束");
                } else if (3 == data.completeStatus) {
                    //全体完成 complete_status =3
                    tvStatus.setText("任务已完成");
                }
            }
            // Replaces any earlier rows; when a footer was added, it is the last row.
            adapter.setNewData(components);
        } else {
            // The empty-task view is added as a second header at index 1, below the task header.
            View empty = View.inflate(this, R.layout.layout_empty_task, null);
            adapter.addHeaderView(empty, 1, LinearLayout.VERTICAL);
        }
    }

    /**
     * Sets the current period and total labels and makes the period label open a picker with one
     * option per date in dateList. Picking an option stores its 1-based number in cycle and
     * reloads.
     */
    private void cycleCanChooseStyle(TextView tvCycle, TextView tvTotalCycle, ClerkTaskData.Data data) {
        tvCycle.setText(String.format(Locale.CHINA, "%d期", data.cycle));
        tvTotalCycle.setText(String.format(Locale.CHINA, "共%d期", data.cycleTimes));
        tvCycle.setOnClickListener(v -> {
            if (dateList == null) {
                return;
            }
            if (pickerView == null) {
                List<LinkageBean<Integer>> pickerList = new ArrayList<>();
                for (int index = 0; index < dateList.length; index++) {
                    // Option value is the 0-based index and the label is the 1-based number plus
                    // the date with its first two hyphens turned into year and month marks; index
                    // 2 with Y-M-D reads 3期 (Y年M月D日).
                    LinkageBean<Integer> bean = new LinkageBean<>(index, (index + 1) + "期 (" + dateList[index].replaceFirst("-", "年").replaceFirst("-", "月") + "日)", -1);
                    pickerList.add(bean);
                }
                pickerView = OptionPickerKt.showOptionDialog(this,
                        "选择统计周期", pickerList, null, null, null,
                        null, (firstOption, secondOption, thirdOption) -> {
                            // Converts the 0-based option value back to the 1-based cycle that
                            // loadData sends.
                            cycle = firstOption.getT() + 1;
                            loadData();
                            return null;
                        });
            } else {
                // Later taps preselect the index of the data.cycle from the load that set up this
                // label.
                pickerView.setSelectOptions(data.cycle - 1);
                pickerView.show();
            }
        });
    }

    /**
     * The back arrow closes the screen.
     */
    @OnClick(R.id.iv_back)
    void backClick(View view) {
        finish();
    }
}
