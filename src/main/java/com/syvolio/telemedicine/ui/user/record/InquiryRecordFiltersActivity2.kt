/*
 * Shows inquiry records for a date range, split into status tabs, with a patient-name search, a
 * filter sheet and a real-name export. parseIntent seeds the shared view model, initView builds
 * the filter sheet, the load-state wrapper and the pager, and initData asks the presenter for
 * archived-years info. Querying starts only once loadArchivedYearsInfo stores the earliest
 * selectable date. From then on, filterQuery sends the view model's date range, name and channel
 * to the presenter, and loadInquiryRecordFilters builds the tab pages on its first call and
 * refreshes labels and the visible page on every call. Both date pickers use mHotDataBeginDate as
 * their lower bound, so they depend on that first response.
 */
package com.syvolio.telemedicine.ui.user.record

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.activity.viewModels
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

import com.garneno.rzui.popupover.MdtPopupOver
import com.garneno.rzui.popupover.MdtPopupOverData
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.data.bean.ArchivedYearsInfo
import com.syvolio.telemedicine.data.bean.InquiryRecordFilter
import com.syvolio.telemedicine.ext.resColor
import com.syvolio.telemedicine.ext.showToast
import com.syvolio.telemedicine.mvp.BaseMvpActivity
import com.syvolio.telemedicine.service.WXManager
import com.syvolio.telemedicine.ui.dialog.SelectInquiryDateRangeDialog
import com.syvolio.telemedicine.ui.dialog.SelectInquiryRealNameDateRangeDialog
import com.syvolio.telemedicine.ui.view.ErrorCallbackView
import com.syvolio.telemedicine.ui.view.LoadingCallbackView
import com.syvolio.telemedicine.util.CacheUtil
import com.syvolio.telemedicine.util.DateUtil
import com.syvolio.telemedicine.util.KKeyboard
import com.syvolio.telemedicine.widget.LazyFragmentPagerAdapter
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

import java.io.File
import java.util.ArrayList
import java.util.Calendar

import kotlinx.android.synthetic.main.activity_inquiry_record_filters2.*
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent

/**
 * Acts as its own contract View, so presenter callbacks such as loadInquiryRecordFilters and
 * realNameDownLoadCompleted land on the methods below.
 */
class InquiryRecordFiltersActivity2 : BaseMvpActivity<InquiryRecordFiltersContract2.View, InquiryRecordFiltersPresenter2>(), InquiryRecordFiltersContract2.View {
    override fun createPresenter(): InquiryRecordFiltersPresenter2 = InquiryRecordFiltersPresenter2()

    /**
     * Runs at construction, so the flag is set before any lifecycle callback of the base activity
     * reads it.
     */
    init {
        mLightStatusBar = true
    }

    companion object {
        /**
         * Passes one date, which parseIntent writes to both ends of the range, so the screen opens
         * on a single day.
         */
        fun launch(context: Context, date: String, name: String) {
            val intent = Intent(context, InquiryRecordFiltersActivity2::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            intent.putExtra(EXTRA_DATE, date)
            intent.putExtra(EXTRA_NAME, name)
            context.startActivity(intent)
        }

        const val EXTRA_DATE = "date"
        const val EXTRA_NAME = "name"
    }

    override fun getContentViewResId(): Int {
        return R.layout.activity_inquiry_record_filters2
    }

    /**
     * The same date becomes dateStart and dateEnd, and a missing name becomes an empty string.
     */
    override fun parseIntent() {
        val date = intent.getStringExtra(EXTRA_DATE) ?: ""
        val name = intent.getStringExtra(EXTRA_NAME) ?: ""
        if (date.isBlank()) {
            finish()
        }
        mViewModel.dateStart.value = date
        mViewModel.dateEnd.value = date
        mViewModel.name.value = name
    }

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // The filter sheet is kept in mFragmentFilters so the toolbar button can open it and
        // onBackPressed can close it.
        InquiryRecordFiltersFragment().also {
            supportFragmentManager
                .beginTransaction()
                .add(R.id.v_filters_container, it).commitAllowingStateLoss()
            mFragmentFilters = it
        }
        v_toolbar_back.setOnClickListener { finish() }
        v_toolbar_btn_filter.setOnClickListener { mFragmentFilters?.show() }

        // The lambda is the reload callback, run when the user retries from the error view set by
        // loadInquiryRecordFiltersError; it shows loading and queries again.
        mFilterLoadSir = LoadSir.getDefault().register(v_wrapper) {
            mFilterLoadSir?.showCallback(LoadingCallbackView::class.java)
            filterQuery()
        }

        // Initial label from the range that parseIntent seeded.
        v_date_selector.text = "${mViewModel.dateStart.value} 至 ${mViewModel.dateEnd.value}"
        v_date_selector.setOnClickListener {
            pickDate()
        }
        // The search key only hides the keyboard; returning false leaves default handling in
        // place, and the keyboard-hidden listener below runs the query.
        v_input_patient.imeOptions = EditorInfo.IME_ACTION_SEARCH
        v_input_patient.setOnEditorActionListener { _, _, _ ->
            KKeyboard.hideSoftInput(v_input_patient)
            false
        }
        // Run the query once the keyboard closes
        KeyboardVisibilityEvent.registerEventListener(this) { isVisible ->
            if (!isVisible) {
                v_input_patient.clearFocus()
                filterQuery()
            }
        }

        // The adapter shares mFragments, which stays empty until the first
        // loadInquiryRecordFilters call fills it.
        mPagerAdapter = LazyFragmentPagerAdapter(supportFragmentManager, mFragments)
        v_pager.adapter = mPagerAdapter
        v_pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // The page's filter id becomes the selected state, and rxState is cleared on every
            // page except filter 2, so that value carries only on the completed-inquiry tab.
            override fun onPageSelected(position: Int) {
                val filterId = mFragments[position].getFilterId()
                mViewModel.state.value = filterId
                if (filterId != 2) {
                    mViewModel.rxState.value = 0
                }
                filterQuery()
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

        // The real-name entry is added only when CacheUtil.getClerk() returns null; the history
        // entry is always present.
        iv_more.setOnClickListener { v ->
            val popData = ArrayList<MdtPopupOverData>()
            if (null == CacheUtil.getClerk())
                popData.add(
                    MdtPopupOverData(
                        "药品实名",
                        R.drawable.ic_real_name_rx
                    )
                )
            popData.add(
                MdtPopupOverData(
                    "历史记录",
                    R.drawable.ic_archived_data
                )
            )
            MdtPopupOver(
                this,
                popData,
                0,
                false,
                0f
            ) { adapter, _, position ->
                val item = adapter.data[position] as MdtPopupOverData
                // Dispatch matches on the item text, so these strings must stay identical to the
                // labels added above.
                when (item.text) {
                    "药品实名" -> {
                        // Storage access is requested first because the export produces a file;
                        // the dialog opens only from the granted callback.
                        checkPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE),
                            "存储", "需要您的存储授权，用于提供存储生成导出文件的功能服务。", {
                            showRealNameDialog()
                        })
                    }
                    "历史记录" -> {
                        ArchivedInquiryRecordFiltersActivity.launch(
                            this
                        )
                    }
                }
            }.showAsDropDown(v)
        }

    }

    /**
     * The file comes back through realNameDownLoadCompleted.
     */
    private fun downloadRealName(dateStart: String, dateEnd: String, rxState: Int) {
        mPresenter.requestRealNameFile(dateStart, dateEnd, rxState)
    }

    /**
     * No record query runs here; filterQuery first runs when loadArchivedYearsInfo succeeds.
     */
    override fun initData() {
        super.initData()
        mPresenter.requestArchivedYearsInfo()
    }

    /**
     * Earliest selectable date, in yyyy-MM-dd, used as the lower bound of both date dialogs.
     */
    private var mHotDataBeginDate: String = ""

    /**
     * A null info or a blank begin date ends the screen with a toast; otherwise the date is
     * stored, the first query runs, and the top hint is requested.
     */
    override fun loadArchivedYearsInfo(info: ArchivedYearsInfo?) {
        if (info == null || info.hotDataBeginDate.isNullOrBlank()) {
            showToast("获取问诊记录数据异常")
            finish()
            return
        }
        // The non-null assertion is covered by the blank check above.
        mHotDataBeginDate = info.hotDataBeginDate!!
        filterQuery()
        mPresenter.requestTopHint()
    }

    /**
     * Back closes an open filter sheet before leaving the screen.
     */
    override fun onBackPressed() {
        if (mFragmentFilters?.isShow() == true) {
            mFragmentFilters?.hide()
        } else {
            super.onBackPressed()
        }
    }

    private var mFragmentFilters: InquiryRecordFiltersFragment? = null
    /**
     * One list page per filter, in tab order, built once and matched to filters by id.
     */
    private val mFragments: MutableList<InquiryRecordListFragment> = ArrayList()
    private var mPagerAdapter: FragmentStatePagerAdapter? = null
    private val mViewModel: InquiryRecordFiltersViewModel by viewModels()
    private var mFilterLoadSir: LoadService<*>? = null
    /**
     * A null or empty list falls back to three zero-count tabs with ids -1, 2 and 3, the same ids
     * that filterQuery maps to pages 0, 1 and 2.
     */
    override fun loadInquiryRecordFilters(filters: List<InquiryRecordFilter>?) {
        val workFilters: MutableList<InquiryRecordFilter> = ArrayList()
        if (null == filters || filters.isEmpty()) {
            workFilters.add(InquiryRecordFilter().apply {
                this.id = -1
                this.text = "全部"
                this.amount = 0
            })
            workFilters.add(InquiryRecordFilter().apply {
                this.id = 2
                this.text = "完成问诊"
                this.amount = 0
            })
            workFilters.add(InquiryRecordFilter().apply {
                this.id = 3
                this.text = "取消问诊"
                this.amount = 0
            })
        } else {
            workFilters.addAll(filters)
        }
        mFilterLoadSir?.showSuccess()
        // Pages and tab titles are created only on the first response; later responses update the
        // existing pages, so the tab set stays fixed.
        if (mFragments.size == 0) {
            for (filter in workFilters) {
                mFragments.add(InquiryRecordListFragment.newInstance(filter))
            }
            mPagerAdapter?.notifyDataSetChanged()
            v_filters.setViewPager(v_pager,
                workFilters.map {
                    it.text
                }.toTypedArray()
            )
            // Setting the limit to the tab count keeps every page alive, so reset and load reach
            // fragments that already exist.
            v_pager.offscreenPageLimit = workFilters.size
        }
        // Filters are matched to pages by id, not position. For example, a filter with text 全部 and
        // amount 5 titles its tab "全部  5". Only the visible page gets the amount and a fresh
        // load(true); the others are reset.
        for ((index, filter) in workFilters.withIndex()) {
            for ((fragmentIndex, fragment) in mFragments.withIndex()) {
                if (fragment.getFilterId() == filter.id) {
                    val titleView =
                        v_filters.getTitleView(fragmentIndex).apply {
                            val filterText = filter.text + "  " + filter.amount
                            this?.text = filterText
                        }
                    if (fragmentIndex == v_pager.currentItem) {
                        fragment.setFilterAmount(filter.amount)
                        fragment.load(true)
                    } else {
                        fragment.reset()
                    }
                }
            }
        }
    }

    /**
     * The safe call skips sharing entirely when WXManager.instance is null.
     */
    override fun realNameDownLoadCompleted(file: File) {
        WXManager.instance?.apply {
            showShareDialog(this@InquiryRecordFiltersActivity2) {
                shareFile(this@InquiryRecordFiltersActivity2, file)
            }
        }
    }

    /**
     * The hint view becomes visible only once a hint arrives.
     */
    override fun handleTopHint(hint: String) {
        tv_hint.visibility = View.VISIBLE
        tv_hint.text = hint
    }

    /**
     * Retrying from this view goes through the LoadSir reload callback registered in initView.
     */
    override fun loadInquiryRecordFiltersError() {
        mFilterLoadSir?.showCallback(ErrorCallbackView::class.java)
    }

    /**
     * Returns without a dialog if either end of the range is unset. Selection runs from
     * mHotDataBeginDate to now and opens on the current range; submitting stores the new range,
     * updates the label and queries.
     */
    private fun pickDate() {
        val startDate = mViewModel.dateStart.value ?: return
        val endDate = mViewModel.dateEnd.value ?: return

        val maxCalendar = Calendar.getInstance()
        val minCalendar = Calendar.getInstance()
        minCalendar.time = DateUtil.parseDate(mHotDataBeginDate, "yyyy-MM-dd")

        val selectCalendarStart = Calendar.getInstance()
        selectCalendarStart.time = DateUtil.parseDate(startDate, "yyyy-MM-dd")
        val selectCalendarEnd = Calendar.getInstance()
        selectCalendarEnd.time = DateUtil.parseDate(endDate, "yyyy-MM-dd")

        SelectInquiryDateRangeDialog(this).apply {
            setDateRange(minCalendar, maxCalendar)
            setDefaultDate(selectCalendarStart, selectCalendarEnd)
            setSubmitListener { _: BasePopupView, dateStart: String, dateEnd: String ->
                mViewModel.dateStart.value = dateStart
                mViewModel.dateEnd.value = dateEnd
                v_date_selector.text = "$dateStart 至 $dateEnd"
                filterQuery()
            }
            XPopup.Builder(this@InquiryRecordFiltersActivity2)
                .asCustom(this)
                .show()
        }
    }

    /**
     * Uses the same bounds as pickDate but opens on today for both ends, and never changes the
     * view model; the chosen range and rxState go straight to the export request.
     */
    fun showRealNameDialog() {

        val maxCalendar = Calendar.getInstance()
        val minCalendar = Calendar.getInstance()
        minCalendar.time = DateUtil.parseDate(mHotDataBeginDate, "yyyy-MM-dd")

        val selectCalendarStart = Calendar.getInstance()
        val selectCalendarEnd = Calendar.getInstance()

        SelectInquiryRealNameDateRangeDialog(
            this
        ).apply {
            setDateRange(minCalendar, maxCalendar)
            setDefaultDate(selectCalendarStart, selectCalendarEnd)
            setSubmitListener { _, dateStart: String, dateEnd: String, rxState: Int ->
                downloadRealName(dateStart, dateEnd, rxState)
            }
            XPopup.Builder(this@InquiryRecordFiltersActivity2)
                .asCustom(this)
                .show()
        }
    }

    override fun showLoading() {
        showDialog()
    }

    override fun dismissLoading() {
        dismissDialog()
    }

    /**
     * Refreshes the filter button style, syncs the search text into the view model, aligns the
     * pager with the selected state, then sends the query whose reply arrives in
     * loadInquiryRecordFilters or loadInquiryRecordFiltersError.
     */
    fun filterQuery() {
        // The highlighted icon and colour show when mViewModel.changed() returns true, and the
        // gray ones otherwise.
        if (mViewModel.changed()) {
            v_toolbar_btn_filter.setTextColor(
                resColor(
                    R.color.mdt_text_focus
                )
            )
            v_toolbar_btn_filter.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                getDrawable(
                    R.drawable.ic_screen_focus
                ),
                null
            )
        } else {
            v_toolbar_btn_filter.setTextColor(
                resColor(
                    R.color.mdt_text_body_weak_1
                )
            )
            v_toolbar_btn_filter.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                getDrawable(
                    R.drawable.ic_screen_gray
                ),
                null
            )
        }
        // Reads the box on every query, so a name typed without pressing search is still applied.
        mViewModel.name.value = v_input_patient.text.toString()
        // Move the pager to the tab that matches the selected state
        when (mViewModel.state.value!!) {
            -1 -> v_pager.setCurrentItem(0, true)
            2 -> v_pager.setCurrentItem(1, true)
            3 -> v_pager.setCurrentItem(2, true)
        }
        mPresenter.requestInquiryRecordFilters(
            mViewModel.dateStart.value!!,
            mViewModel.dateEnd.value!!,
            mViewModel.name.value!!,
            mViewModel.channel.value!!
        )
    }
}
