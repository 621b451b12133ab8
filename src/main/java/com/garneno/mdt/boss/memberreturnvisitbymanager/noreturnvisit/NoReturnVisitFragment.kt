/*
 * Shows the paged list of members still awaiting a return visit. Pull-to-refresh and load-more
 * both go through requestData to the view model, and every BasePageUiState posted on uiState is
 * rendered as loading dialog, replaced or appended rows, and footer, empty or error views. The
 * first load starts in lazyInitData, and taps on a member row open that member's detail page.
 */
package com.garneno.mdt.boss.memberreturnvisitbymanager.noreturnvisit

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.garneno.mdt.R
import com.garneno.mdt.boss.employeevisit.VisitBaseAdapter
import com.garneno.mdt.common.base.BaseBindingLazyFragment
import com.garneno.mdt.databinding.FragmentNoReturnVisitListBinding

class NoReturnVisitFragment :
    BaseBindingLazyFragment<FragmentNoReturnVisitListBinding>(R.layout.fragment_no_return_visit_list) {

    companion object {
        @JvmStatic
        fun newInstance(
        ) = NoReturnVisitFragment()
    }

    val mAdapter: NoReturnVisitAdapter by lazy {
        NoReturnVisitAdapter(ArrayList())
    }

    val mViewModel: NoReturnVisitViewModel by viewModels()

    /**
     * The error, empty and no-more views are inflated without a parent only when first used, then
     * reused by every later state.
     */
    private val mErrorView: View by lazy {
        layoutInflater.inflate(R.layout.error_layout_full, null)
    }

    private val mEmptyView: View by lazy {
        layoutInflater.inflate(R.layout.empty_layout, null).also {
            val ivEmpty = it.findViewById<ImageView>(R.id.iv_empty)
            val tvEmpty = it.findViewById<TextView>(R.id.tv_empty)
            ivEmpty.setImageResource(R.drawable.empty_nocontent)
            tvEmpty.text = "您已完成所有会员回访，太棒了～"
        }
    }

    private val mNoMoreView: View by lazy {
        layoutInflater.inflate(R.layout.recycle_nodata_item, null)
    }

    override fun initView() {
        mBinding.list.adapter = mAdapter
        mBinding.viewmodel = mViewModel

        mBinding.refreshLayout.setOnLoadMoreListener {
            requestData(false)
        }
        mBinding.refreshLayout.setOnRefreshListener {
            requestData(true)
        }
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            // open the member's detail page
            when(view.id){
                R.id.clCustInfo,R.id.ivArr -> {
                    val item = adapter.getItem(position)
                    // Only VisitMemberInfo rows carry info.memberId, so taps on these ids in any
                    // other row type do nothing.
                    if (item is VisitBaseAdapter.VisitMemberInfo)
                    ARouter.getInstance().build("/mdt/member/MemberDetailActivity")
                        .withString("memberId", item.info.memberId)
                        .navigation()
                }
            }
        }
        initObserve()
    }

    private fun requestData(isRefresh: Boolean) {
        mViewModel.getMemberStatistics(isRefresh)
    }

    private fun initObserve() {
        // Each state is a new object and a block runs only for the fields it sets, so one state
        // can both fill the list and mark it empty.
        mViewModel.uiState.observe(this) { state ->
            finishFirstLoad()
            if (state.isLoading) {
                showLoadingDialog()
            } else {
                hideLoadingDialog()
            }
            state.isSuccess?.let {
                // Both indicators are finished because the state does not say whether a refresh or
                // a load-more produced it.
                mBinding.refreshLayout.finishRefresh()
                mBinding.refreshLayout.finishLoadMore()
                if (state.isRefresh) {
                    mAdapter.setNewData(it)
                } else {
                    mAdapter.addData(it)
                }
                // On the last page load-more is turned off and the no-more footer added; the count
                // check stops a repeated last-page response from adding it twice.
                if (state.isEnd) {
                    mBinding.refreshLayout.setEnableLoadMore(false)
                    if (mAdapter.footerLayoutCount == 0) {
                        mAdapter.addFooterView(mNoMoreView)
                    }
                } else {
                    mBinding.refreshLayout.setEnableLoadMore(true)
                    mAdapter.removeAllFooterView()
                }
            }
            // Any non-null isEmpty clears the rows and shows the empty view, overriding rows the
            // success block just set from the same state.
            state.isEmpty?.let {
                mBinding.refreshLayout.setEnableLoadMore(false)
                mAdapter.setNewData(ArrayList())
                mAdapter.emptyView = mEmptyView
                mAdapter.removeAllFooterView()
            }
            state.isError?.let {
                mBinding.refreshLayout.setEnableLoadMore(false)
                mBinding.refreshLayout.finishRefresh()
                mBinding.refreshLayout.finishLoadMore()
                // Only a failed refresh swaps the list for the error view; a failed load-more
                // keeps its loaded rows, but load-more stays off until a later success turns it
                // back on.
                if (state.isRefresh) {
                    mAdapter.setNewData(ArrayList())
                    mAdapter.emptyView = mErrorView
                    mAdapter.removeAllFooterView()
                }
                if (!TextUtils.isEmpty(it)) {
                    ToastUtils.showShort(it)
                }
            }
        }
    }

    override fun lazyInitData() {
        requestData(true)
    }

}
