/*
 * Loads one order's details, shows each ordered product followed by its batch rows in a list, then
 * checks the batches the user entered, saves them and starts printing. `init` has to run first: it
 * prepares the print host through `initPrint`, attaches the adapter and fetches the order named by
 * the intent's "orderId" extra. The fetch stores the order in `printOrderBean` and builds the
 * rows. `goPrint` reads the possibly edited rows back from the adapter and groups the batches by
 * `order_item_id`. It then validates fields and totals, copies the batches back into
 * `printOrderBean`, submits them, and calls `printOrder` only when the save succeeds.
 */
package com.garneno.mdt.boss.orderprint

import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.garneno.mdt.common.base.BaseActivity
import com.garneno.mdt.common.bean.BaseModel
import com.garneno.mdt.common.bean.MerBatch
import com.garneno.mdt.common.bean.MerBatchSubmit
import com.garneno.mdt.common.bean.OrderBatchSubmit
import com.garneno.mdt.common.bean.OrderDetailBean
import com.garneno.mdt.common.http.HttpNetwork
import com.garneno.mdt.common.http.callback.OnRequestException
import com.garneno.mdt.common.http.callback.OnRequestSuccess
import com.garneno.mdt.databinding.ActivityOrderBatchPrintBinding

/**
 * Fills the batch list of one order and turns the edited rows into a batch submission before
 * printing.
 */
class OrderBatchPrintViewModel : BaseOrderPrintViewModel() {
    var binding: ActivityOrderBatchPrintBinding? = null
    /**
     * The adapter's data is the only record of what the user typed, because `goPrint` reads the
     * rows straight from `mAdapter.data`.
     */
    var mAdapter: OrderItemBatchAdapter = OrderItemBatchAdapter()
    fun init(activity: BaseActivity, mBinding: ActivityOrderBatchPrintBinding) {
        // Must come before `getOrderInfo`, which dereferences `printActivity` with `!!`.
        initPrint(activity)
        this.binding = mBinding
        mBinding.list.adapter = mAdapter
        // Without the extra nothing loads, `printOrderBean` stays null, and `goPrint` only shows
        // an error toast.
        getOrderInfo(activity.intent.getStringExtra("orderId"))
    }

    private fun getOrderInfo(orderId: String?) {
        if (orderId != null) {
            printActivity!!.showDialog()
            HttpNetwork.getOrderDetail(
                orderId,
                OnRequestSuccess<OrderDetailBean?> { bean ->
                    if (bean?.data != null) {
                        printOrderBean = bean.data
                        val list: MutableList<MultiItemEntity> = ArrayList()
                        val orderItems = bean.data.order_items
                        if (orderItems != null) {
                            for (item in orderItems) {
                                list.add(OrderItemBatchAdapter.OrderBatchProdItem(item))
                                if (item.batchNumberList != null && !item.batchNumberList!!.isEmpty()) {
                                    var i = 0
                                    for (batch in item.batchNumberList!!) {
                                        // A product's batch rows can be deleted only while there
                                        // are at least two of them.
                                        batch.showDel =
                                            item.batchNumberList!!.size > 1
                                        // Only the last batch row offers "add", and only when more
                                        // than one unit was ordered; for 3 batches with num 5, all
                                        // three rows show delete but only the third shows add.
                                        batch.showAdd =
                                            (i == item.batchNumberList!!.size - 1) && ((item.num
                                                ?: 0) > 1)
                                        batch.isEditNo = !item.showBatchSel
                                        list.add(OrderItemBatchAdapter.OrderBatchProdBatch(item, batch))
                                        i++
                                    }
                                } else {
                                    // A product with no batches gets one blank row, so there is
                                    // always a row to fill in.
                                    val batch = MerBatch(
                                        isEditNo = !item.showBatchSel, showAdd = (item.num
                                            ?: 0) > 1, showDel = false
                                    )
                                    list.add(OrderItemBatchAdapter.OrderBatchProdBatch(item, batch))
                                }
                            }
                        }
                        mAdapter.setNewData(list)
                    }
                    // Runs even when the response or its data is null, so the dialog never stays
                    // open after a reply.
                    printActivity!!.dismissDialog()
                }, OnRequestException { message: String?, _: Int ->
                printActivity!!.dismissDialog()
                if (message != null) {
                    ToastUtils.showShort(message)
                }
            })
        }
    }

    fun goPrint() {
        if (printOrderBean == null) {
            ToastUtils.showShort("订单信息错误")
            return
        }
        // Stays empty for missing-field errors; at the end, an empty `msg` means "redraw the rows"
        // and a non-empty one means "show a toast".
        var msg: String? = ""
        var isErr = false
        // The `LinkedHashMap` keeps products in row order for the submission. Each product row
        // resets its own list, and a batch row is kept only if its product already has a list in
        // the map.
        val map: MutableMap<String, ArrayList<MerBatch>> = LinkedHashMap()
        for (entity in mAdapter.data) {
            if (entity is OrderItemBatchAdapter.OrderBatchProdItem) {
                if (entity.prod.order_item_id != null) {
                    map[entity.prod.order_item_id!!] = ArrayList()
                }
            }
            if (entity is OrderItemBatchAdapter.OrderBatchProdBatch) {
                // The checks don't stop at the first gap, so every incomplete row gets flagged;
                // this method never clears `showError`.
                if (StringUtils.isEmpty(entity.batch.num)) {
                    isErr = true
                    entity.showError = true
                }
                if (StringUtils.isEmpty(entity.batch.batchNumber)) {
                    isErr = true
                    entity.showError = true
                }
                if (StringUtils.isEmpty(entity.batch.produceDate)) {
                    isErr = true
                    entity.showError = true
                }
                if (StringUtils.isEmpty(entity.batch.expiredDate)) {
                    isErr = true
                    entity.showError = true
                }
                if (entity.prod.order_item_id != null) {
                    if (map[entity.prod.order_item_id!!] != null) {
                        // Copies only the four entered fields, so the row display flags are not
                        // carried into the saved batches.
                        map[entity.prod.order_item_id!!]
                            ?.add(
                                MerBatch(
                                    num = entity.batch.num,
                                    batchNumber = entity.batch.batchNumber,
                                    produceDate = entity.batch.produceDate,
                                    expiredDate = entity.batch.expiredDate
                                )
                            )
                    }
                }
            }
        }
        if (!isErr) {
            val orderItems = printOrderBean!!.order_items
            if (orderItems != null) {
                // The batch quantities of each product must add up to its ordered quantity
                for (item in orderItems) {
                    // Batch quantities that are null or not numeric are caught and count as 0.
                    // Batches "2" and "3" for an item with num 5 pass, while "2" and "x" sum to 2
                    // and fail.
                    var num = 0
                    if (item.order_item_id != null) {
                        if (map[item.order_item_id] != null) {
                            if (map[item.order_item_id] != null) {
                                for (m in map[item.order_item_id]!!) {
                                    try {
                                        num += m.num!!.toInt()
                                    } catch (e: Exception) {
                                    }
                                }
                            }
                        }
                    }
                    // A product with no batches, or with a null `num`, never matches and so fails
                    // here.
                    if (num != item.num) {
                        msg = "请确认" + item.name + "商品件数"
                        isErr = true
                        // Stops at the first mismatched product, so only one toast is shown.
                        break
                    }
                }
            }
        }
        if (isErr) {
            if (StringUtils.isEmpty(msg)) {
                // Redraws the rows so the `showError` flags set above become visible.
                mAdapter.notifyDataSetChanged()
            } else {
                ToastUtils.showShort(msg)
            }
            return
        }
        val orderItems = printOrderBean!!.order_items
        if (orderItems != null) {
            for (item in orderItems) {
                if (item.order_item_id != null && map[item.order_item_id] != null) {
                    // Puts the checked batches onto the order's items, so `printOrderBean` carries
                    // them into `printOrder`.
                    item.batchNumberList = map[item.order_item_id]!!
                }
            }
        }
        val submit = OrderBatchSubmit(printOrderBean!!.order_id)
        val list: MutableList<MerBatchSubmit> = ArrayList()
        // Sends one entry per product, holding that product's batch list, in the order the
        // products appear.
        for ((key, value) in map) {
            if (key != null) {
                list.add(MerBatchSubmit(key, value))
            }
        }
        submit.orderItemList = list
        printActivity!!.showDialog()
        HttpNetwork.savePrintBatchData(
            submit,
            OnRequestSuccess<BaseModel?> { response ->
                printActivity!!.dismissDialog()
                // A reply that isn't a success only closes the dialog, without any message or
                // printing.
                if (response != null && response.isSuccess) {
                    printOrder()
                }
            }, OnRequestException { message: String?, code: Int ->
            printActivity!!.dismissDialog()
            if (message != null) {
                ToastUtils.showShort(message)
            }
        })
    }
}
