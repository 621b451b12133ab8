/*
 * A fragment that checks a customer's pickup code for one order. It must be built through
 * newInstance, because initView reads the order bean and the callback object back from its
 * arguments. A click on the submit view trims the typed code, rejects it when empty, and sends the
 * order id and code to the ViewModel. The ViewModel's verifyCodeUiState then drives the screen: it
 * shows the host activity's loading dialog, and on success it sets
 * OrderDataTransformation.isRefresh to true, shows a toast and calls close() on the params object.
 * On an error it shows a message.
 */
package com.garneno.mdt.boss.orderdialog

import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ToastUtils
import com.garneno.mdt.R
import com.garneno.mdt.common.base.BaseActivity
import com.garneno.mdt.common.base.BaseBindingFragment
import com.garneno.mdt.common.bean.OrderDialogBean
import com.garneno.mdt.databinding.OrderVerifyPickupCodeBinding

class OrderVerifyPickupCodeFragment : BaseBindingFragment<OrderVerifyPickupCodeBinding> {

    /**
     * Scoped to this fragment by viewModels(), so the submit call and the observed state share one
     * instance.
     */
    private val mViewModel: OrderDialogViewModel by viewModels()

    private var orderDialog: OrderDialogBean? = null

    private var iOrderDialogParams: IOrderDialogParams? = null

    override fun initData() {

    }

    companion object {
        /**
         * Stores both objects under the keys "data" and "param", which initView reads back, so
         * both must be Serializable.
         */
        fun newInstance(
            orderDialog: OrderDialogBean,
            iOrderDialogParams: IOrderDialogParams
        ): OrderVerifyPickupCodeFragment {
            return OrderVerifyPickupCodeFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("data", orderDialog)
                    putSerializable("param", iOrderDialogParams)
                }
            }
        }
    }

    constructor() : super(R.layout.order_verify_pickup_code)

    override fun initView() {
        orderDialog = arguments?.getSerializable("data") as OrderDialogBean
        iOrderDialogParams = arguments?.getSerializable("param") as IOrderDialogParams
        // One state object can carry loading, success and error fields, and each is checked on its
        // own, so one emission can run more than one branch.
        mViewModel.verifyCodeUiState.observe(this, Observer {
            // Only shows the dialog, and the success or error branch dismisses it.
            if (it.isLoading) {
                (activity as BaseActivity).showDialog()
            }
            it.isSuccess?.also {
                (activity as BaseActivity).dismissDialog()
                OrderDataTransformation.isRefresh.value = true
                ToastUtils.showShort("取货码校验成功，订单已完成")
                iOrderDialogParams?.close()
            }
            it.isError?.also {
                // An empty error string falls back to a default message, and a non-empty one is
                // shown as given.
                if (TextUtils.isEmpty(it)) {
                    ToastUtils.showShort("取货码校验错误，请与顾客确认取货码哦")
                } else {
                    ToastUtils.showShort(it)
                }
                (activity as BaseActivity).dismissDialog()
            }
        })

        mBinding.tvTemporary.setOnClickListener {
            // Trimming means whitespace-only input counts as empty and sends no request.
            val pickupCode = mBinding.etPickupCode.text.toString().trim()
            if (TextUtils.isEmpty(pickupCode)) {
                ToastUtils.showShort("请输入取货码")
                return@setOnClickListener
            }
            // When the bean or its orderId is null, the click does nothing.
            orderDialog?.orderId?.also { orderId ->
                mViewModel.submitVerifyPickupCode(orderId, pickupCode)
            }
        }
        mBinding.tvMsg.text = orderDialog?.msg
    }
}
