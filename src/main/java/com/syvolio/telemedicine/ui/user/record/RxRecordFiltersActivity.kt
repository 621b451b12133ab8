/*
 * Lists record filters with counts for a chosen day range and shows one pager tab per filter.
 * Launch extras set the start date, the back target and the starting tab. initData fills the two
 * date labels and calls query, which checks the range and asks the presenter for filters. The
 * presenter answers through initRxRecordListFragments or loadRxRecordFiltersError, which rebuild
 * the fragments and tabs or switch the LoadSir state. mCalendarStart and mCalendarEnd hold the
 * picked days, while mDateStart and mDateEnd hold the last range that passed validation; swipe
 * refresh, reload and refresh events reuse that range.
 */
package com.syvolio.telemedicine.ui.user.record

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.flyco.tablayout.SlidingTabLayout
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.data.bean.RxRecordFilter
import com.syvolio.telemedicine.data.event.RefreshInquiryRecordEvent
import com.syvolio.telemedicine.ext.resColor
import com.syvolio.telemedicine.ext.showToast
import com.syvolio.telemedicine.mvp.BaseMvpActivity
import com.syvolio.telemedicine.ui.main.MainActivity
import com.syvolio.telemedicine.ui.view.EmptyCallbackView
import com.syvolio.telemedicine.ui.view.ErrorCallbackView
import com.syvolio.telemedicine.ui.view.LoadingCallbackView
import com.syvolio.telemedicine.util.DateUtil
import com.syvolio.telemedicine.widget.LazyFragmentPagerAdapter
import com.syvolio.telemedicine.widget.RoundBackgroundColorSpan
import com.syvolio.telemedicine.widget.VpSwipeRefreshLayout
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RxRecordFiltersActivity : BaseMvpActivity<RxRecordFiltersContract.View, RxRecordFiltersPresenter>(),
    RxRecordFiltersContract.View {

    /**
     * LoadSir wrapper around the swipe-refresh layout. It stays null until initView registers it,
     * so every call goes through ?.
     */
    private var mLoadSir: LoadService<Any>? = null
    /**
     * Type sent with every filter request and handed to each list fragment; nothing in this class
     * reassigns it.
     */
    private var mType: Int = 0
    /**
     * Starting tab request from the launcher. In initRxRecordListFragments only the value 3
     * changes the selection, where it is matched against each filter's state.
     */
    private var mTabIndexType: Int = 0
    /**
     * Last range that passed query's checks, as yyyy-MM-dd strings. The extras seed it, then query
     * overwrites it, and refresh, reload and events reuse it.
     */
    private var mDateStart: String = ""
    private var mDateEnd: String = ""
    private var mBackMain: Boolean = false
    /**
     * Backing list shared with the pager adapter. It is cleared and refilled in place, so the
     * adapter sees the new fragments after notifyDataSetChanged.
     */
    private val mFragments = mutableListOf<RxRecordListFragment>()
    private var mPagerAdapter: FragmentStatePagerAdapter? = null
    /**
     * Picked start and end days shown in the selectors. Unlike mDateStart and mDateEnd, they can
     * hold a choice that query rejected.
     */
    private val mCalendarStart = Calendar.getInstance()
    private val mCalendarEnd = Calendar.getInstance()


    companion object {
        const val EXTRA_DATE_START = "date_start"
        const val EXTRA_DATE_END = "date_end"
        const val EXTRA_BACK_MAIN = "back_main"
        const val EXTRA_TAB_INDEX_TYPE = "tab_index_type"

        // Both dates should be non-blank yyyy-MM-dd strings, because parseIntent finishes on a
        // blank one. backMain makes back open MainActivity, and tab_index 3 asks for the tab whose
        // filter state is 3.
        fun launch(context: Context, dateStart: String, dateEnd: String, backMain: Boolean = false,tab_index:Int =0) {
            val intent = Intent(context, RxRecordFiltersActivity::class.java)
                .apply {
                    // SINGLE_TOP reuses the instance when it is already on top instead of stacking
                    // a new one.
                    flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                    putExtra(EXTRA_DATE_START, dateStart)
                    putExtra(EXTRA_DATE_END, dateEnd)
                    putExtra(EXTRA_BACK_MAIN, backMain)
                    putExtra(EXTRA_TAB_INDEX_TYPE,tab_index)
                }
            context.startActivity(intent)
        }
    }

    override fun createPresenter(): RxRecordFiltersPresenter {
        return RxRecordFiltersPresenter()
    }

    override fun getContentViewResId() = R.layout.activity_rx_record_filters

    override fun parseIntent() {
        mDateStart = intent.getStringExtra(EXTRA_DATE_START) ?: ""
        mDateEnd = intent.getStringExtra(EXTRA_DATE_END) ?: ""
        mBackMain = intent.getBooleanExtra(EXTRA_BACK_MAIN, false)
        mTabIndexType = intent.getIntExtra(EXTRA_TAB_INDEX_TYPE,0)
        // Blank dates end the screen because there is no range to query.
        if (mDateStart.isBlank() || mDateEnd.isBlank()) {
            finish()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        findViewById<ImageButton>(R.id.v_toolbar_back).setOnClickListener { onBackPressed() }
        findViewById<VpSwipeRefreshLayout>(R.id.v_swipe_refresh).apply {
            setColorSchemeColors(resColor(this@RxRecordFiltersActivity, R.color.accent))
            // Pull-to-refresh repeats the last validated range, not the calendars' current picks.
            setOnRefreshListener {
                mPresenter.requestRxRecordFilters(mType, mDateStart, mDateEnd)
            }
        }
        mLoadSir = LoadSir.getDefault()
            .register(findViewById<VpSwipeRefreshLayout>(R.id.v_swipe_refresh), object : Callback.OnReloadListener {
                override fun onReload(v: View?) {
                    mLoadSir?.showCallback(LoadingCallbackView::class.java)
                    mPresenter.requestRxRecordFilters(mType, mDateStart, mDateEnd)
                }
            })
        mPagerAdapter = LazyFragmentPagerAdapter(supportFragmentManager, mFragments)
        findViewById<ViewPager>(R.id.v_pager).apply {
            adapter = mPagerAdapter
        }
        findViewById<LinearLayout>(R.id.v_date_selector_start_layout).setOnClickListener {
            pickStartDate()
        }
        findViewById<LinearLayout>(R.id.v_date_selector_end_layout).setOnClickListener {
            pickEndDate()
        }
    }

    override fun initData() {
        super.initData()
        // Parses the launch start date; a blank or unparsable value falls back to the current day.
        val startDate = try {
            if (mDateStart.isNotBlank()) {
                val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                sdf.parse(mDateStart)
            } else {
                Date()
            }
        } catch (e: Exception) {
            Date()
        }
        setStartDateSelector(startDate)
        // The end selector starts at today whatever the end date extra says, so the first query
        // runs from the launch start day through today.
        setEndDateSelector(Date())
        // If that span runs backwards or exceeds 30 days, query shows a toast and sends no
        // request.
        query()
    }

    override fun onBackPressed() {
        // With mBackMain set, back opens MainActivity instead of finishing; this activity is not
        // finished on that path.
        if (mBackMain) {
            MainActivity.launch(this)
        } else {
            finish()
        }
    }

    override fun showLoading() {
        findViewById<VpSwipeRefreshLayout>(R.id.v_swipe_refresh).isRefreshing = true
    }

    override fun dismissLoading() {
        findViewById<VpSwipeRefreshLayout>(R.id.v_swipe_refresh).isRefreshing = false
    }

    override fun initRxRecordListFragments(filters: List<RxRecordFilter>) {
        // An empty list shows the empty view and leaves the existing fragments and tabs untouched.
        if (filters.isEmpty()) {
            mLoadSir?.showCallback(EmptyCallbackView::class.java)
        } else {
            mLoadSir?.showSuccess()
            // Fragments are rebuilt for every response, each bound to one filter and the current
            // validated range.
            mFragments.clear()
            filters.forEach { rxRecordFilter ->
                mFragments.add(RxRecordListFragment.newInstance(mType, rxRecordFilter, mDateStart, mDateEnd))
            }
            mPagerAdapter?.notifyDataSetChanged()
            findViewById<ViewPager>(R.id.v_pager).apply {
                // Keeps every filter page alive, so switching tabs does not recreate the lists.
                offscreenPageLimit = filters.size
            }
            // Tab titles read "text amount". The loop below replaces each title with a styled copy
            // of the same string.
            findViewById<SlidingTabLayout>(R.id.v_filters).setViewPager(findViewById<ViewPager>(R.id.v_pager),
                filters.map {
                    "${it.text} ${it.amount}"
                }.toTypedArray())
            filters.forEachIndexed { index, rxRecordFilter ->
                val tabTitle = "${rxRecordFilter.text} ${rxRecordFilter.amount}"
                val spannable = SpannableString(tabTitle)
                // The span covers only the amount after the space. For text "Done" and amount 12
                // the title is "Done 12" and the span runs from index 5 to 7.
                spannable.setSpan(
                    RoundBackgroundColorSpan(
                        resColor(this, R.color.accent),
                        resColor(this, R.color.on_accent)
                    ),
                    rxRecordFilter.text.length + 1,
                    rxRecordFilter.text.length + 1 + rxRecordFilter.amount.toString().length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                findViewById<SlidingTabLayout>(R.id.v_filters).getTitleView(index)?.text = spannable
                // Tab 0 is selected first. When the launcher asked for 3, a later filter with
                // state 3 takes over, and the last such filter wins.
                if (index == 0 || (rxRecordFilter.state == 3 && mTabIndexType == 3)) findViewById<SlidingTabLayout>(R.id.v_filters).currentTab = index
            }
        }
    }

    override fun loadRxRecordFiltersError() {
        mLoadSir?.showCallback(ErrorCallbackView::class.java)
    }

    /**
     * Stores the day and shows it as yyyy-MM-dd but does not query, so callers call query when the
     * range should reload.
     */
    private fun setStartDateSelector(date: Date) {
        mCalendarStart.time = date
        findViewById<TextView>(R.id.v_date_selector_start).text =
            DateUtil.formatDate(mCalendarStart.timeInMillis, "yyyy-MM-dd")
    }

    private fun setEndDateSelector(date: Date) {
        mCalendarEnd.time = date
        findViewById<TextView>(R.id.v_date_selector_end).text =
            DateUtil.formatDate(mCalendarEnd.timeInMillis, "yyyy-MM-dd")
    }

    /**
     * Opens a year-month-day picker that starts at the current start pick and allows no day after
     * now. Confirming stores the day and calls query at once.
     */
    private fun pickStartDate() {
        val decorView = findViewById<ViewGroup>(android.R.id.content)
        val start = Calendar.getInstance()
        val end = Calendar.getInstance()
        start.set(1900, 0, 1)
        end.time = Date()
        // The chosen day stays in the selector even if query then rejects the range.
        val pvTime = TimePickerBuilder(
            this
        ) { date, _ ->
            setStartDateSelector(date)
            query()
        }
            .setDate(mCalendarStart)
            .setRangDate(start, end)
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setLabel("年", "月", "日", "时", "分", "秒")
            .setOutSideCancelable(true)
            .isCyclic(false)
            .isCenterLabel(false)
            .isDialog(false)
            .setDecorView(decorView)
            .build()
        pvTime.show()
    }

    /**
     * Same as pickStartDate, but it sets the end selector and starts from mCalendarEnd.
     */
    private fun pickEndDate() {
        val decorView = findViewById<ViewGroup>(android.R.id.content)
        val start = Calendar.getInstance()
        val end = Calendar.getInstance()
        start.set(1900, 0, 1)
        end.time = Date()
        val pvTime = TimePickerBuilder(this)
        { date, _ ->
            setEndDateSelector(date)
            query()
        }
            .setDate(mCalendarEnd)
            .setRangDate(start, end)
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setLabel("年", "月", "日", "时", "分", "秒")
            .setOutSideCancelable(true)
            .isCyclic(false)
            .isCenterLabel(false)
            .isDialog(false)
            .setDecorView(decorView)
            .build()
        pvTime.show()
    }

    /**
     * Validates the picked range; if it passes, stores it and requests filters.
     */
    private fun query() {
        // Formatting and parsing back drops the time of day, so both values sit at the start of
        // their day and compare by whole days.
        val dateStart = DateUtil.formatDate(mCalendarStart.timeInMillis, "yyyy-MM-dd")
        val dateEnd = DateUtil.formatDate(mCalendarEnd.timeInMillis, "yyyy-MM-dd")
        val start = DateUtil.parseDate(dateStart, "yyyy-MM-dd").time
        val end = DateUtil.parseDate(dateEnd, "yyyy-MM-dd").time
        // A backward range shows a toast and returns before mDateStart and mDateEnd change.
        if (end < start) {
            showToast("结束时间选择不得小于开始时间")
            return
        }
        // Days exactly 30 apart pass. An end day 31 days after the start differs by 31 ×
        // 86,400,000 ms, which exceeds the limit, so the range is rejected with a toast.
        if (end - start > TimeUnit.DAYS.toMillis(30)) {
            showToast("请选择不大于一月的时间区间")
            return
        }
        // Only a valid range gets here, so the refresh paths never reuse a rejected one.
        mDateStart = dateStart
        mDateEnd = dateEnd
        mPresenter.requestRxRecordFilters(mType, mDateStart, mDateEnd)
    }

    /**
     * Refresh events reload the filters on the main thread with the last validated range.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: RefreshInquiryRecordEvent) {
        mPresenter.requestRxRecordFilters(mType, mDateStart, mDateEnd)
    }

    override fun onStart() {
        super.onStart()
        // onStart runs each time the screen returns to view, so this check keeps EventBus from
        // registering twice. Registration lasts until onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
