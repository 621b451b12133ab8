/*
 * Shows physicians in swipeable tabs, with an "all" tab first and one tab per department. initData
 * asks the presenter for departments, and the presenter answers through initPhysicianListFragments
 * or loadPhysicianDepartmentsError, which switch the LoadSir state of the container. The LoadSir
 * retry callback requests the departments again. The tab picked at launch is read in parseIntent
 * and clamped once the tab titles are known.
 */
package com.syvolio.telemedicine.ui.home.physician

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.SlidingTabLayout
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.data.bean.Department
import com.syvolio.telemedicine.mvp.BaseMvpActivity
import com.syvolio.telemedicine.ui.view.EmptyCallbackViewNew
import com.syvolio.telemedicine.ui.view.ErrorCallbackView
import com.syvolio.telemedicine.widget.LazyFragmentPagerAdapter
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir

class PhysicianFiltersActivity : BaseMvpActivity<PhysicianFiltersContract.View, PhysicianFiltersPresenter>(),
    PhysicianFiltersContract.View {

    companion object {

        const val EXTRA_DEFAULT_TAB = "default_tab"

        /**
         * NEW_TASK lets a non-activity context start this screen, and CLEAR_TOP reuses an existing
         * instance by clearing activities above it. The default tab 0 is the "all" tab.
         */
        fun launch(context: Context, defaultTab: Int = 0) {
            val intent = Intent(context, PhysicianFiltersActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                putExtra(EXTRA_DEFAULT_TAB, defaultTab)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Keeps 0 when the launch intent carries no tab extra.
     */
    private var mTabIndex = 0

    private var mLoadSir: LoadService<Any>? = null

    /**
     * This same list instance is given to the pager adapter in initView, so it is refilled in
     * place rather than reassigned.
     */
    private var mFragments: MutableList<PhysicianListFragment> = ArrayList()
    private var mPagerAdapter: FragmentStatePagerAdapter? = null

    init {
        mLightStatusBar = true
    }

    override fun createPresenter(): PhysicianFiltersPresenter {
        return PhysicianFiltersPresenter()
    }

    override fun getContentViewResId(): Int {
        return R.layout.activity_physician_filters
    }

    override fun parseIntent() {
        mTabIndex = intent.getIntExtra(EXTRA_DEFAULT_TAB, mTabIndex)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        findViewById<ImageButton>(R.id.v_toolbar_back).setOnClickListener { finish() }

        //空列表
        mLoadSir = LoadSir.getDefault().register(findViewById<FrameLayout>(R.id.v_container)) { mPresenter?.requestPhysicianDepartments() }

        mPagerAdapter = LazyFragmentPagerAdapter(supportFragmentManager, mFragments)
        findViewById<ViewPager>(R.id.v_pager).adapter = mPagerAdapter
    }

    override fun initData() {
        super.initData()
        //加载科室数据
        mPresenter?.requestPhysicianDepartments()
    }

    override fun initPhysicianListFragments(departments: List<Department>) {
        // An empty department list shows the empty callback and leaves the pager untouched.
        if (departments.isEmpty()) {
            mLoadSir?.showCallback(EmptyCallbackViewNew::class.java)
        } else {
            Department().id
            mLoadSir?.showSuccess()
            mFragments.clear()
            // The "all" page sits at index 0, so department i ends up at tab i + 1.
            mFragments.add(PhysicianListFragment.newInstance(PhysicianListFragment.SPECIAL_ALL, null))
            departments.forEach {
                mFragments.add(PhysicianListFragment.newInstance(PhysicianListFragment.SPECIAL_NONE, it))
            }
            mPagerAdapter?.notifyDataSetChanged()
            // With n departments there are n + 1 pages, so a limit of n keeps every page alive.
            // For example, 3 departments give 4 pages with a limit of 3.
            findViewById<ViewPager>(R.id.v_pager).offscreenPageLimit = departments.size
            val titles = ArrayList<String>()
            // Titles are built in the same order as mFragments so each tab label matches its page.
            titles.add("全部")
            titles.addAll(departments.map { it.name })
            findViewById<SlidingTabLayout>(R.id.v_filters).setViewPager(
                findViewById(R.id.v_pager),
                titles.toTypedArray()
            )
            // Clamps to the last tab, so a default tab of 5 with 3 departments (4 titles) selects
            // index 3.
            findViewById<ViewPager>(R.id.v_pager).currentItem = mTabIndex.coerceAtMost(titles.size - 1)
            // Syncs the tab indicator with the page selected programmatically above.
            findViewById<SlidingTabLayout>(R.id.v_filters).onPageSelected(findViewById<ViewPager>(R.id.v_pager).currentItem)
        }
    }

    override fun loadPhysicianDepartmentsError() {
        mLoadSir?.showCallback(ErrorCallbackView::class.java)
    }

    /**
     * Loading is shown through the LoadSir callbacks instead, so these stay empty.
     */
    override fun showLoading() {}

    override fun dismissLoading() {}
}
