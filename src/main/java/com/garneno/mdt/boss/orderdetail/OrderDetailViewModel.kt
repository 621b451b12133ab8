/*
 * Loads one order by id, reshapes it into a flat list of typed detail rows and exposes the result
 * as LiveData states for the screen. getOrderDetail publishes a loading state and sends the
 * request. On success it stores the order in mOrder and the inherited printOrderBean, then runs
 * formatData to fill itemOrderDetail before publishing. operatingOrder later reads mOrder to route
 * each operation code, so it sees the order only after a load has succeeded.
 */
package com.garneno.mdt.boss.orderdetail

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.garneno.mdt.boss.orderprint.BaseOrderPrintViewModel
import com.garneno.mdt.common.bean.OderDetailLog2
import com.garneno.mdt.common.bean.Order
import com.garneno.mdt.common.bean.OrderDetailBean
import com.garneno.mdt.common.bean.OrderDetailItem
import com.garneno.mdt.common.http.HttpNetwork
import com.garneno.mdt.common.http.callback.OnRequestException
import com.garneno.mdt.common.http.callback.OnRequestSuccess
import com.garneno.mdt.common.utils.ClickUtils

class OrderDetailViewModel : BaseOrderPrintViewModel() {

    /**
     * Holds the last order that loaded successfully. Until then it is empty, and operatingOrder
     * passes null extras.
     */
    val mOrder = ObservableField<Order>()

    /**
     * Each state sets exactly one of its fields: loading, success, empty or error.
     */
    private val _uiState = MutableLiveData<OrderDetailUiState<Order>>()
    val uiState: LiveData<OrderDetailUiState<Order>>
        get() = _uiState

    fun getOrderDetail(orderId: String) {
        // The loading state is published before the request. setValue is only legal on the main
        // thread, so this call and the callbacks below assume that thread.
        _uiState.value = OrderDetailUiState(true)
        val onRequestSuccess = OnRequestSuccess<OrderDetailBean> {
            if (it?.data != null) {
                mOrder.set(it.data)
                // Keeps the inherited print bean pointing at the same order, so printOrder for
                // code 104 acts on this order.
                printOrderBean = mOrder.get()
                // formatData changes the order in place and returns it, so the success state
                // carries the order with its row list filled.
                _uiState.value = OrderDetailUiState(isSuccess = formatData(it.data))
            } else {
                // A response without data is shown as the empty state with this message, not as an
                // error.
                _uiState.value = OrderDetailUiState(isEmpty = "没有搜索到订单哦~")
            }
        }
        val onRequestException = OnRequestException { msg, _ -> _uiState.value = OrderDetailUiState(isError = msg) }
        HttpNetwork.getOrderDetailHasLog(orderId, onRequestSuccess, onRequestException)
    }

    /**
     * Builds rows in a fixed order: header, log block if there are logs, info title, one row per
     * item, info, refund block if any, and footer. For example, 3 logs, 2 items and no after-sales
     * orders give 7 rows: header, turnover, title, item, item, info and footer.
     */
    private fun formatData(order: Order): Order {
        val list = ArrayList<OrderDetailItem>()
        //订单状态，订单号
        list.add(OrderDetailItem(OrderDetailItem.ITEM_HEADER))
        //订单流转日志
        if (!order.logList.isNullOrEmpty()) {
            // The first log becomes the parent entry, and every later log is added under it as a
            // child.
            val log = order.logList!![0]
            if (order.logList?.size!! > 1) {
                for (i in 1 until order.logList!!.size) {
                    // The last child gets code 2 and the earlier ones get 1. With 4 logs, children
                    // 1, 2 and 3 get 1, 1 and 2.
                    log.addSubItem(OderDetailLog2(
                        order.logList!![i].acttime,
                        order.logList!![i].behavior,
                        order.logList!![i].logText,
                            if (i == order.logList!!.size - 1) 2 else 1))
                }
            }
            //添加母项
            val logItems = mutableListOf<MultiItemEntity>(log)
            // The flag is true only when the parent has children, meaning there are at least two
            // logs.
            list.add(OrderDetailItem(OrderDetailItem.ITEM_TURNOVER, logItems, order.logList?.size!!>1))
        }
        //流转日志下面的灰色
        list.add(OrderDetailItem(OrderDetailItem.ITEM_INFO_TITLE))
        //商品列表
        order.order_items?.let {
            for (item in it) {
                list.add(OrderDetailItem(OrderDetailItem.ITEM_MER, item))
            }
        }
        //商品列表下的灰色
        list.add(OrderDetailItem(OrderDetailItem.ITEM_INFO))
        //退款申请（退款申请，商品）
        order.afterSalesOrderList?.let {
            // The refund title is added only when at least one after-sales order exists.
            if (it.isNotEmpty()) {
                //顶部文字
                list.add(OrderDetailItem(OrderDetailItem.ITEM_REFUND_TITLE))
                //售后项列表
                it.forEach { afterSales ->
                    list.add(OrderDetailItem(OrderDetailItem.ITEM_REFUND_ORDER, afterSales))
                    // Each after-sales order row is followed directly by its own item rows.
                    afterSales.afterSalesItemList?.forEach { item ->
                        list.add(OrderDetailItem(OrderDetailItem.ITEM_REFUND_MER, item))
                    }
                }
            }
        }
        //底部白色部分
        list.add(OrderDetailItem(OrderDetailItem.ITEM_FOOTER))

        order.itemOrderDetail = list

        return order
    }

    /**
     * Repeated fast clicks are ignored. Any code without a branch below does nothing.
     */
    fun operatingOrder(type: Int) {
        if (ClickUtils.isFastClick)
            return

        when (type) {
          //申请发票
          102 -> {
              ARouter.getInstance().build("/mdt/boss/InvoiceActivity")
                  .withString("orderCode", mOrder.get()?.order_code).navigation()
          }

          //打印小票
          104 -> {
              printOrder()
          }

          //批量操作
          401 -> {
              ARouter.getInstance().build("/mdt/boss/OrderBatchActivity")
                  .withString("orderId", mOrder.get()?.order_id)
                  .withString("pharmacyId", mOrder.get()?.pharmacy_id).withInt("type", 1).navigation()
          }

          // Same screen as 401 but with type 4.
          402 -> {
              ARouter.getInstance().build("/mdt/boss/OrderBatchActivity")
                  .withString("orderId", mOrder.get()?.order_id)
                  .withString("pharmacyId", mOrder.get()?.pharmacy_id).withInt("type", 4)
                  .navigation()
          }

          //弹窗操作，操作码与 type 相同
          201 -> {
              // Codes 201, 203, 204, 205, 207, 208 and 209 all open the dialog screen with the
              // whole order and the same code as operate.
              ARouter.getInstance().build("/mdt/boss/OrderDialogActivity")
                  .withSerializable("order", mOrder.get()).withInt("operate", 201)
                  .navigation()
          }

          // Codes 202 and 206 both open the cancel screen, with type 2 and type 1 respectively.
          202 -> {
              ARouter.getInstance().build("/mdt/boss/OrderCancelActivity")
                  .withString("orderId", mOrder.get()?.order_id).withInt("type", 2).navigation()
          }

          203 -> {
              ARouter.getInstance().build("/mdt/boss/OrderDialogActivity")
                  .withSerializable("order", mOrder.get()).withInt("operate", 203)
                  .navigation()
          }

          204 -> {
              ARouter.getInstance().build("/mdt/boss/OrderDialogActivity")
                  .withSerializable("order", mOrder.get()).withInt("operate", 204)
                  .navigation()
          }

          205 -> {
              ARouter.getInstance().build("/mdt/boss/OrderDialogActivity")
                  .withSerializable("order", mOrder.get()).withInt("operate", 205)
                  .navigation()
          }

          206 -> {
              ARouter.getInstance().build("/mdt/boss/OrderCancelActivity")
                  .withString("orderId", mOrder.get()?.order_id).withInt("type", 1).navigation()
          }

            207 -> {
                ARouter.getInstance().build("/mdt/boss/OrderDialogActivity")
                    .withSerializable("order", mOrder.get()).withInt("operate", 207)
                    .navigation()

            }

            208 -> {
                ARouter.getInstance().build("/mdt/boss/OrderDialogActivity")
                    .withSerializable("order", mOrder.get()).withInt("operate", 208)
                    .navigation()

            }

            209 -> {
                ARouter.getInstance().build("/mdt/boss/OrderDialogActivity")
                    .withSerializable("order", mOrder.get()).withInt("operate", 209)
                    .navigation()

            }


        }
    }
}
