/*
 * Shows one order's reminder dialog page, lets the user submit a picking reminder for it, and
 * reacts to the view model's result. newInstance packs the order bean and the dialog callback into
 * the arguments, and initView reads them back, observes uisubmitPickingReminderState and wires the
 * two buttons. On success the result either carries a form, which becomes a new dialog bean passed
 * to updatePage, or carries none, in which case a toast is shown and the dialog closes. Loading
 * and error states show and dismiss the host activity's progress dialog.
 */
package com.garneno.mdt.boss.orderdialog

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.garneno.mdt.R
import com.garneno.mdt.boss.orderdetail.OrderDetailUiState
import com.garneno.mdt.common.base.BaseActivity
import com.garneno.mdt.common.base.BaseBindingFragment
import com.garneno.mdt.common.bean.OrderDialogBean
import com.garneno.mdt.common.bean.OrderStatus
import com.garneno.mdt.common.utils.toast
import com.garneno.mdt.databinding.OrderSuccessfulPickingBinding

class OrderSuccessfulPickingFragment :
    BaseBindingFragment<OrderSuccessfulPickingBinding>(R.layout.order_successful_picking) {

    private val mViewModel: OrderDialogViewModel by viewModels()
    private var iOrderDialogParams: IOrderDialogParams? = null
    private var orderDialog: OrderDialogBean? = null

    override fun initData() {
    }

    override fun initView() {
        // Both are non-null casts, so this throws if the arguments lack either key; newInstance is
        // what supplies them.
        orderDialog = arguments?.getSerializable("data") as OrderDialogBean
        iOrderDialogParams = arguments?.getSerializable("param") as IOrderDialogParams
        mViewModel.uisubmitPickingReminderState.observe(this, Observer<OrderDetailUiState<OrderStatus?>> { state ->
            if (state.isLoading) {
                (activity as BaseActivity).showDialog()
            }
            state.isSuccess?.let {
                (activity as BaseActivity).dismissDialog()
                // This is set on every success, whether or not a form follows.
                OrderDataTransformation.isRefresh.value = true
                it.form?.let {
                    val newBean =
                        OrderDataTransformation.getOrderDialog(orderDialog?.orderId, it.code, orderDialog?.merchantId!!, it.name)
                    newBean.orderSource = orderDialog!!.orderSource
                    // This becomes false when the order bean or its isyd is null.
                    newBean.isyd = orderDialog?.isyd == true
                    newBean.time = orderDialog?.time.toString()
                    iOrderDialogParams?.updatePage(newBean)
                } ?: run {
                    (activity as BaseActivity).toast("拣货成功")
                    iOrderDialogParams?.close()
                }
            }
            state.isError?.let {
                (activity as BaseActivity).dismissDialog()
                (activity as BaseActivity).toast(it)

            }
        })
        mBinding.tvTemporary.setOnClickListener { iOrderDialogParams?.close() }

        mBinding.tvImmediately.setOnClickListener {
            // No request is sent when the order has no orderId.
            orderDialog?.orderId?.let { orderId -> mViewModel.submitPickingReminder(orderId) }

        }
        mBinding.tvMsg.text = orderDialog?.msg
        mBinding.tvTips.text = orderDialog?.tips + orderDialog?.time
    }

    companion object {
        fun newInstance(
            orderDialog: OrderDialogBean,
            iOrderDialogParams: IOrderDialogParams
        ): OrderSuccessfulPickingFragment {
            return OrderSuccessfulPickingFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("data", orderDialog)
                    // putSerializable takes only Serializable values, so IOrderDialogParams
                    // implementations travel in the bundle as serializable objects.
                    putSerializable("param", iOrderDialogParams)
                }
            }
        }
    }

}
