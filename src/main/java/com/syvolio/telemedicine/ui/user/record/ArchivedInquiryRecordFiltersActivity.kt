/*
 * Shows archived inquiry records for one selected year and month-day range, split into tabs by
 * filter category, with a patient-name search box and a slide-in filter panel. The presenter first
 * returns the archived years, and the first one becomes the default selection and starts
 * filterQuery. filterQuery sends the year, dates, name and channel held in the view model to the
 * presenter. The filter categories that come back build one list fragment per category the first
 * time only. Later answers just update the tab titles with counts and reload the visible page.
 * Year and date picks, tab changes, closing the keyboard and a LoadSir reload all lead back into
 * filterQuery.
 */
package com.syvolio.telemedicine.ui.user.record

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.data.bean.ArchivedYearsInfo
import com.syvolio.telemedicine.data.bean.InquiryRecordFilter
import com.syvolio.telemedicine.ext.resColor
import com.syvolio.telemedicine.ext.showToast
import com.syvolio.telemedicine.mvp.BaseMvpActivity
import com.syvolio.telemedicine.ui.dialog.SelectInquiryMonthDayRangeDialog
import com.syvolio.telemedicine.ui.dialog.SelectInquiryYearDialog
import com.syvolio.telemedicine.ui.view.EmptyCallbackViewNew
import com.syvolio.telemedicine.ui.view.ErrorCallbackView
import com.syvolio.telemedicine.ui.view.LoadingCallbackView
import com.syvolio.telemedicine.util.DateUtil
import com.syvolio.telemedicine.util.KKeyboard
import com.syvolio.telemedicine.widget.LazyFragmentPagerAdapter
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.lxj.xpopup.XPopup
import kotlinx.android.synthetic.main.activity_archived_inquiry_record_filters.*
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import java.util.Calendar

class ArchivedInquiryRecordFiltersActivity
    : BaseMvpActivity<ArchivedInquiryRecordFiltersContract.View, ArchivedInquiryRecordFiltersPresenter>(),
        ArchivedInquiryRecordFiltersContract.View {
    companion object {
        fun launch(context: Context) {
            Intent(context, ArchivedInquiryRecordFiltersActivity::class.java).let {
                // With SINGLE_TOP, a launch while this screen is already on top reuses that
                // instance instead of stacking another copy.
                it.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                context.startActivity(it)
            }
        }
    }

    private var mFragmentFilters: ArchivedInquiryRecordFiltersFragment? = null

    private var mPagerAdapter: FragmentStatePagerAdapter? = null
    private var mFragments = mutableListOf<ArchivedInquiryRecordListFragment>()

    private var mFilterLoadSir: LoadService<Any>? = null

    private val mViewModel: ArchivedInquiryRecordFiltersViewModel by viewModels()
    private var mArchivedYears = mutableListOf<Int>()

    init {
        // Set in the initializer so the base activity sees the flag before it sets up the window.
        mLightStatusBar = true
    }

    override fun createPresenter(): ArchivedInquiryRecordFiltersPresenter = ArchivedInquiryRecordFiltersPresenter()

    override fun getContentViewResId(): Int = R.layout.activity_archived_inquiry_record_filters

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mFragmentFilters = ArchivedInquiryRecordFiltersFragment().apply {
            supportFragmentManager.beginTransaction()
                    .add(R.id.v_filters_container, this)
                    .commitAllowingStateLoss()
        }
        v_toolbar_back.setOnClickListener { finish() }
        // The filter panel is a fragment over the container; the toolbar button opens it, and
        // onBackPressed closes it before leaving the screen.
        v_toolbar_btn_filter.setOnClickListener { mFragmentFilters?.show() }

        mFilterLoadSir = LoadSir.getDefault().register(
                v_wrapper,
                Callback.OnReloadListener {
                    // A reload from the empty or error state shows the loading view and repeats
                    // the last query with the current view model values.
                    mFilterLoadSir?.showCallback(LoadingCallbackView::class.java)
                    filterQuery()
                })

        // 查询日期维度选择
        v_year_selector.setOnClickListener { pickYear() }
        v_date_selector.setOnClickListener { pickDate() }

        v_input_patient.imeOptions = EditorInfo.IME_ACTION_SEARCH
        v_input_patient.setOnEditorActionListener { v, actionId, event ->
            KKeyboard.hideSoftInput(v_input_patient)
            // Returning false leaves the default IME handling in place; the search itself runs
            // from the keyboard-hidden listener below, not from here.
            false
        }

        KeyboardVisibilityEvent.registerEventListener(this) { isOpen ->
            run {
                // Any closing of the soft keyboard counts as a search, so every edit followed by
                // dismissing the keyboard queries again with the typed name.
                if (!isOpen) {
                    v_input_patient.clearFocus()
                    filterQuery()
                }
            }
        }

        mPagerAdapter = LazyFragmentPagerAdapter(supportFragmentManager, mFragments)
        v_pager.adapter = mPagerAdapter
        v_pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) = Unit
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit
            override fun onPageSelected(position: Int) {
                // The tab's filterId becomes the view model state; filterQuery later maps that
                // state back to a pager index.
                mFragments[position].filterId.let {
                    mViewModel.state.value = it
                    // rxState is kept only while the tab with filterId 2 is selected and is reset
                    // to 0 for every other tab.
                    if (it != 2) mViewModel.rxState.value = 0
                }
                filterQuery()
            }
        })
    }

    override fun initData() {
        super.initData()
        mPresenter.requestArchivedYearsInfo()
    }

    override fun onBackPressed() {
        if (mFragmentFilters?.isShow() == true) {
            mFragmentFilters?.hide()
        } else {
            super.onBackPressed()
        }
    }

    override fun loadArchivedYearsInfo(info: ArchivedYearsInfo?) {
        // A missing or empty year list leaves nothing to browse, so the screen shows a toast and
        // closes.
        if (info == null || info.years.isEmpty()) {
            showToast(this, "暂无历史数据")
            finish()
        } else run {
            mArchivedYears.apply { clear(); addAll(info.years) }
            // The first year in the returned list becomes the default, and the range resets to
            // 01-01 through 01-01 of that year.
            mViewModel.year.value = info.years[0]
            mViewModel.dateStart.value = "01-01"
            mViewModel.dateEnd.value = "01-01"
            v_year_selector.text = mViewModel.year.value.toString()
            v_date_selector.text = "01-01 至 01-01"
            filterQuery()
        }
    }

    override fun loadInquiryRecordFilters(filters: List<InquiryRecordFilter>) {
        if (filters.isEmpty()) {
            mFilterLoadSir?.showCallback(EmptyCallbackViewNew::class.java)
        } else {
            mFilterLoadSir?.showSuccess()

            // Fragments are created only from the first non-empty answer; later answers reuse
            // them, so a different set of categories does not rebuild the tabs.
            if (mFragments.size == 0) {
                for (filter in filters) {
                    mFragments.add(ArchivedInquiryRecordListFragment.newInstance(filter))
                }
                mPagerAdapter?.notifyDataSetChanged()
                v_filters.setViewPager(v_pager, filters.map { it.text }.toTypedArray())
                // Setting the limit to the number of tabs keeps every list fragment alive, so
                // switching tabs does not destroy pages.
                v_pager.offscreenPageLimit = filters.size
            }
            // Fragments are matched to filters by id, not by position. For example, with the
            // second tab selected, only the fragment at index 1 gets its amount and load(true),
            // and the rest are reset.
            filters.forEachIndexed { index, filter ->
                for ((fIndex, fragment) in mFragments.withIndex()) {
                    if (fragment.filterId == filter.id) {
                        v_filters.getTitleView(fIndex)?.text = "${filter.text}  ${filter.amount}"
                        if (fIndex == v_pager.currentItem) {
                            fragment.setFilterAmount(filter.amount)
                            fragment.load(true)
                        } else {
                            fragment.reset()
                        }
                    }

                }
            }
        }
    }

    override fun loadInquiryRecordFiltersError() {
        mFilterLoadSir?.showCallback(ErrorCallbackView::class.java)
    }

    private fun pickYear() {
        mViewModel.year.value?.let {
            SelectInquiryYearDialog(this).let { dialog ->
                dialog.setYears(mArchivedYears, it)
                dialog.setSubmitListener { _, year ->
                    if (it == year) return@setSubmitListener
                    mViewModel.year.value = year
                    // A new year resets the range to 01-01 through 01-01, because the old
                    // month-day range belonged to the previous year.
                    mViewModel.dateStart.value = "01-01"
                    mViewModel.dateEnd.value = "01-01"
                    v_year_selector.text = year.toString()
                    v_date_selector.text = "01-01 至 01-01"
                    filterQuery()
                }
                XPopup.Builder(this).asCustom(dialog).show()
            }
        }
    }

    private fun pickDate() {
        mViewModel.year.value?.let { year ->
            mViewModel.dateStart.value?.let { start ->
                mViewModel.dateEnd.value?.let { end ->
                    val startCal = Calendar.getInstance().apply { time = DateUtil.parseDate("$year-$start", "yyyy-MM-dd") }
                    val endCal = Calendar.getInstance().apply { time = DateUtil.parseDate("$year-$end", "yyyy-MM-dd") }
                    SelectInquiryMonthDayRangeDialog(this).let { dialog ->
                        dialog.setDefaultDate(startCal, endCal)
                        dialog.setSubmitListener { _, start, end ->
                            mViewModel.dateStart.value = start
                            mViewModel.dateEnd.value = end
                            v_date_selector.text = "$start 至 $end"
                            filterQuery()
                        }
                        XPopup.Builder(this).asCustom(dialog).show()
                    }
                }
            }
        }
    }

    override fun showLoading() = showDialog()

    override fun dismissLoading() = dismissDialog()

    fun filterQuery() {
        // Until loadArchivedYearsInfo has set a year and dates, this returns at once, so early tab
        // or keyboard events send no request.
        if (mViewModel.year.value == null || mViewModel.year.value == 0 || mViewModel.dateStart.value.isNullOrEmpty() || mViewModel.dateEnd.value.isNullOrEmpty()) return

        // The toolbar filter button switches to the focus colour and icon when the view model
        // reports changed() as true, and otherwise goes back to grey.
        if (mViewModel.changed()) {
            v_toolbar_btn_filter.setTextColor(resColor(this, R.color.mdt_text_focus))
            v_toolbar_btn_filter.setCompoundDrawablesWithIntrinsicBounds(null, null, getDrawable(R.drawable.ic_screen_focus), null)
        } else {
            v_toolbar_btn_filter.setTextColor(resColor(this, R.color.mdt_text_body_weak_1))
            v_toolbar_btn_filter.setCompoundDrawablesWithIntrinsicBounds(null, null, getDrawable(R.drawable.ic_screen_gray), null)
        }
        mViewModel.name.value = v_input_patient.text.toString()
        // Keep the selected tab in sync with the filter state
        when (mViewModel.state.value!!) {
            -1 -> v_pager.setCurrentItem(0, true)
            2 -> v_pager.setCurrentItem(1, true)
            3 -> v_pager.setCurrentItem(2, true)
        }
        // The !! calls throw if state, name or channel in the view model is still null at this
        // point.
        mPresenter.requestInquiryRecordFilters(mViewModel.year.value!!, mViewModel.dateStart.value!!, mViewModel.dateEnd.value!!, mViewModel.name.value!!, mViewModel.channel.value!!)
    }
}
