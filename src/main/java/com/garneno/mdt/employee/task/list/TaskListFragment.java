/*
 * Shows one paged list of tasks for the status given in its arguments, loading pages through
 * HttpNetwork.getTaskList into a TaskListAdapter. SmartPageRefreshLayout supplies the Pagination
 * for pull-to-refresh and load-more, and every onResume fetches again, so returning from a task
 * screen reloads the list. The row action buttons open the upload screen or the statistics screen
 * according to the task type.
 */
package com.garneno.mdt.employee.task.list;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garneno.mdt.R;
import com.garneno.mdt.common.base.BaseFragment;
import com.garneno.mdt.common.bean.TaskListData;
import com.garneno.mdt.common.http.HttpNetwork;
import com.garneno.mdt.common.http.callback.OnRequestException;
import com.garneno.mdt.common.http.callback.OnRequestSuccess;
import com.garneno.mdt.common.utils.Pagination;
import com.garneno.mdt.common.view.NoDataLayout;
import com.garneno.mdt.common.view.SmartPageRefreshLayout;
import com.garneno.mdt.employee.task.statistics.TaskStatisticsActivity;
import com.garneno.mdt.employee.task.upload.TaskUploadActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class TaskListFragment extends BaseFragment {

    @BindView(R.id.refreshLayout)
    SmartPageRefreshLayout refreshLayout;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.noDataLayout)
    NoDataLayout noDataLayout;

    private Unbinder unbinder;
    private TaskListAdapter adapter;
    private int taskStatus;//2待开始 3进行中 4已结束

    /**
     * The status is stored in the arguments Bundle and read back in onCreateView, so a fragment
     * that the framework recreates keeps its status.
     */
    public static TaskListFragment newInstance(int taskStatus) {
        Bundle bundle = new Bundle();
        bundle.putInt("taskStatus", taskStatus);
        TaskListFragment fragment = new TaskListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Left empty; loading is driven by onResume and the refresh callbacks instead.
     */
    @Override
    public void lazyLoad() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_task_list, container, false);
        unbinder =  ButterKnife.bind(this, view);
        taskStatus = getArguments().getInt("taskStatus");
        initView();
        return view;
    }

    private void initView() {
        refreshLayout.setOnPageLoadLisenter(new SmartPageRefreshLayout.OnPageLoadLisenter() {
            @Override
            public void onPageRefresh(RefreshLayout refreshLayout, Pagination pagination) {
                // Resetting first makes a pull-to-refresh request page 1, which the success branch
                // treats as a replacement of the list.
                pagination.reset();
                fetchData(pagination);
            }

            @Override
            public void onPageLoadMore(RefreshLayout refreshLayout, Pagination pagination) {
                fetchData(pagination);
            }
        });

        adapter = new TaskListAdapter(taskStatus);
        recyclerView.setAdapter(adapter);
        noDataLayout.setTipContent("暂无任务");
        noDataLayout.setImageResource(R.drawable.empty_notask);
        // Both buttons lead to the same screens. Only the task type decides where to go, and a
        // task type other than 1 or 2 does nothing.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if(view.getId() == R.id.tv_action || view.getId() == R.id.tv_action2){
                //2待开始 3进行中 4已结束
                TaskListData.ListBean item = (TaskListData.ListBean) adapter.getItem(position);
                if (item != null){
                    String taskId = item.getId();
                    String taskName = item.getTaskName();
                    if(1 == item.getTaskType()){
                        Intent intent = new Intent(mContext, TaskUploadActivity.class);
                        intent.putExtra("taskId", taskId);
                        intent.putExtra("taskName",taskName);
                        intent.putExtra("channel_source","2-待办任务全部");
                        startActivity(intent);
                    }else if(2 == item.getTaskType()){
                        Intent intent = new Intent(mContext, TaskStatisticsActivity.class);
                        intent.putExtra("taskId", taskId);
                        intent.putExtra("taskName",taskName);
                        intent.putExtra("channel_source","2-待办任务全部");
                        startActivity(intent);
                    }
                }
            }
        });
    }

    private void fetchData(Pagination pagination) {
        HttpNetwork.getTaskList(taskStatus, pagination, null, (OnRequestSuccess<TaskListData>) baseModel -> {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            // Page 1 replaces the adapter data, and any later page is appended to it.
            if(pagination.getPageIndex() == 1){
                adapter.setNewData(baseModel.getList());
            }else {
                adapter.addData(baseModel.getList());
            }

            //缺省页面
            noDataLayout.setShowNodata(adapter.getData() == null || adapter.getData().size() <= 0);
            noDataLayout.setShowNoDataType(NoDataLayout.NODataType.NO_DATA);

            //设置是否加载更多
            refreshLayout.setEnableLoadMore(!(adapter.getData() == null || adapter.getData().size() >= baseModel.getPagination().getTotal()));
        }, (OnRequestException) (e, code) -> {
            pagination.back();
            // With rows already shown, a failure is reported only as a toast and the list stays as
            // it is. With an empty list, the empty view appears instead, as the no-network variant
            // for code -1 and the no-data variant otherwise.
            if(adapter.getData() != null &&adapter.getData().size() > 0){
                Toast.makeText(getContext(), e, Toast.LENGTH_SHORT).show();
            }else {
                noDataLayout.setShowNodata(true);
                noDataLayout.setShowNoDataType(code == -1 ? NoDataLayout.NODataType.NO_NETWORK : NoDataLayout.NODataType.NO_DATA);
            }
            // Both indicators are stopped whichever of the two requests failed, so the refresh
            // layout is not left spinning.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the page resumes, it fetches again with the pagination returned by pageReset,
        // so the list is reloaded whenever it becomes visible again.
        fetchData(refreshLayout.pageReset());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
