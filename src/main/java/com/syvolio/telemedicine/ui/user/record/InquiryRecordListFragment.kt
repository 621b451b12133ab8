/*
 * Shows one filtered, paged list of inquiry records inside a filter activity, and turns row button
 * taps into presenter requests for signing, paying, repeat inquiry, and prescription modify or
 * invalidate. The filter values (dates, name, channel, prescription state) live in an
 * activity-scoped view model that the host shares. Pull-to-refresh, retry and tab changes all go
 * through the host activity's filterQuery instead of calling load directly. Results come back
 * through the view callbacks, where updateInquiryRecordPage replaces or appends rows and advances
 * mPageIndex. The record being paid is kept in mPayInquiryRecord from the pay tap, through the
 * order dialog and WeChat payment, until an EventBus event marks its row paid.
 */
package com.syvolio.telemedicine.ui.user.record

import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.fragment.app.activityViewModels

import com.blankj.utilcode.util.ToastUtils
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.data.bean.InquiryAgainModel
import com.syvolio.telemedicine.data.bean.InquiryRecord
import com.syvolio.telemedicine.data.bean.InquiryRecordFilter
import com.syvolio.telemedicine.data.bean.InquiryRecordPage
import com.syvolio.telemedicine.data.bean.OrderInfo
import com.syvolio.telemedicine.data.bean.RxModifyInfo
import com.syvolio.telemedicine.data.bean.StaffSignatures
import com.syvolio.telemedicine.data.bean.WeChatPayOrder
import com.syvolio.telemedicine.data.event.RefreshInquiryRecordEvent
import com.syvolio.telemedicine.data.event.UpdateInquiryRecordPayResultEvent
import com.syvolio.telemedicine.data.event.WeChatPayResultEvent
import com.syvolio.telemedicine.ext.showToast
import com.syvolio.telemedicine.manager.WeChatMgr
import com.syvolio.telemedicine.mvp.BaseMvpFragment
import com.syvolio.telemedicine.ui.dialog.InquiryOrderDialog
import com.syvolio.telemedicine.ui.dialog.RxInvalidateDialog
import com.syvolio.telemedicine.ui.dialog.RxModifyDialog
import com.syvolio.telemedicine.ui.inquiry.patient.PatientInfoInputActivity
import com.syvolio.telemedicine.ui.view.EmptyCallbackViewNew
import com.syvolio.telemedicine.ui.view.ErrorCallbackView
import com.syvolio.telemedicine.ui.view.LoadingCallbackView
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.lxj.xpopup.XPopup
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.yanzhenjie.recyclerview.SwipeRecyclerView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class InquiryRecordListFragment : BaseMvpFragment<InquiryRecordListContract.View, InquiryRecordListPresenter>(), InquiryRecordListContract.View {

    companion object {

        const val EXTRA_FILTER = "filter"

        /**
         * The filter is stored as a Serializable argument under EXTRA_FILTER, and parseArgument
         * reads it back from there.
         */
        fun newInstance(filter: InquiryRecordFilter): InquiryRecordListFragment {
            val args = Bundle()
            args.putSerializable(EXTRA_FILTER, filter)
            val fragment = InquiryRecordListFragment()
            fragment.arguments = args
            return fragment
        }

    }

    init {
        mIsLazyLoad = true
    }

    private var mFilter: InquiryRecordFilter? = null
    private var mInquiryRecordAdapter: InquiryRecordAdapter? = null
    /**
     * This is the 1-based page used for the next request. load(true) resets it to 1, and it
     * advances only in updateInquiryRecordPage when more rows remain, so a failed page is
     * requested again with the same index.
     */
    private var mPageIndex: Int = 1
    private var mLoadSir: LoadService<Any>? = null
    /**
     * This is set on a pay tap and cleared on cancel or in payResult. Its id is what the paid-row
     * event carries.
     */
    private var mPayInquiryRecord: InquiryRecord? = null

    private lateinit var mRecordRefreshLayout: SmartRefreshLayout
    private lateinit var mRecordSwipeRecyclerView: SwipeRecyclerView
    private lateinit var mTabs: RadioGroup
    private lateinit var mTabAll: RadioButton
    private lateinit var mTabNotApply: RadioButton
    private lateinit var mTabNotAudit: RadioButton
    private lateinit var mTabNotSign: RadioButton
    private lateinit var mTabFinish: RadioButton
    private lateinit var mTabAbandon: RadioButton
    private lateinit var mTabWaitModify: RadioButton

    /**
     * The view model is scoped to the activity, so every fragment of that activity reads and
     * writes the same filter values.
     */
    private val mViewModel: InquiryRecordFiltersViewModel by activityViewModels()

    override fun createPresenter(): InquiryRecordListPresenter = InquiryRecordListPresenter()

    override fun getContentViewResId(): Int = R.layout.fragment_inquiry_record_list

    /**
     * initView dereferences mFilter with !!, so a missing argument finishes the host activity
     * here.
     */
    override fun parseArgument() {
        mFilter = arguments?.getSerializable(EXTRA_FILTER) as InquiryRecordFilter?
        if (mFilter == null) {
            activity?.finish()
        }
    }

    override fun initView(root: View, savedInstanceState: Bundle?) {
        super.initView(root, savedInstanceState)
        initViewIds()
        mRecordRefreshLayout.setOnRefreshListener {
            filterQuery()
        }
        // LoadSir wraps the list. A tap on the error or empty view shows loading and queries again
        // through the host.
        mLoadSir = LoadSir.getDefault().register(mRecordSwipeRecyclerView, object : Callback.OnReloadListener {
            override fun onReload(v: View?) {
                mLoadSir?.showCallback(LoadingCallbackView::class.java)
                filterQuery()
            }
        })
        mInquiryRecordAdapter = InquiryRecordAdapter(mFilter!!.id, null)
        mInquiryRecordAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val record = adapter.getItem(position) as InquiryRecord
            when (view.id) {
                R.id.btn_sign -> {
                    // 签名
                    mPresenter.requestStaffSignatures(record)
                }
                R.id.btn_pay -> {
                    // 支付
                    view as TextView
                    // The pay button doubles as the repeat-inquiry button, and the branch is
                    // chosen by its displayed label text. A repeat inquiry is only requested while
                    // record.isShowAgainInquiry holds; otherwise a toast says it has expired.
                    if (view.text == "再次问诊") {
                        if (record.isShowAgainInquiry) {
                            mPresenter.requestAgainInquiryInfo(record.id)
                        } else {
                            ToastUtils.showShort("再次问诊已过有效期，请重新问诊")
                        }
                    } else {
                        // The record is remembered before the order request so that the later
                        // payment result can be tied back to its id.
                        mPayInquiryRecord = record
                        mPresenter.requestOrderInfo(record.id)
                    }
                }
                R.id.btn_modify -> {
                    // 处方修改
                    mPresenter.requestCanRxModify(record.id)
                }
                R.id.btn_invalidate -> {
                    // 处方作废
                    mPresenter.requestCanRxInvalidate(record.id)
                }
            }
        }
        mRecordSwipeRecyclerView.adapter = mInquiryRecordAdapter
        mRecordSwipeRecyclerView.useDefaultLoadMore()
        // On each scroll to the end, load(false) asks for the current mPageIndex, which
        // updateInquiryRecordPage has already advanced.
        mRecordSwipeRecyclerView.setLoadMoreListener {
            load(false)
        }
        initTabs(0)
    }

    /**
     * Tabs appear only for filter id 2. State codes map to tabs as 1 not applied, 2 not audited, 3
     * abandoned, 4 finished, 5 not signed and 7 waiting for modify; any other code, such as 0 or
     * 6, selects all. The listener is removed before check() so that this programmatic selection
     * neither writes rxState nor starts a query. For example, initTabs(5) silently checks the
     * not-signed tab.
     */
    private fun initTabs(rxState: Int) {
        if (mFilter?.id == 2) {
            mTabs.visibility = View.VISIBLE
            mTabs.setOnCheckedChangeListener(null)
            mTabs.check(when (rxState) {
                1 -> R.id.v_tab_rx_not_apply
                2 -> R.id.v_tab_rx_not_audit
                3 -> R.id.v_tab_rx_abandon
                4 -> R.id.v_tab_rx_finish
                5 -> R.id.v_tab_rx_not_sign
                7 -> R.id.v_tab_rx_wait_modify
                else -> R.id.v_tab_rx_all
            })
            mTabs.setOnCheckedChangeListener { group, checkedId ->

                mViewModel.rxState.value = when (checkedId) {
                    R.id.v_tab_rx_not_apply -> 1
                    R.id.v_tab_rx_not_audit -> 2
                    R.id.v_tab_rx_abandon -> 3
                    R.id.v_tab_rx_finish -> 4
                    R.id.v_tab_rx_not_sign -> 5
                    R.id.v_tab_rx_wait_modify -> 7
                    else -> 0
                }
                mLoadSir?.showCallback(LoadingCallbackView::class.java)
                filterQuery()
            }
        }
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

    override fun onStart() {
        super.onStart()
        // onStart runs on every return to the foreground, and EventBus rejects a second
        // registration of the same subscriber. Unregistering happens only in onDestroy, so events
        // still arrive while the fragment is stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun showLoading() = showProgressDialog()

    override fun dismissLoading() = dismissProgressDialog()

    override fun gotoSelectStaffSignature(record: InquiryRecord, signatures: StaffSignatures) {
        val recordId = record.id
        // The audit signature counts as done when the record needs no clerk audit. For example,
        // isClerkAuditRx false, a deploy signature present and no approve signature give true,
        // true, false.
        val auditSigned = if (record.isClerkAuditRx) {
            !record.auditRxSignature.isNullOrBlank()
        } else {
            true
        }
        val deploySigned = !record.deploySignature.isNullOrBlank()
        val approveSigned = !record.approveSignature.isNullOrBlank()
        activity?.let {
            InquiryDetailSelectStaffsActivity.launch(it, recordId, auditSigned, deploySigned, approveSigned, signatures)
        }
    }

    /**
     * A total of 0 shows the empty view whatever the page. Page 1 replaces the rows and scrolls to
     * the top, and later pages append. For a total of 25 and pages of 10 rows, the counts after
     * each page are 10 and 20, both below 25, so the index moves to 2 and then 3. After the third
     * page the count of 25 ends load-more with no more data.
     */
    override fun updateInquiryRecordPage(inquiryRecordPage: InquiryRecordPage) {
        mRecordRefreshLayout.finishRefresh()
        if (inquiryRecordPage.total == 0) {
            mLoadSir?.showCallback(EmptyCallbackViewNew::class.java)
        } else {
            if (mPageIndex == 1) {
                mLoadSir?.showSuccess()
                mInquiryRecordAdapter?.setNewData(inquiryRecordPage.records)
                mRecordSwipeRecyclerView.scrollToPosition(0)
            } else {
                mLoadSir?.showSuccess()
                mInquiryRecordAdapter?.addData(inquiryRecordPage.records)
            }
            // The elvis operator binds tighter than >=, so a missing adapter compares as 0 rows.
            if (mInquiryRecordAdapter?.itemCount ?: 0 >= inquiryRecordPage.total) {
                mRecordSwipeRecyclerView.loadMoreFinish(false, false)
            } else {
                mPageIndex++
                mRecordSwipeRecyclerView.loadMoreFinish(false, true)
            }
        }
    }

    override fun loadMoreError() {
        mRecordRefreshLayout.finishRefresh()
        // A failure on the first page shows the full error view, and tapping it retries through
        // onReload. Later pages show a footer error, and because mPageIndex is unchanged the same
        // page is retried.
        if (mPageIndex == 1) {
            mLoadSir?.showCallback(ErrorCallbackView::class.java)
        } else {
            mRecordSwipeRecyclerView.loadMoreError(0, getString(R.string.base_loading_fail))
        }
    }

    override fun showAgainInquiryInfo(inquiryId: Int, orderInfo: InquiryAgainModel) {
        activity?.let {
            PatientInfoInputActivity.launch(it, orderInfo, orderInfo.department.toInt(), orderInfo.getInquiryType())
        }
    }

    override fun updateRxStateCount(rxStateCount: InquiryRecordPage.RxStateCount) {
        // The all-tab count comes from the amount stored by setFilterAmount, not from
        // rxStateCount.
        mTabAll.text = getString(R.string.inquiry_rx_state_all, mFilter?.amount ?: 0)
        mTabNotApply.text = getString(R.string.inquiry_rx_state_not_apply, rxStateCount.rxNotApply)
        mTabNotAudit.text = getString(R.string.inquiry_rx_state_not_audit, rxStateCount.rxNotAudit)
        mTabNotSign.text = getString(R.string.inquiry_rx_state_not_sign, rxStateCount.rxNotSign)
        mTabFinish.text = getString(R.string.inquiry_rx_state_finish, rxStateCount.rxFinish)
        mTabAbandon.text = getString(R.string.inquiry_rx_state_abandon, rxStateCount.rxAbandon)
        mTabWaitModify.text = getString(R.string.inquiry_rx_state_whit_modify, rxStateCount.rxWithModify)
    }

    override fun showOrderDialog(inquiryId: Int, orderInfo: OrderInfo) {
        XPopup.Builder(mContext)
                .asCustom(InquiryOrderDialog(mContext, orderInfo).setOnSubmitListener {
                    mPresenter.requestWeChatPayOrder(inquiryId)
                })
                .show()
    }

    override fun pay(inquiryId: Int, payOrder: WeChatPayOrder) {
        if (WeChatMgr.isWeChatInstalled()) {
            WeChatMgr.startPay(payOrder)
        } else {
            mContext.showToast(R.string.uninstall_wechat)
        }
    }

    override fun payResult(result: String) {
        // Only the exact string "SUCCESS" counts as paid. The posted event carries the pending id,
        // or 0 if none is pending, and this fragment's own subscriber uses it to mark the row. The
        // pending record is cleared on either outcome.
        if (result == "SUCCESS") {
            mContext.showToast(R.string.pay_result_success)
            EventBus.getDefault().post(UpdateInquiryRecordPayResultEvent(mPayInquiryRecord?.id
                    ?: 0))
        } else {
            mContext.showToast(R.string.pay_result_failed)
        }
        mPayInquiryRecord = null
    }

    override fun showRxModifyDialog(inquiryId: Int, rxModifyInfo: RxModifyInfo) {
        XPopup.Builder(mContext)
                .asCustom(RxModifyDialog(mContext, inquiryId, rxModifyInfo))
                .show()
    }

    override fun showRxInvalidateDialog(inquiryId: Int) {
        XPopup.Builder(mContext)
                .asCustom(RxInvalidateDialog(mContext, inquiryId))
                .show()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: WeChatPayResultEvent) {
        // -2: WeChat result code for a cancelled payment
        if (event.resultCode == -2) {
            // A cancel clears the pending record without asking the server. Any other code queries
            // the result for the pending record, and nothing is sent if none is pending.
            mPayInquiryRecord = null
        } else {
            mPayInquiryRecord?.let { mPresenter.requestWeChatPayResult(it.id) }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: UpdateInquiryRecordPayResultEvent) {
        // Only the first row with a matching id is set to payOrderState 1 and redrawn, and return
        // leaves the function at once. With no match the list is left unchanged.
        mInquiryRecordAdapter?.data?.forEach {
            if (it.id == event.inquiryId) {
                it.payOrderState = 1
                mInquiryRecordAdapter?.notifyDataSetChanged()
                return
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: RefreshInquiryRecordEvent) {
        // Tabs go back to all without firing the listener. With equal start and end dates the
        // query runs at once, and both missing dates count as equal since each becomes an empty
        // string. Otherwise the query runs 4 seconds later.
        initTabs(0)
        mLoadSir?.showCallback(LoadingCallbackView::class.java)
        val dateStart = mViewModel.dateStart.value ?: ""
        val dateEnd = mViewModel.dateEnd.value ?: ""
        if (dateStart == dateEnd) {
            filterQuery()
        } else {
            mRecordSwipeRecyclerView.postDelayed({
                filterQuery()
            }, 4 * 1000)
        }
    }

    /**
     * The safe cast means that under any other host activity this does nothing.
     */
    private fun filterQuery() {
        (activity as? InquiryRecordFiltersActivity2)?.filterQuery()
    }

    /**
     * Only the stored value changes here. The all-tab label picks it up on the next
     * updateRxStateCount.
     */
    fun setFilterAmount(amount: Int) {
        mFilter?.amount = amount
    }

    /**
     * Returns -1 when no filter was read.
     */
    fun getFilterId(): Int {
        return mFilter?.id ?: -1
    }

    /**
     * Nothing is requested without a filter, and missing view model values default to an empty
     * string or 0. A refresh restarts at page 1 and syncs the tabs to the view model's rxState
     * without triggering another query.
     */
    fun load(isRefresh: Boolean) {
        val filter = mFilter ?: return
        val dateStart = mViewModel.dateStart.value ?: ""
        val dateEnd = mViewModel.dateEnd.value ?: ""
        val name = mViewModel.name.value ?: ""
        val channel = mViewModel.channel.value ?: 0
        val rxState = mViewModel.rxState.value ?: 0
        if (isRefresh) {
            mPageIndex = 1
            initTabs(rxState)
        }
        mPresenter.requestInquiryRecordsByFilter(filter, dateStart, dateEnd, name, rxState, mPageIndex, channel)
    }

    /**
     * This shows loading and silently selects the all tab. It neither queries nor changes rxState
     * in the view model.
     */
    fun reset() {
        mLoadSir?.showCallback(LoadingCallbackView::class.java)
        initTabs(0)
    }

}
