/*
 * Shows a paged list of after-sale orders and lets the user act on each one. Orders from the view
 * model are flattened by formatData into header, product, group, toolbar and footer rows, and
 * those rows feed OrderListAdapter. Refresh and load-more gestures, onResume and every
 * agree-action result all call fetchData, and the outcome of each call arrives through uiState.
 * Agree actions go through postOrderAgreeRefund and report back through orderAgreeRefundState. A
 * coroutine started in initData ticks once a second and shortens every footer's auditDeadline so
 * its countdown redraws.
 */
package com.garneno.mdt.boss.orderaftersale

import android.text.TextUtils
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.garneno.mdt.R
import com.garneno.mdt.boss.order.OrderListAdapter
import com.garneno.mdt.boss.order.OrderListAdapter.OrderFooterItem
import com.garneno.mdt.boss.order.OrderListAdapter.OrderStateItem
import com.garneno.mdt.common.base.BaseBindingActivity
import com.garneno.mdt.common.bean.Order
import com.garneno.mdt.common.utils.CallUtils
import com.garneno.mdt.common.utils.toast
import com.garneno.mdt.common.view.NoDataLayout
import com.garneno.mdt.databinding.ActivityOrderAfterSaleBinding
import com.garneno.rzui.basic.showBasicPopup
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class OrderAfterSaleActivity :
    BaseBindingActivity<ActivityOrderAfterSaleBinding>() {

    /**
     * Created on first use in initView and shared by the click handlers, the observers and the
     * countdown, which all read its data list by position.
     */
    val mAdapter by lazy {
        OrderListAdapter(true)
    }

    /**
     * Scoped to this activity by viewModels(), so its LiveData survives configuration changes and
     * the observers in initObserve attach to the same state.
     */
    val mViewModel by viewModels<OrderAfterSaleViewModel>()

    override fun setBindingView() = R.layout.activity_order_after_sale

    override fun initView() {
        mBinding.apply {
            ivBack.setOnClickListener {
                //返回
                finish()
            }
            // Exposes the view model to the layout's data-binding expressions.
            viewmodel = mViewModel
            recyclerView.adapter = mAdapter
            //列表点击跳转售后详情
            mAdapter.setOnItemClickListener { _, _, position ->
                when (val item = mAdapter.data[position]) {
                    is OrderStateItem -> {
                        // Every row kind opens the same detail screen. Header and footer rows read
                        // the id from their wrapped order, while product, group and toolbar rows
                        // carry their own copy set in formatData.
                        ARouter.getInstance().build("/boss/OrderAfterSaleDetailActivity")
                            .withString("afterSalesId", item.order.afterSalesId).navigation()
                    }
                    is OrderFooterItem -> {
                        ARouter.getInstance().build("/boss/OrderAfterSaleDetailActivity")
                            .withString("afterSalesId", item.order.afterSalesId).navigation()
                    }
                    is OrderListAdapter.OrderProdChild -> {
                        ARouter.getInstance().build("/boss/OrderAfterSaleDetailActivity")
                            .withString("afterSalesId", item.afterSalesId).navigation()
                    }
                    is OrderListAdapter.OrderProdItem -> {
                        ARouter.getInstance().build("/boss/OrderAfterSaleDetailActivity")
                            .withString("afterSalesId", item.afterSalesId).navigation()
                    }
                    is OrderListAdapter.OrderProdParent -> {
                        ARouter.getInstance().build("/boss/OrderAfterSaleDetailActivity")
                            .withString("afterSalesId", item.afterSalesId).navigation()
                    }
                    is OrderListAdapter.OrderProdToolbarItem -> {
                        ARouter.getInstance().build("/boss/OrderAfterSaleDetailActivity")
                            .withString("afterSalesId", item.afterSalesId).navigation()
                    }
                }
            }

            // Only the phone icon is handled on header rows. Every other child click is cast to a
            // footer row, so the footer buttons must be the only other clickable children.
            mAdapter.setOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.iv_receive_phone) {
                    CallUtils.call(
                        this@OrderAfterSaleActivity,
                        (mAdapter.data[position] as OrderStateItem).order.getCustTel()
                    )
                } else {
                    val item =
                        mAdapter.data[position] as OrderFooterItem
                    when (view.id) {
                        // The refuse buttons skip confirmation and open OrderCancelActivity with
                        // the after-sale id and a type code that the target screen reads: 4 here
                        // and 3 for tv_jjtk.
                        R.id.tv_jjth -> {//拒绝退货
                            ARouter.getInstance()
                                .build("/mdt/boss/OrderCancelActivity")
                                .withString("afterSalesId", item.order.afterSalesId)
                                .withInt("type", 4)
                                .navigation()
                        }
                        R.id.tv_jjtk -> {//拒绝退款
                            ARouter.getInstance()
                                .build("/mdt/boss/OrderCancelActivity")
                                .withString("afterSalesId", item.order.afterSalesId)
                                .withInt("type", 3)
                                .navigation()
                        }
                        R.id.tv_tyth -> {//同意退货
                            // The agree buttons ask for confirmation first. Only the positive
                            // button calls postOrderAgreeRefund, with 2 here and 1 for tv_tytk,
                            // and the result comes back through orderAgreeRefundState.
                            showBasicPopup(this@OrderAfterSaleActivity,
                                primaryContent = "确定同意退货吗?",
                                negativeText = "取消", positiveText = "同意退货",
                                doPositive = {
                                    mViewModel.postOrderAgreeRefund(item.order.afterSalesId, 2)
                                }
                            )
                        }
                        R.id.tv_tytk -> {//同意退款
                            showBasicPopup(this@OrderAfterSaleActivity,
                                primaryContent = "请核对订单内退单商品是否已退回门店，若未退回建议联系顾客取回商品后操作退款。",
                                negativeText = "取消", positiveText = "同意退款",
                                doPositive = {
                                    mViewModel.postOrderAgreeRefund(item.order.afterSalesId, 1)
                                }
                            )
                        }
                        else -> {
                        }
                    }
                }
            }
            //刷新
            refreshLayout.setOnLoadMoreListener {
                // Load-more asks for the next page and refresh restarts from the first; the
                // observer reads isRefresh to choose between replacing and appending rows.
                fetchData(false)
            }
            refreshLayout.setOnRefreshListener {
                fetchData(true)
            }
        }
        // Observers are registered after the adapter is attached, so the first emitted state
        // already has a list to fill.
        initObserve()
        setBuriedPoint()
    }

    /**
     * Both observers toggle the same loading dialog from isLoading, so whichever state emits last
     * decides whether it is shown.
     */
    private fun initObserve() {
        //处理同意退款/退货后的结果
        mViewModel.orderAgreeRefundState.observe(this) { orderState ->
            if (orderState.isLoading) {
                showDialog()
            } else {
                dismissDialog()
            }
            //接口请求成功
            orderState.isSuccess?.let {
                ToastUtils.showShort("操作成功")
                // Reloads page one so the changed order shows its new status. The error branch
                // below does the same and toasts only a non-empty message.
                fetchData(true)
            }
            //接口请求失败
            orderState.isError?.also {
                if (!TextUtils.isEmpty(it)) {
                    ToastUtils.showShort(it)
                }
                fetchData(true)
            }
        }
        // One emission can carry several flags, and each is checked on its own in this order. A
        // single state may therefore fill the list, update load-more and show or hide the empty
        // view.
        mViewModel.uiState.observe(this) { orderPageState ->
            if (orderPageState.isLoading) {
                showDialog()
            } else {
                dismissDialog()
            }

            //接口请求成功
            orderPageState.isSuccess?.let {
                //关闭刷新/加载动画
                mBinding.refreshLayout.refreshOrLoadMoreDone()
                //隐藏提示图
                mBinding.noDataLayout.isShowNodata = false
                // When isRefresh is true the adapter's data is replaced; when it is false the new
                // page is appended after the rows already shown.
                if (orderPageState.isRefresh) {
                    //刷新状态
                    mAdapter.setNewData(formatData(it))
                } else {
                    //展示列表
                    mAdapter.addData(formatData(it))
                }
            }
            //加载全部数据标识(true:加载不可用)
            mBinding.refreshLayout.setEnableLoadMore(!orderPageState.isEnd)

            //当前列表数据为空
            orderPageState.isEmpty?.also {
                // An empty result on a refresh clears the list and shows the no-data tip. On
                // load-more it only stops the animation and keeps the rows already shown.
                mBinding.refreshLayout.refreshOrLoadMoreDone()
                if (orderPageState.isRefresh) {
                    mAdapter.setNewData(ArrayList())
                    mBinding.apply {
                        noDataLayout.setTipContent("目前没有待处理的售后订单噢~")
                        noDataLayout.setShowNoDataType(NoDataLayout.NODataType.NO_DATA)
                        noDataLayout.isShowNodata = true
                    }
                }
            }
            // Errors show the no-network view only on a refresh. A failed load-more keeps the
            // current rows and just toasts the message.
            orderPageState.isError?.also {
                mBinding.refreshLayout.refreshOrLoadMoreDone()
                if (orderPageState.isRefresh) {
                    mBinding.apply {
                        noDataLayout.setShowNoDataType(NoDataLayout.NODataType.NO_NETWORK)
                        noDataLayout.isShowNodata = true
                    }
                }
                if (!TextUtils.isEmpty(it)) {
                    toast(it)
                }
            }
        }
    }

    override fun initData() {
        // Starts the countdown once; loading the list is left to onResume.
        doCountdown()
    }

    // 每秒将售后审核截止时间减少一秒并刷新底部倒计时
    private val doCountdownJob by lazy {
        // Reading this lazy property launches the coroutine in lifecycleScope. It runs until the
        // activity is destroyed, which cancels the scope and ends the loop through the isActive
        // check or delay.
        lifecycleScope.launch {
            flow {
                while (true) {
                    if (!currentCoroutineContext().isActive)
                        break
                    emit(1)
                    delay(1000)
                }
            }.collect {
                // Each tick subtracts 1000 from every footer's auditDeadline, so 65000 becomes
                // 64000, while a null deadline stays null. It then asks for a partial rebind with
                // the updateTime payload. A refresh replaces the rows, so new orders count down
                // from their own deadlines.
                if (mAdapter.data.isNotEmpty()) {
                    mAdapter.data.forEachIndexed { index, item ->
                        if (item.itemType == OrderListAdapter.ITEM_TYPE_ORDER_FOOTER) {
                            (item as OrderFooterItem).order.auditDeadline =
                                item.order.auditDeadline?.minus(1000)
                            mAdapter.notifyItemChanged(index, "updateTime")
                        }
                    }
                }
            }
        }
    }

    private fun doCountdown() {
        // launch already starts the coroutine, so touching doCountdownJob here is what begins the
        // ticking; start() on a running job has no further effect.
        doCountdownJob.start()
    }

    override fun onResume() {
        super.onResume()
        // Reloads page one whenever the screen returns to the foreground, including the first
        // launch and coming back from the detail or cancel screens.
        fetchData(true)
    }

    private fun fetchData(isRefresh: Boolean) {
        mViewModel.getOrderAfterSaleList(isRefresh)
    }

    /**
     * Each order becomes a header row, up to two product rows, then a group row plus a toolbar row
     * if there are more than two products, then a footer row. The group holds the third product
     * onward as sub items. Four products give six rows: header, two product rows, a group with two
     * children, toolbar and footer. Null or empty items give only header and footer.
     */
    private fun formatData(orderList: List<Order>) :MutableList<MultiItemEntity>{
        val list = ArrayList<MultiItemEntity>()
        orderList.forEach { order ->
            val orderStateItem = OrderStateItem(order)
            list.add(orderStateItem)
            if (order.order_items != null) {
                if (order.order_items!!.isNotEmpty()) {
                    list.add(OrderListAdapter.OrderProdItem(order.order_items!![0],
                        order.order_id,order.afterSalesId))
                }
                if (order.order_items!!.size > 1) {
                    list.add(OrderListAdapter.OrderProdItem(order.order_items!![1],
                        order.order_id,order.afterSalesId))
                }
                if (order.order_items!!.size > 2) {
                    val parent =
                        OrderListAdapter.OrderProdParent(order.order_id,order.afterSalesId)
                    for (j in 2 until order.order_items!!.size) {
                        val child =
                            OrderListAdapter.OrderProdChild(order.order_items!![j],
                                order.order_id,order.afterSalesId)
                        parent.addSubItem(child)
                    }
                    list.add(parent)
                    //商品工具栏
                    list.add(OrderListAdapter.OrderProdToolbarItem(order.order_id,order.afterSalesId))
                }
            }
            list.add(OrderFooterItem(order))
        }
        return list
    }

    private fun setBuriedPoint(){
    }
}
