/*
 * Shows a paged, pull-to-refresh list of low-price sale posts and reloads it when a broadcast with
 * action mdt.action.refresh.lp arrives. The refresh layout hands its Pagination to initData for
 * both refresh and load-more. The response fills LowPriceAdapter and decides whether the empty
 * view shows and whether another page can be loaded. initView sets up the bound views and the
 * adapter, and registers the receiver that onDestroy removes.
 */
package com.garneno.mdt.boss.main.home;

import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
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
import com.garneno.mdt.boss.adapter.LowPriceAdapter;
import com.garneno.mdt.boss.broadcast.RefreshBroadcast;
import com.garneno.mdt.common.base.BaseFragment;
import com.garneno.mdt.common.bean.LowPriceData;
import com.garneno.mdt.common.http.HttpNetwork;
import com.garneno.mdt.common.http.callback.OnRequestException;
import com.garneno.mdt.common.http.callback.OnRequestSuccess;
import com.garneno.mdt.common.utils.Pagination;
import com.garneno.mdt.common.view.NoDataLayout;
import com.garneno.mdt.common.view.SmartPageRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class LowPriceSaleFragment extends BaseFragment implements RefreshBroadcast.OnRefresh {

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    public SmartPageRefreshLayout smartRefreshLayout;
    @BindView(R.id.noDataView)
    public NoDataLayout noDataLayout;
    private LowPriceAdapter mAdapter;
    private RefreshBroadcast refresh;

    /**
     * Fetches one page of low-price posts for the given pagination, then updates the adapter, the
     * empty view and the refresh layout from the outcome.
     */
    protected void initData(Pagination pagination) {

        HttpNetwork.findLowPriceList("", pagination,
                (OnRequestSuccess<LowPriceData>) baseModel -> {
                    Log.d("onSuccess", "onSuccess: ");
                    // The adapter's last-page flag is false for an empty page; otherwise it is
                    // true once the page index reaches the server's page count, e.g. index 4 with
                    // 4 pages.
                    mAdapter.setDataSource(baseModel.getData().getList(),
                            baseModel.getData().getList().size() > 0 ?
                                    pagination.getPageIndex() >=
                                            baseModel.getPagination().getPages() : false);
                    noDataLayout.setShowNodata(mAdapter.getDataSource().size() <= 0);
                    noDataLayout.setShowNoDataType(NoDataLayout.NODataType.NO_DATA);
                    // Unlike the row-count test in the high-price list, load-more here follows
                    // page numbers: index 2 of 3 pages keeps it on, and index 3 of 3 turns it off.
                    smartRefreshLayout.setEnableLoadMore(pagination.getPageIndex() <
                            baseModel.getPagination().getPages());
                    smartRefreshLayout.refreshOrLoadMoreDone();
                }, (OnRequestException) (error, status) -> {
                    // With rows already shown, a network failure (status -1) only raises the
                    // network_error toast. With an empty list, or any other status, the empty view
                    // is shown as NO_NETWORK for -1 or NO_DATA otherwise.
                    if (status == -1 && mAdapter.getDataSource().size() > 0) {
                        Toast.makeText(getContext(), getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                    } else {
                        noDataLayout.setShowNoDataType(status == -1 ? NoDataLayout.NODataType.NO_NETWORK
                                : NoDataLayout.NODataType.NO_DATA);
                        noDataLayout.setShowNodata(true);
                    }
                    smartRefreshLayout.refreshOrLoadMoreFail();
                    // Load-more remains available after a failure only when the list is not empty.
                    smartRefreshLayout.setEnableLoadMore(mAdapter.getDataSource().size() > 0);
                });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.low_price_sale_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        initView();
    }

    protected void initView() {
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setOnPageLoadLisenter(new SmartPageRefreshLayout.OnPageLoadLisenter() {
            @Override
            public void onPageRefresh(RefreshLayout refreshLayout, Pagination pagination) {
                // Only refresh clears the rows first; load-more keeps what is already there.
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
        mAdapter = new LowPriceAdapter(getActivity());
        recyclerView.setAdapter(mAdapter);
        // Drops the receiver left by an earlier view of this fragment, so only one stays
        // registered.
        if (refresh != null) {
            requireContext().unregisterReceiver(refresh);
        }
        refresh = new RefreshBroadcast();
        refresh.setOnRefresh(this);

        // The receiver reacts only to the low-price refresh action.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("mdt.action.refresh.lp");
        requireContext().registerReceiver(refresh, intentFilter);


    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in initView.
        requireContext().unregisterReceiver(refresh);
        super.onDestroy();
    }

    @Override
    public void onRefreshLp() {
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void onRefreshHp() {

    }
}
