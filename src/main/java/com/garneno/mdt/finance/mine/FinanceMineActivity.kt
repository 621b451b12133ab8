/*
 * Shows the user's finance accounts. A pull-to-refresh or initData asks FinanceMineViewModel for
 * the list, and an observer on financeUiState drives the loading dialog, the list, a no-network
 * layout or an empty view with a dial button. Tapping tv_loan in a row opens the loan record
 * screen through ARouter. Tapping tv_open asks the view model for an open link, and a second
 * observer opens that decoded URL in whichever app handles it. initView calls initObserve last,
 * after the adapter and listeners are set up.
 */
package com.garneno.mdt.finance.mine

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.garneno.mdt.R
import com.garneno.mdt.common.base.BaseBindingActivity
import com.garneno.mdt.common.utils.Pagination
import com.garneno.mdt.common.utils.toast
import com.garneno.mdt.common.view.NoDataLayout
import com.garneno.mdt.common.view.SmartPageRefreshLayout
import com.garneno.mdt.databinding.ActivityFinanceMineBinding
import com.garneno.mdt.finance.EmptyViewUtils
import com.garneno.mdt.finance.FinanceMineViewModel
import com.garneno.mdt.finance.bean.FinanceInfo
import com.scwang.smartrefresh.layout.api.RefreshLayout
import java.net.URLDecoder

class FinanceMineActivity : BaseBindingActivity<ActivityFinanceMineBinding>() {

    /**
     * viewModels scopes this to the activity, so it and its LiveData survive configuration
     * changes.
     */
    private val mViewModel by viewModels<FinanceMineViewModel>()

    private val mAdapter by lazy { FinanceMineAdapter() }

    override fun setBindingView() = R.layout.activity_finance_mine

    override fun initView() {
        mBinding.ibBack.setOnClickListener { finish() }

        mBinding.rvFinance.adapter = mAdapter

        // The no-data layout starts hidden; only the error branch of financeUiState shows it
        // again.
        mBinding.noDataLayout.setShowNodata(false)
        //刷新加载
        mBinding.refreshLayout.setEnableLoadMore(false)
        // Only refresh does anything: load more is disabled above and its callback is empty, so
        // each refresh reloads the whole list.
        mBinding.refreshLayout.setOnPageLoadLisenter(object :
            SmartPageRefreshLayout.OnPageLoadLisenter {
            override fun onPageRefresh(layout: RefreshLayout, pagination: Pagination) {
                // The pagination is reset even though getMineFinance takes no page, which keeps
                // the layout's page state at the start.
                pagination.reset()
                initData()
            }

            override fun onPageLoadMore(layout: RefreshLayout, pagination: Pagination) {
            }
        })
        //为单项设置点击事件
        mAdapter.apply {
            // An empty list is set first, so the rows start blank until a result arrives.
            setNewData(ArrayList())
            // These clicks come from the tv_loan and tv_open views that FinanceMineAdapter
            // registers in convert; the cast holds because this adapter only stores FinanceInfo
            // items.
            setOnItemChildClickListener { adapter, view, position ->
                val financeInfo = adapter.data[position] as FinanceInfo
                when (view.id) {
                    R.id.tv_loan -> {
                        //跳转借款记录
                        ARouter.getInstance()
                            .build("/mdt/finance/FinanceLoanRecordActivity")
                            .navigation()
                    }
                    R.id.tv_open -> {
                        // This only starts the request; the link comes back through
                        // openFinanceAliPayUiState below.
                        mViewModel.openFinanceAliPay()
                    }
                }
            }
        }

        initObserve()
    }

    override fun initData() {
        mViewModel.getMineFinance()
    }

    private fun initObserve() {
        // The four checks are separate ifs, not else-if, so the order matters when one state sets
        // several fields.
        mViewModel.financeUiState.observe(this, { uiState ->
            if (uiState.isLoading) {
                showDialog()
            }
            uiState.isSuccess?.let { list ->
                dismissDialog()
                mBinding.noDataLayout.setShowNodata(false)
                //停止刷新
                mBinding.refreshLayout.finishRefresh()
                // The list is replaced as a whole, which matches a refresh that reloads
                // everything.
                mAdapter.setNewData(list)
                mBinding.rvFinance.visibility = View.VISIBLE
            }
            // On error the list is hidden and the no-data layout shows its no-network image; a
            // toast appears only if the message is non-empty.
            uiState.isError?.let { msg ->
                dismissDialog()
                mBinding.refreshLayout.finishRefresh()
                mBinding.noDataLayout.setShowNodata(true)
                mBinding.noDataLayout.setShowNoDataType(NoDataLayout.NODataType.NO_NETWORK)
                mBinding.rvFinance.visibility = View.GONE
                if (!TextUtils.isEmpty(msg)) {
                    toast(msg)
                }
            }
            // On an empty result the list stays visible but is cleared, so the adapter's empty
            // view fills it instead of the no-data layout.
            uiState.isEmpty?.let {
                dismissDialog()
                //停止刷新
                mBinding.refreshLayout.finishRefresh()
                mBinding.noDataLayout.setShowNodata(false)
                mAdapter.setNewData(ArrayList())
                mBinding.rvFinance.visibility = View.VISIBLE
                mAdapter.setEmptyView(
                    EmptyViewUtils.getFinanceEmptyView(this)
                        .setIvBtnOnClickListener(View.OnClickListener {
                            // ACTION_DIAL only opens the dialer with the number filled in, so it
                            // needs no call permission.
                            val intent = Intent(
                                Intent.ACTION_DIAL,
                                Uri.parse("tel:4000000000")
                            )
                            startActivity(intent)
                        })
                        .setTips("暂无可用金融产品，请联系运营开启")
                        .setImageResource(R.drawable.empty_nomessage)
                        .setImageBtnResource(R.mipmap.bt_yyzx)
                        .build()
                )

            }
        })

        // This handles the result of tapping tv_open: success carries openScfLinkUrl, while error
        // and empty each carry a message that is shown as a toast.
        mViewModel.openFinanceAliPayUiState.observe(this, { uiState ->
            if (uiState.isLoading) {
                showDialog()
            }
            uiState.isSuccess?.let {
                dismissDialog()
                goToAliPay(it.openScfLinkUrl)
            }
            uiState.isError?.let {
                dismissDialog()
                if (!TextUtils.isEmpty(it)) {
                    toast(it)
                }
            }
            uiState.isEmpty?.let {
                dismissDialog()
                if (!TextUtils.isEmpty(it)) {
                    toast(it)
                }
            }
        })
    }

    private fun goToAliPay(url: String) {
        val uri = Uri.parse(URLDecoder.decode(url))
        startActivity(Intent(Intent.ACTION_VIEW, uri))
    }
}
