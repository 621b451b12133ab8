/*
 * Shows one paged list of archived inquiry records for the filter passed in its arguments. Its
 * query values (year, dates, name, channel, prescription state) come from a view model shared with
 * the host activity. Pull-to-refresh, the status-layout reload and tab changes all call
 * filterQuery on the host activity, and load sends the request to the presenter. Results come back
 * through updateInquiryRecordPage or loadMoreError, which move mPageIndex forward or switch
 * between the loading, empty, error and success layouts. The prescription-state tabs are used only
 * when the filter id is 2.
 */
package com.syvolio.telemedicine.ui.user.record

import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.activityViewModels
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.data.bean.InquiryRecord
import com.syvolio.telemedicine.data.bean.InquiryRecordFilter
import com.syvolio.telemedicine.data.bean.InquiryRecordPage
import com.syvolio.telemedicine.ext.showToast
import com.syvolio.telemedicine.mvp.BaseMvpFragment
import com.syvolio.telemedicine.ui.view.EmptyCallbackViewNew
import com.syvolio.telemedicine.ui.view.ErrorCallbackView
import com.syvolio.telemedicine.ui.view.LoadingCallbackView
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.yanzhenjie.recyclerview.SwipeRecyclerView

/**
 * 病历归档-问诊记录列表
 */
class ArchivedInquiryRecordListFragment: BaseMvpFragment<ArchivedInquiryRecordListContract.View, ArchivedInquiryRecordListPresenter>(),
    ArchivedInquiryRecordListContract.View {

    companion object {

        const val EXTRA_FILTER = "filter"

        /**
         * The filter is stored as a Serializable under EXTRA_FILTER. parseArgument reads it back
         * and finishes the host activity when it is absent.
         */
        fun newInstance(filter: InquiryRecordFilter): ArchivedInquiryRecordListFragment {
            val archivedInquiryRecordListFragment = ArchivedInquiryRecordListFragment()
            val bundle = Bundle()
            bundle.putSerializable(EXTRA_FILTER, filter)
            archivedInquiryRecordListFragment.arguments = bundle
            return archivedInquiryRecordListFragment
        }

    }

    // references
    private lateinit var mRecordRefreshLayout: SmartRefreshLayout
    private lateinit var mRecordSwipeRecyclerView: SwipeRecyclerView
    // inner
    private var mPageIndex = 1
    private var mFilter: InquiryRecordFilter? = null
    private var mInquiryRecordAdapter: ArchivedInquiryRecordAdapter? = null
    /**
     * The view model is scoped to the activity, so every fragment in it reads the same filter
     * values.
     */
    private val mViewModel: ArchivedInquiryRecordFiltersViewModel by activityViewModels()
    private var mLoadSir: LoadService<Any>? = null
    // tabs
    private lateinit var mTabs: RadioGroup
    private lateinit var mTabAll: RadioButton
    private lateinit var mTabNotApply: RadioButton
    private lateinit var mTabNotAudit: RadioButton
    private lateinit var mTabNotSign: RadioButton
    private lateinit var mTabFinish: RadioButton
    private lateinit var mTabAbandon: RadioButton
    private lateinit var mTabWaitModify: RadioButton

    init {
        // 懒加载
        mIsLazyLoad = true
    }

    private fun initViewIds() {
        mRecordRefreshLayout = requireView().findViewById(R.id.v_refresh)
        mRecordSwipeRecyclerView = requireView().findViewById(R.id.v_record_list)
        mTabs = requireView().findViewById(R.id.v_tabs)
        mTabAll = requireView().findViewById(R.id.v_tab_rx_all)
        mTabNotApply = requireView().findViewById(R.id.v_tab_rx_not_apply)
        mTabNotAudit = requireView().findViewById(R.id.v_tab_rx_not_audit)
        mTabNotSign = requireView().findViewById(R.id.v_tab_rx_not_sign)
        mTabFinish = requireView().findViewById(R.id.v_tab_rx_finish)
        mTabAbandon = requireView().findViewById(R.id.v_tab_rx_abandon)
        mTabWaitModify = requireView().findViewById(R.id.v_tab_rx_wait_modify)
    }

    override fun createPresenter(): ArchivedInquiryRecordListPresenter =
        ArchivedInquiryRecordListPresenter()

    override fun getContentViewResId(): Int =
        R.layout.fragment_archived_inquiry_record_list

    override fun parseArgument() {
        mFilter = arguments?.getSerializable(EXTRA_FILTER) as InquiryRecordFilter?
        if (mFilter == null) {
            activity?.finish()
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        initViewIds()
        mRecordRefreshLayout.setOnRefreshListener { filterQuery() }
        // LoadSir wraps the list. The lambda runs when the user taps a status layout to reload: it
        // shows the loading layout and asks the activity to query again.
        mLoadSir = LoadSir.getDefault().register(mRecordSwipeRecyclerView) {
            // 显示加载中
            mLoadSir?.showCallback(LoadingCallbackView::class.java)
            // 筛选查询
            filterQuery()
        }
        mInquiryRecordAdapter = ArchivedInquiryRecordAdapter(mFilter!!.id, null)
        // A payOrderState of 0 blocks the detail screen and shows a toast. Any other value opens
        // the detail, passing the year, which falls back to 0 when unset.
        mInquiryRecordAdapter?.setOnItemClickListener { adapter, _, position ->
            val record = adapter.data[position] as InquiryRecord
            val year = mViewModel.year.value ?: 0
            // 卖药订单检查
            if (record.payOrderState != 0) {
                InquiryDetailNewActivity.launch(mContext, record.id, record.inquiryState, year)
            } else {
                showToast(mContext, R.string.inquiry_record_need_pay)
            }
        }
        mRecordSwipeRecyclerView.adapter = mInquiryRecordAdapter
        mRecordSwipeRecyclerView.useDefaultLoadMore()
        // Load-more calls load(false), so the page index is kept and the tabs are not rebuilt.
        mRecordSwipeRecyclerView.setLoadMoreListener { load(false) }
        // 初始化处方状态列表
        initTabs(0)
    }

    private fun initTabs(rxState: Int) {
        // Only filter id 2 touches the tabs; for other filters their visibility is left as the
        // layout sets it.
        if (mFilter?.id == 2) {
            // 显示
            mTabs.visibility = View.VISIBLE
            // The listener is detached before the programmatic check. Otherwise check would write
            // rxState and start a second query; the listener is attached again afterwards.
            mTabs.setOnCheckedChangeListener(null)
            // This maps the prescription state to a tab, for example 4 to the finish tab. State 6
            // and unknown values fall back to the All tab.
            mTabs.check(when (rxState) {
                1 -> R.id.v_tab_rx_not_apply
                2 -> R.id.v_tab_rx_not_audit
                3 -> R.id.v_tab_rx_abandon
                4-> R.id.v_tab_rx_finish
                5 -> R.id.v_tab_rx_not_sign
                7-> R.id.v_tab_rx_wait_modify
                else -> R.id.v_tab_rx_all
            })
            // 设置切换
            mTabs.setOnCheckedChangeListener { _, checkedId ->
                // 设置处方状态
                mViewModel.rxState.value = when (checkedId) {
                    R.id.v_tab_rx_all -> 0
                    R.id.v_tab_rx_not_apply -> 1
                    R.id.v_tab_rx_not_audit -> 2
                    R.id.v_tab_rx_not_sign -> 5
                    R.id.v_tab_rx_finish -> 4
                    R.id.v_tab_rx_abandon -> 3
                    R.id.v_tab_rx_wait_modify -> 7
                    else -> 0
                }
                // 显示加载中
                mLoadSir?.showCallback(LoadingCallbackView::class.java)
                // 筛选查询
                filterQuery()
            }
        }
    }

    override fun showLoading() {
        showProgressDialog()
    }

    override fun dismissLoading() {
        dismissProgressDialog()
    }

    override fun updateInquiryRecordPage(inquiryRecordPage: InquiryRecordPage) {
        // 停止刷新
        mRecordRefreshLayout.finishRefresh()
        // A total of 0 shows the empty layout and leaves mPageIndex and the adapter data as they
        // were.
        if (inquiryRecordPage.total == 0) {
            // 处理空布局
            mLoadSir?.showCallback(EmptyCallbackViewNew::class.java)
        } else {
            // 处理第一页
            if (mPageIndex == 1) {
                mLoadSir?.showSuccess()
                mInquiryRecordAdapter?.setNewData(inquiryRecordPage.records)
                mRecordSwipeRecyclerView.scrollToPosition(0)
            }
            // 处理非第一页
            else {
                mLoadSir?.showSuccess()
                mInquiryRecordAdapter?.addData(inquiryRecordPage.records)
            }
            // 处理数量
            if ((mInquiryRecordAdapter?.itemCount ?: 0) >= inquiryRecordPage.total) {
                // The second argument tells the list whether more pages remain.
                mRecordSwipeRecyclerView.loadMoreFinish(false, false)
            } else {
                mPageIndex++
                mRecordSwipeRecyclerView.loadMoreFinish(false, true)
            }
        }
    }

    override fun loadMoreError() {
        mRecordRefreshLayout.finishRefresh()
        // A failure on the first page shows the full error layout, whose reload queries again.
        // Later pages show the failure on the load-more footer and keep the rows already loaded.
        if (mPageIndex == 1) {
            // 显示错误布局
            mLoadSir?.showCallback(ErrorCallbackView::class.java)
        } else {
            mRecordSwipeRecyclerView.loadMoreError(0, getString(R.string.base_loading_fail))
        }
    }

    override fun updateRxStateCount(rxStateCount: InquiryRecordPage.RxStateCount) {
        // The All tab uses the amount stored by setFilterAmount, not a value from rxStateCount,
        // and shows 0 when no filter is set.
        mTabAll.text = getString(R.string.inquiry_rx_state_all, mFilter?.amount ?: 0)
        mTabNotApply.text = getString(R.string.inquiry_rx_state_not_apply, rxStateCount.rxNotApply)
        mTabNotAudit.text = getString(R.string.inquiry_rx_state_not_audit, rxStateCount.rxNotAudit)
        mTabNotSign.text = getString(R.string.inquiry_rx_state_not_sign, rxStateCount.rxNotSign)
        mTabFinish.text = getString(R.string.inquiry_rx_state_finish, rxStateCount.rxFinish)
        mTabAbandon.text = getString(R.string.inquiry_rx_state_abandon, rxStateCount.rxAbandon)
        mTabWaitModify.text = getString(R.string.inquiry_rx_state_whit_modify, rxStateCount.rxWithModify)
    }

    /**
     * 筛选查询
     */
    private fun filterQuery() {
        (activity as? ArchivedInquiryRecordFiltersActivity)?.filterQuery()
    }

    /**
     * 设置筛选数量
     */
    fun setFilterAmount(amount: Int) {
        // updateRxStateCount reads this amount, so it must be set before the counts arrive for the
        // All tab to show it.
        mFilter?.amount = amount
    }

    /**
     * 获取筛选 ID
     */
    val filterId: Int
        get() = mFilter?.id ?: -1

    /**
     * 加载数据
     */
    fun load(isRefresh: Boolean) {
        // No request is sent without a filter. Missing view model values fall back to 0 or an
        // empty string.
        val filter = mFilter ?: return
        val year = mViewModel.year.value ?: 0
        val dateStart = mViewModel.dateStart.value ?: ""
        val dateEnd = mViewModel.dateEnd.value ?: ""
        val name = mViewModel.name.value ?: ""
        val channel = mViewModel.channel.value ?: 0
        val rxState = mViewModel.rxState.value ?: 0
        // 是否刷新
        if (isRefresh) {
            // A refresh restarts at page 1 and re-checks the tab for the current rxState. Because
            // initTabs detaches its listener first, this does not trigger another query.
            mPageIndex = 1
            // 重新生成 Tabs
            initTabs(rxState)
        }
        // 请求
        mPresenter.requestInquiryRecordsByFilter(filter, year, dateStart, dateEnd, name, rxState, mPageIndex, channel)
    }

    /**
     * 数据重置
     */
    fun reset() {
        // Shows the loading layout and checks the All tab without its listener attached, so
        // mViewModel.rxState is not changed and no query starts here.
        mLoadSir?.showCallback(LoadingCallbackView::class.java)
        initTabs(0)
    }

}
