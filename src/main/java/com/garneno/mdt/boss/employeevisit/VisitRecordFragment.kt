/*
 * Shows one employee's visit records as a refreshable, paged list filtered by a time range.
 * onCreate reads the employee id from the arguments, and initView passes it to
 * VisitRecordViewModel. Every refresh, load-more or time-range change goes through requestData to
 * the view model's getList. Results come back only through the observed uiState. That state drives
 * the loading dialog, the adapter's rows, the empty and error views and the no-more footer. When
 * the host is StatisticsReturnVisitActivity, it also fills that activity's header.
 */
package com.garneno.mdt.boss.employeevisit

import android.os.Bundle
import android.text.TextUtils
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.garneno.mdt.R
import com.garneno.mdt.boss.memberreturnvisitbymanager.statisticsreturnvisit.StatisticsReturnVisitActivity
import com.garneno.mdt.common.base.BaseBindingLazyFragment
import com.garneno.mdt.common.utils.dialogBottomTips
import com.garneno.mdt.databinding.FragmentVisitRecordBinding
import com.garneno.rzui.empty.CommonEmptyView

/**
 * <pre>
 *     desc  : 员工回访记录
 * </pre>
 */
class VisitRecordFragment : BaseBindingLazyFragment<FragmentVisitRecordBinding>(R.layout.fragment_visit_record) {

    /**
     * Stays null when there are no arguments or no id; initView then gives the view model an empty
     * string and skips its own first request.
     */
    private var employeeId: String? = null
    val mAdapter by lazy {
        VisitRecordAdapter(ArrayList())
    }
    val mViewModel: VisitRecordViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before initView, so the id is already set when the view model is configured.
        arguments?.let { argument ->
            employeeId = argument.getString(ARG_EMPLOYEE_ID)

        }
    }

    private val mErrorView by lazy {
        CommonEmptyView(
            context = requireActivity(),
            heightModel = ViewGroup.LayoutParams.WRAP_CONTENT,
            emptyMarginTop = SizeUtils.dp2px(87f),
            emptyIcon = R.drawable.empty_net_error,
            emptyText = "抱歉，网络一边凉快去了",
            emptyBias = 0.18f
        )
    }

    private val mEmptyView by lazy {
        CommonEmptyView(
            context = requireActivity(),
            heightModel = ViewGroup.LayoutParams.WRAP_CONTENT,
            emptyMarginTop = SizeUtils.dp2px(87f),
            emptyIcon = R.drawable.empty_nocontent,
            emptyText = "该店员没有回访数据哦",
            emptyBias = 0.18f
        )
    }

    /**
     * Inflated without a parent and added at most once as a footer, when the last page is reached
     * and the list has rows.
     */
    private val mNoMoreView by lazy { layoutInflater.inflate(R.layout.recycle_nodata_item, null) }

    override fun initView() {
        mBinding.list.adapter = mAdapter
        mBinding.viewmodel = mViewModel
        mViewModel.employeeId = employeeId ?: ""
        //刷新控件相关
        with(mBinding.refreshLayout) {
            // Load-more starts disabled; only the observer turns it on, after a successful page
            // that does not report the end.
            setEnableLoadMore(false)
            setEnableAutoLoadMore(false)
            setOnLoadMoreListener {
                requestData(false)
            }
            setOnRefreshListener {
                requestData(true)
            }
        }
        //选择时间相关
        mBinding.rbWeek.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                // Each radio button sets its own timeRange code (1, 2 or 3) and reloads from the
                // first page; the listeners act only on becoming checked, so unchecking the
                // previous button sends no second request.
                mViewModel.timeRange = 1
                requestData(true)
            }
        }
        mBinding.rbMonth.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                mViewModel.timeRange = 2
                requestData(true)
            }
        }
        mBinding.rbHalfYear.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                mViewModel.timeRange = 3
                requestData(true)
            }
        }
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                // A member-info row and a visit-record row open the same member detail route, each
                // taking memberId from its own object; other item types do nothing.
                R.id.clCustInfo, R.id.clRecordInfo, R.id.ivArr -> {
                    val item = adapter.getItem(position)
                    if (item is VisitBaseAdapter.VisitMemberInfo) {
                        ARouter.getInstance()
                            .build("/mdt/member/MemberDetailActivity")
                            .withString("memberId", item.info.memberId)
                            .navigation()
                    }
                    val visitInfoItem = adapter.getItem(position)
                    if (visitInfoItem is VisitBaseAdapter.VisitMemberVisitInfo) {
                        ARouter.getInstance()
                            .build("/mdt/member/MemberDetailActivity")
                            .withString("memberId", visitInfoItem.record.memberId)
                            .navigation()
                    }
                }
                R.id.ivFeedbackMore -> {
                    val item = adapter.getItem(position)
                    if (item is VisitBaseAdapter.VisitMemberVisitInfo) {
                        dialogBottomTips(
                            requireActivity(),
                            title = "补充说明",
                            content = item.record.supplementaryText ?: ""
                        )
                    }
                }
            }
        }
        //初始化拉取数据
        initObserve()

        // The first page is requested here only when an id is present, while lazyInitData requests
        // it unconditionally.
        if (!TextUtils.isEmpty(employeeId)) requestData(true)
    }

    private fun requestData(isRefresh: Boolean) {
        mViewModel.getList(isRefresh)
    }

    private fun initObserve() {
        // Each emission ends the first-load state and toggles the loading dialog; isSuccess and
        // isError are then handled independently, so a state carrying both runs both branches.
        mViewModel.uiState.observe(viewLifecycleOwner) { uiState ->
            finishFirstLoad()
            if (uiState.isLoading) {
                showLoadingDialog()
            } else {
                hideLoadingDialog()
            }
            uiState.isSuccess?.let { list ->
                mBinding.refreshLayout.finishRefresh()
                mBinding.refreshLayout.finishLoadMore()
                // A refresh replaces the rows, and the empty view shows if the list is empty; a
                // load-more appends.
                if (uiState.isRefresh) {
                    mAdapter.setEmptyView(mEmptyView)
                    mAdapter.setNewData(list)
                } else {
                    mAdapter.addData(list)
                }
                // The header is updated only on refresh, only inside
                // StatisticsReturnVisitActivity, and only when both name and count are present.
                if (uiState.isRefresh && requireActivity() is StatisticsReturnVisitActivity && uiState.name != null && uiState.count != null) {
                    (requireActivity() as StatisticsReturnVisitActivity).setHeaderData(
                        uiState.name,
                        uiState.count
                    )
                }

                mBinding.refreshLayout.setEnableLoadMore(!uiState.isEnd)
                // For example, an end state with 5 rows adds the footer unless one exists; an end
                // state with 0 rows, or any non-end state, removes all footers.
                if (uiState.isEnd && mAdapter.data != null && mAdapter.data.size > 0) {
                    if (mAdapter.footerLayoutCount == 0) {
                        mAdapter.addFooterView(mNoMoreView)
                    }
                } else {
                    mAdapter.removeAllFooterView()
                }
            }
            uiState.isError?.let { message ->
                mBinding.refreshLayout.finishRefresh()
                mBinding.refreshLayout.finishLoadMore()
                // A failed refresh clears the list and swaps in the error view; a failed load-more
                // keeps the rows already shown.
                if (uiState.isRefresh) {
                    mAdapter.setNewData(arrayListOf())
                    mAdapter.setEmptyView(mErrorView)
                    mAdapter.removeAllFooterView()
                }
                if (message.isNotEmpty()) ToastUtils.showShort(message)
            }
        }
    }

    override fun lazyInitData() {
        requestData(true)
    }

    companion object {
        /**
         * Bundle key shared by newInstance and onCreate.
         */
        const val ARG_EMPLOYEE_ID = "employeeId"

        @JvmStatic
        fun newInstance(employeeId: String? = null) =
            VisitRecordFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_EMPLOYEE_ID, employeeId)
                }
            }
    }
}
