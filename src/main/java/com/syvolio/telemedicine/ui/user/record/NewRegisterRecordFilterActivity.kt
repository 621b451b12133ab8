/*
 * Shows medicine register records for one date and an optional medicine name, split into four
 * review-status tabs whose titles carry counts. Closing the keyboard, picking a date or retrying
 * from the error view all call query. query hands the name, the date held in mCalendar and the
 * view model's reviewId to the presenter. The presenter answers through loadRecord or
 * loadRecordError. The first successful answer builds the tab fragments and the tab strip; later
 * answers only rewrite the tab titles and pass the data to the visible tab.
 */
package com.syvolio.telemedicine.ui.user.record

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.data.bean.MedicineRegisterRecordFilter
import com.syvolio.telemedicine.mvp.BaseMvpActivity
import com.syvolio.telemedicine.ui.view.ErrorCallbackView
import com.syvolio.telemedicine.ui.view.LoadingCallbackView
import com.syvolio.telemedicine.util.DateUtil
import com.syvolio.telemedicine.util.KKeyboard
import com.syvolio.telemedicine.widget.LazyFragmentPagerAdapter
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import kotlinx.android.synthetic.main.activity_new_register_record_filter.*
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener
import java.util.Calendar
import java.util.Date

class NewRegisterRecordFilterActivity :
    BaseMvpActivity<NewRegisterRecordFilterContact.View, NewRegisterRecordFilterPresenter>(),
    NewRegisterRecordFilterContact.View {

    /**
     * Wraps v_container so it can switch between loading, error and content views; it stays null
     * until initView registers it.
     */
    private var mLoadSir: LoadService<*>? = null
    /**
     * The selected date lives here; query reads it, not the button text.
     */
    private val mCalendar = Calendar.getInstance()
    /**
     * Empty until the first successful loadRecord; its index order must match the tab titles and
     * the reviewId mapping in onPageSelected.
     */
    private val mFragments = mutableListOf<NewRegisterRecordFragment>()
    private var mPagerAdapter: FragmentStatePagerAdapter? = null

    companion object {

        private const val REQUEST_CODE_ADD = 103

        fun launch(context: Context) {
            context.startActivity(Intent(context, NewRegisterRecordFilterActivity::class.java))
        }
    }

    init {
        mLightStatusBar = true
    }

    private val mViewModel: NewRegisterRecordViewModel by viewModels()

    override fun getContentViewResId(): Int {
        return R.layout.activity_new_register_record_filter
    }

    override fun createPresenter(): NewRegisterRecordFilterPresenter {
        return NewRegisterRecordFilterPresenter()
    }

    override fun showLoading() {
        showDialog()
    }

    override fun dismissLoading() {
        dismissDialog()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        v_toolbar_back.setOnClickListener { finish() }
        // When this request returns RESULT_OK, onActivityResult reloads the current tab.
        v_register_new.setOnClickListener { NewRegisterModifyActivity.launch(this, REQUEST_CODE_ADD) }
        mLoadSir = LoadSir.getDefault().register(v_container, object : Callback.OnReloadListener {
            override fun onReload(v: View?) {
                // Retrying from the error view shows the loading view instead of a dialog, so
                // query runs with showDialog false.
                mLoadSir?.showCallback(LoadingCallbackView::class.java)
                query(false)
            }
        })
        v_date_selector.setOnClickListener { pickDate() }
        // Closing the keyboard is how a typed name takes effect: focus is dropped and a query runs
        // with the loading dialog.
        KeyboardVisibilityEvent.registerEventListener(this, object : KeyboardVisibilityEventListener {
            override fun onVisibilityChanged(isOpen: Boolean) {
                if (!isOpen) {
                    v_input_medicine.clearFocus()
                    query(true)
                }
            }
        })
        v_input_medicine.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Hiding the keyboard here fires the visibility listener above, which runs the
                // query; returning false leaves the default editor-action handling in place.
                KKeyboard.hideSoftInput(v_input_medicine)
                return false
            }
        })
        mPagerAdapter = LazyFragmentPagerAdapter(supportFragmentManager, mFragments)
        v_pager.adapter = mPagerAdapter
        v_pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Maps tab position to reviewId using the same values, in the same order, that
            // loadRecord passes to newInstance.
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> mViewModel.reviewId.value = -1
                    1 -> mViewModel.reviewId.value = 1
                    2 -> mViewModel.reviewId.value = 0
                    3 -> mViewModel.reviewId.value = 4
                }
                // The newly selected tab is loaded with null, not with the activity's last result.
                mFragments[position].load(null)
            }
        })
    }

    override fun initData() {
        // The screen starts on today's date, and the first query runs without the dialog.
        setDate(Date())
        query(false)
    }

    /**
     * Keeps mCalendar, the date button and the view model's date in the same yyyy-MM-dd form.
     */
    private fun setDate(date: Date) {
        mCalendar.time = date
        v_date_selector.text =
            DateUtil.formatDate(mCalendar.timeInMillis, "yyyy-MM-dd")
        mViewModel.date.value =
            DateUtil.formatDate(mCalendar.timeInMillis, "yyyy-MM-dd")
    }

    private fun pickDate() {
        val decorView: ViewGroup = findViewById(android.R.id.content)
        val start = Calendar.getInstance()
        val end = Calendar.getInstance()
        // Calendar months are zero-based, so month 0 is January; the end bound is the current
        // time, so future days cannot be chosen.
        start.set(1900, 0, 1)
        end.time = Date()
        // setDate runs before query, so the query sees the newly picked mCalendar value.
        TimePickerBuilder(this) { date, _ ->
            setDate(date)
            query(true)
        }
            .setDate(mCalendar)
            .setRangDate(start, end)
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setLabel("年", "月", "日", "时", "分", "秒")
            .setOutSideCancelable(true)
            .isCyclic(false)
            .isCenterLabel(false)
            .isDialog(false)
            .setDecorView(decorView)
            .build().show()
    }

    /**
     * The name is read from the input field at call time and mirrored into the view model; the
     * date comes from mCalendar and the status from reviewId.
     */
    private fun query(showDialog: Boolean) {
        val name = v_input_medicine.text.toString()
        mViewModel.medicineName.value = name
        mPresenter.getRecord(
            name,
            DateUtil.formatDate(mCalendar.timeInMillis, "yyyy-MM-dd"),
            mViewModel.reviewId.value!!,
            showDialog
        )
    }

    override fun loadRecord(medicineRegisterRecordFilter: MedicineRegisterRecordFilter) {
        mLoadSir?.showSuccess()
        // The first successful result builds the four tabs; every later result takes the else
        // branch.
        if (mFragments.size == 0) {
            mFragments.add(NewRegisterRecordFragment.newInstance(-1))
            mFragments.add(NewRegisterRecordFragment.newInstance(1))
            mFragments.add(NewRegisterRecordFragment.newInstance(0))
            mFragments.add(NewRegisterRecordFragment.newInstance(4))
            // Notifies the adapter of the four new fragments before the tab strip is bound to the
            // pager.
            mPagerAdapter?.notifyDataSetChanged()
            val filters = mutableListOf<String>()
            filters.add("全部 ${medicineRegisterRecordFilter.total}")
            filters.add("合格 ${medicineRegisterRecordFilter.valid}")
            filters.add("待审核 ${medicineRegisterRecordFilter.unAduit}")
            filters.add("不合格 ${medicineRegisterRecordFilter.invalid}")
            v_filters.setViewPager(v_pager, filters.toTypedArray())
            v_filters.onPageSelected(0)
            // A limit of 4 is more than any page's three neighbours, so all four fragments stay
            // alive.
            v_pager.offscreenPageLimit = 4
            // Only the first tab gets the fetched data here; the other tabs call load with null
            // when they are selected.
            mFragments[0].load(medicineRegisterRecordFilter)
        } else {
            // The title counts refresh for every tab, while only the visible tab receives the
            // data.
            modifyFilter(medicineRegisterRecordFilter)
            mFragments[v_pager.currentItem].load(medicineRegisterRecordFilter)
        }
    }

    /**
     * Expects the tab strip to have four titles already, which holds only after the first branch
     * of loadRecord has run.
     */
    fun modifyFilter(medicineRegisterRecordFilter: MedicineRegisterRecordFilter) {
        v_filters.getTitleView(0).text = "全部 ${medicineRegisterRecordFilter.total}"
        v_filters.getTitleView(1).text = "合格 ${medicineRegisterRecordFilter.valid}"
        v_filters.getTitleView(2).text = "待审核 ${medicineRegisterRecordFilter.unAduit}"
        v_filters.getTitleView(3).text = "不合格 ${medicineRegisterRecordFilter.invalid}"
    }

    override fun loadRecordError() {
        mLoadSir?.showCallback(ErrorCallbackView::class.java)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_ADD && resultCode == Activity.RESULT_OK) {
            // The lookup throws when no fragments exist yet, for example if the first query never
            // succeeded; that exception is ignored.
            try {
                mFragments[v_pager.currentItem].load(null)
            } catch (e: Exception) {

            }
        }
    }
}
