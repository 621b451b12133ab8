/*
 * Shows a paged list of orders for one status tab and sends each button tap on an order to another
 * screen. initView reads the fragment arguments, installs the refresh and load-more listener, and
 * sets up the adapter's click routing. Every load goes through fetchData. It merges the host
 * activity's filter with this tab's status override, asks for the order list, and for page 1 also
 * refreshes the count title and the host's counters. Each resume and each refresh() call reloads
 * from page 1, and an EventBus subscription, held from onStart to onDestroy, redraws the rows.
 */
package com.garneno.mdt.boss.order

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.garneno.mdt.R
import com.garneno.mdt.boss.order.OrderListAdapter.OrderFooterItem
import com.garneno.mdt.boss.order.OrderListAdapter.OrderStateItem
import com.garneno.mdt.boss.orderdialog.OrderDialogViewModel
import com.garneno.mdt.common.base.BaseActivity
import com.garneno.mdt.common.base.BaseBindingFragment
import com.garneno.mdt.common.bean.Order
import com.garneno.mdt.common.bean.OrderBean
import com.garneno.mdt.common.bean.OrderFilterParams
import com.garneno.mdt.common.bean.OrderKindCount
import com.garneno.mdt.common.http.HttpNetwork
import com.garneno.mdt.common.http.callback.OnRequestException
import com.garneno.mdt.common.http.callback.OnRequestExceptionHelp
import com.garneno.mdt.common.http.callback.OnRequestSuccess
import com.garneno.mdt.common.utils.AccountManager
import com.garneno.mdt.common.utils.CallUtils
import com.garneno.mdt.common.utils.Pagination
import com.garneno.mdt.common.utils.copy
import com.garneno.mdt.common.view.NoDataLayout
import com.garneno.mdt.common.view.SmartPageRefreshLayout
import com.garneno.mdt.databinding.FragmentOrderListBinding
import com.garneno.mdt.ui.order.OrderSourceLogoEvent
import com.garneno.rzui.toast.ToastUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OrderListFragment : BaseBindingFragment<FragmentOrderListBinding>(R.layout.fragment_order_list) {
    /**
     * Tab selector read from arguments; in fetchData values 0 to 5 overwrite status and
     * logisticsPlatype, and any other value keeps what the filter supplied.
     */
    private var orderStatus = 0
    /**
     * When true, fetchData uses a fresh OrderFilterParams and never consults the host activity's
     * filter.
     */
    private var noScreen = false
    /**
     * 0 hides the count title, 1 fills it from getOrderKindCount with three numbers, and 2 fills
     * it from the list's pagination total with one number.
     */
    private var titleModel = 0
    /**
     * Assigned from the host activity in initView; when noScreen is false, fetchData dereferences
     * it with !!, so the host must implement IOrderFilterParams.
     */
    var orderFilterParams: IOrderFilterParams? = null
    /**
     * Set only by newInstance and held in memory rather than in the arguments bundle; fetchData
     * calls it on every page-1 load.
     */
    var countOrderStatus: IOrderStatusCount? = null

    private var adapter: OrderListAdapter? = null
    private var lastClickTime: Long = 0
    private val mViewModel: OrderDialogViewModel by viewModels()

    /**
     * Milliseconds that must pass between two child clicks for the second one to act.
     */
    private val MIN_CLICK_DELAY_TIME = 600

    /**
     * Kept between loads: fetchData only replaces it for createTimeIndex 0 to 3 with titleModel 1
     * or 2, so any other case reuses the last format.
     */
    private var titleFormat = "近3月共%d单"

    override fun initView() {
        // Keys must match those written in newInstance; missing keys fall back to status 0,
        // filtering on, and a hidden title.
        orderStatus = requireArguments().getInt("orderStatus", 0)
        noScreen = requireArguments().getBoolean("noScreen", false)
        titleModel = requireArguments().getInt("titleModel", 0)
        mBinding. tvCountTitle.visibility = if (titleModel == 0)  View.GONE else View.VISIBLE
        // A cast to a nullable type still throws if the activity is non-null but does not
        // implement IOrderFilterParams.
        orderFilterParams = activity as IOrderFilterParams?
        mBinding. refreshLayout.setOnPageLoadLisenter(object : SmartPageRefreshLayout.OnPageLoadLisenter {
            // Pull-to-refresh resets paging itself and reloads without the blocking dialog or
            // clearing the current rows.
            override fun onPageRefresh(layout: RefreshLayout, pagination: Pagination) {
                pagination.reset()
                fetchData(pagination, false)
            }

            override fun onPageLoadMore(layout: RefreshLayout, pagination: Pagination) {
                fetchData(pagination, false)
            }
        })
        adapter = OrderListAdapter(false)
        adapter?.setOnItemChildClickListener(OnItemChildClickListener { adapter, view, position ->
            // proceeds only when enough time has passed since the previous click
            if (!isClickAllowed()) return@OnItemChildClickListener
            // The phone icon sits on the state row, so this row is cast to OrderStateItem before
            // the customer's number is dialled.
            if (view.id == R.id.iv_receive_phone) {
                CallUtils.call(
                    activity as BaseActivity,
                    (adapter.data[position] as OrderStateItem).order.getCustTel()
                )
                return@OnItemChildClickListener
            }
            // Every other child view is taken to belong to a footer row; a tapped view on any
            // other row type would fail this cast.
            var model: OrderFooterItem = adapter.data[position] as OrderFooterItem
            // Each button opens a routed screen that carries the order or its id plus a type or
            // operate code chosen per button, and the receiving screen interprets that code.
            when (view.id) {
                R.id.tv_qxdd -> //取消订单
                    ARouter.getInstance()
                        .build("/mdt/boss/OrderCancelActivity")
                        .withString("orderId", model.order.order_id)
                        .withInt("type", 1)
                        .navigation()
                R.id.tv_ztwc ->
                    ARouter.getInstance()
                        .build("/mdt/boss/OrderDialogActivity")
                        .withSerializable("order", model.order)
                        .withInt("operate", 208)
                        .navigation()
                R.id.tv_phcx ->
                    ARouter.getInstance().build("/mdt/boss/OrderBatchActivity")
                        .withString("orderId", model.order.order_id)
                        .withString("pharmacyId", model.order.pharmacy_id)
                        .withInt("type", 4)
                        .navigation()
                R.id.tv_zhpsy ->
                    ARouter.getInstance().build("/mdt/boss/OrderDialogActivity")
                        .withSerializable("order", model.order)
                        .withInt("operate", 204)
                        .navigation()
                R.id.tv_kdfh -> //快递发货
                    ARouter.getInstance()
                        .build("/mdt/boss/OrderDialogActivity")
                        .withSerializable("order", model.order)
                        .withInt("operate", 205)
                        .navigation()
                R.id.tv_tzth ->
                    ARouter.getInstance()
                        .build("/mdt/boss/OrderDialogActivity")
                        .withSerializable("order", model.order)
                        .withInt("operate", 207)
                        .navigation()
                R.id.tv_qhbh ->
                    ARouter.getInstance()
                        .build("/mdt/boss/OrderCancelActivity")
                        .withString("orderId", model.order.order_id)
                        .withInt("type", 2)
                        .navigation()
                R.id.tv_ysd ->
                    ARouter.getInstance()
                        .build("/mdt/boss/OrderDialogActivity")
                        .withSerializable("order", model.order)
                        .withInt("operate", 209)
                        .navigation()
                R.id.tv_jd ->
                    ARouter.getInstance()
                        .build("/mdt/boss/OrderDialogActivity")
                        .withSerializable("order", model.order)
                        .withInt("operate", 201)
                        .navigation()
                R.id.tv_phlr ->
                    ARouter.getInstance().build("/mdt/boss/OrderBatchActivity")
                        .withString("orderId", model.order.order_id)
                        .withString("pharmacyId", model.order.pharmacy_id)
                        .withInt("type", 1)
                        .navigation()
                R.id.tv_jh -> ARouter.getInstance()
                    .build("/mdt/boss/OrderDialogActivity")
                    .withSerializable("order", model.order)
                    .withInt("operate", 203)
                    .navigation()
                R.id.tv_ckfp -> ARouter.getInstance()
                    .build("/mdt/boss/InvoiceActivity")
                    .withString("orderCode", model.order.order_code).navigation()
                R.id.tv_dyxp -> {
                    // Printing only works when the host activity implements IOrderPrint; otherwise
                    // the tap does nothing.
                    if ((activity as? IOrderPrint) == null) return@OnItemChildClickListener
                    (activity as? IOrderPrint)?.printOrder(model.order)
                }
                R.id.tv_order_code_copy -> {
                    // A null order code skips the copy silently.
                    model.order.order_code?.let {
                        it.copy()
                    }
                }
                else -> ARouter.getInstance()
                    .build("/boss/OrderDetailActivity")
                    .withString("orderId", model.order.order_id)
                    .navigation()
            }
        })
        mBinding.recyclerView.setAdapter(adapter)
        mBinding.recyclerView.setItemAnimator(null)
        // A search-style empty view is used only on the untitled all-status list for an account
        // whose isNotBusinesses flag is false; every other combination shows the plain empty view.
        if (titleModel == 0 && orderStatus == 0 && !AccountManager.getInstance().isNotBusinesses) {
            mBinding.noDataLayout.setTipContent("没有搜索到订单哦~")
            mBinding.noDataLayout.setImageResource(R.drawable.empty_nosearchlist)
        } else {
            mBinding.noDataLayout.setTipContent("暂无订单")
            mBinding.noDataLayout.setImageResource(R.drawable.empty_nocontent)
        }
    }

    override fun initData() {}
    override fun lazyLoad() {}
    /**
     * Every call restarts the window, allowed or not. For example, clicks at 0, 500 and 1000 ms: 0
     * passes, 500 fails (500 < 600), and 1000 also fails because it is measured from 500.
     */
    fun isClickAllowed(): Boolean {
        var flag = false
        val currentClickTime = System.currentTimeMillis()
        if (currentClickTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            flag = true
        }
        lastClickTime = currentClickTime
        return flag
    }

    /**
     * Same path as onResume: reset to page 1, clear the list, and show the blocking dialog.
     */
    fun refresh() {
        var pagination = mBinding.refreshLayout.pageReset()
        fetchData(pagination, true)
    }

    /**
     * Loads one page. showDialog true clears the adapter and shows the activity dialog first, page
     * 1 also refreshes counters and the title, and both request callbacks end the refresh and
     * load-more spinners.
     */
    private fun fetchData(pagination: Pagination, showDialog: Boolean) {
        // Host counters refresh only on first-page loads, not on load-more.
        if (pagination.pageIndex == 1) {
            countOrderStatus?.getCountOrderStatus()
        }
        if (showDialog) {
            adapter!!.setNewData(ArrayList())
            mBinding.noDataLayout.setShowNodata(false)
            (activity as? BaseActivity)?.showDialog(false)
        }
        // With noScreen, the list is driven only by the status override below; otherwise the
        // host's current filter is used.
        var params = OrderFilterParams()
        if (!noScreen) {
            params = orderFilterParams!!.getOrderFilterParams()
        }
        // Picks the title format for the time window. For example, titleModel 1 with
        // createTimeIndex 1 gives the 7-day format with three placeholders, filled later from the
        // kind count.
        when(params.createTimeIndex) {
            0 -> {
                if (titleModel == 1) {
                    titleFormat = "今天共%d单，已完成%d单，已取消%d单"
                } else if (titleModel == 2) {
                    titleFormat = "今天共%d单"
                }
            }
            1 -> {
                if (titleModel == 1) {
                    titleFormat = "近7日共%d单，已完成%d单，已取消%d单"
                } else if (titleModel == 2) {
                    titleFormat = "近7日共%d单"
                }
            }
            2 -> {
                if (titleModel == 1) {
                    titleFormat = "近30日共%d单，已完成%d单，已取消%d单"
                } else if (titleModel == 2) {
                    titleFormat = "近30日共%d单"
                }
            }
            3 -> {
                if (titleModel == 1) {
                    titleFormat = "近3月共%d单，已完成%d单，已取消%d单"
                } else if (titleModel == 2) {
                    titleFormat = "近3月共%d单"
                }
            }
        }
        // The tab's status overrides whatever the filter chose for status and logistics type; tab
        // 0 clears both so all orders match.
        when (orderStatus) {
            0 -> {
                params.status = null
                params.logisticsPlatype = null
            }
            1 ->                 //待接单
            {
                params.status = "-1"
                params.logisticsPlatype = null
            }
            2 ->                 //待发货
            {
                params.status = "0"
                params.logisticsPlatype = "1,3"
            }
            3 ->                 //已发货
            {
                params.status = "1"
                params.logisticsPlatype = "1,3"
            }
            4 ->                 //待自提
            {
                params.status = "0"
                params.logisticsPlatype = "2"
            }
            5 -> {
                params.status = "5"
                params.logisticsPlatype = null
            }
        }
        // Runs alongside the list request, and only titleModel 1 uses it; its failures are
        // ignored, so the title keeps its previous text.
        if (pagination.pageIndex == 1 && this.titleModel == 1) {
            HttpNetwork.getOrderKindCount(params, null, OnRequestSuccess<OrderKindCount> {
                    ( data) ->
                if(data != null){
                    mBinding.tvCountTitle.text = String.format(
                        titleFormat,
                        data.allOrders,
                        data.finishOrders,
                        data.cancleOrders
                    )
                }
            }, OnRequestException { _, _ ->
            })
        }
        HttpNetwork.getOrderList(params, pagination, null, OnRequestSuccess<OrderBean> {
                ( data) ->
            (activity as? BaseActivity)?.dismissDialog()
            mBinding.refreshLayout.finishRefresh()
            mBinding.refreshLayout.finishLoadMore()
            if (pagination.pageIndex == 1) {
                // Page 1 replaces the rows, and later pages append to them, so rows from the
                // previous load disappear only when a first page arrives.
                adapter!!.setNewData(formatData(data.orderList))
                // Hosts implementing IOrderCount receive the total; pagination.total is
                // dereferenced with !!, so the response must carry it.
                if (activity is IOrderCount) {
                    (activity as IOrderCount).setOrderCount(data.pagination.total!!)
                }
                // For titleModel 2 the single placeholder takes the list total, using the format
                // chosen above for this load.
                if (this.titleModel == 2) {
                    mBinding.tvCountTitle.text =
                        String.format(titleFormat, data.pagination.total)
                }
            } else {
                adapter!!.addData(formatData(data.orderList))
            }
            // The empty view shows only when no rows remain after this page is applied.
            mBinding.noDataLayout.setShowNodata(adapter!!.getData() == null || adapter!!.getData().size <= 0)
            mBinding.noDataLayout.setShowNoDataType(NoDataLayout.NODataType.NO_DATA)
            val current: Int = data.pagination.current
            val pages: Int = data.pagination.pages!!
            // More pages remain only while current < pages. For example, current 2 of pages 3
            // enables load-more, and 3 of 3 disables it.
            mBinding.refreshLayout.setEnableLoadMore(current < pages)
        }, OnRequestException { msg, code ->
            (activity as? BaseActivity)?.dismissDialog()
            pagination.back()
            // With rows already shown, the list stays visible. Otherwise the empty view shows
            // NO_NETWORK for -1 and NO_DATA for any other code.
            if (!(adapter!!.getData() != null && adapter!!.getData().size > 0)) {
                // Code -1 selects the no-network empty view; any other failure code shows the
                // no-data view.
                mBinding.noDataLayout.setShowNodata(true)
                mBinding.noDataLayout.setShowNoDataType(if (code == -1) NoDataLayout.NODataType.NO_NETWORK else NoDataLayout.NODataType.NO_DATA)
            }
            mBinding.refreshLayout.finishRefresh()
            mBinding.refreshLayout.finishLoadMore()
        }, OnRequestExceptionHelp {
                msg ->
            if (msg.isNotEmpty()) {
                ToastUtils.showL(mContext, msg)
            }
        })
    }

    /**
     * Flattens each order into a state row, one product row per order item, and a footer row. For
     * example, orders with 3 and 0 items give 1+3+1 + 1+0+1 = 7 rows. A null list gives no rows.
     */
    private fun formatData(orderList: List<Order>?): List<MultiItemEntity> {
        val data: MutableList<MultiItemEntity> =
            ArrayList()
        if (orderList != null) for (order in orderList) {
            data.add(OrderStateItem(order))
            if (order.order_items != null) for (prod in order.order_items!!) {
                data.add(OrderListAdapter.OrderProdItem(prod, order.order_id))
            }
            data.add(OrderFooterItem(order))
        }
        return data
    }

    /**
     * Every return to the foreground reloads page 1 with the dialog, which clears the rows first.
     */
    override fun onResume() {
        super.onResume()
        val pagination = mBinding.refreshLayout.pageReset()
        fetchData(pagination, true)
    }

    override fun onStart() {
        super.onStart()
        // onStart can run many times while the fragment lives, so registration is guarded, and it
        // is undone once in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: OrderSourceLogoEvent) {
        // Rebinds every visible row so each picks up what the event changed.
        if (adapter != null) adapter!!.notifyDataSetChanged()
    }

    companion object {
         /**
          * orderStatus, noScreen and titleModel go into the arguments bundle that initView reads
          * back; countOrderStatus is only set on the new instance.
          */
         fun newInstance(orderStatus: Int, noScreen: Boolean = false, titleModel: Int = 0, countOrderStatus: IOrderStatusCount? = null): OrderListFragment {
             val bundle = Bundle()
            bundle.putInt("orderStatus", orderStatus)
            bundle.putBoolean("noScreen", noScreen)
            bundle.putInt("titleModel", titleModel)
            return OrderListFragment().apply {
                arguments = bundle
                this.countOrderStatus = countOrderStatus
            }
        }
    }
}
