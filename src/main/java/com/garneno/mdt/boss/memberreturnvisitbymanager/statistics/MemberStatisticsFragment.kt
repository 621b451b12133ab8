/*
 * Shows the paged list of clerk statistics. initView connects the adapter, pull-to-refresh and
 * load-more to the view model, and a single LiveData observer turns each emitted page state into
 * dialog, list and refresh-layout updates. The first request comes from lazyInitData, and tapping
 * a clerk row opens that clerk's return-visit statistics by route.
 */
package com.garneno.mdt.boss.memberreturnvisitbymanager.statistics

import android.text.TextUtils
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.garneno.mdt.R
import com.garneno.mdt.common.base.BaseBindingLazyFragment
import com.garneno.mdt.common.bean.MemberStatistic
import com.garneno.mdt.common.bean.MemberStatisticsBean
import com.garneno.mdt.databinding.FragmentMemberStatisticsListBinding

class MemberStatisticsFragment : BaseBindingLazyFragment<FragmentMemberStatisticsListBinding>(R.layout.fragment_member_statistics_list) {

    val mAdapter: MemberStatisticsAdapter by lazy { MemberStatisticsAdapter(mutableListOf()) }

    val mViewModel by viewModels<MemberStatisticsViewModel>()

    /**
     * Inflated once without a parent and reused as the empty view whenever a refresh fails.
     */
    private val mErrorView by lazy { layoutInflater.inflate(R.layout.error_layout_full, null) }

    override fun initView() {
        mBinding.list.adapter = mAdapter
        mBinding.viewmodel = mViewModel
        mBinding.refreshLayout.setOnLoadMoreListener { requestData(false) }
        mBinding.refreshLayout.setOnRefreshListener { requestData(true) }

        // Only clerk rows navigate, and header and placeholder rows ignore taps. The clerk id is
        // passed as the employeeId extra.
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val data = adapter.data[position] as MemberStatistic
            if (data.type == MemberStatisticsBean.TYPE_ITEM) {
                ARouter.getInstance().build("/mdt/member/StatisticsReturnVisitActivity")
                        .withString("employeeId", data.clerkId)
                        .navigation()
            }
        }

        initObserve()
    }

    private fun requestData(isRefresh: Boolean) {
        mViewModel.getMemberStatistics(isRefresh)
    }

    private fun initObserve() {

        mViewModel.uiState.observe(this, Observer {

            finishFirstLoad()

            if (it.isLoading) {
                showLoadingDialog()
            } else {
                hideLoadingDialog()
            }

            // A refresh replaces the whole list, so the header row built for page one comes first,
            // while a load-more appends to it. Both indicators are stopped because either gesture
            // may have started the request.
            it.isSuccess?.let { data ->
                mBinding.refreshLayout.finishRefresh()
                mBinding.refreshLayout.finishLoadMore()
                if (it.isRefresh) mAdapter.setNewData(data) else mAdapter.addData(data)
            }
            // Runs on every emission, so a response that reports no next page, or any error, turns
            // load-more off.
            mBinding.refreshLayout.setEnableLoadMore(!it.isEnd)
            it.isError?.let { error ->
                mBinding.refreshLayout.finishRefresh()
                mBinding.refreshLayout.finishLoadMore()
                if (it.isRefresh) mAdapter.setNewData(mutableListOf()).apply { mAdapter.setEmptyView(mErrorView);  }
                if (!TextUtils.isEmpty(error)) ToastUtils.showShort(error)
            }
        })
    }

    override fun lazyInitData() { requestData(true) }

    companion object {
        @JvmStatic
        fun newInstance() = MemberStatisticsFragment()
    }
}
