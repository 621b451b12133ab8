/*
 * Shows a paged list of after-sale orders and lets the user open an order's details, call the
 * customer, or accept or decline a refund or return. The refresh and load-more listeners and
 * onResume all go through fetchData, which asks the view model for a page. The uiState observer
 * gets the result, and formatData flattens each Order into several multi-type rows that either
 * replace the adapter's data or are appended to it. A one-second main-thread ticker lowers each
 * footer row's auditDeadline and repaints those rows. Accept actions reload the list whether they
 * succeed or fail.
 */
package com.garneno.mdt.ui.order

import android.text.TextUtils
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.garneno.mdt.R
import com.garneno.mdt.boss.order.IOrderStatusCount
import com.garneno.mdt.boss.order.OrderListAdapter
import com.garneno.mdt.boss.order.OrderListAdapter.OrderFooterItem
import com.garneno.mdt.boss.order.OrderListAdapter.OrderProdChild
import com.garneno.mdt.boss.order.OrderListAdapter.OrderProdItem
import com.garneno.mdt.boss.order.OrderListAdapter.OrderProdParent
import com.garneno.mdt.boss.order.OrderListAdapter.OrderProdToolbarItem
import com.garneno.mdt.boss.order.OrderListAdapter.OrderStateItem
import com.garneno.mdt.boss.orderaftersale.OrderAfterSaleViewModel
import com.garneno.mdt.common.base.BaseActivity
import com.garneno.mdt.common.base.BaseBindingFragment
import com.garneno.mdt.common.base.BasePageUiState
import com.garneno.mdt.common.bean.Order
import com.garneno.mdt.common.utils.CallUtils
import com.garneno.mdt.common.utils.toast
import com.garneno.mdt.common.view.NoDataLayout
import com.garneno.mdt.databinding.FragmentOrderListBinding
import com.garneno.rzui.basic.showBasicPopup
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class OrderAfterSaleFragment :
    BaseBindingFragment<FragmentOrderListBinding>(R.layout.fragment_order_list) {
    companion object {
        /**
         * The callback is only stored in a field, not in the arguments Bundle. An instance the
         * framework recreates by itself therefore starts with it null, and fetchData then skips
         * the status recount.
         */
        fun newInstance(countOrderStatus: IOrderStatusCount? = null): OrderAfterSaleFragment {
            val fragment = OrderAfterSaleFragment()
            fragment.countOrderStatus = countOrderStatus
            return fragment
        }
    }

    var countOrderStatus: IOrderStatusCount? = null

    /**
     * Created on first use in initView and shared by the click handlers, the observer, the ticker
     * and formatData.
     */
    private val mAdapter: OrderListAdapter by lazy { OrderListAdapter(true) }
    /**
     * The view model is scoped to this fragment through viewModels(), so uiState outlives
     * configuration changes of the view.
     */
    internal val mViewModel: OrderAfterSaleViewModel by viewModels()
    override fun initData() {
    }

    override fun initView() {
        mBinding.recyclerView.adapter = mAdapter

        // Every row type formatData produces carries the order's afterSalesId. Tapping any row of
        // an order therefore opens the same detail screen. Rows of any other type are ignored.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val afterSalesId = when (val item = adapter.data[position]) {
                is OrderStateItem -> item.order.afterSalesId
                is OrderFooterItem -> item.order.afterSalesId
                is OrderProdChild -> item.afterSalesId
                is OrderProdItem -> item.afterSalesId
                is OrderProdParent -> item.afterSalesId
                is OrderProdToolbarItem -> item.afterSalesId
                else -> return@setOnItemClickListener
            }
            // afterSalesId is the only extra passed to the detail route.
            ARouter.getInstance()
                .build("/boss/OrderAfterSaleDetailActivity")
                .withString("afterSalesId", afterSalesId)
                .navigation()
        }
        // The phone icon is assumed to sit on an OrderStateItem row. Every other child click is
        // cast to OrderFooterItem, so only footer rows may report child clicks with other ids.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.iv_receive_phone) {
                (requireActivity() as? BaseActivity)?.let {
                    CallUtils.call(
                        it,
                        (adapter.data[position] as OrderStateItem).order.getCustTel()
                    )
                }
            } else {
                val item = adapter.data[position] as OrderFooterItem
                when (view.id) {
                    // Opens the cancel screen with type 3. The tv_jjth branch below differs only
                    // in passing type 4.
                    R.id.tv_jjtk -> {
                        ARouter.getInstance()
                            .build("/mdt/boss/OrderCancelActivity")
                            .withString("afterSalesId", item.order.afterSalesId)
                            .withInt("type", 3)
                            .navigation()
                    }
                    R.id.tv_jjth -> {
                        ARouter.getInstance()
                            .build("/mdt/boss/OrderCancelActivity")
                            .withString("afterSalesId", item.order.afterSalesId)
                            .withInt("type", 4)
                            .navigation()
                    }
                    // Asks for confirmation first and posts with code 2 only on the positive
                    // button. Both the success and the error path hide the progress dialog and
                    // refresh, so the list matches the server even after a failure.
                    R.id.tv_tytk -> {
                        showBasicPopup(
                            requireContext(),
                            primaryContent = "请核对订单内退单商品是否已退回门店，若未退回建议联系顾客取回商品后操作退款。",
                            positiveText = "同意退款",
                            negativeText = "取消",
                            doPositive = {
                                (activity as? BaseActivity)?.showDialog()
                                mViewModel.postOrderAgreeRefund(
                                    item.order.afterSalesId,
                                    2,
                                    successBlock = {
                                        (activity as? BaseActivity)?.dismissDialog()
                                        ToastUtils.showShort("操作成功")
                                        fetchData(true)
                                    },
                                    errorBlock = {
                                        (activity as? BaseActivity)?.dismissDialog()
                                        it?.toast()
                                        fetchData(true)
                                    }
                                )
                            }
                        )
                    }
                    // Same flow as tv_tytk, but it posts code 1 after its own confirmation text.
                    R.id.tv_tyth -> {
                        showBasicPopup(
                            requireContext(),
                            primaryContent = "确定同意退货吗?",
                            positiveText = "同意退货",
                            negativeText = "取消",
                            doPositive = {
                                (activity as? BaseActivity)?.showDialog()
                                mViewModel.postOrderAgreeRefund(
                                    item.order.afterSalesId,
                                    1,
                                    successBlock = {
                                        (activity as? BaseActivity)?.dismissDialog()
                                        ToastUtils.showShort("操作成功")
                                        fetchData(true)
                                    },
                                    errorBlock = {
                                        (activity as? BaseActivity)?.dismissDialog()
                                        it?.toast()
                                        fetchData(true)
                                    }
                                )
                            }
                        )
                    }
                }
            }
        }
        // Load-more keeps the current rows and asks for the next page.
        mBinding.refreshLayout.setOnLoadMoreListener {
            fetchData(false)
        }
        mBinding.refreshLayout.setOnRefreshListener {
            fetchData(true)
        }
        // Observing starts after the adapter is attached, so the first emitted page has somewhere
        // to go.
        initObserve()
        setBuriedPoint()
    }

    private fun initObserve() {
        // The fragment itself is the lifecycle owner, so updates stop after onDestroy.
        mViewModel.uiState.observe(this, Observer<BasePageUiState<List<Order>?>> {
            it.run {
                if (isLoading) {
                    (activity as? BaseActivity)?.showDialog(false)
                } else {
                    (activity as? BaseActivity)?.dismissDialog()
                }
                // A page with data ends the refresh or load-more spinner and hides the empty view.
                // A refresh replaces all rows and a later page is appended. For example, 3 orders
                // with one item each become 9 rows.
                isSuccess?.let { list ->
                    mBinding.refreshLayout.refreshOrLoadMoreDone()
                    mBinding.noDataLayout.setShowNodata(false)
                    if (isRefresh) {
                        mAdapter.setNewData(formatData(list))
                    } else {
                        mAdapter.addData(formatData(list))
                    }
                }
                // Load-more stays enabled until the state reports the last page.
                mBinding.refreshLayout.setEnableLoadMore(!isEnd)
                // An empty result only shows the empty-content view on a refresh. An empty
                // load-more just stops the spinner and leaves the rows already shown.
                if (isEmpty != null) {
                    mBinding.refreshLayout.refreshOrLoadMoreDone()
                    if (isRefresh) {
                        mAdapter.setNewData(arrayListOf())
                        mBinding.noDataLayout.setTipContent("目前没有待处理的售后订单噢~")
                        mBinding.noDataLayout.setImageResource(R.drawable.empty_nocontent)
                        mBinding.noDataLayout.setShowNoDataType(NoDataLayout.NODataType.NO_DATA)
                        mBinding.noDataLayout.setShowNodata(true)
                    }
                }
                // An error shows the no-network view only on a refresh. A blank message is not
                // toasted.
                isError?.let { errorMsg ->
                    mBinding.refreshLayout.refreshOrLoadMoreDone()
                    if (isRefresh) {
                        mBinding.noDataLayout.setShowNoDataType(NoDataLayout.NODataType.NO_NETWORK)
                        mBinding.noDataLayout.setShowNodata(true)
                    }
                    if (!TextUtils.isEmpty(errorMsg)) {
                        ToastUtils.showShort(errorMsg)
                    }
                }
            }
        })
    }

    // 终端自己计算各个倒计时
    private var countDisposable: Disposable? = null
    /**
     * The previous subscription is closed first, so calling this on every onResume never runs two
     * tickers at once. Each tick subtracts 1000 from every footer's auditDeadline. For example,
     * 60000 becomes 59000 after one second. A null deadline stays null.
     */
    private fun doCountdown() {
        closeCountDisposable()
        countDisposable = Observable.interval(1L, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .subscribe({
                if (mAdapter.data.size > 0) {
                    mAdapter.data.forEachIndexed { index, mutilItem ->
                        // item type 5 is the footer that carries the audit deadline
                        if (mutilItem.itemType == 5) {
                            (mutilItem as OrderFooterItem).order.auditDeadline =
                                mutilItem.order.auditDeadline?.minus(1000)
                            // Only the footer's position is notified, with the "updateTime"
                            // payload that the adapter receives for a partial rebind.
                            mAdapter.notifyItemChanged(
                                index,
                                "updateTime"
                            )
                        }
                    }
                }
            }, {
                // On an error the stack trace is printed and a fresh ticker is started.
                it.printStackTrace()
                doCountdown()
            }, {

            })
    }

    /**
     * Disposing an already disposed subscription is skipped, and a null one is ignored.
     */
    private fun closeCountDisposable() {
        countDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }

    /**
     * The ticker is stopped before the fragment is torn down, because its callback touches
     * mAdapter.
     */
    override fun onDestroy() {
        closeCountDisposable()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // 1.启动后 预加载数据
        // 2.每次界面从后台进入前台  刷新数据
        fetchData(true)
        // The countdown restarts together with the refresh, so the deadlines tick down from the
        // freshly loaded rows.
        doCountdown()
    }


    /**
     * The parent's status counts are requested again on every fetch, refresh or load-more alike. A
     * refresh clears the rows and the empty view before the request, so old rows never mix with
     * the new first page.
     */
    internal fun fetchData(isRefresh: Boolean) {
        countOrderStatus?.getCountOrderStatus()
        if (isRefresh) {
            mAdapter.setNewData(arrayListOf<MultiItemEntity>())
            mBinding.noDataLayout.setShowNodata(false)
        }
        mViewModel.getOrderAfterSaleList(isRefresh)
    }

    /**
     * Each order becomes a state row, up to two product rows, and then a footer row. For more than
     * two items, a parent row holding the rest as children is added, followed by a toolbar row.
     * For example, an order with 4 items gives State, Prod, Prod, Parent(2 children), Toolbar,
     * Footer, which is 6 rows. An order with null or empty order_items gives only State and
     * Footer.
     */
    private fun formatData(orderList: List<Order>): List<MultiItemEntity> {
        val formatList = arrayListOf<MultiItemEntity>()
        orderList.forEach { item ->
            formatList.add(OrderStateItem(item))
            item.order_items?.let {
                if (it.isNotEmpty()) {

                    formatList.add(
                        OrderProdItem(
                            it[0],
                            item.order_id,
                            item.afterSalesId
                        )
                    )
                }
                if (it.size > 1) {
                    formatList.add(
                        OrderProdItem(
                            it[1],
                            item.order_id,
                            item.afterSalesId
                        )
                    )
                }
                if (it.size > 2) {
                    // Items from index 2 on are attached to the parent as sub-items, not added to
                    // formatList directly.
                    val parentProdItem = OrderProdParent(item.order_id, item.afterSalesId)
                    for (i in 2 until it.size) {
                        parentProdItem.addSubItem(
                            OrderProdChild(
                                it[i],
                                item.order_id,
                                item.afterSalesId
                            )
                        )
                    }
                    formatList.add(parentProdItem)
                    formatList.add(
                        OrderProdToolbarItem(
                            item.order_id,
                            item.afterSalesId
                        )
                    )
                }
            }
            // The footer always comes last for each order. The countdown looks for these rows and
            // lowers the deadline on their order.
            formatList.add(OrderFooterItem(item))
        }
        return formatList
    }


    private fun setBuriedPoint() {

    }

}
