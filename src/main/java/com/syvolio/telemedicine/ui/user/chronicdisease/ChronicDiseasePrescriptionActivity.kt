/*
 * Shows chronic-disease prescriptions in four status tabs, filtered by a date range and by
 * patient, drug and diagnosis text. On start, initData sets a default range and calls filterQuery,
 * which copies the inputs into the shared query filter and passes them to the presenter. The view
 * callback loadChronicDiseasePrescriptionFilters takes a count per status type, relabels the tabs
 * with those counts and tells every list fragment to reload. The search keys, the confirm button
 * and an OpenPrescriptionOk event all lead back into filterQuery. The two Calendar fields hold the
 * chosen range, so the pickers only change what the next query sends.
 */
package com.syvolio.telemedicine.ui.user.chronicdisease

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.data.bean.ChronicDiseasePrescriptionFilter
import com.syvolio.telemedicine.data.bean.ChronicDiseasePrescriptionPage
import com.syvolio.telemedicine.data.bean.ChronicDiseasePrescriptionQueryFilter
import com.syvolio.telemedicine.data.event.OpenPrescriptionOk
import com.syvolio.telemedicine.mvp.BaseMvpActivity
import com.syvolio.telemedicine.util.DateUtil
import com.syvolio.telemedicine.util.KKeyboard
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Calendar
import java.util.Date

class ChronicDiseasePrescriptionActivity :
    BaseMvpActivity<ChronicDiseasePrescriptionContract.View, ChronicDiseasePrescriptionPresenter>(),
    ChronicDiseasePrescriptionContract.View {
    /**
     * Tab labels in page order; these plain labels show until
     * loadChronicDiseasePrescriptionFilters replaces them with labels carrying counts. Its size at
     * setup also sets the pager's offscreen limit.
     */
    private val titles: ArrayList<String> by lazy {
        arrayListOf("全部", "未审核", "合格", "不合格")
    }
    /**
     * Each page index matches the status type used in the titles: 0 all, 1 unreviewed, 2
     * qualified, 3 unqualified. The adapter hands back these instances for the pages it creates;
     * after a re-creation it restores its saved pages instead, so these are not always the ones shown.
     */
    private val mFragment = arrayListOf(
        ChronicDiseasePrescriptionListFragment.newInstance(0),
        ChronicDiseasePrescriptionListFragment.newInstance(1),
        ChronicDiseasePrescriptionListFragment.newInstance(2),
        ChronicDiseasePrescriptionListFragment.newInstance(3)
    )
    /**
     * Created on first use in initTab; it reports as many pages as mFragment holds, four, whatever
     * titles contains.
     */
    val mAdapter: TabPageAdapter by lazy { TabPageAdapter(this, mFragment) }
    /**
     * End of the date range; pickEndDate opens on it, and filterQuery formats it as yyyy-MM-dd, so
     * its time of day never reaches the query.
     */
    private var mCalendarEnd = Calendar.getInstance()
    /**
     * Start of the date range and the earliest end date pickEndDate allows. It is created with the
     * activity, so initDate only has to move its day of month.
     */
    private var mCalendarStart = Calendar.getInstance()
    /**
     * Public record of the last query's inputs, overwritten field by field in filterQuery just
     * before each presenter request.
     */
    val mChronicDiseasePrescriptionQueryFilter = ChronicDiseasePrescriptionQueryFilter()

    init {
        // Runs in the constructor, so the flag is set before any lifecycle call reaches the base
        // class.
        mLightStatusBar = true
    }

    companion object {
        fun launch(context: Context) {
            val intent = Intent(context, ChronicDiseasePrescriptionActivity::class.java)
            // With SINGLE_TOP, an instance already on top of the task is reused instead of a
            // second list screen being stacked.
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            context.startActivity(intent)
        }
    }

    override fun parseIntent() {
    }

    override fun createPresenter(): ChronicDiseasePrescriptionPresenter {
        return ChronicDiseasePrescriptionPresenter()
    }

    override fun getContentViewResId(): Int {
        return R.layout.activity_chronic_disease_prescription
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so OpenPrescriptionOk is received for the
        // activity's whole lifetime, including while it is stopped.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        findViewById<ImageButton>(R.id.v_toolbar_back).setOnClickListener {
            finish()
        }
        findViewById<LinearLayout>(R.id.ll_date_selector_start).setOnClickListener {
            pickStartDate()
        }
        findViewById<LinearLayout>(R.id.ll_date_selector_end).setOnClickListener {
            pickEndDate()
        }
        findViewById<AppCompatEditText>(R.id.et_input_patient).apply {
            imeOptions = EditorInfo.IME_ACTION_SEARCH
            // The listener ignores the action id, so any editor action from this field hides the
            // keyboard and reruns the query; returning false leaves the event unconsumed.
            setOnEditorActionListener { _, _, _ ->
                KKeyboard.hideSoftInput(this@ChronicDiseasePrescriptionActivity.findViewById<AppCompatEditText>(R.id.et_input_patient))
                filterQuery()
                false
            }
        }
        findViewById<AppCompatEditText>(R.id.et_input_drugs).apply {
            imeOptions = EditorInfo.IME_ACTION_SEARCH
            setOnEditorActionListener { _, _, _ ->
                KKeyboard.hideSoftInput(this@ChronicDiseasePrescriptionActivity.findViewById<AppCompatEditText>(R.id.et_input_drugs))
                filterQuery()
                false
            }
        }
        findViewById<AppCompatEditText>(R.id.et_input_diagnosis).apply {
            imeOptions = EditorInfo.IME_ACTION_SEARCH
            setOnEditorActionListener { _, _, _ ->
                KKeyboard.hideSoftInput(this@ChronicDiseasePrescriptionActivity.findViewById<AppCompatEditText>(R.id.et_input_diagnosis))
                filterQuery()
                false
            }
        }
        // Applies the current date range and all three text fields at once.
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            filterQuery()
        }

        initTab()
    }

    /**
     * Delivered on the main thread, so it may touch views; the click rebuilds the query from the
     * current inputs, which ends in every page reloading.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: OpenPrescriptionOk) {
        Log.i("ZHAO_LIN", "OpenPrescriptionOk ================>")
        findViewById<TextView>(R.id.tv_confirm).performClick()
    }

    override fun updateInquiryRecordPage(recordPage: ChronicDiseasePrescriptionPage) {

    }

    private fun initTab() {
        findViewById<TabLayout>(R.id.tab).addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            // The cast relies on the mdt_tab_item layout set in attachTabPage having a TextView
            // root; the selected tab turns bold and the one left turns normal.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                (tab?.customView as TextView).setTypeface(Typeface.DEFAULT_BOLD)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                (tab?.customView as TextView).setTypeface(Typeface.DEFAULT)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
        findViewById<ViewPager2>(R.id.v_pager).adapter = mAdapter
        // With the limit equal to the page count, pages that scroll away stay alive rather than
        // being destroyed.
        findViewById<ViewPager2>(R.id.v_pager).offscreenPageLimit = titles.size
        attachTabPage()
    }

    private fun attachTabPage() {
        // Each call builds and attaches a new mediator, which repopulates the tabs; tab i gets the
        // custom layout and titles[i], so titles needs an entry for every page.
        TabLayoutMediator(findViewById(R.id.tab), findViewById(R.id.v_pager)) { tab, position ->
            tab.setCustomView(R.layout.mdt_tab_item)
            val tv: TextView = tab.customView as TextView
            tv.text = titles[position]
        }.attach()
    }

    override fun initData() {
        super.initData()
        // initDate must run first so filterQuery reads the default range rather than two calendars
        // both set to now.
        initDate()
        filterQuery()
    }

    override fun loadMoreError() {

    }

    override fun againInput() {
    }

    // Default range: the last 30 days up to today
    private fun initDate() {
        mCalendarEnd.setTime(Date())
        // Calendar is lenient, so a negative day rolls back: on the 10th of a month that follows a
        // 28-day month, day 10 - 30 = -20 becomes the 8th of that earlier month, exactly 30 days
        // before.
        mCalendarStart.set(Calendar.DAY_OF_MONTH, mCalendarEnd.get(Calendar.DAY_OF_MONTH) - 30)
        findViewById<TextView>(R.id.v_date_selector_end).text =
            DateUtil.formatDate(mCalendarEnd.timeInMillis, "yyyy-MM-dd")
        findViewById<TextView>(R.id.v_date_selector_start).text =
            DateUtil.formatDate(mCalendarStart.timeInMillis, "yyyy-MM-dd")
    }

    override fun loadChronicDiseasePrescriptionFilters(data: MutableList<ChronicDiseasePrescriptionFilter>?) {
        // The loading dialog closes whether or not any counts came back.
        dismissLoading()
        if (!data.isNullOrEmpty()) {
            titles.clear()
            data.forEach {
                // A zero count adds no suffix; type 1 with num 5 gives the label 未审核 5, with a
                // space before the number.
                val num = if (it.num == 0) "" else " ${it.num}"
                // Types outside 0 to 3 add no label, and labels follow the order of the list
                // received, while the mediator matches them to pages by index.
                when (it.type) {
                    0 -> titles.add("全部${num}")
                    1 -> titles.add("未审核${num}")
                    2 -> titles.add("合格${num}")
                    3 -> titles.add("不合格${num}")
                }
            }
            // Reattaching is what puts the new labels on the existing tabs.
            attachTabPage()
        }
        // Every page the fragment manager holds (after a re-creation, the restored ones) reloads
        // after each filter request, even when the server returned no counts and the old titles
        // were kept.
        supportFragmentManager.fragments.filterIsInstance<ChronicDiseasePrescriptionListFragment>().forEach {
            it.load(true)
        }
    }

    private fun setStartDateSelector(startDate: Date) {
        // Only the calendar and its label change here; the new start is sent with the next
        // filterQuery.
        mCalendarStart.setTime(startDate)
        findViewById<TextView>(R.id.v_date_selector_start).text =
            DateUtil.formatDate(mCalendarStart.timeInMillis, "yyyy-MM-dd")
    }

    private fun setEndDateSelector(endDate: Date) {
        // Like the start selector, the new end takes effect only at the next filterQuery.
        mCalendarEnd.setTime(endDate)
        findViewById<TextView>(R.id.v_date_selector_end).text =
            DateUtil.formatDate(mCalendarEnd.timeInMillis, "yyyy-MM-dd")
    }

    private fun pickStartDate() {
        val rootView = findViewById<ViewGroup>(android.R.id.content)
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        // Start dates may be picked from the year 1900 up to today, and the picker opens on the
        // current start.
        startDate.set(1900, Calendar.JANUARY, 1)
        endDate.setTime(Date())
        // Only the year, month and day wheels are shown; the picker is drawn inside the content
        // view rather than as a dialog, and a tap outside cancels it.
        TimePickerBuilder(this) { date, _ ->
            setStartDateSelector(date)
        }.setDate(mCalendarStart).setRangDate(startDate, endDate)
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setLabel("年", "月", "日", "时", "分", "秒")
            .setOutSideCancelable(true)
            .isCyclic(false)
            .isCenterLabel(false)
            .isDialog(false)
            .setDecorView(rootView)
            .build()
            .show()
    }

    private fun pickEndDate() {
        val rootView = findViewById<ViewGroup>(android.R.id.content)
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        // End dates are limited to the span from the current start through today, so this picker
        // cannot set an end before the start.
        startDate.setTime(mCalendarStart.time)
        endDate.setTime(Date())
        TimePickerBuilder(this) { date, _ ->
            setEndDateSelector(date)
        }.setDate(mCalendarEnd).setRangDate(startDate, endDate)
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setLabel("年", "月", "日", "时", "分", "秒")
            .setOutSideCancelable(true)
            .isCyclic(false)
            .isCenterLabel(false)
            .isDialog(false)
            .setDecorView(rootView)
            .build()
            .show()
    }

    override fun showLoading() {
        showDialog()
    }

    override fun dismissLoading() {
        dismissDialog()
    }

    private fun filterQuery() {
        // Both ends are sent at day precision, as yyyy-MM-dd text.
        val startTime = DateUtil.formatDate(mCalendarStart.timeInMillis, "yyyy-MM-dd")
        val endTime = DateUtil.formatDate(mCalendarEnd.timeInMillis, "yyyy-MM-dd")
        // A missing view or absent text becomes an empty string, and the rest is trimmed, so the
        // presenter always receives non-null text.
        val patientName =
            findViewById<AppCompatEditText>(R.id.et_input_patient)?.text?.toString()?.trim() ?: ""
        val drugs =
            findViewById<AppCompatEditText>(R.id.et_input_drugs)?.text?.toString()?.trim() ?: ""
        val diagnosis =
            findViewById<AppCompatEditText>(R.id.et_input_diagnosis)?.text?.toString()?.trim() ?: ""
        // The shared filter is updated before the request so it holds exactly what was sent.
        mChronicDiseasePrescriptionQueryFilter.startDate = startTime
        mChronicDiseasePrescriptionQueryFilter.endDate = endTime
        mChronicDiseasePrescriptionQueryFilter.patientName = patientName
        mChronicDiseasePrescriptionQueryFilter.drugs = drugs
        mChronicDiseasePrescriptionQueryFilter.diagnosis = diagnosis

        mPresenter.requestChronicDiseasePrescriptionFilters(
            startTime,
            endTime,
            patientName,
            drugs,
            diagnosis
        )
    }

    inner class TabPageAdapter(
        activity: FragmentActivity,
        private val fragments: List<ChronicDiseasePrescriptionListFragment>
    ) :
        FragmentStateAdapter(activity) {
        override fun getItemCount(): Int {
            return fragments.size
        }

        override fun createFragment(position: Int): Fragment {
            // Returns the prebuilt instance for the position, the one created with the status type
            // equal to that position.
            return fragments[position]
        }
    }
}
