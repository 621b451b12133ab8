/*
 * Shows the month-filtered, paged list of reward records above the month total and the month and
 * today figures. On creation it sets the month to the current yyyy-MM and wires pull-to-refresh
 * and load-more to one shared page counter. It then fires two separate requests: getMine for the
 * month and today figures, and getRewardList for the list. The page and month fields hold the
 * state between calls. Refresh and a new month reset page to 1, load-more raises it, and a failed
 * request steps it back. Each list reply goes through initRewardInfo, which shows an empty view,
 * replaces the data or appends to it.
 */
package com.garneno.mdt.employee.mine.retailreward;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garneno.mdt.R;
import com.garneno.mdt.common.base.ImmersionActivity;
import com.garneno.mdt.common.bean.EmployeeMineBean;
import com.garneno.mdt.common.bean.RewardBean;
import com.garneno.mdt.common.http.HttpNetwork;
import com.garneno.mdt.common.http.callback.OnRequestException;
import com.garneno.mdt.common.http.callback.OnRequestSuccess;
import com.garneno.mdt.employee.mine.RewardDetailActivity;
import com.garneno.rzui.picker.TimePickerKt;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class RetailRewardActivity extends ImmersionActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_reward)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.tv_month_total_reward)
    TextView tvMonthTotalReward;
    @BindView(R.id.tv_month_reward)
    TextView tvMonthReward;
    @BindView(R.id.tv_today_reward)
    TextView tvTodayReward;

    /**
     * One-based page index sent with each list request; pages hold 10 records.
     */
    private int page = 1;
    private RetailRewardAdapter adapter;
    /**
     * Month filter in yyyy-MM form, used both as the label text and as the list query parameter.
     */
    private String month;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retail_reward);
        initView();
    }

    private void initView() {
        tvTitle.setText("分销奖励");
        // Formats today's date to year and month only, so the first list request covers the
        // current month.
        month = new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(new Date());
        tvMonth.setText(month);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request so the request fetches the next page; if
                // it fails, the error callback steps it back.
                page++;
                getRewardList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getRewardList();
            }
        });
        adapter = new RetailRewardAdapter();
        recyclerView.setAdapter(adapter);
        // The adapter registers each row's root as a child-click view, so a tap opens the detail
        // screen for that row's order number.
        adapter.setOnItemChildClickListener((adapter, view, position)-> {
            Intent intent = new Intent(RetailRewardActivity.this, RewardDetailActivity.class);
            intent.putExtra("intent_order_id", ((RewardBean.Data.DataList)adapter.getData().get(position)).getOrderNo());
            startActivity(intent);
        });

        // Both requests run independently; only the list request shows the loading dialog.
        getMine();
        getRewardList();
    }

    @OnClick({R.id.ib_back, R.id.tv_month})
    void click(View view) {
        switch (view.getId()) {
            case R.id.ib_back :
                finish();
                break;
            case R.id.tv_month :
                TimePickerKt.showDatePicker(this, null, null, tvMonth.getText().toString(),
                        "", "yyyy", "yyyy-MM", "yyyy-MM-dd", 2, (date, dateStr)-> {
                            // Picking the month already shown does nothing; null is returned
                            // because the picker callback must return a value.
                            if (month.equals(dateStr)) return null;
                            tvMonth.setText(dateStr);
                            month = dateStr;
                            // A new month restarts at page 1, so initRewardInfo replaces the list
                            // rather than appending to it.
                            page = 1;
                            getRewardList();
                            return null;
                        });
                break;
            default:break;
        }
    }

    private void getMine() {
        HttpNetwork.employeeMine((OnRequestSuccess<EmployeeMineBean>) employeeMineBean -> {
            // A missing bean or missing data shows "0.00" for both figures, as do empty strings in
            // the branch below.
            if (employeeMineBean == null || employeeMineBean.getData() == null) {
                tvMonthReward.setText("0.00");
                tvTodayReward.setText("0.00");
                return;
            }
            EmployeeMineBean.Data dataBean = employeeMineBean.getData();
            tvMonthReward.setText(TextUtils.isEmpty(dataBean.getMonthBounty()) ? "0.00" : dataBean.getMonthBounty());
            tvTodayReward.setText(TextUtils.isEmpty(dataBean.getTodayBounty()) ? "0.00" : dataBean.getTodayBounty());
        }, (OnRequestException) (msg, code)-> {
            tvMonthReward.setText("0.00");
            tvTodayReward.setText("0.00");
        });
    }

    private void getRewardList() {
        showDialog();
        HttpNetwork.getRewardList(month, page, 10, (OnRequestSuccess<RewardBean>) rewardBean -> {
            refreshLayout.finishRefresh();
            // Both are finished because this one method serves both the refresh and the load-more
            // gesture.
            refreshLayout.finishLoadMore();
            dismissDialog();
            initRewardInfo(rewardBean);
        }, (OnRequestException) (msg, code)-> {
            // On a failed load-more, the page goes back so the next attempt asks for the same page
            // again; page 1 never drops below 1.
            if (page > 1) page--;
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            dismissDialog();
        });
    }

    private void initRewardInfo(RewardBean rewardBean) {
        RewardBean.Data dataBean = rewardBean.getData();
        // pages arrives as a string and is parsed. For example, current 2 with pages "3" gives
        // true; current 3 gives false and disables load-more.
        boolean hasNextPage = dataBean.getPagination().getCurrent() < Integer.parseInt(dataBean.getPagination().getPages());
        refreshLayout.setEnableLoadMore(hasNextPage);
        // A total of zero shows "0.00"; any other total is formatted to two decimals, so 12.5
        // becomes "12.50".
        tvMonthTotalReward.setText(dataBean.getTotalBounty() == 0 ? "0.00" : new DecimalFormat("0.00").format(dataBean.getTotalBounty()));
        // The empty view appears only for a first page whose total count is "0"; later empty pages
        // fall through to the else branch.
        if (page == 1 && dataBean.getPagination().getTotal().equals("0")) {
            View view = LayoutInflater.from(this).inflate(R.layout.empty_layout, null);
            adapter.setNewData(null);
            adapter.setEmptyView(view);
        } else {
            // Any earlier footer is removed first so that at most one footer is shown.
            adapter.removeAllFooterView();
            if (!hasNextPage) {
                // On the final page, the last record gets the rounded-bottom background that the
                // adapter draws, and the footer follows it.
                dataBean.getList().get(dataBean.getList().size() - 1).setCornerBg(true);
                View footerView = LayoutInflater.from(this).inflate(R.layout.footer_layout, null);
                adapter.addFooterView(footerView);
            }
            // Page 1 replaces the adapter data; later pages append to it.
            if (page == 1) {
                adapter.setNewData(dataBean.getList());
            } else {
                adapter.addData(dataBean.getList());
            }
        }
    }
}
