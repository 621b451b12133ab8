/*
 * Shows the line items of one ERP approval bill in a paged, pull-to-refresh list. initView reads
 * the bill number, ERP type, bound user info and approval type from the launching intent, and
 * getData passes all four to the view model. initData requests the first page with a loading
 * dialog, while the refresh and load-more gestures request pages without one. One observer handles
 * every uiState emission: it tags each item with a layout number for the adapter, replaces or
 * appends the adapter data, and manages the end-of-list footer and the empty view.
 */
package com.garneno.mdt.erpInfo.approval

import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import com.blankj.utilcode.util.CollectionUtils
import com.garneno.mdt.R
import com.garneno.mdt.common.base.BaseBindingActivity
import com.garneno.mdt.common.bean.ErpApprovalType
import com.garneno.mdt.common.utils.DensityUtil
import com.garneno.mdt.common.utils.SpaceItemDecoration
import com.garneno.mdt.common.utils.toast
import com.garneno.mdt.common.view.NoDataLayout
import com.garneno.mdt.databinding.ActivityErpApprovalDetailsItemsBinding
import com.garneno.mdt.erpInfo.bean.ErpBindInfoFromMdt

class ErpApprovalDetailItems : BaseBindingActivity<ActivityErpApprovalDetailsItemsBinding>() {
    /**
     * Inflated once, without a parent, and reused as the only "no more" footer; the
     * footerLayoutCount check in the observer keeps it from being added twice.
     */
    private val mNoMoreView: View by lazy { layoutInflater.inflate(R.layout.recycle_nodata_item, null) }
    private val mAdapter: ErpApprovalDetailItemAdapter by lazy {
        ErpApprovalDetailItemAdapter()
    }
    /**
     * These four values are read from intent extras in initView and must all be set before getData
     * runs, because it unwraps each with !!.
     */
    var billNo: String? = null
    var erpType: Int? = null
    var erpUserInfo: ErpBindInfoFromMdt? = null
    var approvalType: String? = null

    override fun initView() {
        billNo = intent?.getStringExtra("billNo")
        // A missing extra yields -1 rather than null.
        erpType = intent?.getIntExtra("erpType", -1)
        erpUserInfo = intent?.getParcelableExtra("erpUserInfo")
        approvalType = intent?.getStringExtra("approvalType")

        mBinding.ivBack.setOnClickListener { finish() }

        // Only the first-commodity approval type changes the title; every other type keeps the
        // title from the layout.
        if (ErpApprovalType.firstCommodity.typeKey == approvalType)
            mBinding.tvTitle.text = "全部证照信息"
        mBinding.recyclerView.adapter = mAdapter
        // The spacing argument works out to 0 + 11 = 11 before dip2px is applied.
        mBinding.recyclerView.addItemDecoration(SpaceItemDecoration(DensityUtil.dip2px(0f.toFloat() + 11f.toFloat()), 0))
        // Load-more asks for the next page (isRefresh false) and refresh starts again from the
        // first page; neither shows the loading dialog.
        mBinding.refreshLayout.setOnLoadMoreListener { getData(false, false) }
        mBinding.refreshLayout.setOnRefreshListener { getData(true, false) }
        initObserve()
    }


    private val mViewModel: ErpApprovalDetailItemViewModel by viewModels()

    fun getData(isRefresh: Boolean,
                isShowLoading: Boolean = true) {
        mViewModel.getErpApprovalDetailItemList(isRefresh, approvalType!!, billNo!!, erpType!!, erpUserInfo!!, isShowLoading)
    }

    private fun initObserve() {
        // Success, empty and error are each checked on their own, so a single model can trigger
        // more than one branch.
        mViewModel.uiState.observe(this) { uiModel ->
            when {
                uiModel.isLoading -> {
                    showDialog()
                }
                else -> {
                    dismissDialog()
                }
            }

            uiModel.isSuccess?.let {
                mBinding.refreshLayout.refreshOrLoadMoreDone()
                mBinding.noDataLayout.setShowNodata(false)
                // A null or empty list skips tagging and leaves the adapter data untouched, even
                // on a refresh.
                if (!CollectionUtils.isEmpty(it.list)) {
                    // the local detail type selects the item layout used by the adapter
                    it.list?.filterNotNull()?.forEach { item ->
                        when (approvalType) {
                            // An approval type not matched by any branch leaves the item's
                            // localDetailType unchanged.
                            ErpApprovalType.purchasePaymentSchedule.typeKey -> {
                                item.localDetailType = 5
                            }
                            ErpApprovalType.purchaseOrder.typeKey -> {
                                item.localDetailType = 7
                            }
                            ErpApprovalType.pleaseAskForAManifest.typeKey -> {
                                item.localDetailType = 9
                            }
                            ErpApprovalType.priceAdjustment.typeKey -> {
                                item.localDetailType = 11
                            }
                            ErpApprovalType.firstCommodity.typeKey -> {
                                item.localDetailType = 13
                            }
                            ErpApprovalType.distributionOutboundInvoicing.typeKey -> {
                                item.localDetailType = 17
                            }
                            ErpApprovalType.branchPriceAdjustment.typeKey -> {
                                item.localDetailType = 23
                            }
                            ErpApprovalType.PurchaseRefund.typeKey -> {
                                item.localDetailType = 19
                            }
                            ErpApprovalType.commodityProfitAndLoss.typeKey -> {
                                item.localDetailType = 21
                            }
                            ErpApprovalType.unifiedRetailPriceControl.typeKey -> {
                                item.localDetailType = 25
                            }
                        }
                    }

                    // A refresh replaces the whole list with the non-null items, and a load-more
                    // appends them to the rows already shown.
                    if (uiModel.isRefresh) {
                        mAdapter.setNewData(it.list?.filterNotNull())
                    } else it.list?.filterNotNull()?.let { it1 -> mAdapter.addData(it1) }
                }

                // The footer appears only when the last page is reached and the adapter holds at
                // least one row; any other success removes all footers.
                if (uiModel.isEnd && mAdapter.data != null && mAdapter.data.size > 0) {
                    if (mAdapter.footerLayoutCount == 0) {
                        mAdapter.addFooterView(mNoMoreView)
                    }
                } else mAdapter.removeAllFooterView()
            }
            // This runs on every emission, so empty and error results also enable or disable
            // load-more from isEnd.
            mBinding.refreshLayout.setEnableLoadMore(!uiModel.isEnd)
            // An empty result clears the list and shows the no-data view only on a refresh; an
            // empty load-more just ends the spinner and keeps the loaded rows.
            uiModel.isEmpty?.run {
                mBinding.refreshLayout.refreshOrLoadMoreDone()
                if (uiModel.isRefresh) {
                    mAdapter.setNewData(arrayListOf())
                    mBinding.noDataLayout.setTipContent("没有获取到信息")
                    mBinding.noDataLayout.setImageResource(R.drawable.empty_nosearchlist)
                    mBinding.noDataLayout.setShowNoDataType(NoDataLayout.NODataType.NO_SHARE_GOODS)
                    mBinding.noDataLayout.setShowNodata(true)
                    mAdapter.removeAllFooterView()
                }
            }

            // An error resets the screen like an empty refresh, and a non-empty message is toasted
            // even when a load-more fails.
            uiModel.isError?.let {
                mBinding.refreshLayout.refreshOrLoadMoreDone()
                if (uiModel.isRefresh) {
                    mAdapter.setNewData(arrayListOf())
                    mBinding.noDataLayout.setTipContent("没有获取到信息")
                    mBinding.noDataLayout.setImageResource(R.drawable.empty_nosearchlist)
                    mBinding.noDataLayout.setShowNoDataType(NoDataLayout.NODataType.NO_SHARE_GOODS)
                    mBinding.noDataLayout.setShowNodata(true)
                    mAdapter.removeAllFooterView()
                }

                if (!TextUtils.isEmpty(it)) {
                    toast(this, it)
                }
            }
        }
    }


    override fun initData() {
        getData(true
                , true)
    }

    override fun setBindingView(): Int {
        return R.layout.activity_erp_approval_details_items
    }
}
