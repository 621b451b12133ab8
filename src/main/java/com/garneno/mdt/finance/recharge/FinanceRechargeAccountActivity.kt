/*
 * Lets the user search shop accounts and pick one, which goes back to the caller as the activity
 * result. The search button and pull-to-refresh (through initData) request page 1, and the
 * adapter's load-more listener requests the pages after it with the same keyword. Every response
 * reaches a single observer of the view model's shopUiState, which reads pageNo to replace or
 * append rows and to step back after a failed page. pageNo and keyword are therefore shared
 * between the request sites and that observer, so pageNo must be set before each request.
 */
package com.garneno.mdt.finance.recharge

import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.garneno.mdt.R
import com.garneno.mdt.common.base.BaseBindingActivity
import com.garneno.mdt.common.utils.Pagination
import com.garneno.mdt.common.utils.toast
import com.garneno.mdt.common.view.NoDataLayout
import com.garneno.mdt.common.view.SmartPageRefreshLayout
import com.garneno.mdt.databinding.ActivityFinanceRechargeAccountBinding
import com.garneno.mdt.databinding.FooterBottom10Binding
import com.garneno.mdt.finance.FinanceMineViewModel
import com.garneno.mdt.finance.bean.FinanceAccount
import com.scwang.smartrefresh.layout.api.RefreshLayout
import java.io.Serializable

/**
 * 选择收款账户
 *
 */
class FinanceRechargeAccountActivity :
    BaseBindingActivity<ActivityFinanceRechargeAccountBinding>() {
    private val mViewModel by viewModels<FinanceMineViewModel>()
    /**
     * Page most recently requested; the observer replaces rows when it is 1 and appends otherwise.
     */
    private var pageNo = 1
    /**
     * Kept so later pages use the same filter as page 1, even if the text field has changed since.
     */
    private var keyword = ""
    private val mAdapter by lazy {
        FinanceRechargeShopAdapter()
    }
    private val footerBinding by lazy {
        DataBindingUtil.inflate<FooterBottom10Binding>(
            layoutInflater,
            R.layout.footer_bottom_10,
            null,
            false
        )
    }

    override fun setBindingView(): Int {
        return R.layout.activity_finance_recharge_account

    }

    override fun initView() {
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            // Only toggles the clear icon; typing does not trigger a search.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isNotEmpty()) {
                    mBinding.ivSearchClean.visibility = View.VISIBLE
                } else {
                    mBinding.ivSearchClean.visibility = View.GONE
                }
            }

            override fun afterTextChanged(s: Editable) {
            }
        }
        mBinding.ibBack.setOnClickListener {
            finish()
        }
        mBinding.rvShop.adapter = mAdapter
        mBinding.noDataLayout.setShowNodata(false)
        //搜索商家
        mBinding.tvSearch.setOnClickListener {
            val string = mBinding.etSearch.text.toString()
            // Reset before the request so the observer replaces the list instead of appending to
            // it.
            pageNo = 1
            keyword = string.trim()
            mViewModel.getShopAccount("1", "2", keyword)
        }
        //监听输入框输入情况
        mBinding.etSearch.addTextChangedListener(textWatcher)

        //清除输入框
        mBinding.ivSearchClean.setOnClickListener {
            // The watcher sees the empty text and hides the clear icon; no new query is made.
            mBinding.etSearch.setText("")
        }
        // The refresh layout's own load-more is off; paging runs through the adapter listener
        // below.
        mBinding.refreshLayout.setEnableLoadMore(false)
        mBinding.refreshLayout.setOnPageLoadLisenter(object : SmartPageRefreshLayout.OnPageLoadLisenter {
                override fun onPageLoadMore(layout: RefreshLayout, pagination: Pagination) {
                }

                override fun onPageRefresh(layout: RefreshLayout, pagination: Pagination) {
                    // This resets only the layout's Pagination; initData resets pageNo.
                    pagination.reset()
                    initData()
                }
            })
        mAdapter.setFooterView(footerBinding.root)
        mAdapter.setNewData(arrayListOf())
        mAdapter.setOnItemClickListener(object : FinanceRechargeShopAdapter.OnRecyclerViewItemClickListener {
            override fun onItemClick(financeAccount: FinanceAccount) {
                val intent = Intent()
                // The caller must read result code 123 and the extra named "financeAccount".
                intent.putExtra("financeAccount", financeAccount as Serializable)
                setResult(123, intent)
                finish()
            }
        })
        mAdapter.setOnLoadMoreListener(object :BaseQuickAdapter.RequestLoadMoreListener{
            override fun onLoadMoreRequested() {
                // Incremented before the request; on error the observer decrements it again, so a
                // retry asks for the same page (pages 1 and 2 loaded, page 3 fails, pageNo returns
                // to 2, and the retry asks for 3 again).
                pageNo++
                mViewModel.getShopAccount(pageNo.toString(), "2",keyword)
            }
        },mBinding.rvShop)
        initObserve()

    }

    override fun initData() {
        pageNo = 1
        // Reads the field again, so a refresh uses whatever is typed even if search was not
        // tapped.
        keyword = mBinding.etSearch.text.toString()
        mViewModel.getShopAccount("1", "2",keyword)
    }

    private fun initObserve() {
        // Each state field is checked on its own, so one emission can run several of these
        // branches in order.
        mViewModel.shopUiState.observe(this, Observer { uiState ->
            if (uiState.isLoading) {
                showDialog()
            }
            uiState.isSuccess?.let {
                dismissDialog()
                mBinding.rvShop.visibility = View.VISIBLE
                mBinding.noDataLayout.setShowNodata(false)
                mBinding.refreshLayout.finishRefresh()
                if (pageNo == 1) {
                    mAdapter.setNewData(it.merchantScfList)
                } else {
                    mAdapter.addData(it.merchantScfList)
                }
                // With no next page, loadMoreEnd(true) ends paging and hides the load-more view.
                if (it.hasNextPage) {
                    mAdapter.loadMoreComplete()
                } else {
                    mAdapter.loadMoreEnd(true)
                }
            }
            uiState.isError?.let {
                dismissDialog()
                mBinding.refreshLayout.finishRefresh()
                if (!TextUtils.isEmpty(it)) {
                    toast(this, it)
                }
                // A first-page error shows the no-network state, whatever the message text.
                if (pageNo > 1) {
                    pageNo--
                    mAdapter.loadMoreFail()
                } else {
                    mBinding.noDataLayout.setShowNoDataType(NoDataLayout.NODataType.NO_NETWORK)
                    mBinding.noDataLayout.setShowNodata(true)
                    mBinding.rvShop.visibility = View.GONE
                }
            }
            // An empty result shows the no-results state and hides the list whatever pageNo is.
            uiState.isEmpty?.let {
                dismissDialog()
                mBinding.refreshLayout.finishRefresh()
                if (!TextUtils.isEmpty(it)) {
                    toast(this, it)
                }
                mBinding.noDataLayout.setTipContent("暂无搜索结果～")
                mBinding.noDataLayout.setImageResource(R.drawable.empty_nosearchlist)
                mBinding.noDataLayout.setShowNoDataType(NoDataLayout.NODataType.NO_DATA)
                mBinding.noDataLayout.setShowNodata(true)
                mBinding.rvShop.visibility = View.GONE

            }

        })
    }

}
