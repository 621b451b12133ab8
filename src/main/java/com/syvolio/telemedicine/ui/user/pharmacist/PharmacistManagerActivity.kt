/*
 * Hosts the pharmacist management screen: a tab strip bound to a ViewPager of three list
 * fragments, one per fixed filter. initView wires up the pager and builds the tabs through
 * initFragments, onResume reloads every fragment, and updateTabAmount copies each fragment's list
 * size into its tab title. mFilters and mFragments are filled together and matched by index, so
 * tab i shows the count of fragment i. The add and bind buttons open other screens, and returning
 * from them resumes this activity and reloads the lists.
 */
package com.syvolio.telemedicine.ui.user.pharmacist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.data.bean.PharmacistFilter
import com.syvolio.telemedicine.mvp.BaseMvpActivity
import com.syvolio.telemedicine.widget.NoLazyFragmentPagerAdapter
import kotlinx.android.synthetic.main.activity_pharmacist_manager.*

class PharmacistManagerActivity : BaseMvpActivity<PharmacistManagerContract.View, PharmacistManagerPresenter>(),
    PharmacistManagerContract.View {

    private var mPagerAdapter: FragmentStatePagerAdapter? = null

    // Read from the launch intent; only whether it is positive matters (see initView).
    private var mTabIndex = 0

    // Filled once in initFragments; the filter at index i pairs with mFragments[i].
    private val mFilters = mutableListOf<PharmacistFilter>()
    private val mFragments = mutableListOf<PharmacistManagerListFragment>()

    // Guards defaultTab so that it can switch pages at most once per initView.
    private var isFirstLoad = true

    // Set at construction, before any lifecycle callback runs.
    init {
        mLightStatusBar = true
    }

    override fun createPresenter(): PharmacistManagerPresenter {
        return PharmacistManagerPresenter()
    }

    override fun getContentViewResId(): Int {
        return R.layout.activity_pharmacist_manager
    }

    fun initFragments() {
        // Only the first call builds the filters, the fragments and the tab bindings; later calls,
        // such as those from onPageSelected, only rewrite the titles.
        if (mFragments.size == 0) {
            val resultFilter = PharmacistFilter().apply {
                id = 0
                text = "资质审核"
                amount = 0
            }

            val caFilter = PharmacistFilter().apply {
                id = 1
                text = "CA认证"
                amount = 0
            }

            val inductionFilter = PharmacistFilter().apply {
                id = 2
                text = "通过"
                amount = 0
            }

            mFilters.add(resultFilter)
            mFilters.add(caFilter)
            mFilters.add(inductionFilter)

            for (i in mFilters.indices) {
                mFragments.add(PharmacistManagerListFragment.newInstance(i))
            }
            // The adapter was created in initView from mFragments while the list was still empty,
            // so it is told about the new pages.
            mPagerAdapter?.notifyDataSetChanged()

            val filterTitles = mFilters.map { it.text }.toTypedArray()

            // 设置选项卡
            v_filters.setViewPager(v_pager, filterTitles)
            // 设置ViewPager保留界面不重新加载的页面数
            v_pager.offscreenPageLimit = mFilters.size
        }

        for ((index, filter) in mFilters.withIndex()) {
            // The title is the filter text, two spaces, then the count; for example, an amount of
            // 4 gives the text followed by "  4".
            val tabTitle = filter.text + "  " + filter.amount
            v_filters.getTitleView(index)?.text = tabTitle
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        mTabIndex = intent.getIntExtra("tabIndex", 0)
        // Reset so that defaultTab can redirect again for this setup.
        isFirstLoad = true

        v_toolbar_back.setOnClickListener { finish() }

        v_btn_add.setOnClickListener {
            PharmacistEditActivity.launch(this, false, null)
        }

        v_btn_bind.setOnClickListener {
            PharmacistBindSearchActivity.launch(this)
        }

        mPagerAdapter = NoLazyFragmentPagerAdapter(supportFragmentManager, mFragments)
        v_pager.adapter = mPagerAdapter
        v_pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                initFragments()

                v_filters.setCurrentTab(position)
            }
        })

        initFragments()

        // Any positive tabIndex opens page 1; for example, tabIndex 2 still selects index 1.
        if (mTabIndex > 0) {
            v_pager.setCurrentItem(1, false)
        }
    }

    override fun onResume() {
        super.onResume()

        refreshTabList()
    }

    // Calls load(true) on every fragment. Because this runs from onResume, returning from the add
    // or bind screens reloads all tabs.
    override fun refreshTabList() {
        for (fragment in mFragments) {
            fragment.load(true)
        }
    }

    fun defaultTab(index: Int) {
        // Acts only while page 0 is showing and no redirect has happened yet. Once it switches
        // pages, isFirstLoad stays false and later calls are ignored.
        if (isFirstLoad && v_pager.currentItem == 0) {
            v_pager.setCurrentItem(index, false)
            isFirstLoad = false
        }
    }

    override fun updateTabAmount() {
        for ((index, filter) in mFilters.withIndex()) {
            // Relies on mFilters and mFragments having equal length, which holds after
            // initFragments because one fragment is made per filter.
            filter.amount = mFragments[index].getListSize()

            val tabTitle = filter.text + "  " + filter.amount
            v_filters.getTitleView(index)?.text = tabTitle
        }
    }

    override fun showLoading() {
        showDialog()
    }

    override fun dismissLoading() {
        dismissDialog()
    }

    companion object {
        fun launch(context: Context) {
            val intent = Intent(context, PharmacistManagerActivity::class.java)
            // Together these flags reuse an existing instance in the task and close the activities
            // above it, instead of stacking a new copy.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            context.startActivity(intent)
        }

        fun launch(context: Context, tabIndex: Int) {
            val intent = Intent(context, PharmacistManagerActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            intent.putExtra("tabIndex", tabIndex)
            context.startActivity(intent)
        }
    }
}
