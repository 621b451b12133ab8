/*
 * Shows a pickup-complete prompt for one order taken from the fragment arguments, and lets the
 * user either submit completion or dismiss. Pressing the immediate button sends
 * postUpdateOrderReason through the view model, and the observer of uiUpdateOrderReasonState
 * drives the activity's loading dialog. On success it raises the shared isRefresh flag, then
 * either moves to a follow-up page built from the returned form or toasts and closes. Errors hide
 * the loading dialog and toast the message.
 */
package com.garneno.mdt.boss.orderdialog

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.garneno.mdt.R
import com.garneno.mdt.common.base.BaseActivity
import com.garneno.mdt.common.base.BaseBindingFragment
import com.garneno.mdt.common.bean.OrderDialogBean
import com.garneno.mdt.common.utils.toast
import com.garneno.mdt.databinding.OrderPickupCompleteBinding

/**
 * @Description: 取货完成
 */
class OrderPickupCompleteFragment : BaseBindingFragment<OrderPickupCompleteBinding>(R.layout.order_pickup_complete) {
    /**
     * Scoped to this fragment by viewModels, so its state lives and dies with this screen.
     */
    private val mViewModel by viewModels<OrderDialogViewModel>()
    private var iOrderDialogParams: IOrderDialogParams? = null
    private var orderDialog: OrderDialogBean? = null
    override fun initView() {
        // Both values come from newInstance under these keys and are read here, before any click
        // listener is set.
        orderDialog = arguments?.getSerializable("data") as OrderDialogBean
        iOrderDialogParams = arguments?.getSerializable("param") as IOrderDialogParams
        //观察事件
        mViewModel.uiUpdateOrderReasonState.observe(this) {

            if (it.isLoading) {
                //显示加载对话框
                (activity as BaseActivity).showDialog()
            }
            it.isSuccess?.let { result ->
                //收到数据
                OrderDataTransformation.isRefresh.value = true
                (activity as BaseActivity).dismissDialog()

                // A non-null form means there is a next step, so a new bean copies orderSource,
                // isyd and time so the next page keeps the order's context; a null time becomes
                // the string "null".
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

        // Nothing is sent when orderId is null.
        mBinding.tvImmediately.setOnClickListener {
            //立即完成
            orderDialog?.orderId?.let { orderId -> mViewModel.postUpdateOrderReason(orderId, 2, null, null) }
        }
        // Closes without any request, so the order is left unchanged.
        mBinding.tvTemporary.setOnClickListener {
            //暂不完成
            iOrderDialogParams?.close()
        }
        mBinding.tvMsg.text = orderDialog?.msg
    }

    override fun initData() {
    }

    companion object {
        /**
         * The listener is stored in the Bundle as Serializable, so any IOrderDialogParams passed
         * here must be serializable.
         */
        fun newInstance(
                orderDialog: OrderDialogBean,
                iOrderDialogParams: IOrderDialogParams
        ) = OrderPickupCompleteFragment().apply {
            arguments = Bundle().apply {
                putSerializable("data", orderDialog)
                putSerializable("param", iOrderDialogParams)
            }
        }
    }
}
