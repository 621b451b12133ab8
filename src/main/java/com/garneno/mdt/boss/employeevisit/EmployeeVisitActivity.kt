/*
 * Shows a back button and a two-tab pager of visit fragments, with a MagicIndicator tab strip as
 * the tab bar. initViewPager builds a CommonNavigator whose adapter takes its count and titles
 * from EmployeeVisitPagerAdapter, so the tabs always match the pages. It then gives the ViewPager
 * that same pager adapter and links strip and pager with ViewPagerHelper. As a result, swipes move
 * the indicator and taps on titles change the page. No data is loaded here; initData is empty.
 */
package com.garneno.mdt.boss.employeevisit

import android.content.Context
import android.graphics.Color
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import com.garneno.mdt.R
import com.garneno.mdt.common.base.BaseBindingActivity
import com.garneno.mdt.common.view.ScaleTransitionPagerTitleView
import com.garneno.mdt.databinding.ActivityEmployeeVisitBinding
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class EmployeeVisitActivity : BaseBindingActivity<ActivityEmployeeVisitBinding>() {

    override fun setBindingView(): Int = R.layout.activity_employee_visit

    override fun initView() {
        mBinding.ibBack.setOnClickListener { finish() }
        initViewPager()
    }

    override fun initData() {
    }

    private fun initViewPager() {
        val adapter = EmployeeVisitPagerAdapter(supportFragmentManager)
        val tabLayout = mBinding.tabLayout
        val commonNavigator = CommonNavigator(this)
        // Side padding is given in dp and converted to pixels for the device's density.
        commonNavigator.setLeftPadding(UIUtil.dip2px(this, 10.0))
        commonNavigator.setRightPadding(UIUtil.dip2px(this, 10.0))
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return adapter.count
            }

            // Called once per index; each title takes its text from the pager adapter at that
            // index. The normal and selected colors set here are the two the title view shows for
            // unselected and selected tabs.
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val view: SimplePagerTitleView = ScaleTransitionPagerTitleView(
                    context
                )
                view.text = adapter.getPageTitle(index)
                view.textSize = 18F
                view.normalColor = Color.parseColor("#D1DDFF")
                view.selectedColor = Color.WHITE
                // Tapping a title jumps the ViewPager to that index; the indicator follows through
                // the ViewPagerHelper binding.
                view.setOnClickListener {
                    mBinding.viewPager.currentItem
                    mBinding.viewPager.currentItem = index
                }
                return view
            }

            // MODE_EXACTLY keeps the line at the fixed 20 dp width instead of the title's width.
            // The accelerating start and decelerating end interpolators move its two edges at
            // different rates, so the line stretches during a swipe.
            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.setStartInterpolator(AccelerateInterpolator())
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.setEndInterpolator(DecelerateInterpolator(1.6f))
                indicator.lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
                indicator.lineWidth = UIUtil.dip2px(context, 20.0).toFloat()
                indicator.setColors(Color.WHITE)
                indicator.roundRadius = UIUtil.dip2px(context,1.5).toFloat()
                return indicator
            }
        }
        tabLayout.navigator = commonNavigator

        mBinding.viewPager.adapter = adapter
        // bind forwards the pager's scroll and selection events to the strip; without it the
        // indicator would not follow swipes.
        ViewPagerHelper.bind(tabLayout, mBinding.viewPager)
    }
}
