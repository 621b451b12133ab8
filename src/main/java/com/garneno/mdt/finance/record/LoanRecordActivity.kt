/*
 * Shows loan records one page at a time, grouped by month, with a month header row before that
 * month's entries. initData shows a dialog and loads page 1. Pull-to-refresh resets pageNo to 1.
 * Scrolling to the end fires the adapter's load-more listener, which moves to the next page.
 * loadData is the single request path, and both of its callbacks end the refresh and load-more
 * indicators and close the dialog. They then decide between the list and a placeholder (empty or
 * network error), and between replacing rows and appending them.
 */
package com.garneno.mdt.finance.record

import android.content.Intent
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.garneno.mdt.R
import com.garneno.mdt.common.base.BaseBindingActivity
import com.garneno.mdt.common.http.HttpNetwork
import com.garneno.mdt.common.http.callback.OnRequestException
import com.garneno.mdt.common.http.callback.OnRequestSuccess
import com.garneno.mdt.databinding.ActivityLoanRecordBinding
import com.garneno.mdt.finance.bean.FinanceLoanRecordData
import com.syvolio.telemedicine.util.ToastUtil
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.garneno.mdt.finance.bean.FinanceLoanRecordBean

/**
 *贷款记录
 */
class LoanRecordActivity : BaseBindingActivity<ActivityLoanRecordBinding>() {

    /**
     * Page number is 1-based. Page 1 means replace or refresh, and any larger value means append.
     */
    private var pageNo = 1
    private val pageSize = 2
    var adapter : LoanRecordAdapter? = null

    override fun setBindingView(): Int = R.layout.activity_loan_record

    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(false).init()

        mBinding.tvRight.setOnClickListener {
            startActivity(Intent(this, PaybackIntroActivity::class.java))
        }

        mBinding.ibBack.setOnClickListener {
            finish()
        }

        // Refresh always restarts from page 1, so the result replaces the whole list.
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNo = 1
                loadData()
            }

            // Paging comes from the adapter's load-more listener below, not from the refresh
            // layout.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
            }
        })

        adapter = LoanRecordAdapter()
        adapter?.setOnLoadMoreListener({
            // The page is raised before the request, and the failure path lowers it again so a
            // retry asks for the same page.
            pageNo++
            loadData()
        }, mBinding.rvLoanRecord)

        mBinding.rvLoanRecord.adapter = adapter
    }

    override fun initData() {
        // The dialog opened here is closed in both the success and the failure callback.
        showDialog()
        loadData()
    }

    private fun loadData() {
        HttpNetwork.getLoanRecord(pageNo,
                pageSize,
                OnRequestSuccess<FinanceLoanRecordBean> { financeLoanRecordBean ->
                    mBinding.refreshLayout.finishLoadMore()
                    mBinding.refreshLayout.finishRefresh()
                    dismissDialog()

                    // An empty first page shows the no-records placeholder instead of rows.
                    if (pageNo == 1 && financeLoanRecordBean.data.loanRecordList.isNullOrEmpty()) {
                        mBinding.clPlaceholder.visibility = View.VISIBLE
                        mBinding.rvLoanRecord.visibility = View.INVISIBLE
                        mBinding.ivPlaceholder.setImageResource(R.drawable.empty_nocontent)
                        mBinding.tvPlaceholder.text = "暂无贷款记录"
                    } else {
                        mBinding.clPlaceholder.visibility = View.INVISIBLE
                        mBinding.rvLoanRecord.visibility = View.VISIBLE

                        // Page 1 replaces the adapter data, which clears older rows after a
                        // refresh. Later pages are appended.
                        if (pageNo == 1)
                            adapter?.setNewData(processRemote(financeLoanRecordBean.data))
                        else
                            adapter?.addData(processRemote(financeLoanRecordBean.data))

                        // loadMoreEnd(true) ends paging and hides the end-of-list footer.
                        // loadMoreComplete lets the next scroll to the end fire again.
                        if (financeLoanRecordBean.data.hasNextPage) {
                            adapter?.loadMoreComplete()
                        } else {
                            adapter?.loadMoreEnd(true)
                        }
                    }

                    // Pull-up load-more on the refresh layout follows hasNextPage. It is set even
                    // when the empty placeholder is shown.
                    mBinding.refreshLayout.setEnableLoadMore(financeLoanRecordBean.data.hasNextPage)
                },
                OnRequestException { _, _ ->
                    mBinding.refreshLayout.finishLoadMore()
                    mBinding.refreshLayout.finishRefresh()
                    dismissDialog()
                    // After a failure, load-more on the refresh layout is turned off until a
                    // successful response turns it back on.
                    mBinding.refreshLayout.setEnableLoadMore(false)
                    // Only a failed later page is rolled back. For example, when page 3 fails,
                    // pageNo returns to 2 and the adapter shows its retry footer.
                    if (pageNo > 1) {
                        pageNo--
                        adapter?.loadMoreFail()
                    }
                    // When rows are already visible, the failure is only shown as a toast. With no
                    // rows, the network-error placeholder replaces the list.
                    if (adapter?.data?.size!! > 0) {
                        ToastUtil.showToast(this, getString(R.string.network_error))
                    } else {
                        mBinding.clPlaceholder.visibility = View.VISIBLE
                        mBinding.rvLoanRecord.visibility = View.INVISIBLE
                        mBinding.ivPlaceholder.setImageResource(R.drawable.empty_net_error)
                        mBinding.tvPlaceholder.text = getString(R.string.network_error)
                    }
                })
    }

    /**
     * Flattens the months into one list, each month's header followed by its records. For example,
     * two months with 3 and 1 records give 6 entries: head, 3 content, head, 1 content.
     */
    private fun processRemote(remoteData: FinanceLoanRecordData): MutableList<MultiItemEntity> {
        val dataList = mutableListOf<MultiItemEntity>()

        remoteData.loanRecordList.forEach {
            dataList.add(LoanRecordHead(it.loanMonth, it.loanMonthSum))

            it.loanRecordInfoList.forEach { loanInfo ->
                dataList.add(LoanRecordContent(loanInfo.erpCustName,
                        loanInfo.loanMoney,
                        loanInfo.loanTime,
                        loanInfo.loanStreamNo,
                        loanInfo.erpCustBh))
            }
        }

        return dataList
    }
}
