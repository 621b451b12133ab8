/*
 * Hosts the order dialog and runs one order operation, using the order and operation code that
 * ARouter injects into the fields. initView injects the extras, creates the dialog fragment and
 * registers the observers. Only then does initData start any work. For codes 201 and 203 the view
 * model first checks for an after-sales ticket. A positive answer shows a confirmation popup;
 * otherwise orderOperate copies the matching button's form onto the order and either shows the
 * fragment or calls the view model. The observers then update the fragment, toast, or finish, and
 * the isRefresh flag is handed to OrderDataTransformation when the activity finishes.
 */
package com.garneno.mdt.boss.orderdialog

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import androidx.activity.viewModels
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.garneno.mdt.R
import com.garneno.mdt.common.base.BaseBindingActivity
import com.garneno.mdt.common.bean.Order
import com.garneno.mdt.common.bean.OrderProcessStatus
import com.garneno.mdt.common.utils.toast
import com.garneno.mdt.databinding.ActivityOrderDialogBinding
import com.garneno.rzui.basic.buildBasicPopup

/**
 * 订单操作中转页面，根据操作枚举值处理订单操作并展示订单弹窗
 * */
@Route(path = "/mdt/boss/OrderDialogActivity")
class OrderDialogActivity : BaseBindingActivity<ActivityOrderDialogBinding>() {
    /**
     * Activity-scoped view model whose LiveData states are all observed in initObserve, so every
     * request made here is answered through those observers.
     */
    private val mViewModel by viewModels<OrderDialogViewModel>()

    /**
     * Filled from the "order" extra by ARouter.inject in initView. If it is null, both initView
     * and initData call finish.
     */
    @JvmField
    @Autowired(name = "order")
    var order: Order? = null//订单实体对象

    /**
     * Operation code from the extras. initData finishes at once when it is 0 or negative, and
     * orderOperate handles 201, 203, 204, 205, 207, 208 and 209, finishing for any other value.
     */
    @JvmField
    @Autowired
    var operate = 0//订单弹窗操作数据

     /**
      * Set to true only by successful server results and never reset. finish reads it to tell the
      * list to reload.
      */
     var isRefresh = false//是否需要刷新订单列表
    /**
     * Built once in initView, before any operation runs. Every show call passes
     * supportFragmentManager with an empty tag.
     */
    private var orderDialogFragment: OrderDialogFragment? = null


    override fun setBindingView(): Int {
        return R.layout.activity_order_dialog
    }

    override fun initView() {
        try {
            // Any exception from locking the orientation is swallowed so that startup continues.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } catch (e: Exception) {
        }
        // Injection has to come first because order and operate stay at their defaults until it
        // runs.
        ARouter.getInstance().inject(this)
        if ( order == null) {
            finish()
        }
        //加载订单弹窗
        orderDialogFragment =
            ARouter.getInstance().build("/mdt/boss/OrderDialogFragment")
                .withSerializable("order", order).navigation(this) as OrderDialogFragment

        // Observers are registered here, before initData can trigger any view model request.
        initObserve()
    }

    override fun initData() {

        // For example, operate 201 with an order goes to interceptOrder, while operate 0 closes
        // the page.
        if ( operate > 0 && order != null) {
            interceptOrder()
        } else {
            finish()
        }
    }

    //判断订单是否有申请售后
    private fun interceptOrder() {
        // Accept (201) and pick (203) go through the after-sales check first; every other code
        // skips it.
        when (operate) {
            201,203 -> interceptAfterSalesOrder()
            else->  orderOperate() }
    }

    //根据操作枚举值处理订单操作
    fun orderOperate() {
        // Most branches scan order.btnList for buttons whose code equals operate and copy that
        // button's form onto the order. When several buttons match, the last one wins.
        when (operate) {
            201 -> {//接单操作枚举value
                order?.btnList.let { btnList ->
                    btnList!!.forEach { item ->
                        if (item.code == 201) {
                            order?.form = item.form
                        }
                    }
                }
                // A form code of "1" shows the dialog directly, and "2" first asks the server
                // about pharmacist review through uiCPEState. Any other code returns without
                // acting.
                if (order?.form != null) {
                    if (order?.form?.code == "1") {
                        orderDialogFragment?.show(supportFragmentManager, "")
                    } else if (order?.form?.code == "2") {
                        order?.order_id?.let { mViewModel.checkPharmacistEntry(it)}
                    }
                    return
                } else {
                    order?.form = OrderProcessStatus("TS", "提示")
                    // With no matching button, the order gets a placeholder "TS" form and is
                    // accepted straight away. The second argument is 1 here and 2 in the reject
                    // branch.
                    order?.order_id.let { mViewModel.postUpdateOrderReason(it, 1, "", "") }
                }
            }
            209 -> {//拒单操作枚举value
                // Reject skips the button lookup: it always sets the placeholder form and sends
                // the request.
                order?.form = OrderProcessStatus("TS", "提示")
                order?.order_id.let { mViewModel.postUpdateOrderReason(it, 2, "", "") }
            }
            203 -> {//拣货操作枚举value
                order?.btnList.let { btnList ->
                    btnList!!.forEach { item ->
                        if (item.code == 203) {
                            order?.form = item.form
                        }
                    }
                }
                // Only batchNumberPrint == 1 routes through the batch-label check; any other value
                // submits the picking request directly.
                var batchNumberPrint = false
                if (order?.batchNumberPrint == 1) {
                    batchNumberPrint = true
                }
                //是否判断批号操作标签
                if (batchNumberPrint) {
                    order?.form = OrderProcessStatus("TS", "提示")
                    mViewModel.checkBatchState(order?.order_id ?: "")
                } else {
                    order?.form = OrderProcessStatus("TS", "提示")
                    mViewModel.submitPickingReminder(order?.order_id ?: "")
                }
            }
            204 -> {//发货操作枚举value
                order?.btnList.let { btnList ->
                    btnList!!.forEach { item ->
                        if (item.code == 204) {
                            order?.form = item.form
                        }
                    }
                }
                // The dialog is shown only for form codes MRPS, 6, 7 or 8. A non-null form with
                // any other code does nothing and leaves the activity open.
                if (order?.form != null && (order?.form?.code == "MRPS" ||order?.form?.code == "6" ||order?.form?.code == "7" ||order?.form?.code == "8" ||order?.form?.code == "MRPS")){//配送状态
                        orderDialogFragment?.show(supportFragmentManager, "")
                        return
                    }else if (order?.form == null) {
                    // With no button form, a default MRPS form is pushed into the fragment through
                    // updateOrderData before it is shown.
                    order?.form = OrderProcessStatus("MRPS", "配送")
                    order?.let { orderDialogFragment?.updateOrderData(it) }
                    orderDialogFragment?.show(supportFragmentManager, "")
                }
            }
            205 -> {//配置取单
                order?.btnList.let { btnList ->
                    btnList!!.forEach { item ->
                        if (item.code == 205) {
                            order?.form = item.form
                        }
                    }
                }
                // 205 without a button form opens the deliver-goods page and closes this one; with
                // a form, it shows the dialog.
                if (order?.form == null) {
                    ARouter.getInstance().build("/mdt/boss/OrderDeliverGoods/OrderDeliverGoodsActivity").withSerializable("order", order).navigation()
                    finish()
                }else {
                    orderDialogFragment?.show(supportFragmentManager, "")
                }
            }
            207 -> {//通知到货
                order?.btnList.let { btnList ->
                    btnList!!.forEach { item ->
                        if (item.code == 207) {
                            order?.form = item.form
                        }
                    }
                }
                if (order?.form == null) {
                    // The let yields null when order_id is null, so the default "3" form is set
                    // only when an id exists.
                    order?.form = order?.order_id?.let {
                        OrderProcessStatus("3", "通知到货")
                    }
                    order?.let { orderDialogFragment?.updateOrderData(it)}
                }
                // The dialog is shown whether the form came from the button or from the default.
                orderDialogFragment?.show(supportFragmentManager, "")
            }
            208 -> {//配置快递
                order?.btnList.let { btnList ->
                    btnList!!.forEach { item ->
                        if (item.code == 208) {
                            order?.form = item.form
                        }
                    }
                }
                // 208 shows the dialog only when a button supplied a form; otherwise nothing
                // happens.
                if (order?.form != null) {
                    orderDialogFragment?.show(supportFragmentManager, "")
                }
            }
            else -> {
                finish()
            }
        }
    }


    //查询订单是否存在售后工单
    private fun interceptAfterSalesOrder() {
        // The answer arrives through interceptUiState, which then continues with the popup or
        // orderOperate.
        mViewModel.interceptAfterSalesOrder(order?.order_id)
    }

    private fun initObserve() {
        /******检查单笺状态监听*****/
        mViewModel.uiCPEState.observe(this){ state ->
            when {
                state.isLoading -> showDialog()
            }
            // When review is off, the order is accepted directly and the loading dialog stays up
            // for uiUpdateOrderReasonState. When review is on, the loading dialog is dismissed and
            // the fragment shows a page of type "2" built for this pharmacy.
            state.isSuccess?.let {
                isRefresh=true//刷新状态
                if (!it.isOpen) {//未开启审方
                    /****直接更新订单状态****/
                    mViewModel.postUpdateOrderReason(order?.order_id,1,"", "")
                }else{//已开启审方 跳出处方弹窗
                    dismissDialog()
                    orderDialogFragment?.show(supportFragmentManager, "")
                    val bean = OrderDataTransformation.getOrderDialog(
                        order?.order_id,
                        "2",
                        order?.pharmacy_id!!,
                    )
                    // isyd is true only when distributionType is 0.
                    bean.isyd = order?.distributionType == 0
                    // A null delivery_time becomes the text "null", because Kotlin's toString on a
                    // nullable value does that.
                    bean.time = order?.delivery_time.toString()
                    orderDialogFragment?.updatePage(bean)
                }
            }
            state.isError?.let {
                dismissDialog()
                toast(this, it)
            }
        }
        /**
         * 门店接单/拒单结果
         */
        mViewModel.uiUpdateOrderReasonState.observe(this, { state ->
            when {
                state.isLoading -> showDialog()
            }
            // A response that carries a form replaces order.form and rebuilds the dialog page.
            // Without a form, the result ends with a toast and then either dismisses a hidden
            // fragment or finishes the activity.
            state.isSuccess?.let {
                isRefresh = true
                dismissDialog()
                if (it.form != null) {
                    order?.form = it.form
                    val orderDialog = OrderDataTransformation.getOrderDialog(order!!)
                    if (orderDialogFragment != null && !orderDialogFragment!!.isHidden) {
                        orderDialogFragment?.show(supportFragmentManager, "")
                    }
                    orderDialogFragment?.updatePage(orderDialog)
                } else {
                    toast(this, "操作成功")
                    if (orderDialogFragment != null && orderDialogFragment!!.isHidden) {
                        orderDialogFragment?.dismiss()
                    } else {
                        finish()
                    }
                }
            }
            // On error the activity finishes only when the fragment reports that it is not hidden;
            // otherwise the page stays.
            state.isError?.let {
                dismissDialog()
                toast(this, it)
                if (orderDialogFragment != null && !orderDialogFragment!!.isHidden) {
                    finish()
                }

            }
        })

        /**
         * 门店拣货结果
         */
        mViewModel.uisubmitPickingReminderState.observe(this, { state ->
            when {
                state.isLoading -> showDialog()
            }
            // Handles the picking result the same way as the accept result, with its own toast
            // text.
            state.isSuccess?.let {
                isRefresh = true
                dismissDialog()
                if (it.form != null) {
                    order?.form = it.form
                    val orderDialog = OrderDataTransformation.getOrderDialog(order!!)
                    if (orderDialogFragment != null && !orderDialogFragment!!.isHidden) {
                        orderDialogFragment?.show(supportFragmentManager, "")
                    }
                    orderDialogFragment?.updatePage(orderDialog)
                } else {
                    toast(this, "拣货成功")
                    if (orderDialogFragment != null && orderDialogFragment!!.isHidden) {
                        orderDialogFragment?.dismiss()
                    } else {
                        finish()
                    }
                }
            }
            state.isError?.let {
                dismissDialog()
                toast(this, it)
                if (orderDialogFragment != null && !orderDialogFragment!!.isHidden) {
                    finish()
                }
            }
        })

        /**
         * 门店检查批号是否已打印标签结果
         */
        mViewModel.uiCheckBatchState.observe(this, { state ->
            when {
                state.isLoading -> showDialog()
            }
            state.isSuccess?.let {
                isRefresh = true
                dismissDialog()
                // True goes straight to the picking submission. False opens the batch page with
                // request code 1, and its result comes back in onActivityResult.
                if (it) {
                    order?.form = OrderProcessStatus("TS", "提示")
                    mViewModel.submitPickingReminder(
                        order?.order_id ?: ""
                    )
                    return@let
                }
                val postcard = ARouter.getInstance().build("/mdt/boss/OrderBatchActivity")
                    .withString("orderId", order?.order_id)
                    .withString("pharmacyId", order?.pharmacy_id)
                    .withInt("type", 2)
                postcard.navigation(this, 1)
            }
            state.isError?.let {
                dismissDialog()
                toast(this, it)
                if (orderDialogFragment != null && !orderDialogFragment!!.isHidden) {
                    finish()
                }
            }
        })
        /*****订单售后判断结果监听****/
        mViewModel.interceptUiState.observe(this, { state ->
            when {
                // Any state other than loading closes the loading dialog, including success and
                // error.
                state.isLoading -> showDialog()
                else -> dismissDialog()
            }
            // A false result and an error both fall through to orderOperate, so a failed check
            // does not block the operation.
            state.isSuccess?.let {
                if(it){
                    interceptDialog() //有售后工单，弹窗显示
                }else{ orderOperate() }//无售后工单，走正常逻辑
            }
            state.isError?.let { orderOperate() }
        })
    }

    //订单已申请售后时的确认弹窗
    private fun interceptDialog() {
        // Only the positive button clears this flag. Dismissing the popup any other way opens the
        // after-sales detail page and closes this activity.
        var isAdd = true//判断是否跳转售后详情
        val operateMsg = when (operate) {
            201 -> "接单"
            203 -> "拣货"
            else -> ""
        }
        val operateMsg1 = when (operate) {
            201 -> "接单"
            203 -> "拣货"
            else -> ""
        }
        buildBasicPopup(
            context = this,
            title = "该订单已申请售后，请确定是否继续${operateMsg1}",
            positiveText = "继续${operateMsg}",
            negativeText = "查看售后",
            doPositive = {
                isAdd = false
                /***操作开启判断总流程********/
                 orderOperate()
            },
            doNegative = {
            }
        ).onDismiss {
            // Runs after either button, and after the positive action has already started
            // orderOperate.
            if (isAdd) {
                //进入售后工单详情界面
                ARouter.getInstance().build("/mdt/logistics/AftersalesInfoActivity")
                    .withString("mOrderId", order?.order_id).navigation()
                finish()
            }
        }
    }

    override fun finish() {
        // Only ever sets the shared flag to true, so a run with no successful result leaves the
        // flag unchanged.
        if (isRefresh) {
            OrderDataTransformation.isRefresh.value = true
        }
        super.finish()
    }


    //批号页面返回结果，确认后提交拣货提示
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 matches the navigation to the batch page in the uiCheckBatchState
        // observer.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                order?.form = OrderProcessStatus("TS", "提示")
                mViewModel.submitPickingReminder(order?.order_id ?: "")
            } else {
                 // If the batch page returns without RESULT_OK, the activity finishes only when
                 // the fragment reports that it is not hidden.
                 if (orderDialogFragment != null && !orderDialogFragment!!.isHidden) {
                    finish()
                }
            }
        }
    }
}
