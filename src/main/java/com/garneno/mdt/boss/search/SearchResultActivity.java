/*
 * Shows paged search results for a keyword in one of two lists, chosen by the "from" intent extra:
 * one for high-price entries and one for low-price entries. initView builds the matching adapter
 * and the refresh and load-more listeners. initData then reads the keyword and triggers a refresh.
 * Each callback moves page and pagination together and calls getRemoteData, which sends the
 * matching request; success fills the list or shows the empty layout, and failure steps the page
 * back.
 */
package com.garneno.mdt.boss.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garneno.mdt.R;
import com.garneno.mdt.common.base.ImmersionActivity;
import com.garneno.mdt.common.bean.HighPriceData;
import com.garneno.mdt.common.bean.LowPriceData;
import com.garneno.mdt.common.http.HttpNetwork;
import com.garneno.mdt.common.http.callback.OnRequestException;
import com.garneno.mdt.common.http.callback.OnRequestSuccess;
import com.garneno.mdt.common.utils.Pagination;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class SearchResultActivity extends ImmersionActivity {
    @BindView(R.id.tv_search)
    protected TextView tvSearch;
    @BindView(R.id.rv_search_result)
    protected RecyclerView rvSearchResult;
    @BindView(R.id.srl_search_result)
    protected SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_search_empty)
    LinearLayout llSearchEmpty;

    private String from;
    private String keyWord;
    private BaseQuickAdapter adapter;
    /**
     * A 1-based page number that mirrors the pagination object. Requests use pagination, while the
     * success handlers use page to choose between replacing and appending and to decide on
     * load-more, so the two must move together.
     */
    private int page;
    Pagination pagination;

    @Override
    protected boolean isUseImmersion() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        pagination = Pagination.create();
        // initView must run first: it creates the adapter that initData clears, and it registers
        // the listener that autoRefresh triggers.
        initView();
        initData();
    }

    @OnClick({R.id.ib_back, R.id.tv_search})
    void click(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.tv_search:
                ARouter.getInstance().build("/mdt/boss/search/SearchActivity")
                        .withString("intent_param_search_key_word", keyWord)
                        .withString("intent_param_from", from)
                        .navigation();
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is needed because initData reads the extras through getIntent; without it the
        // previous keyword would be searched again.
        setIntent(intent);
        initData();
    }

    private void initView() {
        from = getIntent().getStringExtra("intent_param_from");
        // The source extra decides the adapter type and which id a tapped row sends to the detail
        // screen: getHighId for high-price rows and getLowId for low-price rows.
        switch (from) {
            case "intent_param_from_hp":
                adapter = new SearchResultHPAdapter();
                // This fires for the row container that the adapter registers as a child click
                // target, and the item is cast to the type this adapter holds.
                adapter.setOnItemChildClickListener((adapter, view, position) -> {
                    HighPriceData.ListBean listBean = (HighPriceData.ListBean) adapter.getItem(position);
                    ARouter.getInstance()
                            .build("/mdt/boss/detail/InformationDetailActivity")
                            .withString("intent_param_from", from)
                            .withString("intent_param_id", listBean.getHighId())
                            .navigation();
                });
                break;
            case "intent_param_from_lp":
                adapter = new SearchResultLPAdapter();
                adapter.setOnItemChildClickListener((adapter, view, position) -> {
                    LowPriceData.ListBean listBean = (LowPriceData.ListBean) adapter.getItem(position);
                    ARouter.getInstance()
                            .build("/mdt/boss/detail/InformationDetailActivity")
                            .withString("intent_param_from", from)
                            .withString("intent_param_id", listBean.getLowId())
                            .navigation();
                });
                break;
        }
        rvSearchResult.setAdapter(adapter);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more advances pagination and page together before requesting; if the
                // request fails, rollBackPage undoes both.
                pagination.next();
                page++;
                getRemoteData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 and empties the list at once, so old rows are not
                // shown while the first page loads.
                pagination.reset();
                page = 1;
                adapter.replaceData(new ArrayList<>());
                getRemoteData();
            }
        });
    }

    private void rollBackPage() {
        // Stepping back only above page 1 keeps page from going below 1. For example, a failed
        // load of page 3 returns to 2, so the next load-more asks for page 3 again, while a failed
        // refresh stays at 1.
        if (page > 1) {
            page--;
            pagination.back();
        }
    }

    private void initData() {
        from = getIntent().getStringExtra("intent_param_from");
        keyWord = getIntent().getStringExtra("intent_param_search_key_word");
        tvSearch.setText(keyWord);
        // This resets pagination but not page. autoRefresh then runs onRefresh, which resets both
        // and sets page to 1 before the request.
        pagination.reset();
        adapter.replaceData(new ArrayList<>());
        refreshLayout.autoRefresh();
    }

    private void getRemoteData() {
        switch (from) {
            case "intent_param_from_hp":
                searchHighPrice();
                break;
            case "intent_param_from_lp":
                searchLowPrice();
                break;
        }
    }

    private void searchLowPrice() {
        HttpNetwork.findLowPriceList(keyWord,
                pagination,
                null,
                new OnRequestSuccess<LowPriceData>() {
                    @Override
                    public void onSuccess(LowPriceData lowPriceData) {
                        // Both finish calls run because this handler serves refresh and load-more
                        // requests alike and cannot tell which one started it.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // A total of zero hides the list and shows the empty layout. Otherwise the
                        // list is made visible again, which matters when an earlier search came
                        // back empty.
                        if (lowPriceData.getPagination().getTotal() == 0) {
                            refreshLayout.setVisibility(View.GONE);
                            llSearchEmpty.setVisibility(View.VISIBLE);
                        } else {
                            refreshLayout.setVisibility(View.VISIBLE);
                            // Load-more stays on only while page is below the page count: page 2
                            // of 3 keeps it on, and page 3 of 3 turns it off.
                            llSearchEmpty.setVisibility(View.GONE);
                            // 是否加载更多
                            refreshLayout.setEnableLoadMore(page < lowPriceData.getPagination().getPages());

                            List<LowPriceData.ListBean> list = lowPriceData.getData().getList();
                            // Page 1 replaces the rows, which covers a refresh; later pages are
                            // appended to the rows already shown.
                            if (page == 1) {
                                adapter.setNewData(list);
                            } else {
                                adapter.addData(list);
                            }
                        }
                    }
                },
                new OnRequestException() {
                    @Override
                    public void onFailed(String msg, int code) {
                        // The page is rolled back first so the next load-more retries the same
                        // page. The server message is then shown and both spinners are stopped.
                        rollBackPage();
                        Toast.makeText(SearchResultActivity.this, msg, Toast.LENGTH_SHORT).show();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    private void searchHighPrice() {
        HttpNetwork.findHighPriceList(keyWord,
                pagination,
                null,
                new OnRequestSuccess<HighPriceData>() {
                    @Override
                    public void onSuccess(HighPriceData highPriceData) {
                        // Mirrors searchLowPrice for high-price data, with the same finish,
                        // empty-state, load-more and replace-or-append rules.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        if (highPriceData.getPagination().getTotal() == 0) {
                            refreshLayout.setVisibility(View.GONE);
                            llSearchEmpty.setVisibility(View.VISIBLE);
                        } else {
                            refreshLayout.setVisibility(View.VISIBLE);
                            llSearchEmpty.setVisibility(View.GONE);
                            // 是否加载更多
                            refreshLayout.setEnableLoadMore(page < highPriceData.getPagination().getPages());

                            List<HighPriceData.ListBean> list = highPriceData.getData().getList();
                            if (page == 1) {
                                adapter.setNewData(list);
                            } else {
                                adapter.addData(list);
                            }
                        }
                    }
                },
                new OnRequestException() {
                    @Override
                    public void onFailed(String msg, int code) {
                        rollBackPage();
                        Toast.makeText(SearchResultActivity.this, msg, Toast.LENGTH_SHORT).show();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });
    }
}
