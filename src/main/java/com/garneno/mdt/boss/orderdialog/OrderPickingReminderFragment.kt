/*
 * Runs a picking-reminder dialog page for one order. Tapping the immediate button starts a chain
 * of ViewModel calls: an after-sales intercept check, then an optional batch check, then the
 * picking submission. Three LiveData observers registered in initView handle each step's result,
 * and each step's success path triggers the next. The host receives the outcome through
 * IOrderDialogParams, either as a replacement page or as a close request. Both the order bean and
 * the host callback arrive as Serializable fragment arguments set by newInstance.
 */
package com.garneno.mdt.boss.orderdialog

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.alibaba.android.arouter.launcher.ARouter
import com.garneno.mdt.R
import com.garneno.mdt.boss.orderdetail.OrderDetailUiState
import com.garneno.mdt.common.base.BaseActivity
import com.garneno.mdt.common.base.BaseBindingFragment
import com.garneno.mdt.common.bean.OrderDialogBean
import com.garneno.mdt.common.bean.OrderStatus
import com.garneno.mdt.common.utils.toast
import com.garneno.mdt.databinding.OrderPickingReminderBinding
import com.garneno.rzui.basic.buildBasicPopup

class OrderPickingReminderFragment :
    BaseBindingFragment<OrderPickingReminderBinding>(R.layout.order_picking_reminder) {

    private val mViewModel: OrderDialogViewModel by viewModels()

    /**
     * Host callback: updatePage swaps in the follow-up dialog and close ends the dialog flow.
     */
    private var iOrderDialogParams: IOrderDialogParams? = null

    private var orderDialog: OrderDialogBean? = null

    override fun initView() {
        // Both casts are non-null, so a fragment created without the "data" and "param" arguments
        // throws here; newInstance always supplies both.
        orderDialog = arguments?.getSerializable("data") as OrderDialogBean
        iOrderDialogParams = arguments?.getSerializable("param") as IOrderDialogParams
        // Final step of the chain: the outcome of submitPickingReminder.
        mViewModel.uisubmitPickingReminderState.observe(this, Observer<OrderDetailUiState<OrderStatus?>> {
            if (it.isLoading) {
                (activity as BaseActivity).showDialog()
            }
            if (it.isSuccess != null) {
                // Set before branching, so a refresh is flagged whether a follow-up dialog appears
                // or the dialog closes.
                OrderDataTransformation.isRefresh.value = true
                (activity as BaseActivity).dismissDialog()

                if (it.isSuccess!!.form != null) {
                    // A returned form means the order has a next stage; its code and name choose
                    // the replacement dialog. A null merchantId throws here.
                    val nextDialog = OrderDataTransformation.getOrderDialog(
                        orderDialog?.orderId,
                        it.isSuccess!!.form!!.code,
                        orderDialog?.merchantId!!,
                        it.isSuccess!!.form!!.name,
                    )
                    // These fields are copied by hand onto the new bean. A null time becomes the
                    // text "null" through toString.
                    nextDialog.orderSource = orderDialog!!.orderSource
                    nextDialog.isyd = orderDialog?.isyd == true
                    nextDialog.time = orderDialog?.time.toString()

                    iOrderDialogParams?.updatePage(
                        nextDialog
                    )
                } else {
                    (activity as BaseActivity).toast("拣货成功")
                    iOrderDialogParams?.close()
                }
            }
            if (it.isError != null) {
                (activity as BaseActivity).dismissDialog()
                (activity as BaseActivity).toast(it.isError!!)
            }
        })

        // Batch check result. True submits directly. False opens the batch screen with type 2 and
        // request code 1, and no submission is made here.
        mViewModel.uiCheckBatchState.observe(this, Observer<OrderDetailUiState<Boolean?>> {
            if (it.isLoading) {
                (activity as BaseActivity).showDialog()
            }
            if (it.isSuccess != null) {
                (activity as BaseActivity).dismissDialog()
                if (it.isSuccess!!) {
                    // submit only starts the batch check with a non-null orderId, so the empty
                    // fallback is not reached on that path.
                    mViewModel.submitPickingReminder(orderDialog?.orderId ?: "")
                } else {
                    ARouter.getInstance().build("/mdt/boss/OrderBatchActivity")
                        .withString("orderId", orderDialog?.orderId)
                        .withString("pharmacyId", orderDialog?.merchantId)
                        .withInt("type", 2)
                        .navigation(activity, 1)
                }
            }
            if (it.isError != null) {
                (activity as BaseActivity).dismissDialog()
                (activity as BaseActivity).toast(it.isError!!)
            }
        })

        // The spinner is hidden on every non-loading state. An intercept error still falls through
        // to submit, so a failed check does not block picking.
        mViewModel.interceptUiState.observe(this, Observer<OrderDetailUiState<Boolean?>> {
            if (it.isLoading) {
                (activity as BaseActivity).showDialog()
            } else {
                (activity as BaseActivity).dismissDialog()
            }
            if (it.isSuccess != null) {
                if (it.isSuccess == true) {
                    // True means the order has an after-sales request, and the user must confirm
                    // before picking continues.
                    interceptDialog()
               } else {
                    submit()
                }
            }
            if (it.isError != null) {
                submit()
            }
        })

        // Entry point of the chain. Nothing happens when the order id is null.
        mBinding.tvImmediately.setOnClickListener {
            orderDialog?.orderId?.let { orderId ->
                mViewModel.interceptAfterSalesOrder(
                    orderId
                )
            }
        }

        mBinding.tvTemporary.setOnClickListener {
            // Closes the dialog without picking.
            iOrderDialogParams?.close()
        }

        mBinding.tvMsg.text = orderDialog?.msg
        mBinding.tvTips.text = orderDialog?.tips
    }

    private fun interceptDialog() {
        // Set when the user jumps to the after-sales tab, so the host activity is closed on dismiss
        var toAfterSale = false
        // The positive button continues the normal submission. The negative button opens the
        // after-sales tab instead.
        buildBasicPopup(requireActivity(),
            title = "该订单已申请售后，请确定是否继续拣货",
            positiveText = "继续拣货",
            negativeText = "查看售后",
            doPositive = {
                submit()
            },
            doNegative = {
                toAfterSale = true
                ARouter.getInstance()
                    .build("/mdt/employee/MainSalesclerkTabActivity")
                    .withString("mainPath", "toggleTabToOrderAfterSales")
                    .navigation()
            }
        ).onDismiss {
            // Only the after-sales path finishes the activity. Dismissing by any other route keeps
            // the activity open.
            if (toAfterSale) {
                requireActivity().finish()
            }
        }
    }

    private fun submit() {
        orderDialog?.orderId?.let {
            // Orders with batchNumberPrint 1 must pass the batch check before submission. Every
            // other value, including null, submits at once.
            if (orderDialog?.batchNumberPrint == 1) {
                mViewModel.checkBatchState(orderId = it)
            } else {
                mViewModel.submitPickingReminder(it)
            }
        }
    }

    override fun initData() {
    }

    companion object {
        /**
         * Only supported way to build this fragment, since initView reads both arguments under
         * these keys.
         */
        fun newInstance(
            orderDialog: OrderDialogBean,
            iOrderDialogParams: IOrderDialogParams
        ): OrderPickingReminderFragment {
            return OrderPickingReminderFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("data", orderDialog)
                    putSerializable("param", iOrderDialogParams)
                }
            }
        }
    }
}
