/*
 * Manager return-visit screen: binds the view model, makes the back button finish the screen, and
 * puts a tab strip over a ViewPager. Both the tabs and the pages come from one
 * MemberReturnVisitByManagerPagerAdapter, so titles, tab count and fragments stay in step, and
 * ViewPagerHelper makes the indicator follow page scrolls.
 */
package com.garneno.mdt.boss.memberreturnvisitbymanager

import android.content.Context
import android.graphics.Color
import androidx.activity.viewModels
import com.garneno.mdt.R
import com.garneno.mdt.common.base.BaseBindingActivity
import com.garneno.mdt.common.view.ScaleTransitionPagerTitleView
import com.garneno.mdt.databinding.ActivityMemberReturnVisitByManagerBinding
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator

/**
 * @Description 管理员回访
 */
class MemberReturnVisitByManagerActivity : BaseBindingActivity<ActivityMemberReturnVisitByManagerBinding>() {

    private val mViewModel: MemberReturnVisitByManagerViewModel by viewModels()

    /**
     * Nothing is loaded here; all setup is in initView.
     */
    override fun initData() {

    }

    override fun initView() {
        // Gives layout expressions access to the view model.
        mBinding.viewmodel = mViewModel
        mBinding.ibBack.setOnClickListener { finish() }

        initViewPager()
    }

    private fun initViewPager() {
        // This one adapter instance feeds both the navigator's count and titles and the ViewPager,
        // so the two sides agree on the number of pages.
        val pagerAdapter = MemberReturnVisitByManagerPagerAdapter(supportFragmentManager)
        mBinding.tabLayout.apply {
            val navigator = CommonNavigator(this@MemberReturnVisitByManagerActivity)
            // 10dp converted to pixels for the current screen, for example 30px at density 3, used
            // as both side paddings.
            val padding = UIUtil.dip2px(this@MemberReturnVisitByManagerActivity, 10.0)
            navigator.leftPadding = padding
            navigator.rightPadding = padding
            navigator.adapter = object : CommonNavigatorAdapter() {
                override fun getCount() = pagerAdapter.count

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    return ScaleTransitionPagerTitleView(context).apply {
                        text = pagerAdapter.getPageTitle(index)
                        textSize = 18f
                        normalColor = Color.parseColor("#D1DDFF")
                        selectedColor = Color.WHITE
                        // Tapping a title switches the ViewPager to that index, and the indicator
                        // then follows through the binding made at the end.
                        setOnClickListener {
                            mBinding.viewPager.currentItem = index
                        }
                    }
                }

                override fun getIndicator(context: Context): IPagerIndicator {
                    return LinePagerIndicator(context).apply {
                        startInterpolator = AccelerateInterpolator()
                        // MODE_EXACTLY draws the line at the fixed 20dp lineWidth instead of the
                        // title's width; the two interpolators move its start and end edges at
                        // different speeds while it slides.
                        mode = LinePagerIndicator.MODE_EXACTLY
                        endInterpolator = DecelerateInterpolator(1.6f)
                        setLineHeight(UIUtil.dip2px(context, 3.0).toFloat())
                        setLineWidth(UIUtil.dip2px(context, 20.0).toFloat())
                        setColors(Color.WHITE)
                        roundRadius = UIUtil.dip2px(context, 1.5).toFloat()
                    }
                }
            }
            mBinding.tabLayout.navigator = navigator
        }
        mBinding.viewPager.adapter = pagerAdapter
        // Comes after the navigator and the ViewPager adapter are both set, so page scroll and
        // selection events drive the tab strip.
        ViewPagerHelper.bind(mBinding.tabLayout, mBinding.viewPager)
    }

    override fun setBindingView(): Int {
        return R.layout.activity_member_return_visit_by_manager
    }
}
