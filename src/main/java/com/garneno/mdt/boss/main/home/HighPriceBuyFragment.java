/*
 * Shows a paged, pull-to-refresh list of high-price buy posts and reloads it when a broadcast with
 * action mdt.action.refresh.hp arrives. SmartPageRefreshLayout owns the Pagination and calls
 * initData for both refresh and load-more. initData asks HttpNetwork for that page, feeds the rows
 * to HighPriceAdapter, and sets the empty view and the load-more flag from the adapter's size and
 * the server's totals. Views must be bound in onViewCreated before initView runs, and the receiver
 * registered there is released in onDestroy.
 */
package com.garneno.mdt.boss.main.home;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garneno.mdt.R;
import com.garneno.mdt.boss.adapter.HighPriceAdapter;
import com.garneno.mdt.boss.broadcast.RefreshBroadcast;
import com.garneno.mdt.common.base.BaseFragment;
import com.garneno.mdt.common.bean.HighPriceData;
import com.garneno.mdt.common.http.HttpNetwork;
import com.garneno.mdt.common.http.callback.OnRequestException;
import com.garneno.mdt.common.http.callback.OnRequestSuccess;
import com.garneno.mdt.common.utils.Pagination;
import com.garneno.mdt.common.view.NoDataLayout;
import com.garneno.mdt.common.view.SmartPageRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class HighPriceBuyFragment
        extends BaseFragment
        implements RefreshBroadcast.OnRefresh {

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    public SmartPageRefreshLayout smartRefreshLayout;
    @BindView(R.id.noDataView)
    public NoDataLayout noDataLayout;
    private HighPriceAdapter mAdapter;
    private RefreshBroadcast refresh;

    /**
     * Requests the page described by pagination, which the refresh layout supplies. On success the
     * adapter is told whether this is the last page; on failure the same pagination is rolled back
     * with back() before the UI reacts.
     */
    protected void initData(Pagination pagination) {

        HttpNetwork.findHighPriceList("", pagination, null,
                (OnRequestSuccess<HighPriceData>) baseModel -> {
                    // Last-page flag: an empty page always gives false; otherwise the page index
                    // is compared with the server's page count, so page 3 of 3 gives true and page
                    // 2 of 3 gives false.
                    mAdapter.setDataSource(baseModel.getData().getList(),
                            baseModel.getData().getList().size() > 0 ?
                                    pagination.getPageIndex() >=
                                            baseModel.getPagination().getPages() : false);
                    noDataLayout.setShowNodata(mAdapter.getDataSource().size() <= 0);
                    noDataLayout.setShowNoDataType(NoDataLayout.NODataType.NO_DATA);
                    // Load-more stays on while fewer rows are shown than the server total, e.g. 20
                    // of 45 keeps it on and 45 of 45 turns it off.
                    smartRefreshLayout.setEnableLoadMore(
                            mAdapter.getDataSource().size() < baseModel.getPagination().getTotal());
                    smartRefreshLayout.refreshOrLoadMoreDone();
                }, (OnRequestException) (error, status) -> {
                    pagination.back();
                    // A network failure (status -1) with rows already on screen only shows a toast
                    // and keeps the list; any other case covers the list with the empty view,
                    // typed NO_NETWORK for -1 and NO_DATA otherwise.
                    if (status == -1 && mAdapter.getDataSource().size() > 0) {
                        Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
                    } else {
                        noDataLayout.setShowNodata(true);
                        noDataLayout.setShowNoDataType(status == -1 ? NoDataLayout.NODataType.NO_NETWORK
                                : NoDataLayout.NODataType.NO_DATA);
                    }
                    smartRefreshLayout.refreshOrLoadMoreFail();
                    // After a failure, load-more is offered only if some rows are still on screen.
                    smartRefreshLayout.setEnableLoadMore(mAdapter.getDataSource().size() > 0);
                });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.high_price_buy_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // The first load comes from autoRefresh inside initView.
        initView();
    }

    protected void initView() {
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setOnPageLoadLisenter(new SmartPageRefreshLayout.OnPageLoadLisenter() {
            @Override
            public void onPageRefresh(RefreshLayout refreshLayout, Pagination pagination) {
                // Refresh empties the adapter before requesting, while load-more keeps the
                // existing rows.
                mAdapter.clear();
                initData(pagination);
            }

            @Override
            public void onPageLoadMore(RefreshLayout refreshLayout, Pagination pagination) {
                initData(pagination);
            }
        });
        smartRefreshLayout.autoRefresh();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new HighPriceAdapter(getActivity());
        recyclerView.setAdapter(mAdapter);

        if (refresh != null) {
            // A receiver left by an earlier view of this fragment is released before replacing it.
            requireContext().unregisterReceiver(refresh);
        }
        refresh = new RefreshBroadcast();
        refresh.setOnRefresh(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("mdt.action.refresh.hp");
        // The last one registered is paired with unregisterReceiver in onDestroy.
        requireContext().registerReceiver(refresh, intentFilter);
    }

    /**
     * Unregisters the receiver created in initView; refresh is non-null only once initView has
     * run.
     */
    @Override
    public void onDestroy() {
        requireContext().unregisterReceiver(refresh);
        super.onDestroy();
    }

    @Override
    public void onRefreshHp() {
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void onRefreshLp() {

    }
}
