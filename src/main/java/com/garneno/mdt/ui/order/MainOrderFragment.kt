/*
 * Hosts the order screen, where a top tab row switches between two pagers. The in-progress pager
 * holds five status lists with count badges, and the all-orders pager holds two lists; each pager
 * is visible only while its top tab is selected. initView wires the tabs, pagers, badges and
 * collapsing header, and it must run before getCountOrderStatus, which fills badges by index from
 * the list the in-progress mediator builds. Child pages receive this fragment as their
 * IOrderStatusCount so they can ask it to reload badge counts. Guide overlays built from
 * OrderComponent1 and OrderComponent2 are shown only while their stored flags are false.
 */
package com.garneno.mdt.ui.order

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.alibaba.android.arouter.launcher.ARouter
import com.binioter.guideview.GuideBuilder
import com.blankj.utilcode.util.SizeUtils
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.garneno.mdt.R
import com.garneno.mdt.boss.order.IOrderStatusCount
import com.garneno.mdt.boss.order.OrderListFragment
import com.garneno.mdt.common.base.BaseBindingImmersionFragment
import com.garneno.mdt.common.base.BaseFragment
import com.garneno.mdt.common.bean.OrderStatusCount
import com.garneno.mdt.common.http.HttpNetwork
import com.garneno.mdt.common.http.callback.OnRequestException
import com.garneno.mdt.common.http.callback.OnRequestSuccess
import com.garneno.mdt.common.utils.DensityUtil
import com.garneno.mdt.databinding.FragmentMainOrderBinding
import com.garneno.mdt.ui.main.MainUiActivity
import com.garneno.rzui.badge.Badge
import com.garneno.rzui.badge.QBadgeView
import com.syvolio.telemedicine.util.SPUtil
import kotlin.math.abs

class MainOrderFragment : BaseBindingImmersionFragment<FragmentMainOrderBinding>(R.layout.fragment_main_order),
    IOrderStatusCount {

    companion object {
        /**
         * Stores showBack in the arguments bundle. initView reads it back with requireArguments,
         * so a fragment created without arguments throws there.
         */
        fun newInstance(showBack: Boolean = false): MainOrderFragment {
            val args = Bundle()
            args.putBoolean("showBack", showBack)
            val fragment = MainOrderFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private var showBack = false
    private val titlesTop by lazy { arrayListOf("处理中", "全部订单") }
    private val titlesIng by lazy { arrayListOf("待接单", "待配送", "配送中", "待自提", "退款") }
    private val titlesAll by lazy { arrayListOf("全部", "取消") }
    /**
     * Filled in tab order by the in-progress mediator, so indices 0 to 4 match titlesIng and the
     * pages of adapterIng. getCountOrderStatus relies on all five badges being present.
     */
    private val badges = mutableListOf<Badge>()

    override fun initView() {
        showBack = requireArguments().getBoolean("showBack", false)
        mBinding.apply {
            //返回按钮
            ivBack.visibility = if (showBack) View.VISIBLE else View.GONE
            // Finishes the whole host activity rather than only removing this fragment.
            ivBack.setOnClickListener { activity?.finish() }
            ivSearch.setOnClickListener {
                ARouter.getInstance().build("/mdt/order/OrderSearchNewActivity").navigation()
            }
            // Filtering is delegated to whichever of the two known hosts owns the fragment, and
            // any other host ignores the click.
            tvScreen.setOnClickListener {
                when (activity) {
                    is MainUiActivity -> {
                        (activity as MainUiActivity).showFilter()
                    }
                    is OrderMainActivity -> {
                        (activity as OrderMainActivity).showFilter()
                    }
                }
            }

            // Registered before the top tabs are added, so selecting tab 0 inside addTab already
            // applies the bold style and shows the in-progress pager.
            tabTop.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    (tab?.customView as TextView).typeface = Typeface.DEFAULT_BOLD
                    (tab.customView as TextView).textSize = 22F
                    // Position 0 shows the in-progress row and pager, and position 1 shows the
                    // all-orders row, pager and filter button. The other pair is set to GONE
                    // rather than removed, so both pagers keep their pages.
                    when (tab.position) {
                        0 -> {
                            tabIng.visibility = View.VISIBLE
                            viewPagerIng.visibility = View.VISIBLE
                            tabAll.visibility = View.GONE
                            viewPagerAll.visibility = View.GONE
                            tvScreen.visibility = View.GONE


                        }
                        1 -> {
                            tabIng.visibility = View.GONE
                            viewPagerIng.visibility = View.GONE
                            tabAll.visibility = View.VISIBLE
                            viewPagerAll.visibility = View.VISIBLE
                            tvScreen.visibility = View.VISIBLE

                            // The flag is written before the guide is shown, so the all-orders
                            // guide appears only while the stored flag is still false, and later
                            // selections skip it.
                            val isGuide = SPUtil.get("all_order_guide", false) as Boolean
                            if (!isGuide) {
                                SPUtil.put("all_order_guide", true)
                                GuideBuilder()
                                    .setTargetView(mBinding.ivSearch)
                                    .setAlpha(190)
                                    .setHighTargetPaddingTop(DensityUtil.dip2px(-5F))
                                    .setHighTargetPaddingLeft(DensityUtil.dip2px(60F))
                                    .setHighTargetCorner(20)
                                    .addComponent(OrderComponent2())
                                    .createGuide()
                                    .show(activity)
                            }
                        }
                    }
                }

                // Reverts the style applied in onTabSelected to 17sp regular.
                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    (tab?.customView as TextView).textSize = 17F
                    (tab.customView as TextView).typeface = Typeface.DEFAULT
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {

                }
            })
            // Each top tab uses a custom TextView layout that the listener casts to, and only
            // index 0 is added as selected.
            titlesTop.forEachIndexed { index, _ ->
                val tab = tabTop.newTab().setCustomView(R.layout.item_main_order_tab)
                tabTop.addTab(tab, index == 0)
                (tab.customView as TextView).text = titlesTop[index]
            }


            // Cleared so that a recreated view does not append new badges after stale ones, which
            // would shift the indices getCountOrderStatus writes to.
            badges.clear()
            viewPagerIng.adapter = adapterIng
            // attach creates one tab per adapter page right away and runs this block for positions
            // 0 to 4 in order, so badges are built in the same order.
            TabLayoutMediator(tabIng, viewPagerIng) { tab, position ->

                tab.setCustomView(R.layout.mdt_tab_item)
                (tab.customView as TextView).text = titlesIng[position]
                val qBadgeView = QBadgeView(context).bindTarget(tab.customView as TextView)
                    .setGravityOffset(2F, 0F, true)
                tab.view.setPadding(0, 0, 0, 0)
                badges.add(qBadgeView)
            }.attach()


            // The all-orders tabs get titles only and carry no badges.
            viewPagerAll.adapter = adapterAll
            TabLayoutMediator(tabAll, viewPagerAll) { tab, position ->

                tab.setCustomView(R.layout.mdt_tab_item)
                (tab.customView as TextView).text = titlesAll[position]
            }.attach()

            // 滑动
            appbarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                ivStatusBg.visibility = if (abs(verticalOffset) >= SizeUtils.dp2px(58F)) View.GONE else View.VISIBLE
                // Once the header has scrolled 58dp or more, the background image is hidden and
                // the status bar gets a flat color. For example, at density 3 the threshold is
                // 174px, so an offset of -200 switches to the flat color, while -100 keeps the
                // drawable.
                if (abs(verticalOffset) >= SizeUtils.dp2px(58F)) {
                    statusBar.setBackgroundColor(Color.parseColor("#FFF3F5F9"))


                } else {

                    statusBar.setBackgroundResource(R.drawable.main_order_bg_1)
                }

            })
        }

    }

    /**
     * Created lazily on first access in initView, so the five page fragments are built once per
     * fragment instance. The first four get status codes 1 to 4, and all five receive this
     * fragment so they can request badge counts.
     */
    private val adapterIng: MainOrderListPageAdapter by lazy {
        MainOrderListPageAdapter(
            requireActivity(),
            arrayListOf(
                OrderListFragment.newInstance(orderStatus = 1, countOrderStatus = this),
                OrderListFragment.newInstance(orderStatus = 2, countOrderStatus = this),
                OrderListFragment.newInstance(orderStatus = 3, countOrderStatus = this),
                OrderListFragment.newInstance(orderStatus = 4, countOrderStatus = this),
                OrderAfterSaleFragment.newInstance(countOrderStatus = this),
            )
        )
    }

    /**
     * Lazily holds the two all-orders pages, which are not given this fragment as a count
     * callback.
     */
    private val adapterAll: MainOrderListPageAdapter by lazy {
        MainOrderListPageAdapter(
            requireActivity(),
            arrayListOf(
                OrderListFragment.newInstance(orderStatus = 0, titleModel = 1),
                OrderListFragment.newInstance(orderStatus = 5, titleModel = 2),
            )
        )
    }

    /**
     * Serves a fixed list of prebuilt fragment instances, so createFragment and getItem return the
     * same object for a position, and refresh reaches the page the pager shows.
     */
    class MainOrderListPageAdapter(
        activity: FragmentActivity,
        private val fragments: List<BaseFragment>,
    ) : FragmentStateAdapter(activity) {
        override fun getItemCount() = fragments.size
        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }

        fun getItem(position: Int): Fragment {
            return fragments[position]
        }
    }

    /**
     * Writes the five counts into the badges by position, following the order of titlesIng, so
     * index 4 is the after-sales count. A failed request is ignored, and the badges keep their
     * previous numbers.
     */
    override fun getCountOrderStatus() {
        HttpNetwork.getCountOrderStatus(
            OnRequestSuccess<OrderStatusCount> { data ->
                badges[0].badgeNumber = data.data.waiting_orders
                badges[1].badgeNumber = data.data.shipping_order
                badges[2].badgeNumber = data.data.inDelivery
                badges[3].badgeNumber = data.data.take_orders
                badges[4].badgeNumber = data.data.after_order
            },
            OnRequestException { _, _ -> },
        )
    }

    override fun initData() {

    }

    /**
     * Runs on every resume but shows the in-progress guide only while its stored flag is false.
     * The flag is set before the guide is posted.
     */
    override fun onResume() {
        super.onResume()
        val isGuide = SPUtil.get("process_order_guide", false) as Boolean
        if (!isGuide) {
            SPUtil.put("process_order_guide", true)
            // Posted so that the guide targets tabIng after the tab row has been laid out.
            mBinding.tabIng.post {
                GuideBuilder()
                    .setTargetView(mBinding.tabIng)
                    .setAlpha(190)
                    .setHighTargetPaddingLeft(-DensityUtil.dip2px(5F))
                    .setHighTargetPaddingRight(-DensityUtil.dip2px(5F))
                    .setHighTargetPaddingTop(DensityUtil.dip2px(6F))
                    .setHighTargetPaddingBottom(DensityUtil.dip2px(15F))
                    .setHighTargetCorner(20)
                    .addComponent(OrderComponent1())
                    .createGuide()
                    .show(activity)
            }
        }
    }

    /**
     * Refreshes only the page currently shown in the all-orders pager, and only when that page is
     * an OrderListFragment.
     */
    fun refresh() {
        adapterAll.getItem(mBinding.viewPagerAll.currentItem).let { fragment ->
            if (fragment is OrderListFragment) {
                fragment.refresh()
            }
        }
    }
    /**
     * Selecting top tab 0 runs onTabSelected, which shows the in-progress pager. Its last tab,
     * index 4, is then selected, which is the OrderAfterSaleFragment page. Any exception is only
     * logged.
     */
    fun toggleTabToAfterSales() {
        try {
            mBinding.tabTop.selectTab(mBinding.tabTop.getTabAt(0))
            mBinding.tabIng.selectTab(mBinding.tabIng.getTabAt(titlesIng.size - 1))
        } catch (e: Exception) {
            Log.e("TAG", "toggleTabToAfterSales: ${e.message}", )
        }
    }
}
