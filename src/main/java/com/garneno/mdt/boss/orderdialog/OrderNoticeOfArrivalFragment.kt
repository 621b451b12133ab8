/*
 * Shows an order dialog page that sends a notice-of-arrival request, with an optional delay
 * choice. A click on the immediate button sends the order id and a time string through
 * submitNoticeOfArrival. The state LiveData observed in initView shows a loading dialog on the
 * host activity. It then either moves to a follow-up dialog through updatePage, toasts and closes,
 * or toasts an error. The host activity must be a BaseActivity, because each state branch casts to
 * it.
 */
package com.garneno.mdt.boss.orderdialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.garneno.mdt.R
import com.garneno.mdt.common.base.BaseActivity
import com.garneno.mdt.common.base.BaseBindingFragment
import com.garneno.mdt.common.bean.OrderDialogBean
import com.garneno.mdt.common.utils.toast
import com.garneno.mdt.databinding.OrderNoticeOfArrivalBinding

/**
 * 订单弹框 通知到货 弹框
 */
class OrderNoticeOfArrivalFragment : BaseBindingFragment<OrderNoticeOfArrivalBinding>(R.layout.order_notice_of_arrival) {

    private val mViewModel by viewModels<OrderDialogViewModel>()
    private var iOrderDialogParams: IOrderDialogParams? = null
    private var orderDialog: OrderDialogBean? = null


    override fun initView() {
        orderDialog = arguments?.getSerializable("data") as OrderDialogBean
        iOrderDialogParams = arguments?.getSerializable("param") as IOrderDialogParams
        // The fragment is the lifecycle owner here, and isLoading, isSuccess and isError are
        // checked one after another rather than as alternatives, so a single state can run more
        // than one branch.
        mViewModel.uisubmitNoticeOfArrivalState.observe(this) {
            if (it.isLoading) {
                (activity as BaseActivity).showDialog()
            }
            it.isSuccess?.let { resultBean ->
                (activity as BaseActivity).dismissDialog()
                // The shared refresh flag is set on every success, before the code decides whether
                // a follow-up dialog follows.
                OrderDataTransformation.isRefresh.value = true
                if (resultBean.form != null) {
                    // A non-null form names the next dialog: its code and name, plus this dialog's
                    // order id and merchant id, build it, and the source, isyd and time values are
                    // copied over. merchantId must be non-null here, or the !! throws.
                    val nextDialog = OrderDataTransformation.getOrderDialog(
                        orderDialog?.orderId,
                        resultBean.form!!.code,
                        orderDialog?.merchantId!!,
                        resultBean.form!!.name
                    )
                        .also {
                            it.orderSource = orderDialog!!.orderSource
                            it.isyd = orderDialog?.isyd == true
                            // A null time becomes the text "null" through the string template.
                            it.time = "${orderDialog?.time}"
                        }
                    iOrderDialogParams?.updatePage(nextDialog)
                } else {
                    toast(activity as BaseActivity, "操作成功")
                    iOrderDialogParams?.close()
                }
            }
            it.isError?.let { message ->
                (activity as BaseActivity).dismissDialog()
                toast(activity as BaseActivity, message)
            }
        }
        if (orderDialog?.isShowTZDHTime == true) {
            mBinding.rgDistribution.visibility = View.VISIBLE
            mBinding.rbTime1.text = "20分钟后"
            mBinding.rbTime2.text = "\u20001小时后"
        } else {
            mBinding.rgDistribution.visibility = View.GONE
        }
        mBinding.tvImmediately.setOnClickListener {
            // "0" is sent when no delay choice is shown; otherwise a checked rbTime1 sends the
            // first label set above, and any other state sends the second.
            var time = "0"
            if (orderDialog?.isShowTZDHTime == true) {
                time = if (mBinding.rbTime1.isChecked) {
                    "20分钟后"
                } else {
                    "\u20001小时后"
                }
            }
            // Nothing is submitted when the order id is null.
            orderDialog?.orderId?.let { orderId ->
                mViewModel.submitNoticeOfArrival(orderId, time)
            }
        }
        mBinding.tvTemporary.setOnClickListener {
            iOrderDialogParams?.close()
        }
        mBinding.tvMsg.text = orderDialog?.msg
        mBinding.tvTips.text = orderDialog?.tips
        mBinding.rgDistribution.setOnCheckedChangeListener { _, _ ->

        }
    }

    override fun initData() {

    }


    companion object {
        fun newInstance(
            orderDialog: OrderDialogBean,
            iOrderDialogParams: IOrderDialogParams
        ): OrderNoticeOfArrivalFragment {
            return OrderNoticeOfArrivalFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("data", orderDialog)
                    putSerializable("param", iOrderDialogParams)
                }
            }
        }
    }
}
