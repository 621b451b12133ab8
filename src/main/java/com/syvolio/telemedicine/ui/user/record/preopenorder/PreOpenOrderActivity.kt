/*
 * Shows pre-open order records for a chosen date range, with one list page per state filter.
 * initView sets both dates to today, wires the date pickers and binds the pager adapter to
 * mFragments. initData calls filterQuery, which writes the formatted dates into the view model and
 * asks the presenter for filters; the presenter answers through loadFilters or loadFiltersError.
 * The first non-empty loadFilters builds the fragments and tabs, and later calls only relabel tabs
 * and reload pages. Each date pick is validated and, if the range is valid, runs filterQuery
 * again.
 */
package com.syvolio.telemedicine.ui.user.record.preopenorder

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.fragment.app.FragmentStatePagerAdapter
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.data.bean.PreOpenOrderStateFilter
import com.syvolio.telemedicine.ext.showToast
import com.syvolio.telemedicine.mvp.BaseMvpActivity
import com.syvolio.telemedicine.ui.view.EmptyCallbackViewNew
import com.syvolio.telemedicine.ui.view.ErrorCallbackView
import com.syvolio.telemedicine.util.DateUtil
import com.syvolio.telemedicine.widget.LazyFragmentPagerAdapter
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import kotlinx.android.synthetic.main.activity_inquiry_record_pre_open_order.*
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

/**
 * Desc: 预开药单记录
 *
 */
class PreOpenOrderActivity : BaseMvpActivity<PreOpenOrderContract.View, PreOpenOrderPresenter>(),
    PreOpenOrderContract.View {

    companion object {
        fun launch(context: Context) {
            val intent = Intent(context, PreOpenOrderActivity::class.java)
            // If this screen is already on top of the task, it is reused instead of stacking a
            // second copy.
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            context.startActivity(intent)
        }
    }

    init {
//        设置黑色状态栏字
        mLightStatusBar = true
    }

    /**
     * Wraps v_wrapper so the filter area can switch between the empty, error and success views.
     */
    private var mFilterLoadSir: LoadService<Any>? = null
    private var mPagerAdapter: FragmentStatePagerAdapter? = null
    /**
     * The adapter shares this list, and tab i shows fragment i, so the order must match the filter
     * list from the first loadFilters.
     */
    private val mFragments: MutableList<PreOpenOrderListFragment> = ArrayList()
    private val mCalendarStart = Calendar.getInstance()
    private val mCalendarEnd = Calendar.getInstance()
    private val mViewModel by viewModels<PreOpenOrderViewModel>()
    /**
     * True at start and after every date pick. The next loadFilters copies it into mIsNeedLoad of
     * each page except the current one, then resets it to false.
     */
    private var mManualUpdate: Boolean = true
    /**
     * Makes the first loadFilters skip the forced load(true). Every later call reloads every page.
     */
    private var mIsLoadFirst = true

    override fun createPresenter(): PreOpenOrderPresenter {
        return PreOpenOrderPresenter()
    }

    override fun parseIntent() {}

    override fun getContentViewResId(): Int {
        return R.layout.activity_inquiry_record_pre_open_order
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        v_toolbar_back.setOnClickListener { finish() }
        initTime()
        mFilterLoadSir = LoadSir.getDefault().register(v_wrapper)
        mPagerAdapter = LazyFragmentPagerAdapter(supportFragmentManager, mFragments)
        v_pager.adapter = mPagerAdapter
    }

    private fun initTime() {
        setDateSelectorStart(Date())
        setDateSelectorEnd(Date())
        v_date_selector_start.setOnClickListener { pickDate(1) }
        v_date_selector_end.setOnClickListener { pickDate(2) }
    }

    override fun initData() {
        super.initData()
        filterQuery()
    }

    override fun loadFilters(filters: List<PreOpenOrderStateFilter>) {
        // An empty list shows the empty view and returns, leaving any fragments and tabs from an
        // earlier call unchanged.
        if (filters.isEmpty()) {
            mFilterLoadSir?.showCallback(EmptyCallbackViewNew::class.java)
            return
        }
        mFilterLoadSir?.showSuccess()
        // Pages and tabs are built only once, so later filter lists are assumed to keep the same
        // count and order. Setting offscreenPageLimit to the filter count keeps every page alive.
        if (mFragments.size == 0) {
            filters.forEach {filter ->
                mFragments.add(PreOpenOrderListFragment.newInstance(filter))
            }
            mPagerAdapter?.notifyDataSetChanged()
            v_filters.setViewPager(v_pager, filters.map { it.text }.toTypedArray());
            v_pager.offscreenPageLimit = filters.size
        }
        // A filter with text "Pending" and amount 3 gets the title "Pending  3", with two spaces;
        // an amount of 0 or less shows the text alone.
        filters.forEachIndexed { i, filter ->
            val text =
                if (filter.amount > 0) {
                    "${filter.text}  ${filter.amount}"
                } else {
                    "${filter.text}"
                }
            v_filters.getTitleView(i)?.text = text
        }
        mFragments.forEachIndexed { i, f ->
            if (i != v_pager.currentItem) {
                f.mIsNeedLoad = mManualUpdate
            }
            if (!mIsLoadFirst) {
                f.load(true)
            }
        }
        mIsLoadFirst = false
        mManualUpdate = false
    }

    override fun loadFiltersError() {
        mFilterLoadSir?.showCallback(ErrorCallbackView::class.java)
    }

    private fun setDateSelectorStart(date: Date) {
        mCalendarStart.time = date
        v_date_selector_start.text = DateUtil.formatDate(mCalendarStart.timeInMillis, "yyyy-MM-dd")
    }

    private fun setDateSelectorEnd(date: Date) {
        mCalendarEnd.time = date
        v_date_selector_end.text = DateUtil.formatDate(mCalendarEnd.timeInMillis, "yyyy-MM-dd")
    }

    private fun pickDate(type: Int) {
        val decorView = window.findViewById(android.R.id.content) as ViewGroup
        val startCalendar = Calendar.getInstance()
        val endCalendar = Calendar.getInstance()
        startCalendar.set(1900, 0, 1)
        endCalendar.time = Date()
        TimePickerBuilder(
            this
        ) { date, _ ->
            if (type == 1) {
                setDateSelectorStart(date)
            } else {
                setDateSelectorEnd(date)
            }
            // Set even when validation below fails, so the flag stays true until the next
            // successful loadFilters.
            mManualUpdate = true
            when {
                mCalendarEnd.timeInMillis < mCalendarStart.timeInMillis -> {
                    showToast(this, "开始时间不能大于结束时间")
                }
                // The limit is 31 × 86,400,000 = 2,678,400,000 ms. Multiplying by a Long keeps the
                // product from overflowing Int. Jan 1 to Feb 1 passes, while Jan 1 to Feb 2 shows
                // the toast.
                mCalendarEnd.timeInMillis - mCalendarStart.timeInMillis > 31 * 24 * 60 * 60 * 1000.toLong() -> {
                    showToast(this, "时间范围不能超过31天")
                }
                else -> {
                    filterQuery()
                }
            }
        }.setDate(if (type == 1) mCalendarStart else mCalendarEnd)
            .setRangDate(startCalendar, endCalendar)
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setLabel("年", "月", "日", "时", "分", "秒")
            .setOutSideCancelable(true)
            .isCyclic(false)
            .isCenterLabel(false)
            .isDialog(false)
            .setDecorView(decorView)
            .build()
            .show()
    }

    override fun showLoading() {
        showDialog()
    }

    override fun dismissLoading() {
        dismissDialog()
    }

    fun filterQuery() {
        // The presenter receives the same yyyy-MM-dd strings that are stored in the view model.
        mViewModel.dateStart.value = DateUtil.formatDate(mCalendarStart.timeInMillis, "yyyy-MM-dd")
        mViewModel.dateEnd.value = DateUtil.formatDate(mCalendarEnd.timeInMillis, "yyyy-MM-dd")
        mPresenter.requestPreOpenOrderFilters(mViewModel.dateStart.value!!, mViewModel.dateEnd.value!!)
    }

}
