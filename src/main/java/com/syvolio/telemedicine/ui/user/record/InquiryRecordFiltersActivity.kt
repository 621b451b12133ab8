/*
 * Shows one day's inquiry records, filtered by inquiry state, prescription state and patient name,
 * and lets staff start signing or a WeChat payment for a record. Filter changes, date picks,
 * keyboard dismissal, pull-to-refresh and refresh events all go through query(), which resets
 * paging and sends the current filter fields to the presenter. Load-more calls queryMore() with
 * the same fields and the page index that the last result already advanced. Results come back
 * through the contract callbacks, which rebuild the state tabs, fill or append the list and switch
 * two LoadSir wrappers between loading, empty, error and success. A payment in progress is tracked
 * in mPayInquiryRecord and finished through EventBus events.
 */
package com.syvolio.telemedicine.ui.user.record

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.data.bean.InquiryRecord
import com.syvolio.telemedicine.data.bean.InquiryRecordFilter
import com.syvolio.telemedicine.data.bean.InquiryRecordInit
import com.syvolio.telemedicine.data.bean.InquiryRecordPage
import com.syvolio.telemedicine.data.bean.OrderInfo
import com.syvolio.telemedicine.data.bean.StaffSignatures
import com.syvolio.telemedicine.data.bean.WeChatPayOrder
import com.syvolio.telemedicine.data.event.RefreshInquiryRecordEvent
import com.syvolio.telemedicine.data.event.UpdateInquiryRecordPayResultEvent
import com.syvolio.telemedicine.data.event.WeChatPayResultEvent
import com.syvolio.telemedicine.ext.showToast
import com.syvolio.telemedicine.manager.WeChatMgr
import com.syvolio.telemedicine.mvp.BaseMvpActivity
import com.syvolio.telemedicine.ui.dialog.InquiryOrderDialog
import com.syvolio.telemedicine.ui.view.EmptyCallbackViewNew
import com.syvolio.telemedicine.ui.view.ErrorCallbackView
import com.syvolio.telemedicine.ui.view.LoadingCallbackView
import com.syvolio.telemedicine.util.DateUtil
import com.syvolio.telemedicine.util.KKeyboard
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.lxj.xpopup.XPopup

import java.util.ArrayList
import java.util.Calendar
import java.util.Date

import kotlinx.android.synthetic.main.activity_inquiry_record_filters.*

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class InquiryRecordFiltersActivity : BaseMvpActivity<InquiryRecordFiltersContract.View, InquiryRecordFiltersPresenter>()
    , InquiryRecordFiltersContract.View {

    /**
     * Sets the light status bar flag at construction, so it is in place before any lifecycle
     * callback runs.
     */
    init {
        mLightStatusBar = true
    }

    /** 选中的筛选项 */
    private var mInquiryState = -1

    /** 处方状态 */
    private var mRxState = 0
    /**
     * Holds the selected day; query() formats it into mDate and pickDate() opens on it.
     */
    private var mCalendar: Calendar = Calendar.getInstance()

    private var mDate: String = ""
    private var mName: String = ""

    /** 分页 */
    private var mPageIndex = 1
    /**
     * Always 0 here and passed unchanged to every presenter request.
     */
    private var mChannel: Int = 0


    private var mInquiryRecordAdapter: InquiryRecordAdapter? = null
    private var mLoadSir: LoadService<Any>? = null
    /**
     * Wraps v_wrapper, the whole filter area, while mLoadSir wraps only the record list, so a
     * failed filter load hides everything and a failed page hides only the list.
     */
    private var mFilterLoadSir: LoadService<Any>? = null

    /** 待支付的问诊记录 */
    private var mPayInquiryRecord: InquiryRecord? = null

    override fun createPresenter(): InquiryRecordFiltersPresenter {
        return InquiryRecordFiltersPresenter()
    }

    override fun getContentViewResId(): Int {
        return R.layout.activity_inquiry_record_filters
    }

    /**
     * Only the presence of a date is checked; initData() and query() later overwrite mDate and
     * mName from the calendar and the search box.
     */
    override fun parseIntent() {
        mDate = intent.getStringExtra(EXTRA_DATE) ?: ""
        mName = intent.getStringExtra(EXTRA_NAME) ?: ""
        if (mDate.isBlank()) {
            finish()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        v_toolbar_back.setOnClickListener { finish() }

        /// 选择时间
        v_date_selector.setOnClickListener { pickDate() }

        v_input_patient.imeOptions = EditorInfo.IME_ACTION_SEARCH
        // Returning false after hiding the keyboard lets the search action run its default
        // handling; the query itself starts from the keyboard-hidden listener below.
        v_input_patient.setOnEditorActionListener { v, actionId, event ->
            KKeyboard.hideSoftInput(v_input_patient)
            return@setOnEditorActionListener false
        }

        // Any keyboard dismissal, including the search key, clears focus and re-queries with the
        // typed name.
        KeyboardVisibilityEvent.registerEventListener(this) {
            if (!it) {
                v_input_patient.clearFocus()
                query()
            }
        }

        v_refresh.setOnRefreshListener { query() }

        /// 筛选数据loading
        mFilterLoadSir = LoadSir.getDefault().register(v_wrapper, Callback.OnReloadListener {
            mFilterLoadSir?.showCallback(LoadingCallbackView::class.java)
            query()
        })

        mLoadSir = LoadSir.getDefault().register(v_record_list, Callback.OnReloadListener {
            mLoadSir?.showCallback(LoadingCallbackView::class.java)
            query()
        })
        // Created with the initial state of -1 and no data; rows arrive through setNewData and
        // addData.
        val adapter = InquiryRecordAdapter(mInquiryState, null)
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val record = adapter.getItem(position) as InquiryRecord
            // 如果是签名，则进入选择员工
            if (view.id == R.id.btn_sign) {
                // Signing first fetches staff signatures; the result comes back through
                // gotoSelectStaffSignature.
                mPresenter.requestStaffSignatures(record)
            } else if (view.id == R.id.btn_pay) {
                // 获取订单信息
                mPayInquiryRecord = record
                // Remembers the record so later payment callbacks, which receive only a result,
                // know which inquiry was paid.
                mPresenter.requestOrderInfo(record.id)
            }
        }
        mInquiryRecordAdapter = adapter

        v_record_list.apply {
            setAdapter(adapter)
            useDefaultLoadMore()
            setLoadMoreListener { queryMore() }
        }

        // 处方状态
        v_tabs.check(R.id.v_tab_rx_all)
        // Maps each tab to the prescription state code the server expects, and the codes do not
        // follow tab order: not-sign sends 5, finish 4 and abandon 3.
        v_tabs.setOnCheckedChangeListener { group, checkedId ->
            mRxState = when (checkedId) {
                R.id.v_tab_rx_all -> 0
                R.id.v_tab_rx_not_apply -> 1
                R.id.v_tab_rx_not_audit -> 2
                R.id.v_tab_rx_not_sign -> 5
                R.id.v_tab_rx_finish -> 4
                R.id.v_tab_rx_abandon -> 3
                else -> 0
            }
            mLoadSir?.showCallback(LoadingCallbackView::class.java)
            query()
        }
    }

    override fun initData() {
        super.initData()

        // 初始化今天的时间
        setDateSelector(Date())
        // Loads today's records with mInquiryState still at -1.
        query()
    }

    override fun onStart() {
        super.onStart()
        // onStart can run many times per instance, so the check prevents a double registration;
        // unregistering only in onDestroy keeps payment events arriving while the activity is
        // stopped, for example while the WeChat app is in front.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this);
    }

    override fun showLoading() {
        showProgressDialog()
    }

    override fun dismissLoading() {
        dismissProgressDialog()
    }

    /**
     * Filters and the first record page arrive together, so the filter area is shown before the
     * list is filled.
     */
    override fun initInquiryRecord(init: InquiryRecordInit) {
        mFilterLoadSir?.showSuccess()
        updateInquiryState(init.inquiryRecordFilter)
        updateInquiryRecordPage(init.recordPage)
    }

    override fun loadInquiryRecordFiltersError() {
        mFilterLoadSir?.showCallback(ErrorCallbackView::class.java)
    }

    /**
     * Rebuilds the state tabs from the server's filter list; an empty list replaces the whole
     * filter area with the empty view and leaves the listener unchanged.
     */
    private fun updateInquiryState(filters: List<InquiryRecordFilter>) {
        if (filters.isEmpty()) {
            mFilterLoadSir?.showCallback(EmptyCallbackViewNew::class.java)
            return
        }
        val customTabEntities = ArrayList<CustomTabEntity>()
        filters.forEach {
            // Filter id 2 is the one that shows the prescription tabs, so its count is copied onto
            // the "all" prescription tab.
            if (it.id == 2) {  //同步处方状态
                v_tab_rx_all.text = getString(R.string.inquiry_rx_state_all, it.amount)
            }
            customTabEntities.add(InquiryRecordFilterTabEntity(it))
        }
        v_filters.setTabData(customTabEntities)
        // Re-applies the current index to the rebuilt tab data.
        v_filters.currentTab = v_filters.currentTab
        v_filters.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // The listener closes over this filters list, so positions index the list from the
                // latest result.
                mInquiryState = filters[position].id
                if (mInquiryState == 2) {
                    v_tabs.visibility = View.VISIBLE
                    mLoadSir?.showCallback(LoadingCallbackView::class.java)
                    query()
                } else {
                    v_tabs.visibility = View.GONE
                    if (mRxState == 0) {
                        mLoadSir?.showCallback(LoadingCallbackView::class.java)
                        query()
                    } else {
                        // Checking "all" changes the radio selection, which fires the RadioGroup
                        // listener above, and that listener issues the query; querying here too
                        // would send the request twice.
                        mRxState = 0
                        v_tabs.check(R.id.v_tab_rx_all)
                    }
                }
            }

            override fun onTabReselect(position: Int) { }
        })
    }

    private fun updateRxState(rxStateCount: InquiryRecordPage.RxStateCount) {
        v_tab_rx_not_apply.text = getString(R.string.inquiry_rx_state_not_apply, rxStateCount.rxNotApply)
        v_tab_rx_not_audit.text = getString(R.string.inquiry_rx_state_not_audit, rxStateCount.rxNotAudit)
        v_tab_rx_not_sign.text = getString(R.string.inquiry_rx_state_not_sign, rxStateCount.rxNotSign)
        v_tab_rx_finish.text = getString(R.string.inquiry_rx_state_finish, rxStateCount.rxFinish)
        v_tab_rx_abandon.text = getString(R.string.inquiry_rx_state_abandon, rxStateCount.rxAbandon)
    }

    /**
     * Page handling: with a total of 25 and 10 rows per page, page 1 leaves 10 items and moves
     * mPageIndex to 2, page 2 leaves 20 and moves it to 3, and page 3 reaches 25, so load-more is
     * closed and the index stays at 3.
     */
    override fun updateInquiryRecordPage(inquiryRecordPage: InquiryRecordPage) {
        v_refresh.finishRefresh()
        // Hands the current filter id to the adapter before the new rows are bound.
        mInquiryRecordAdapter?.filterId = mInquiryState
        inquiryRecordPage.rxStateCount?.let { updateRxState(it) }
        // A zero total shows the empty view and returns before the load-more state is touched.
        if (inquiryRecordPage.total == 0) {
            mLoadSir?.showCallback(EmptyCallbackViewNew::class.java)
            return
        } else if (mPageIndex == 1) {
            mLoadSir?.showSuccess()
            mInquiryRecordAdapter?.setNewData(inquiryRecordPage.records)
            // A fresh first page is scrolled to the top, since the list may have been scrolled
            // down under the previous filter.
            v_record_list.scrollToPosition(0)
        } else {
            mLoadSir?.showSuccess()
            mInquiryRecordAdapter?.addData(inquiryRecordPage.records)
        }
        if ((mInquiryRecordAdapter?.itemCount ?: 0) >= inquiryRecordPage.total) {
            v_record_list.loadMoreFinish(false, false)
        } else {
            mPageIndex++
            v_record_list.loadMoreFinish(false, true)
        }
    }

    override fun loadMoreError() {
        v_refresh.finishRefresh()
        // Page 1 failing replaces the list with the error view, whose reload re-queries; a later
        // page failing only marks the load-more footer so the rows already loaded stay visible.
        if (mPageIndex == 1) {
            mLoadSir?.showCallback(ErrorCallbackView::class.java)
        } else {
            v_record_list.loadMoreError(0, getString(R.string.base_loading_fail))
        }
    }

    override fun showOrderDialog(inquiryId: Int, orderInfo: OrderInfo) {
        XPopup.Builder(mContext)
                .asCustom(InquiryOrderDialog(mContext, orderInfo).apply {
                    setOnSubmitListener {
                        // The inquiry id is captured in the closure, so submitting asks for a
                        // WeChat pay order for exactly the record whose order was shown.
                        mPresenter.requestWeChatPayOrder(inquiryId)
                    }
                })
                .show()
    }

    /**
     * 调起微信
     */
    override fun pay(inquiryId: Int, payOrder: WeChatPayOrder) {
        if (WeChatMgr.isWeChatInstalled()) {
            WeChatMgr.startPay(payOrder)
        } else {
            showToast(mContext, R.string.uninstall_wechat)        }
    }

    /**
     * Only the exact string "SUCCESS" counts as paid; if the pending record was already cleared,
     * the update event carries id 0.
     */
    override fun payResult(result: String) {
        if (result == "SUCCESS") {
            val inquiryId = mPayInquiryRecord?.id ?: 0
            showToast(mContext, R.string.pay_result_success)
            EventBus.getDefault().post(UpdateInquiryRecordPayResultEvent(inquiryId))
        } else {
            showToast(mContext, R.string.pay_result_failed)
        }
        // Cleared on both outcomes so a later WeChat result cannot be applied to this record
        // again.
        mPayInquiryRecord = null
    }

    /**
     * 跳转到审核的员工列表
     */
    override fun gotoSelectStaffSignature(record: InquiryRecord, signatures: StaffSignatures) {
        val recordId = record.id
        // Audit counts as signed when the record needs no clerk audit, or when its audit signature
        // is non-blank; for example, a record needing a clerk audit with an empty signature gives
        // false.
        val auditSigned = !record.isClerkAuditRx || (record.auditRxSignature?.isNotBlank()) == true
        val deploySigned = !record.deploySignature.isNullOrBlank()
        val approveSigned = !record.approveSignature.isNullOrBlank()
        InquiryDetailSelectStaffsActivity.launch(this, recordId, auditSigned, deploySigned, approveSigned, signatures)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: WeChatPayResultEvent) {
        // A result code of -2 is handled as a cancel, which drops the pending record; any other
        // code asks the server for the actual result of the pending record, if there is one.
        if (event.resultCode == -2) {
            // 取消支付
            mPayInquiryRecord = null
        } else {
            mPayInquiryRecord?.run { mPresenter.requestWeChatPayResult(id) }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: UpdateInquiryRecordPayResultEvent) {
        // Marks the first matching row as paid in place and redraws, which avoids reloading the
        // page; the early return stops after that first match.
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
        query()
    }

    /**
     * 设置时间
     */
    private fun setDateSelector(date: Date) {
        mCalendar.time = date
        v_date_selector.text = DateUtil.formatDate(mCalendar.timeInMillis, "yyyy-MM-dd")
    }

    /**
     * 选择时间
     */
    private fun pickDate() {
        // Choosing a date stores it and re-queries from page 1.
        val pvTime = TimePickerBuilder(this, OnTimeSelectListener { date, v ->
            setDateSelector(date)
            query()
        })
                .setDate(mCalendar)
                .setRangDate(Calendar.getInstance().apply { set(1900, 0, 1) },
                        Calendar.getInstance().apply { time = Date() })
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setOutSideCancelable(true)
                .isCyclic(false)
                .isCenterLabel(false)
                .isDialog(false)
                .setDecorView(findViewById(android.R.id.content))
                .build()
        pvTime.show()
    }

    /** 查询 */
    private fun query() {
        // Every new query restarts at page 1; updateInquiryRecordPage later advances the index for
        // load-more.
        mPageIndex = 1
        mDate = DateUtil.formatDate(mCalendar.timeInMillis, "yyyy-MM-dd")
        mName = v_input_patient.text.toString()
        mPresenter.initRequest(mInquiryState, mDate, mName, mRxState, mPageIndex, mChannel)
    }

    /**
     * Reuses the date and name captured by the last query(), so text typed since then does not
     * affect later pages.
     */
    private fun queryMore() {
        mPresenter.requestInquiryRecordsByFilter(mInquiryState, mDate, mName, mRxState, mPageIndex, mChannel)
    }

    companion object {
        const val EXTRA_DATE = "date"
        const val EXTRA_NAME = "name"

        fun launch(context: Context, date: String, name: String) {
            val intent = Intent(context, InquiryRecordFiltersActivity::class.java)
            // With single-top, a launch while this activity is already on top reuses the existing
            // instance instead of stacking a second one.
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            intent.putExtra(EXTRA_DATE, date)
            intent.putExtra(EXTRA_NAME, name)
            context.startActivity(intent)
        }
    }

}
