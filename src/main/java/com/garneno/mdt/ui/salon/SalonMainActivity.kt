/*
 * Hosts two SalonMainFragment pages, one per salon type, in a ViewPager2 whose tab titles come
 * from titles. The search and mine screens open through ARouter paths.
 */
package com.garneno.mdt.ui.salon

import androidx.activity.viewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayoutMediator
import com.garneno.mdt.R
import com.garneno.mdt.common.base.BaseBindingActivity
import com.garneno.mdt.common.base.bindingFragment
import com.garneno.mdt.databinding.ActivitySalonMainBinding

/**
 * 药店沙龙首页：“发现”与“推荐”两页（SalonMainFragment），右上角进入搜索与我的沙龙。
 * 进入前工作台已加载好沙龙标签（SalonLabelStorage）。
 */
class SalonMainActivity : BaseBindingActivity<ActivitySalonMainBinding>() {

    private val mViewModel by viewModels<SalonMainViewModel>()

    /**
     * Indexed by page position, so its order must match fragments.
     */
    private val titles = listOf("发现", "推荐")
    /**
     * Lazy, so the fragments are built when bindingFragment first reads the list in initView.
     */
    private val fragments by lazy {
        listOf(
            SalonMainFragment.newInstance(SalonLabelStorage.SALON_TYPE_FOUND),
            SalonMainFragment.newInstance(SalonLabelStorage.SALON_TYPE_RECOMMENDED)
        )
    }

    override fun setBindingView() = R.layout.activity_salon_main

    override fun initView() {
        mBinding.apply {
            viewmodel = mViewModel
            ivBack.setOnClickListener { finish() }
            tvFirstRight.setOnClickListener {
                ARouter.getInstance().build("/mdt/salon/SalonSearchActivity").navigation()
            }
            tvSecondRight.setOnClickListener {
                ARouter.getInstance().build("/mdt/salon/SalonMineActivity").navigation()
            }
            vp.bindingFragment(supportFragmentManager, lifecycle, fragments)
            // Each tab's text is looked up from its position in titles.
            TabLayoutMediator(tabTitle, vp) { tab, position ->
                tab.text = titles[position]
            }.attach()
        }
    }

    override fun initData() {
    }
}
