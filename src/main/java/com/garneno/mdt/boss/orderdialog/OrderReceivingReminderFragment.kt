/*
 * Shows an accept-order reminder whose accept button chains two view-model requests.
 * checkPharmacistEntry runs first, and its uiCPEState result picks the path: when isOpen is false
 * it goes on to postUpdateOrderReason, otherwise it switches the page to a bean built with code
 * "2". The second result arrives on uiUpdateOrderReasonState and is handled as on the
 * pickup-complete screen: it sets the refresh flag, then either opens a follow-up page from the
 * form or toasts and closes. Errors at either stage hide the loading dialog and toast.
 */
package com.garneno.mdt.boss.orderdialog

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.garneno.mdt.R
import com.garneno.mdt.common.base.BaseActivity
import com.garneno.mdt.common.base.BaseBindingFragment
import com.garneno.mdt.common.bean.OrderDialogBean
import com.garneno.mdt.common.utils.toast
import com.garneno.mdt.databinding.OrderReceivingRemindeBinding

/**
 * @Description: 接单提醒
 */
class OrderReceivingReminderFragment : BaseBindingFragment<OrderReceivingRemindeBinding>(R.layout.order_receiving_reminde) {
    /**
     * Both observers watch this one instance, so the follow-up request started by the first stage
     * reports back here.
     */
    private val mViewModel by viewModels<OrderDialogViewModel>()
    private var iOrderDialogParams: IOrderDialogParams? = null
    private var orderDialog: OrderDialogBean? = null
    override fun initView() {
        orderDialog = arguments?.getSerializable("data") as OrderDialogBean
        iOrderDialogParams = arguments?.getSerializable("param") as IOrderDialogParams

        // First stage: the result of checkPharmacistEntry.
        mViewModel.uiCPEState.observe(this) {

            if (it.isLoading) {
                //显示加载对话框
                (activity as BaseActivity).showDialog()
            }
            it.isSuccess?.let { result ->
                if (!result.isOpen) {
                    mViewModel.postUpdateOrderReason(orderDialog?.orderId, 1, "", "")
                } else {
                    (activity as BaseActivity).dismissDialog()
                    // When isOpen is true, no update request is sent; the bean uses the fixed code
                    // "2", gets no name, and copies source, isyd and time.
                    val dialog = OrderDataTransformation.getOrderDialog(orderDialog?.orderId, "2", orderDialog?.merchantId!!)
                    dialog.orderSource = orderDialog!!.orderSource
                    dialog.isyd = orderDialog?.isyd == true
                    dialog.time = orderDialog?.time.toString()
                    iOrderDialogParams?.updatePage(dialog)
                }

            }
            it.isError?.let { error ->
                //错误
                (activity as BaseActivity).dismissDialog()
                toast(activity as BaseActivity, error)
            }
        }
        //观察事件
        mViewModel.uiUpdateOrderReasonState.observe(this) {

            if (it.isLoading) {
                //显示加载对话框
                (activity as BaseActivity).showDialog()
            }
            it.isSuccess?.let { result ->
                //收到数据
                (activity as BaseActivity).dismissDialog()
                OrderDataTransformation.isRefresh.value = true
                // A form leads to the next page. Without a form the order is done, so it toasts
                // and closes the dialog.
                if (result.form != null) {
                    val dialog = OrderDataTransformation.getOrderDialog(orderDialog?.orderId, result.form?.code, orderDialog?.merchantId!!, result.form?.name)
                    dialog.orderSource = orderDialog!!.orderSource
                    dialog.isyd = orderDialog?.isyd == true
                    dialog.time = orderDialog?.time.toString()
                    iOrderDialogParams?.updatePage(dialog)
                } else {
                    toast(activity as BaseActivity, "操作成功")
                    iOrderDialogParams?.close()
                }

            }
            it.isError?.let { error ->
                //错误
                (activity as BaseActivity).dismissDialog()
                toast(activity as BaseActivity, error)
            }
        }

        mBinding.tvImmediately.setOnClickListener {
            //立即接单
            orderDialog?.let { dialog -> mViewModel.checkPharmacistEntry(dialog.orderId) }

        }
        // Dismisses without contacting the view model.
        mBinding.tvTemporary.setOnClickListener {
            //暂不
            iOrderDialogParams?.close()
        }
        mBinding.tvMsg.text = orderDialog?.msg
    }

    override fun initData() {
    }

    companion object {
        /**
         * Uses the same "data" and "param" keys that initView reads back.
         */
        fun newInstance(
                orderDialog: OrderDialogBean,
                iOrderDialogParams: IOrderDialogParams
        ) = OrderReceivingReminderFragment().apply {
            arguments = Bundle().apply {
                putSerializable("data", orderDialog)
                putSerializable("param", iOrderDialogParams)
            }
        }
    }
}
