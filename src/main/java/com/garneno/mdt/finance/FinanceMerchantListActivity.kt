/*
 * Shows a paged list of finance child merchants with pull-to-refresh and load-more. initView wires
 * the back button, the refresh listener and the adapter, and initData shows a dialog and fetches
 * the first page. Both listeners set the shared pageNo before calling loadData, whose callbacks
 * read it to choose between replacing and appending rows. Success also stops the refresh
 * indicators, shows the merchant count and leaves load-more on only while the server reports
 * another page.
 */
package com.garneno.mdt.finance

import android.view.View
import com.garneno.mdt.R
import com.garneno.mdt.common.base.BaseBindingActivity
import com.garneno.mdt.common.http.HttpNetwork
import com.garneno.mdt.common.http.callback.OnRequestException
import com.garneno.mdt.common.http.callback.OnRequestSuccess
import com.garneno.mdt.databinding.ActivityFinanceMerchantListBinding
import com.garneno.mdt.finance.bean.FinanceChildMerchantBean
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class FinanceMerchantListActivity : BaseBindingActivity<ActivityFinanceMerchantListBinding>() {

    /**
     * Pages count from 1: load-more raises this before the request, refresh resets it, and a
     * failed later page lowers it again.
     */
    private var pageNo = 1
    private val pageSize = 20


    private var adapter: MineMerchantAdapter? = null

    /**
     * Inflated once, on first use and with no parent, then reused each time the list ends up
     * empty.
     */
    private val mEmptyView: View by lazy {
        layoutInflater.inflate(R.layout.empty_layout_full, null)
    }
    private val mErrorView: View by lazy {
        layoutInflater.inflate(R.layout.error_layout_full, null)
    }

    override fun initView() {
        mBinding.ibBack.setOnClickListener {
            finish()
        }

        mBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                pageNo++
                loadData()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNo = 1
                loadData()
            }
        })

        adapter = MineMerchantAdapter(true)
        mBinding.rvMerchant.adapter = adapter
    }

    override fun initData() {
        // The dialog is dismissed in both the success and the failure callback of loadData.
        showDialog()
        loadData()
    }

    private fun loadData() {
        HttpNetwork.getFinanceChildMerchants(
            pageNo,
            pageSize,
            OnRequestSuccess<FinanceChildMerchantBean> { data ->
                mBinding.refreshLayout.finishRefresh()
                mBinding.refreshLayout.finishLoadMore()
                dismissDialog()

                mBinding.rvMerchant.visibility = View.VISIBLE
                mBinding.tvMerchantCount.text = data.data.childSize

                // After a refresh pageNo is 1, so the fetched rows replace the list; after two
                // load-mores it is 3 and they are appended.
                if (pageNo == 1) {
                    adapter?.setNewData(data.data.childNameList.toList())
                } else {
                    adapter?.addData(data.data.childNameList.toList())
                }
                // Counts every row the adapter holds after the merge, so an empty later page does
                // not bring up the empty view.
                val count = adapter?.data?.size!!
                if (count <= 0) {
                    adapter?.setEmptyView(mEmptyView)
                }
                // Turning load-more off after the last page stops onLoadMore from requesting pages
                // past the end.
                mBinding.refreshLayout.setEnableLoadMore(data.data.hasNextPage)
            },
            OnRequestException { errorMessage, _ ->
                mBinding.refreshLayout.finishRefresh()
                mBinding.refreshLayout.finishLoadMore()
                // A failed next page keeps the loaded rows and is asked for again on the next
                // load-more. A failed first page clears the rows so the error view shows.
                if (pageNo > 1) {
                    pageNo--
                } else {
                    adapter?.setNewData(mutableListOf())
                    adapter?.setEmptyView(mErrorView)
                    mBinding.refreshLayout.setEnableLoadMore(false)
                }
                dismissDialog()
            }
        )
    }

    override fun setBindingView(): Int = R.layout.activity_finance_merchant_list
}
