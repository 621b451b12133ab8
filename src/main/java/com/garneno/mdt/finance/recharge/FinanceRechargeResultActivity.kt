/*
 * Queries the loan result for loanStreamNo and either binds it into the content area or shows the
 * no-data view in its place. The first query runs from initData with a blocking dialog, and later
 * ones come from pull-to-refresh without it. Each outcome ends the refresh animation.
 */
package com.garneno.mdt.finance.recharge

import android.view.View
import com.garneno.mdt.R
import com.garneno.mdt.common.base.BaseBindingActivity
import com.garneno.mdt.common.http.HttpNetwork
import com.garneno.mdt.common.http.callback.OnRequestException
import com.garneno.mdt.common.http.callback.OnRequestSuccess
import com.garneno.mdt.common.utils.Pagination
import com.garneno.mdt.common.view.NoDataLayout
import com.garneno.mdt.common.view.SmartPageRefreshLayout
import com.garneno.mdt.databinding.ActivityFinanceRechargeResultBinding
import com.garneno.mdt.finance.bean.FinanceCreditLoanResultBean
import com.scwang.smartrefresh.layout.api.RefreshLayout

/**
 * 信用贷充值结果：按放款流水号查询放款状态，下拉可重新查询。路由参数 loanStreamNo。
 */
class FinanceRechargeResultActivity : BaseBindingActivity<ActivityFinanceRechargeResultBinding>() {

    private var loanStreamNo: String? = null

    override fun setBindingView() = R.layout.activity_finance_recharge_result

    override fun initView() {
        // A missing extra leaves loanStreamNo null, and it is still sent with the request.
        loanStreamNo = intent.getStringExtra("loanStreamNo")
        mBinding.apply {
            tvBack.setOnClickListener { finish() }
            // Load more is off and its callback is empty, since there is a single result rather
            // than pages.
            refreshLayout.setEnableLoadMore(false)
            refreshLayout.setOnPageLoadLisenter(object : SmartPageRefreshLayout.OnPageLoadLisenter {
                override fun onPageRefresh(layout: RefreshLayout, pagination: Pagination) {
                    getResult(false)
                }

                override fun onPageLoadMore(layout: RefreshLayout, pagination: Pagination) {
                }
            })
        }
    }

    override fun initData() {
        getResult(true)
    }

    private fun getResult(showLoading: Boolean) {
        if (showLoading) showDialog()
        HttpNetwork.getFinanceCreditLoanResultBean(loanStreamNo,
            OnRequestSuccess<FinanceCreditLoanResultBean> {
                dismissDialog()
                mBinding.refreshLayout.finishRefresh()
                mBinding.noDataLayout.setShowNodata(false)
                mBinding.clContent.visibility = View.VISIBLE
                mBinding.data = it.data
            },
            OnRequestException { _, code ->
                dismissDialog()
                mBinding.refreshLayout.finishRefresh()
                mBinding.clContent.visibility = View.GONE
                // Code -1 shows the no-network state and any other failure code shows no-data. The
                // type is set before the view is shown, so it appears in the right state.
                mBinding.noDataLayout.setShowNoDataType(
                    if (code == -1) NoDataLayout.NODataType.NO_NETWORK else NoDataLayout.NODataType.NO_DATA
                )
                mBinding.noDataLayout.setShowNodata(true)
            })
    }
}
