/*
 * Shows a finance home screen that loads home data through FinanceMineViewModel and redraws the
 * page from its homeUiState. initView wires the list adapter, two ARouter navigation clicks and
 * pull-to-refresh, then registers the observers. Pull-to-refresh and lazyLoad both end in getHome.
 * On a successful result, scfStatus chooses between the legal list and an empty panel whose button
 * either dials a number or asks the view model for an opening link. That link arrives through
 * openFinanceAliPayUiState, and the fragment decodes it and hands it to any app that can view it.
 */
package com.garneno.mdt.finance

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.garneno.mdt.R
import com.garneno.mdt.common.base.BaseBindingActivity
import com.garneno.mdt.common.base.BaseBindingFragment
import com.garneno.mdt.common.utils.Pagination
import com.garneno.mdt.common.utils.toast
import com.garneno.mdt.common.view.NoDataLayout
import com.garneno.mdt.common.view.SmartPageRefreshLayout
import com.garneno.mdt.databinding.FragmentFinanceMainBinding
import com.garneno.mdt.finance.mine.FinanceLegalAdapter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import java.net.URLDecoder

class FinanceMainFragment :
    BaseBindingFragment<FragmentFinanceMainBinding>(R.layout.fragment_finance_main) {

    /**
     * Scoped to this fragment, so both UI states observed below come from this one instance.
     */
    private val mViewModel by viewModels<FinanceMineViewModel>()
    /**
     * Created on first use, bound once to rvLegal, and refilled on each status-1 result.
     */
    private val mAdapter by lazy {
        FinanceLegalAdapter()
    }

    override fun initView() {
        // Runs only when the binding exists; otherwise nothing is wired and no observer is
        // registered, because initObserve is called inside this block.
        mBinding?.run {

            //法人列表
            rvLegal.adapter = mAdapter
            //点击去使用
            ivUse.setOnClickListener {
                ARouter.getInstance().build("/mdt/finance/FinanceRechargeActivity")
                    .navigation()
            }
            //贷款记录
            tvJl.setOnClickListener {
                ARouter.getInstance().build("/mdt/finance/FinanceLoanRecordActivity")
                    .navigation()
            }

            //下拉刷新
            refreshLayout.setEnableLoadMore(false)
            refreshLayout.setOnPageLoadLisenter(object :SmartPageRefreshLayout.OnPageLoadLisenter{
                override fun onPageRefresh(layout: RefreshLayout, pagination: Pagination) {
                    // Resets the pagination before reloading so each pull starts over.
                    pagination.reset()
                    lazyLoad()
                }
                override fun onPageLoadMore(layout: RefreshLayout, pagination: Pagination) {
                }
            })

            // Keeps the list empty until the first status-1 result arrives.
            mAdapter.setNewData(mutableListOf())

            initObserve()
        }
    }

    override fun lazyLoad() {
        // The result comes back only through homeUiState, not as a return value.
        mViewModel.getHome()
    }

    @SuppressLint("CheckResult", "SetTextI18n")
    private fun initObserve() {
        // Observed with the fragment as lifecycle owner. isSuccess, isError and isEmpty are
        // checked in that order. Each of these blocks ends the refresh and hides the loading
        // dialog.
        mViewModel.homeUiState.observe(this, Observer { it ->
            it.run {
                if (isLoading) {
                    (activity as BaseBindingActivity<*>).showDialog()
                }
                isSuccess?.let {
                    mBinding?.refreshLayout?.finishRefresh()
                    (activity as BaseBindingActivity<*>).dismissDialog()
                    mBinding?.noDataLayout?.setShowNodata(false)
                    // The content is made visible first, so a scfStatus other than 0, 1 or 2
                    // leaves it shown and leaves the empty panel untouched.
                    mBinding?.clContent?.visibility=View.VISIBLE
                    when (it.scfStatus) {
                        // Hides the list and turns the empty panel into a call button. ACTION_DIAL
                        // only opens the dialer with the number filled in and does not place the
                        // call.
                        0 -> {
                            mBinding?.clContent?.visibility=View.GONE
                            mBinding?.clEmpty?.visibility=View.VISIBLE
                            mBinding?.financeHomeBtn?.setImageResource(R.mipmap.finance_home_btn_call)
                            mBinding?.financeHomeTips?.text = "电话：4001234567"
                            mBinding?.financeHomeBtn?.setOnClickListener {
                                val intent =
                                    Intent(Intent.ACTION_DIAL, Uri.parse("tel:4001234567"))
                                startActivity(intent)
                            }
                        }
                        1 -> {
                            mBinding?.clContent?.visibility=View.VISIBLE
                            mBinding?.clEmpty?.visibility=View.GONE
                            // Replaces the rows with scfInfoList, so three entries give three
                            // rows.
                            mAdapter.setNewData(it.scfInfoList)
                            mAdapter.notifyDataSetChanged()
                        }
                        // The button click starts openFinanceAliPay, and the second observer below
                        // handles its result.
                        2 -> {
                            mBinding?.clContent?.visibility=View.GONE
                            mBinding?.clEmpty?.visibility=View.VISIBLE
                            mBinding?.financeHomeBtn?.setImageResource(R.mipmap.finance_home_btn_open)
                            mBinding?.financeHomeTips?.text =
                                "银行告知开通成功的第2天才可使用贷款"
                            mBinding?.financeHomeBtn?.setOnClickListener {
                                mViewModel.openFinanceAliPay()
                            }
                        }
                        else -> {}
                    }
                }
                // A non-empty message is shown as a toast, then the no-network layout covers the
                // hidden content.
                isError?.let {
                    (activity as BaseBindingActivity<*>).dismissDialog()
                    mBinding?.refreshLayout?.finishRefresh()
                    if (!TextUtils.isEmpty(it)) {
                        activity?.let { context -> toast(context, it) }
                    }
                    mBinding?.noDataLayout?.setShowNoDataType(NoDataLayout.NODataType.NO_NETWORK)
                    mBinding?.noDataLayout?.setShowNodata(true)
                    mBinding?.clContent?.visibility=View.GONE
                }
                // Shows the no-data layout with its tip. If there is no activity, return@Observer
                // ends this callback before the toast.
                isEmpty?.let {
                    mBinding?.refreshLayout?.finishRefresh()
                    (activity as BaseBindingActivity<*>).dismissDialog()
                    mBinding?.noDataLayout?.setTipContent("暂无数据")
                    mBinding?.noDataLayout?.setShowNoDataType(NoDataLayout.NODataType.NO_DATA)
                    mBinding?.noDataLayout?.setShowNodata(true)
                    mBinding?.clContent?.visibility=View.GONE
                    if (!TextUtils.isEmpty(it)) {
                        toast(activity ?: return@Observer, it)
                    }
                }
            }
        })

        // Drives only the dialog and the jump to the link; this observer makes no layout changes.
        mViewModel.openFinanceAliPayUiState.observe(this, Observer { it ->
            it.run {
                if (isLoading) {
                    if (isLoading) {
                        (activity as BaseBindingActivity<*>).showDialog()
                    }
                }
                isSuccess?.let {
                    (activity as BaseBindingActivity<*>).dismissDialog()
                    // openScfLinkUrl is passed on still encoded.
                    goToAliPay(it.openScfLinkUrl)
                }
                isError?.let {
                    (activity as BaseBindingActivity<*>).dismissDialog()
                    if (!TextUtils.isEmpty(it)) {
                        activity?.let { context -> toast(context, it) }
                    }
                }
                isEmpty?.let {
                    (activity as BaseBindingActivity<*>).dismissDialog()
                    if (!TextUtils.isEmpty(it)) {
                        toast(activity ?: return@Observer, it)
                    }
                }
            }
        })
    }

    private fun goToAliPay(url: String){
        // Percent-decodes first, so "%3A" becomes ":" and "%2F" becomes "/" before Uri.parse reads
        // the scheme.
        var alipayUrl = URLDecoder.decode(url)
        val url = Uri.parse(alipayUrl)
        val intent = Intent(Intent.ACTION_VIEW,url)
        // startActivity throws ActivityNotFoundException when no app handles the VIEW intent;
        // catching it keeps the fragment running.
        try {
            startActivity(intent);
        } catch (e: ActivityNotFoundException) {
            // No installed app can open this link, so nothing is started.
        }
    }

    /**
     * Left empty because loading happens through lazyLoad.
     */
    override fun initData() {
    }
}
