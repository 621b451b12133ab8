/*
 * Shows a paged list of inquiry records for one day, filtered by channel, inquiry status,
 * prescription status and patient name, and lets the user sign or pay for a record through WeChat.
 * Filter picks, date picks, closing the keyboard, pull-to-refresh and taps on the error view all
 * go through query(), which goes back to page 1; load-more goes through queryMore() with the
 * current page. The presenter answers through initInquiryRecord or updateInquiryRecordPage, and
 * both end in handleRecordData, which fills the list, updates the filter counts and advances
 * mPageIndex. Payment state is kept in mPayInquiryRecord across the order dialog, the WeChat app
 * and EventBus callbacks; EventBus registration happens in onStart and is removed in onDestroy.
 */
package com.syvolio.telemedicine.ui.user.record

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView

import com.bigkoo.pickerview.builder.TimePickerBuilder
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
import com.syvolio.telemedicine.util.DateUtil
import com.syvolio.telemedicine.util.KKeyboard
import com.syvolio.telemedicine.widget.dropdownmenu.filter.DividedDropDownMenu
import com.syvolio.telemedicine.widget.dropdownmenu.filter.interfaces.OnFilterDoneListener
import com.garneno.rzui.filter.util.FilterUrl
import com.lxj.xpopup.XPopup
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import java.util.Calendar
import java.util.Date

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the presenter's view and as the OnFilterDoneListener for both drop-down menus, so
 * onFilterDone receives picks from all three filter columns.
 */
class InquiryRecordFiltersNewActivity : BaseMvpActivity<InquiryRecordFiltersContract.View, InquiryRecordFiltersPresenter>(),
    InquiryRecordFiltersContract.View, OnFilterDoneListener {
    /**
     * Column titles of the first menu, where index 0 is channel and index 1 is inquiry status;
     * onFilterDone puts these back on the indicator when an "all" entry is picked.
     */
    private val mDropDownMenuTitle by lazy { arrayOf("问诊渠道", "问诊状态") }
    private val mDropDownMenuTitle2 by lazy { arrayOf("处方状态") }
    /**
     * Each key is sent as the channel parameter; key 0 is the all-channels entry and matches the
     * default of mChannel.
     */
    private val mInquiryChannelList = arrayListOf(
        InquiryDropDownMenuModel(0, "全部渠道"),
        InquiryDropDownMenuModel(1, "示例渠道一"),
        InquiryDropDownMenuModel(2, "示例渠道二"),
    )
    /**
     * Keys are the inquiry status values sent to the presenter, with -1 meaning all to match the
     * default mInquiryStatus; the counts in the third argument start at 0 and are filled in
     * setInquiryStatusData by matching the server filter id to the key.
     */
    private var mInquiryStatusList = arrayListOf(
        InquiryDropDownMenuModel(-1, "全部问诊", 0),
        InquiryDropDownMenuModel(2, "问诊完成", 0),
        InquiryDropDownMenuModel(3, "问诊取消", 0),
    )
    /**
     * Keys are not in display order (5 comes before 4 and 3); setRxStatusData assigns counts by
     * key, so rows can be reordered freely but keys must keep matching the server's count fields.
     */
    private val mRxStatusList = arrayListOf(
        InquiryDropDownMenuModel(0, "全部", 0),
        InquiryDropDownMenuModel(1, "未申请", 0),
        InquiryDropDownMenuModel(2, "未审核", 0),
        InquiryDropDownMenuModel(5, "未签名", 0),
        InquiryDropDownMenuModel(4, "已完成", 0),
        InquiryDropDownMenuModel(3, "已作废", 0)
    )
    /**
     * Lazy, so it is built after the lists it wraps; this activity is passed in as the filter-done
     * listener.
     */
    private val mInquiryStatusAdapter by lazy {
        InquiryDropDownMenuAdapter(this, mDropDownMenuTitle, this, mInquiryChannelList, mInquiryStatusList, arrayListOf())
    }
    private val mRxStatusAdapter by lazy { InquiryDropDownMenuAdapter2(this, mDropDownMenuTitle2, this, mRxStatusList) }
    /**
     * Shown when the server reports a total of 0.
     */
    private val mEmptyView by lazy {
        LayoutInflater.from(this).inflate(R.layout.view_callback_empty, null).apply {
            findViewById<ImageView>(R.id.v_callback_empty_img).setImageResource(R.drawable.empty_nocontent)
        }
    }
    /**
     * Tapping the error view repeats the query from page 1.
     */
    private val mErrorView by lazy {
        LayoutInflater.from(this).inflate(R.layout.view_callback_error, null).apply {
            setOnClickListener { query() }
        }
    }

    private var mInquiryStatus = -1 //问诊状态
    /**
     * Holds the selected day and is the source of truth for the date: query() formats it into
     * mDate on every call.
     */
    private var mCalendar = Calendar.getInstance()//初始化一个当前时间的日历实例
    private var mDate = ""
    private var mName = ""
    private var mRxStatus = 0
    /**
     * Next page to request; query() resets it to 1 and handleRecordData increments it only while
     * more records remain.
     */
    private var mPageIndex = 1
    private var mChannel = 0

    /**
     * filterId is set to the current inquiry status each time a page arrives.
     */
    private val mAdapter by lazy { InquiryRecordAdapter(-1, arrayListOf()) }
    /**
     * The record being paid, kept between the pay tap and the asynchronous WeChat result; cleared
     * on cancel or once payResult has run.
     */
    private var mPayInquiryRecord: InquiryRecord? = null
    override fun createPresenter(): InquiryRecordFiltersPresenter {
        return InquiryRecordFiltersPresenter()
    }

    override fun getContentViewResId(): Int {
        return R.layout.activity_inquiry_record_filters_new

    }

    init {
        mLightStatusBar = true
    }

    /**
     * A blank date finishes the activity; after initData, query() recomputes both fields from
     * mCalendar and the name input, so they then hold the picked date and the field's text.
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
        findViewById<android.widget.ImageButton>(R.id.v_toolbar_back).setOnClickListener {
            finish()
        }

        // Open menus are closed first so the picker does not sit under a dropped-down list.
        findViewById<android.widget.TextView>(R.id.v_date_selector).setOnClickListener {
            hintFilterView()
            pickDate()
        }
        // Returning false lets the default editor action go ahead; hiding the keyboard here fires
        // the visibility listener below, which runs the search.
        findViewById<EditText>(R.id.v_input_patient).setOnEditorActionListener { v, actionId, event ->
            KKeyboard.hideSoftInput(v)
            return@setOnEditorActionListener false
        }

        // Closing the keyboard is what triggers a name search: focus is cleared and query() reads
        // the typed name, while opening the keyboard closes any open menu.
        KeyboardVisibilityEvent.registerEventListener(this) { isOpen ->
            if (!isOpen) {
                findViewById<EditText>(R.id.v_input_patient).clearFocus()
                query()
            } else {
                hintFilterView()
            }
        }
        initDropDownMenu()
        findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>(R.id.v_refresh)
            .setOnRefreshListener { query() }
        findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>(R.id.v_refresh)
            .setOnLoadMoreListener { queryMore() }
        findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.v_inquiry_record_list)
            .adapter =
            mAdapter
        // Sign asks the presenter for staff signatures, which come back in
        // gotoSelectStaffSignature; pay asks for order info, which comes back in showOrderDialog.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val record = adapter.getItem(position) as InquiryRecord
            when (view.id) {
                // 签名
                R.id.btn_sign -> {
                    mPresenter.requestStaffSignatures(record)
                }

                // 微信支付
                R.id.btn_pay -> {
                    // Stored before the request so later payment callbacks know which record is
                    // being paid.
                    mPayInquiryRecord = record
                    mPresenter.requestOrderInfo(record.id)
                }
            }
        }
    }

    /**
     * Each menu draws into its own frame container; clicking one menu hides the other's container
     * so only one list is visible. Adapters are attached after both menus are closed.
     */
    private fun initDropDownMenu() {
        findViewById<DividedDropDownMenu>(R.id.dropDownMenu).initView()
        findViewById<DividedDropDownMenu>(R.id.dropDownMenu).setFrameLayoutContainer(findViewById<android.widget.FrameLayout>(R.id.filters_list))
        findViewById<DividedDropDownMenu>(R.id.dropDownMenu2).initView()
        findViewById<DividedDropDownMenu>(R.id.dropDownMenu2).setFrameLayoutContainer(findViewById<android.widget.FrameLayout>(R.id.filters_list2))

        findViewById<DividedDropDownMenu>(R.id.dropDownMenu).setOnClickListenerEx {
            findViewById<android.widget.FrameLayout>(R.id.filters_list2).visibility = View.GONE
            findViewById<android.widget.FrameLayout>(R.id.filters_list).visibility = View.VISIBLE
        }
        findViewById<DividedDropDownMenu>(R.id.dropDownMenu2).setOnClickListenerEx {
            findViewById<android.widget.FrameLayout>(R.id.filters_list).visibility = View.GONE
            findViewById<android.widget.FrameLayout>(R.id.filters_list2).visibility = View.VISIBLE
        }
        hintFilterView()
        findViewById<DividedDropDownMenu>(R.id.dropDownMenu).setMenuAdapter(mInquiryStatusAdapter)
        findViewById<DividedDropDownMenu>(R.id.dropDownMenu2).setMenuAdapter(mRxStatusAdapter)
    }

    private fun hintFilterView() {
        findViewById<DividedDropDownMenu>(R.id.dropDownMenu).close()
        findViewById<DividedDropDownMenu>(R.id.dropDownMenu2).close()
    }

    /**
     * Position 0 is channel and 1 is inquiry status (both on the first menu), and 2 is
     * prescription status on the second menu. The selected title and index are read from the
     * FilterUrl singleton rather than from the arguments, and each branch ends in query().
     */
    override fun onFilterDone(position: Int, positionTitle: String?, urlValue: String?) {
        hintFilterView()
        if (position == 0) {
            if ("全部渠道" == FilterUrl.instance().positionTitle) {
                findViewById<DividedDropDownMenu>(R.id.dropDownMenu).setPositionIndicatorText(
                    FilterUrl.instance().position, mDropDownMenuTitle[0],
                    position
                )
            } else {
                findViewById<DividedDropDownMenu>(R.id.dropDownMenu).setPositionIndicatorText(
                    FilterUrl.instance().position, FilterUrl.instance().positionTitle,
                    position
                )
            }
            // A null value falls back to 0 (all channels); a non-numeric string makes toInt throw
            // NumberFormatException.
            mChannel = urlValue?.toInt() ?: 0

        } else if (position == 1) {
            // The prescription-status menu is shown only while the chosen inquiry status title
            // contains "问诊完成".
            if (FilterUrl.instance().positionTitle.contains("问诊完成")) {
                findViewById<DividedDropDownMenu>(R.id.dropDownMenu2).visibility = View.VISIBLE
            } else {
                findViewById<DividedDropDownMenu>(R.id.dropDownMenu2).visibility = View.GONE
            }
            if (FilterUrl.instance().positionTitle.contains("全部")) {
                findViewById<DividedDropDownMenu>(R.id.dropDownMenu).setPositionIndicatorText(
                    FilterUrl.instance().position, mDropDownMenuTitle[1],
                    position
                )
            } else {
                findViewById<DividedDropDownMenu>(R.id.dropDownMenu).setPositionIndicatorText(
                    FilterUrl.instance().position, FilterUrl.instance().positionTitle,
                    position
                )
            }
            // Any inquiry-status change resets the prescription filter, its adapter and its
            // indicator to "all", so the request never carries a prescription filter picked under
            // an earlier status.
            mRxStatus = 0
            mRxStatusAdapter.reset()
            findViewById<DividedDropDownMenu>(R.id.dropDownMenu2).setPositionIndicatorText(
                0,
                mDropDownMenuTitle2[0],
                0
            )
            // A null value falls back to -1, the all-statuses key.
            mInquiryStatus = urlValue?.toInt() ?: -1

        } else if (position == 2) {
            // The last argument is 0 because the second menu has only one column.
            if (FilterUrl.instance().positionTitle.contains("全部")) {
                findViewById<DividedDropDownMenu>(R.id.dropDownMenu2).setPositionIndicatorText(
                    FilterUrl.instance().position, mDropDownMenuTitle2[0], 0
                )
            } else {
                findViewById<DividedDropDownMenu>(R.id.dropDownMenu2).setPositionIndicatorText(
                    FilterUrl.instance().position, FilterUrl.instance().positionTitle, 0
                )
            }
            mRxStatus = urlValue?.toInt() ?: 0

        }
        query()
    }

    /**
     * Starts on today's date and loads the first page.
     */
    override fun initData() {
        super.initData()
        setDateSelector(Date())
        query()
    }

    override fun onStart() {
        super.onStart()
        // onStart runs every time the activity returns to the foreground, and EventBus throws if
        // the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun showLoading() {
        showProgressDialog()
    }

    override fun dismissLoading() {
        dismissProgressDialog()
    }


    /**
     * Reply to initRequest carrying the per-status counts together with the first page.
     */
    override fun initInquiryRecord(init: InquiryRecordInit) {
        setInquiryStatusData(init.inquiryRecordFilter)
        handleRecordData(init.recordPage)
    }

    /**
     * For each status row, copies the amount of the server filter whose id equals the row key; for
     * example, filter id 2 with amount 7 sets the "问诊完成" row to 7. Rows with no matching filter
     * keep their old count.
     */
    private fun setInquiryStatusData(inquiryRecordFilter: MutableList<InquiryRecordFilter>) {
        mInquiryStatusList.forEach { item ->
            inquiryRecordFilter.forEach { filter ->
                if (filter.id == item.key) {
                    item.num = filter.amount
                }
            }
        }
        mInquiryStatusAdapter.notifyDataChanged()
    }

    /**
     * The key 0 row gets the sum of the five counts: for example 1 + 2 + 0 + 3 + 4 gives 10.
     */
    private fun setRxStatusData(rxStateCount: InquiryRecordPage.RxStateCount) {
        mRxStatusList.forEach { item ->
            when (item.key) {
                0 -> {
                    //全部
                    item.num = rxStateCount.rxAbandon + rxStateCount.rxFinish +
                            rxStateCount.rxNotApply + rxStateCount.rxNotAudit + rxStateCount.rxNotSign
                }
                1 -> item.num = rxStateCount.rxNotApply
                2 -> item.num = rxStateCount.rxNotAudit
                5 -> item.num = rxStateCount.rxNotSign
                4 -> item.num = rxStateCount.rxFinish
                3 -> item.num = rxStateCount.rxAbandon
            }
        }
        mRxStatusAdapter.notifyDataChanged()
    }

    /**
     * Both refresh and load-more are finished whichever one started the request. Page 1 replaces
     * the list and scrolls to the top, while later pages are appended. For example, with a total
     * of 25 and a first page of 10 rows, itemCount 10 < 25 so mPageIndex becomes 2 and load-more
     * stays on; once 25 rows are loaded, load-more is turned off and the index stops advancing.
     */
    private fun handleRecordData(inquiryRecordPage: InquiryRecordPage) {
        mAdapter.filterId = mInquiryStatus
        inquiryRecordPage.rxStateCount?.let { setRxStatusData(it) }
        findViewById<SmartRefreshLayout>(R.id.v_refresh).finishRefresh()
        findViewById<SmartRefreshLayout>(R.id.v_refresh).finishLoadMore()
        if (inquiryRecordPage.total == 0) {//没数据
            mAdapter.setEmptyView(mEmptyView)
            mAdapter.setNewData(arrayListOf())
        } else {
            if (mPageIndex == 1) {
                mAdapter.setNewData(inquiryRecordPage.records)
                findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.v_inquiry_record_list)
                    .scrollToPosition(0)
            } else {
                mAdapter.addData(inquiryRecordPage.records)
            }
            if (mAdapter.itemCount >=inquiryRecordPage.total) {//加载完成
                findViewById<SmartRefreshLayout>(R.id.v_refresh).setEnableLoadMore(false)
            } else {
                mPageIndex++
                findViewById<SmartRefreshLayout>(R.id.v_refresh).setEnableLoadMore(true)
            }
        }

    }

    /**
     * Only a page-1 failure swaps the list for the error view; a failed load-more keeps the loaded
     * rows, and since mPageIndex is unchanged the next load-more asks for the same page.
     */
    override fun loadInquiryRecordFiltersError() {
        dismissProgressDialog()
        findViewById<SmartRefreshLayout>(R.id.v_refresh).finishRefresh()
        findViewById<SmartRefreshLayout>(R.id.v_refresh).finishLoadMore()

        if (mPageIndex == 1) {
            mAdapter.setNewData(arrayListOf())
            mAdapter.setEmptyView(mErrorView)
        }
    }

    override fun updateInquiryRecordPage(inquiryRecordPage: InquiryRecordPage) {
        dismissProgressDialog()
        handleRecordData(inquiryRecordPage)
    }

    /**
     * Submitting the dialog asks the presenter for a WeChat pay order for inquiryId; the presenter
     * then calls pay().
     */
    override fun showOrderDialog(inquiryId: Int, orderInfo: OrderInfo) {
        XPopup.Builder(mContext)
            .asCustom(InquiryOrderDialog(mContext, orderInfo).setOnSubmitListener {
                mPresenter.requestWeChatPayOrder(inquiryId)
            })
            .show()
    }

    /**
     * When WeChat is missing, only a toast is shown and mPayInquiryRecord stays set.
     */
    override fun pay(inquiryId: Int, payOrder: WeChatPayOrder) {
        if (WeChatMgr.isWeChatInstalled()) {
            WeChatMgr.startPay(payOrder)
        } else {
            showToast(mContext, R.string.uninstall_wechat)
        }

    }

    /**
     * Only the exact string "SUCCESS" counts as paid. The posted event reaches this activity's own
     * subscriber below, and the id falls back to 0 when no record is pending.
     */
    override fun payResult(result: String) {
        if (result == "SUCCESS") {
            val inquiryId = mPayInquiryRecord?.id ?: 0
            showToast(mContext, R.string.pay_result_success)
            EventBus.getDefault().post(UpdateInquiryRecordPayResultEvent(inquiryId))
        } else {
            showToast(mContext, R.string.pay_result_failed)
        }
        mPayInquiryRecord = null
    }

    /**
     * Each flag is true when that signature already exists; the pharmacist flag is also true
     * whenever the record has isClerkAuditRx false, whatever auditRxSignature holds.
     */
    override fun gotoSelectStaffSignature(record: InquiryRecord, signatures: StaffSignatures) {
        val inquiryId = record.id
        val pharmacist =
            if (record.isClerkAuditRx)
                !(record.auditRxSignature.isNullOrBlank())
            else
                true
        val doctor = !(record.deploySignature.isNullOrBlank())
        val patientCourier = !(record.approveSignature.isNullOrBlank())
        InquiryDetailSelectStaffsActivity.launch(
            this,
            inquiryId,
            pharmacist,
            doctor,
            patientCourier,
            signatures
        )
    }

    /**
     * Code -2 only clears the pending record; any other code, including failures, asks the server
     * for the real result, but only while a record is pending.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: WeChatPayResultEvent) {
        // -2: payment cancelled by the user
        if (event.resultCode == -2) {
            mPayInquiryRecord = null
        } else {
            mPayInquiryRecord?.let {
                mPresenter.requestWeChatPayResult(it.id)
            }
        }
    }

    /**
     * Marks the first row with a matching id as paid (payOrderState 1), redraws the whole list and
     * stops at that match.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: UpdateInquiryRecordPayResultEvent) {
        for (record in mAdapter.data) {
            if (record.id == event.inquiryId) {
                record.payOrderState = 1
                mAdapter.notifyDataSetChanged()
                return
            }
        }
    }

    /**
     * Reloads from page 1 with the current filters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: RefreshInquiryRecordEvent) {
        query()
    }

    /**
     * 日期选择器
     */
    private fun setDateSelector(date: Date) {
        // Stores the day in mCalendar and shows it as yyyy-MM-dd on the selector.
        mCalendar.time = date
        findViewById<android.widget.TextView>(R.id.v_date_selector).text =
            DateUtil.formatDate(mCalendar.timeInMillis, "yyyy-MM-dd")
    }

    /**
     * Allows picking a day from 1 January 1900 (Calendar months start at 0) up to now, with only
     * year, month and day columns; the picker opens on the day in mCalendar, and confirming stores
     * the date and queries.
     */
    private fun pickDate() {
        val decorView = findViewById<android.view.ViewGroup>(android.R.id.content)
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        startDate.set(1900, 0, 1)
        endDate.time = Date()
        val pickDateView = TimePickerBuilder(this) { date, _ ->
            setDateSelector(date)
            query()
        }.setDate(mCalendar)
            .setRangDate(startDate, endDate)
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setLabel("年", "月", "日", "时", "分", "秒")
            .setOutSideCancelable(true)
            .isCyclic(false)
            .isCenterLabel(false)
            .isDialog(false)
            .setDecorView(decorView)
            .build()
        pickDateView.show()
    }

    /**
     * Re-reads the date and the name field on every call, so a new search always uses what is on
     * screen.
     */
    private fun query() {
        mPageIndex = 1
        mDate = DateUtil.formatDate(mCalendar.timeInMillis, "yyyy-MM-dd")
        mName = findViewById<EditText>(R.id.v_input_patient).text.toString()

        mPresenter.initRequest(
            mInquiryStatus,
            mDate,
            mName,
            mRxStatus,
            page = mPageIndex,
            channel = mChannel
        )
    }

    /**
     * Uses mDate and mName as captured by the last query(), not the current text in the name
     * field.
     */
    private fun queryMore() {
        mPresenter.requestInquiryRecordsByFilter(
            mInquiryStatus,
            mDate,
            mName,
            mRxStatus,
            page = mPageIndex,
            channel = mChannel
        )
    }

    companion object {
        const val EXTRA_DATE = "date"
        const val EXTRA_NAME = "name"

        fun launch(
            context: Context, date: String, name: String
        ) {
            val intent = Intent(context, InquiryRecordFiltersNewActivity::class.java)
            // With SINGLE_TOP, an instance already at the top of the stack is reused instead of a
            // new one being stacked on it.
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            intent.putExtra(EXTRA_DATE, date)
            intent.putExtra(EXTRA_NAME, name)
            context.startActivity(intent)
        }
    }

    override fun loadMoreError() {
    }

}
