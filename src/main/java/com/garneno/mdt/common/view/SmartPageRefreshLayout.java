/*
 * Adds page tracking to SmartRefreshLayout. One Pagination object is kept for the life of the
 * layout. It is moved forward on load-more and reset on refresh, each time before the
 * OnPageLoadLisenter is called. When the request ends, the caller reports back through
 * refreshOrLoadMoreDone or refreshOrLoadMoreFail, and the fail path also calls back on the
 * pagination.
 */
package com.garneno.mdt.common.view;

import android.content.Context;
import android.util.AttributeSet;

import com.garneno.mdt.common.utils.Pagination;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * describe:  在SmartRefreshLayout基础上封装的一层分页控件
 */

public class SmartPageRefreshLayout extends SmartRefreshLayout {

    private Pagination pagination;

    public void setOnPageLoadLisenter(OnPageLoadLisenter onPageLoadLisenter) {
        this.onPageLoadLisenter = onPageLoadLisenter;
    }

    /**
     * May stay null: both callbacks check it before calling, and pagination still moves without
     * it.
     */
    private OnPageLoadLisenter onPageLoadLisenter;

    public SmartPageRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartPageRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public SmartPageRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        pagination = Pagination.create();
        setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // next() runs before the listener, so the listener receives the pagination already
                // moved forward.
                pagination.next();
                if (onPageLoadLisenter != null) {
                    onPageLoadLisenter.onPageLoadMore(refreshLayout,pagination);
                }
            }
        });
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pagination.reset();
                if (onPageLoadLisenter != null) {
                    onPageLoadLisenter.onPageRefresh(refreshLayout,pagination);
                }
            }
        });
    }

    /**
     * 刷新或加载更多完成的时候调用
     */
    public void refreshOrLoadMoreDone(){
        // One method ends both paths, so both finish calls are made whenever the layout is
        // refreshing or loading. In any other state, nothing is finished.
        if (getState() == RefreshState.Refreshing||getState() == RefreshState.Loading) {
            finishRefresh();
            finishLoadMore();
        }
    }


    /**
     * 刷新失败或者加载更多失败的时候调用
     */
    public void refreshOrLoadMoreFail() {
        if (getState() == RefreshState.Refreshing||getState() == RefreshState.Loading) {
            finishRefresh();
            finishLoadMore();
        }
        // Called in every state, after a failed refresh as well as after a failed load-more.
        pagination.back();
    }

    /**
     * 页码回退一页
     */
    public Pagination pageBack() {
        pagination.back();
        return pagination;
    }

    public Pagination pageReset() {
        pagination.reset();
        return pagination;
    }

    public interface OnPageLoadLisenter {
        void onPageLoadMore(RefreshLayout refreshLayout,Pagination pagination);
        void onPageRefresh(RefreshLayout refreshLayout,Pagination pagination);
    }


}
