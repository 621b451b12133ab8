/*
 * Builds an order-management screen whose top tab row switches between two tab-and-pager pairs: an
 * in-progress pair of six status-filtered order lists with count badges, and an after-sale pair.
 * The top-tab listener toggles which pair is visible. Case 1 also shows a one-time guide overlay.
 * Each child order list gets this fragment as its IOrderStatusCount. Its count request uses the
 * host activity's filter params and writes the results into badges collected as the in-progress
 * tabs are built. The host activity must be a FinanceTabActivity, because the count call casts to
 * it directly.
 */
package com.garneno.mdt.finance.ordermanager

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SizeUtils
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.garneno.mdt.R
import com.garneno.mdt.boss.order.IOrderStatusCount
import com.garneno.mdt.boss.order.OrderListFragment
import com.garneno.mdt.common.base.BaseBindingImmersionFragment
import com.garneno.mdt.common.base.BaseFragment
import com.garneno.mdt.common.bean.OrderCountAll
import com.garneno.mdt.common.http.HttpNetwork
import com.garneno.mdt.common.http.callback.OnRequestException
import com.garneno.mdt.common.http.callback.OnRequestSuccess
import com.garneno.mdt.common.utils.DensityUtil
import com.garneno.mdt.databinding.FragmentMainOrderBinding
import com.garneno.mdt.finance.FinanceTabActivity
import com.garneno.mdt.ui.order.OrderAfterSaleFragment
import com.garneno.mdt.ui.order.OrderComponent2
import com.garneno.rzui.badge.Badge
import com.garneno.rzui.badge.QBadgeView
import com.binioter.guideview.GuideBuilder
import com.syvolio.telemedicine.util.SPUtil
import kotlin.math.abs

class OrderManagerFragment : BaseBindingImmersionFragment<FragmentMainOrderBinding>(R.layout.fragment_main_order),IOrderStatusCount {

    companion object {
        /**
         * Puts showBack in the fragment arguments under the key "showBack", default false, so the
         * value survives fragment re-creation.
         */
        fun newInstance(showBack: Boolean=false): OrderManagerFragment {
            val fragment =
                OrderManagerFragment()
            val bundle = Bundle()
            bundle.putBoolean("showBack",showBack)
            fragment.arguments = bundle
            return fragment
        }
    }


    /**
     * The tab listener is registered before the top tabs are added. Adding the first tab as
     * selected then runs onTabSelected for position 0, which sets the starting visibility of both
     * pairs.
     */
    override fun initView() {
        mBinding.ivSearch.setOnClickListener {
            ARouter.getInstance().build("/mdt/order/OrderSearchNewActivity").navigation()
        }

        mBinding.tvScreen.setOnClickListener {
            (activity as? FinanceTabActivity)?.showFilter()
        }
        mBinding.tabTop.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The custom view is cast to TextView, so a selected tab is styled bold at 22f.
                // onTabUnselected restores 17f and the default typeface.
                tab?.customView.apply {
                    this as TextView
                    this?.typeface = Typeface.DEFAULT_BOLD
                    this.textSize = 22f
                }

                val position = tab!!.position
                when (position) {
                    0 -> {
                        mBinding.tabIng.visibility = View.VISIBLE
                        mBinding.viewPagerIng.visibility = View.VISIBLE
                        mBinding.tabAll.visibility = View.GONE
                        mBinding.viewPagerAll.visibility = View.GONE
                        mBinding.tvScreen.visibility = View.VISIBLE
                    }
                    1-> {
                        mBinding.tabIng.visibility = View.GONE
                        mBinding.viewPagerIng.visibility = View.GONE
                        mBinding.tabAll.visibility = View.VISIBLE
                        mBinding.viewPagerAll.visibility = View.VISIBLE
                        mBinding.tvScreen.visibility = View.VISIBLE
                        // The preference is read with a default of false and set to true before
                        // the guide is shown. The overlay therefore appears only the first time
                        // case 1 is reached while that stored flag is absent.
                        val isFirst = SPUtil.get("all_order_guide",false)
                        if(isFirst as Boolean == false){
                            SPUtil.put("all_order_guide",true)
                            // 创建了GuideBuilder
                            val guideBuilder : GuideBuilder = GuideBuilder()
                            // 一系列参数的设置
                            guideBuilder
                                .setTargetView(mBinding.ivSearch)//传入蒙层下需要显示的view
                                .setAlpha(190)//设置引导层背景透明度
                                .setHighTargetPaddingTop(DensityUtil.dip2px(-5f))
                                .setHighTargetPaddingLeft(DensityUtil.dip2px(60f))
                                .setHighTargetCorner(20)//引导层传值背影圆角
                                .addComponent(OrderComponent2())//添加自定义的组件
                            // 创建引导蒙层
                            val guide = guideBuilder.createGuide()
                            guide.show(this@OrderManagerFragment.activity)
                        }
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView.apply {
                    this as TextView
                    this?.textSize = 17f
                    this?.typeface = Typeface.DEFAULT
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

        })
        // Each title gets a tab inflated from item_main_order_tab. addTab(tab, index == 0) selects
        // only the first tab.
        val mSize = titlesTop.size
        if (mSize > 0) {
            for (index in 0 until mSize) {
                val tab: TabLayout.Tab = mBinding.tabTop.newTab()
                tab.setCustomView(R.layout.item_main_order_tab)
                mBinding.tabTop.addTab(tab,index == 0)
                tab!!.customView!!.apply {
                    this as TextView
                    this.text = titlesTop[index]
                }
            }
        }

        // The in-progress pager pages through adapterAll, whose six lists follow the same order as
        // titlesIng.
        mBinding.viewPagerIng.adapter = adapterAll
        TabLayoutMediator(mBinding.tabIng, mBinding.viewPagerIng){tab, position->
            tab.setCustomView(R.layout.mdt_tab_item)
            val tabView = tab.customView as TextView
            tabView.text = titlesIng[position]
            // Each badge is bound to its tab's text view and appended to badges in creation order.
            // The badge index therefore equals the tab position, provided each tab is created once
            // and in order, which getCountOrderStatus relies on.
            val badgeView = QBadgeView(context)
                .bindTarget(tabView)
                .setGravityOffset( 2f, 0f,
                    true)
            tab.view.setPadding(0, 0, 0, 0)

            badges.add(badgeView)
        }.attach()

        mBinding.viewPagerAll.adapter=adapterAfterSale
        TabLayoutMediator(mBinding.tabAll, mBinding.viewPagerAll){tab, position->
            tab.setCustomView(R.layout.mdt_tab_item)
            val tabView = tab.customView as TextView
            tabView.text = titlesAfterSale[position]
        }.attach()

        // The offset is zero when the app bar is expanded and grows more negative as it collapses.
        // For example, at -60dp, abs gives 60dp, which is at least 58dp. The background image is
        // then hidden and the status bar gets a solid colour; below 58dp the drawable background
        // returns.
        mBinding.appbarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, offset ->
            mBinding.ivStatusBg.visibility = if(abs(offset) >= SizeUtils.dp2px(58f)) View.GONE else View.VISIBLE
            if (abs(offset) >= SizeUtils.dp2px(58f)) {
                mBinding.statusBar.setBackgroundColor(0xFFF3F5F9.toInt())
            } else {
                mBinding.statusBar.setBackgroundResource(R.drawable.main_order_bg_1)
            }
        })


    }

    /**
     * Requests order counts with the activity's current filter params. On success, each
     * in-progress label is matched to its badge slot: position 1 gets waitingOrders, 2 gets
     * shippingOrders, 3 gets inDelivery and 4 gets takeOrders. The first and last tabs get no
     * count. On failure the empty handler runs, so the badges keep their previous numbers.
     */
    override fun getCountOrderStatus(){
        val orderFilterParams = (requireActivity() as FinanceTabActivity).getOrderFilterParams()
        HttpNetwork.getEnterpriseOrderCount(orderFilterParams,OnRequestSuccess<OrderCountAll>{
            titlesIng.forEach { tab->
                when(tab){
                    "待配送"->badges[2].setBadgeNumber(it.data.shippingOrders)
                    "配送中"->badges[3].setBadgeNumber(it.data.inDelivery)
                    "待接单"->badges[1].setBadgeNumber(it.data.waitingOrders)
                    "待自提"->badges[4].setBadgeNumber(it.data.takeOrders)
                }
            }
        },OnRequestException{
            s: String, i: Int ->

        })
    }

    /**
     * Lazily built, so the lists exist only after first access in initView. Their sizes drive the
     * tab counts.
     */
    private val titlesTop by lazy{
        arrayListOf(
            "全部订单",
        )

    }
    private val titlesIng by lazy {
        arrayListOf(
            "全部",
            "待接单",
            "待配送",
            "配送中",
            "待自提",
            "已取消"
        )
    }
    private val titlesAfterSale by lazy {
        arrayListOf(
            "待审核",
            "已退款",
            "拒绝退款",
            "客服介入",
        )
    }

    /**
     * Filled only by the in-progress mediator; read by position in getCountOrderStatus.
     */
    private val badges = mutableListOf<Badge>()

    /**
     * orderStatus values 0 to 5 line up with the titlesIng positions. Every list receives this
     * fragment so it can trigger a badge count refresh.
     */
    private val adapterAll by lazy {
        MainOrderListPageAdapter(
            requireActivity(),
            arrayListOf(
                OrderListFragment.newInstance(orderStatus = 0,noScreen = false,titleModel = 0,countOrderStatus = this),
                OrderListFragment.newInstance(orderStatus = 1,noScreen = false,titleModel = 0,countOrderStatus = this),
                OrderListFragment.newInstance(orderStatus = 2,noScreen = false,titleModel = 0,countOrderStatus = this),
                OrderListFragment.newInstance(orderStatus = 3,noScreen = false,titleModel = 0,countOrderStatus = this),
                OrderListFragment.newInstance(orderStatus = 4,noScreen = false,titleModel = 0,countOrderStatus = this),
                OrderListFragment.newInstance(orderStatus = 5,noScreen = false,titleModel = 0,countOrderStatus = this),
            )
        )
    }

    private val adapterAfterSale by lazy {
        MainOrderListPageAdapter(
            requireActivity(),
            arrayListOf(
                OrderAfterSaleFragment.newInstance(this),
            )
        )
    }

    /**
     * Returns prebuilt fragment instances instead of creating new ones. getItem therefore gives
     * back the same object the pager displays, which refresh depends on.
     */
    class MainOrderListPageAdapter(fragmentActivity: FragmentActivity,private val fragments:List<BaseFragment>):FragmentStateAdapter(fragmentActivity){
        override fun getItemCount(): Int = fragments.size

        override fun createFragment(position: Int): Fragment = fragments[position]

        fun getItem(position: Int):Fragment = fragments[position]

    }

    override fun initData() {

    }

    /**
     * Refreshes only the list on the current in-progress page. The safe cast skips the call if
     * that item is not an OrderListFragment.
     */
    fun refresh(){
        val item = adapterAll.getItem(mBinding.viewPagerIng.currentItem)
        (item as? OrderListFragment)?.refresh()
    }

}
