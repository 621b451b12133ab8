/*
 * Loads an order and its batch-number data into a multi-type list, then checks the batch
 * quantities the user entered and saves them. init attaches the adapter, stores type and starts
 * getOrderInfo with the "orderId" intent extra. When type is 4, only the order detail is fetched
 * and shown as rows with no add rows. For any other type, the order detail gives the default
 * cashier and a second request fills product, batch and add rows. submit walks the adapter rows
 * into a per-item batch map, validates it against printOrderBean, posts it and then acts by type.
 * State shared between the calls is printOrderBean, mCashier, isErp and type.
 */
package com.garneno.mdt.boss.orderprint

import android.app.Activity
import android.view.View
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.garneno.mdt.R
import com.garneno.mdt.boss.orderprint.OrderBatchAdapter.OrderBatchAddItem
import com.garneno.mdt.boss.orderprint.OrderBatchAdapter.OrderBatchProdBatch
import com.garneno.mdt.boss.orderprint.OrderBatchAdapter.OrderBatchProdItem
import com.garneno.mdt.boss.orderprint.OrderBatchAdapter.OrderProdBatchShow
import com.garneno.mdt.common.base.BaseActivity
import com.garneno.mdt.common.bean.MerBatch
import com.garneno.mdt.common.bean.MerBatchSubmit
import com.garneno.mdt.common.bean.OrderBatchCashier
import com.garneno.mdt.common.bean.OrderBatchCashierModel
import com.garneno.mdt.common.bean.OrderBatchModel
import com.garneno.mdt.common.bean.OrderBatchSubmit
import com.garneno.mdt.common.bean.OrderDetailBean
import com.garneno.mdt.common.http.HttpNetwork
import com.garneno.mdt.common.http.callback.OnRequestException
import com.garneno.mdt.common.http.callback.OnRequestSuccess
import com.garneno.mdt.databinding.ActivityOrderBatchBinding
import com.garneno.rzui.basic.showBasicPopup
import com.garneno.rzui.empty.CommonEmptyView
import java.math.BigDecimal

class OrderBatchViewModel : BaseOrderPrintViewModel() {


    var binding: ActivityOrderBatchBinding? = null

    var mAdapter: OrderBatchAdapter = OrderBatchAdapter()


    /**
     * Stays null until the batch request succeeds, so showTips shows nothing before then.
     */
    var isErp: Boolean? = null
    /**
     * Value 4 selects the detail-only flow; submit's success branch reacts to 1, 2 and 3 and
     * ignores any other value.
     */
    var type: Int = 0
    fun init(activity: BaseActivity, mBinding: ActivityOrderBatchBinding, type: Int) {
        initPrint(activity)
        binding = mBinding
        this.binding?.list?.adapter = mAdapter
        this.type = type
        // With no extra, getOrderInfo does nothing: no dialog, no request, and the list stays
        // empty.
        val orderId = activity.intent.getStringExtra("orderId")
        getOrderInfo(orderId)
    }

    private fun getOrderInfo(orderId: String?) {
        orderId?.let {
            // One dialog covers both requests; outside type 4, the batch request's callbacks close
            // it, not the detail request's.
            printActivity!!.showDialog()

            HttpNetwork.getOrderDetail(it, OnRequestSuccess<OrderDetailBean> { bean ->
                bean?.data?.run {
                    printOrderBean = bean.data
                    // flag stays true while no item has batches, and in that case the rows are
                    // never set, so only the empty view shows.
                    if (type == 4) {
                        val list = arrayListOf<MultiItemEntity>()
                        var flag = true
                        bean.data.order_items?.run {
                            forEach {
                                val hasBatch = it.batchNumberList?.isNotEmpty() == true
                                list.add(OrderBatchProdItem(it, hasBatch))
                                if (it.batchNumberList?.isNotEmpty() == true) {
                                    flag = false
                                }
                                // The first and last flags mark the ends of each item's batch
                                // group; with three batches, index 0 is first and index 2 is last,
                                // and a single batch is both.
                                it.batchNumberList?.forEachIndexed { ind, batch ->
                                    list.add(
                                        OrderProdBatchShow(
                                            batch,
                                            ind == 0,
                                            ind == it.batchNumberList?.size?.minus(1)
                                        )
                                    )
                                }
                            }
                        }
                        if (!flag) {
                            mAdapter.setNewData(list)

                        }
                        // The empty view is set in every type-4 success, but it only shows when
                        // the adapter has no rows.
                        mAdapter.setEmptyView(
                            CommonEmptyView(
                                printActivity!!,
                                null,
                                0,
                                -1,
                                emptyIcon = R.drawable.empty_nocontent,
                                emptyText = "暂无商品批号信息"
                            )
                        )
                        printActivity!!.dismissDialog()


                    } else {
                        // The cashier label always takes the order's staff name, but mCashier is
                        // set only when staffId is present, so submit sends staff fields only
                        // then.
                        binding?.tvCashier?.text = printOrderBean?.staffName ?: ""
                        if (printOrderBean?.staffId != null) {
                            mCashier = OrderBatchCashier(
                                printOrderBean?.staffId!!,
                                printOrderBean?.staffName ?: ""
                            )
                        }


                    }


                }
            }
                , OnRequestException { msg, code ->

                    if (type == 4) {
                        // Only type 4 closes the dialog here, because the other types close it in
                        // the batch request's callbacks.
                        printActivity!!.dismissDialog()
                    }
                    msg?.run {
                        ToastUtils.showShort(msg)
                    }

                })
            // This request is not chained to the detail request, so either reply can come first;
            // submit rechecks printOrderBean for null before using it.
            if (type != 4){
                HttpNetwork.getOrderBatch(it, OnRequestSuccess<OrderBatchModel> {
                    it?.run {
                        data?.run {
                            this@OrderBatchViewModel.isErp = this.isErp

                            binding!!.tvTips.visibility = View.VISIBLE
                            val list = arrayListOf<MultiItemEntity>()
                            // Each item yields a product row, one row per batch (or one row with
                            // an empty MerBatch when there are none) and an add row; an item with
                            // two batches gives four rows, one with none gives three.
                            items?.forEach {
                                list.add(OrderBatchProdItem(it))
                                if (!it.batchNumberList.isNullOrEmpty()) {
                                    it.batchNumberList!!.forEach { batch ->
                                        if (it.num != null && it.num == 1 && it.batchNumberList!!.size == 1) {
                                            if (!StringUtils.isEmpty(it.batchNumberList!![0].batchNumberId)) {
                                                batch.num = "1"
                                            }
                                        }
                                        list.add(OrderBatchProdBatch(it, batch))
                                    }
                                } else {
                                    list.add(OrderBatchProdBatch(it, MerBatch()))
                                }
                                list.add(OrderBatchAddItem(it))
                            }
                            mAdapter.setNewData(list)

                        }
                    }
                    printActivity!!.dismissDialog()
                }, OnRequestException { msg, code ->
                    printActivity!!.dismissDialog()
                    msg?.run {
                        ToastUtils.showShort(msg)
                    }

                })
            }

        }
    }

    var mCashier : OrderBatchCashier? = null

    /**
     * Passes the response's data list, which may be null, to the callback.
     */
    fun getCashierList(pharmacyId: String?, orderType: Int,successBlack : (List<OrderBatchCashier>?) -> Unit) {
        HttpNetwork.getCashierList(pharmacyId,orderType,
            OnRequestSuccess<OrderBatchCashierModel> {
                // On failure the block is never called, and the error message is shown.
                successBlack(it?.data)
            },OnRequestException { s: String?, i: Int ->
                s?.run {
                    ToastUtils.showShort(s)
                }
            })
    }


    fun submit() {
        //校验
        val orderBean = printOrderBean
        if (orderBean == null) {
            ToastUtils.showShort("订单信息错误")
            return
        }
        var toast = "订单信息错误"
        val map = linkedMapOf<String, ArrayList<MerBatch>>()
        // An empty list is an error that keeps the order-info toast; otherwise the toast is
        // cleared, so later field errors only redraw rows.
        var hasError = if (mAdapter.data.isEmpty()) {
            true
        } else {
            toast = ""
            false
        }
        for (entity in mAdapter.data) {

            // Each product row starts a fresh list for its id, and the batch rows after it append
            // to that list; a repeated id would drop batches gathered earlier under it.
            if (entity is OrderBatchProdItem) {
                entity.prod.order_item_id?.run {
                    map[this] = arrayListOf()
                }
            }

            if (entity is OrderBatchProdBatch) {
                // Batch rows with no quantity are skipped entirely, neither validated nor
                // collected.
                if (!StringUtils.isEmpty(entity.batch.num)) {
                    if (StringUtils.isEmpty(entity.batch.batchNumber)) {
                        entity.showError = true
                        hasError = true

                    }

                    // Dates are required only when isSelfBatch() is true; the batch number is
                    // required whenever a quantity is entered.
                    if (StringUtils.isEmpty(entity.batch.produceDate) && entity.batch.isSelfBatch()) {
                        entity.showError = true
                        hasError = true

                    }
                    if (StringUtils.isEmpty(entity.batch.expiredDate) && entity.batch.isSelfBatch()) {
                        entity.showError = true
                        hasError = true

                    }

                    entity.prod.order_item_id?.run {
                        // A batch is collected only if a product row for its id came earlier and
                        // created the list.
                        map[this]?.run {
                            var num = BigDecimal(0)
                            try {
                                // An unparsable quantity stays 0 and is dropped, as are zero and
                                // negative values; "0.5" passes this check.
                                num = BigDecimal(entity.batch.num ?: "0")
                            } catch (e: Exception) {

                            }

                            if (num > BigDecimal(0)) {
                                map[entity.prod.order_item_id!!]?.run {
                                    add(
                                        MerBatch(
                                            entity.batch.batchNumberId,
                                            entity.batch.batchNumber,
                                            entity.batch.num,
                                            entity.batch.produceDate,
                                            entity.batch.expiredDate
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        if (!hasError) {
            // stop at the first item whose batch quantities don't add up to its count
            run check@{
                // For example, an item count of 3 with batches "1" and "2" matches, but "1" and
                // "1" sums to 2 and stops with a toast naming that item.
                printOrderBean!!.order_items?.forEach {
                    var num = 0
                    it.order_item_id?.run {
                        map[this]?.forEach {
                            try {
                                // Strings that aren't integers, such as "0.5", add nothing here,
                                // so they can cause a count mismatch.
                                num += it.num!!.toInt()
                            } catch (e: Exception) {
                            }
                        }
                    }

                    var isNum = false

                    // A null item count leaves isNum false, which always counts as a mismatch.
                    it.num?.run {
                        isNum = (this == num)
                    }
                    if (!isNum) {
                        hasError = true
                        toast = "请确认" + it.name + "商品件数"
                        return@check
                    }
                }
            }
        }



        if (hasError) {
            // An empty toast means only field errors were found, so the rows are redrawn to show
            // their showError marks.
            if (StringUtils.isEmpty(toast)) {
                mAdapter.notifyDataSetChanged()
            } else {
                try {
                    ToastUtils.showShort(toast)
                } catch (e: Exception) {
                    ToastUtils.showShort("请确认商品件数")

                }
            }
            return
        }


        // Writes the collected batches back into the order bean, which the print path for type 3
        // may then use; items with no map entry keep their old lists.
        printOrderBean!!.order_items?.forEach {
            it.order_item_id?.run {
                if (map[this] != null) {
                    it.batchNumberList = map[this]
                }
            }

        }
        val orderBatchSubmit = OrderBatchSubmit(printOrderBean!!.order_id)
        val list = arrayListOf<MerBatchSubmit>()
        // Entries follow the map's insertion order, which is the order of the product rows in the
        // adapter.
        map.forEach {
            it.key?.run {
                list.add(MerBatchSubmit(it.key!!, it.value))
            }
        }
        orderBatchSubmit.orderItemList = list
        // Staff fields and orderType 1 are set only when a cashier was chosen or defaulted from
        // the order.
        this.mCashier?.run {
            orderBatchSubmit.staffId = this.StaffId
            orderBatchSubmit.staffName = this.StaffName
            orderBatchSubmit.orderType = 1

        }




        printActivity!!.showDialog()

        HttpNetwork.savePrintBatchData(orderBatchSubmit,
            OnRequestSuccess<com.garneno.mdt.common.bean.BaseModel?> {
                printActivity!!.dismissDialog()
                it?.let {
                    // A reply that is not successful only closes the dialog, with no message.
                    if (it.isSuccess) {
                        //成功
                        when (type) {
                            1 -> {

                                ToastUtils.showShort("操作成功")
                                printActivity!!.finish()
                            }
                            2 -> {
                                ToastUtils.showShort("操作成功")
                                printActivity!!.setResult(Activity.RESULT_OK)
                                printActivity!!.finish()
                            }
                            3 -> {
                                printOrder()
                            }
                        }

                    }
                }
            },
            OnRequestException { s: String?, i: Int ->
                printActivity!!.dismissDialog()
                s?.run {
                    ToastUtils.showShort(s)
                }
            })
    }

    fun showTips(){
        // A null isErp, meaning the batch data hasn't loaded, shows no popup.
        if (isErp == true){
            showBasicPopup(printActivity!!, title = "提示" ,primaryContent = "1、系统将自动显示ERP中商品批号信息，请按实际情况填写批号数量即可；\n" +
                    "\n" +
                    "2、若商品的实际批号在ERP中不存在，可点击新增批号，填写正确的批号信息；",positiveText =  "我知道了" )

        }else if (isErp == false){
            showBasicPopup(printActivity!!, title = "提示",primaryContent =  "1、请手动录入商品的批号信息；\n" +
                    "\n" +
                    "2、若订单中同一个商品包含多个批号信息，可点击新增批号，录入多个批号；\n" +
                    "\n" +
                    "3、为更好的方便您的操作，请您开启ERP对接，开启后，系统将自动显示您的批号信息（请联系客服开启）；",positiveText =  "我知道了" )
        }

    }

}
