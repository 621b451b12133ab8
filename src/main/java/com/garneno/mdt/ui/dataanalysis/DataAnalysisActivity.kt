/*
 * Shows a daily and a monthly business report as two ViewPager2 pages with matching tabs, plus a
 * date label that opens a picker for the page in view. The picked day and month are kept
 * separately in curDD and curMM, so a page change rewrites the label from the value stored for
 * that page. A picked date is passed to the visible DataAnalysisFragment, which is found through
 * the adapter. While the picker is open, the label is disabled and shows an up arrow; choosing a
 * date or cancelling restores it.
 */
package com.garneno.mdt.ui.dataanalysis

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.garneno.mdt.R
import com.garneno.mdt.common.base.BaseBindingActivity
import com.garneno.mdt.common.base.BaseFragment
import com.garneno.mdt.databinding.ActivityDataAnalysisBinding
import com.garneno.rzui.picker.showDatePicker
import java.text.SimpleDateFormat
import java.util.Calendar

class DataAnalysisActivity : BaseBindingActivity<ActivityDataAnalysisBinding>() {
    private val titlesTop by lazy { arrayListOf("经营日报", "经营月报") }
    /**
     * Stays empty until a day is picked on the day page; while it is empty, the label shows the
     * today text.
     */
    private var curDD = ""
    /**
     * Stays empty until a month is picked; while it is empty, the label shows the current month in
     * yyyy-MM form.
     */
    private var curMM = ""

    companion object {
        /**
         * This label replaces the current date on the day page, and the label text is compared
         * with it to detect that state.
         */
        const val today = "今日"
    }

    /**
     * The fragment list is fixed at construction, and createFragment returns those same instances,
     * so position 0 is the day report and 1 is the month report.
     */
    class DataAnalysisPageAdapter(
        private val activity: FragmentActivity, private val fragments: List<Fragment>
    ) : FragmentStateAdapter(activity) {
        override fun getItemCount(): Int {
            return fragments.size
        }

        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }

        fun getItem(position: Int): Fragment {
            // ViewPager2 tags the fragments it adds as f plus the item id, and the default id is
            // the position; after a state restore, the manager can hold fragments other than the
            // listed ones, so the tag lookup comes first and the list instance is the fallback.
            return activity.supportFragmentManager.findFragmentByTag("f${getItemId(position)}")
                ?: fragments[position]
        }
    }

    private val adapter by lazy {
        // This local today is the formatted current date and shadows the companion label; the two
        // fragments start on the current day and month respectively.
        val today = SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().time)
        val days = SimpleDateFormat("yyyy-MM").format(Calendar.getInstance().time)
        DataAnalysisPageAdapter(
            this, arrayListOf(
                DataAnalysisFragment.newInstance(DataAnalysisFragment.ITEM_DATE_TYPE_DAY, today),
                DataAnalysisFragment.newInstance(DataAnalysisFragment.ITEM_DATE_TYPE_MOM, days)
            )
        )
    }

    override fun initView() {
        mBinding.apply {
            viewPager.adapter = adapter
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    setDate()
                }
            })
            // Each tab uses a custom TextView, and clicking that view selects its tab.
            TabLayoutMediator(tabType, viewPager) { tab, position ->
                tab.setCustomView(R.layout.item_data_analysis_tab)
                (tab.customView as TextView).apply {
                    this.text = titlesTop[position]
                    this.setOnClickListener { tab.select() }
                }
            }.attach()

            mBinding.tvDate.setOnClickListener {
                showDatePicker()
                // Disabling the label here stops a second picker from opening until onCancel or
                // onDateSel calls showOrCancel(true).
                showOrCancel(false)
            }
        }
    }

    override fun initData() {

    }

    private fun setDate() {
        mBinding.run {
            // The adapter holds two fragments, so only positions 0 and 1 occur and the else branch
            // is not reached.
            tvDate.text = when (viewPager.currentItem) {
                0 -> {
                    if (curDD.isEmpty()) {
                        today
                    } else {
                        // A stored day equal to the current date shows the today label again, for
                        // example after picking today; any other stored day is shown as picked.
                        val date = SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().time)
                        if (curDD == date) {
                            today
                        } else {
                            curDD
                        }
                    }
                }

                1 -> {
                    if (curMM.isEmpty()) {
                        SimpleDateFormat("yyyy-MM").format(Calendar.getInstance().time)
                    } else {
                        curMM
                    }
                }

                else -> {
                    ""
                }
            }
        }
    }

    private fun showDatePicker() {
        val currentTime = Calendar.getInstance()
        val maxDate = SimpleDateFormat("yyyy-MM-dd").format(currentTime.time)
        // The label becomes the picker's starting date: the today label maps back to maxDate, and
        // on the month page the label already holds yyyy-MM text.
        val time = if (mBinding.tvDate.text == today) {
            maxDate
        } else {
            mBinding.tvDate.text.toString()
        }
        // 1：年月日，2：年月
        val monthFlag = if (mBinding.viewPager.currentItem == 0) {
            1
        } else {
            2
        }
        showDatePicker(context = this@DataAnalysisActivity,
            maxDate = maxDate,
            currDate = time,
            type = monthFlag,
            onCancel = {
                showOrCancel(true)
            },
            onDateSel = { view, date ->
                mBinding.tvDate.text = date
                if (mBinding.viewPager.currentItem == 0) {
                    // On the day page, picking the current date shows the today label instead of
                    // the date string, in line with setDate.
                    if (date == maxDate) {
                        mBinding.tvDate.text = today
                    }
                    curDD = date
                } else {
                    // Each page keeps its own stored date, so a picked day survives a visit to the
                    // month page; afterwards the label is enabled again and the date goes to the
                    // current page's fragment.
                    curMM = date
                }
                showOrCancel(true)
                (adapter.getItem(mBinding.viewPager.currentItem) as DataAnalysisFragment).updateDate(
                    date
                )
            }
        )
    }

    private fun showOrCancel(isShow: Boolean) {
        // A failed drawable lookup gives null, which leaves the arrow unchanged, but the enabled
        // state below is still updated.
        val drawable = try {
            if (isShow) {
                getDrawable(R.mipmap.icon_analysis_xl_down)
            } else {
                getDrawable(R.mipmap.icon_analysis_xl_up)
            }
        } catch (e: Throwable) {
            null
        }
        drawable?.apply {
            // setCompoundDrawables needs the bounds to be set first, so the drawable's own minimum
            // size is used for them.
            setBounds(0, 0, minimumWidth, minimumHeight)
            mBinding.tvDate.setCompoundDrawables(
                null, null, drawable, null
            )
        }
        mBinding.tvDate.isEnabled = isShow
    }

    override fun setBindingView(): Int {
        return R.layout.activity_data_analysis
    }
}
