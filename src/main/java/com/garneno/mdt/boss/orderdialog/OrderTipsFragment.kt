/*
 * Shows an order message and optional tips, with two buttons that both just close the dialog
 * through IOrderDialogParams. newInstance stores the bean and callback in the arguments, and
 * initView reads them back and sets button labels, texts and visibility from the bean's optional
 * fields.
 */
package com.garneno.mdt.boss.orderdialog

import android.os.Bundle
import android.view.View
import com.garneno.mdt.R
import com.garneno.mdt.common.base.BaseBindingFragment
import com.garneno.mdt.common.bean.OrderDialogBean
import com.garneno.mdt.databinding.OrderDialogTipsBinding

class OrderTipsFragment :
    BaseBindingFragment<OrderDialogTipsBinding>(R.layout.order_dialog_tips) {

    private var iOrderDialogParams: IOrderDialogParams? = null
    private var orderDialog: OrderDialogBean? = null

    override fun initData() {
    }

    override fun initView() {
        // Both are non-null casts, so this throws if the arguments lack either key.
        orderDialog = arguments?.getSerializable("data") as OrderDialogBean
        iOrderDialogParams = arguments?.getSerializable("param") as IOrderDialogParams
        mBinding.tvImmediately.setOnClickListener { iOrderDialogParams?.close() }

        mBinding.tvTemporary.setOnClickListener { iOrderDialogParams?.close() }

        mBinding.tvMsg.text = orderDialog?.msg
        // The button is only made visible here; with an empty cenBtnText it keeps the visibility
        // set in the layout.
        if (!orderDialog?.cenBtnText.isNullOrEmpty()) {
            mBinding.tvImmediately.visibility = View.VISIBLE
            mBinding.tvImmediately.text = orderDialog?.cenBtnText
        }
        // An empty subBtnText leaves the layout's own label.
        if (!orderDialog?.subBtnText.isNullOrEmpty()) {
            mBinding.tvTemporary.text = orderDialog?.subBtnText
        }
        // Unlike the buttons, the tips view is set both ways, so it is hidden when there are no
        // tips.
        if (!orderDialog?.tips.isNullOrEmpty()) {
            mBinding.tvTips.visibility = View.VISIBLE
            mBinding.tvTips.text = orderDialog?.tips
        } else {
            mBinding.tvTips.visibility = View.GONE
        }
    }

    companion object {
        fun newInstance(
            orderDialog: OrderDialogBean,
            iOrderDialogParams: IOrderDialogParams
        ): OrderTipsFragment {
            return OrderTipsFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("data", orderDialog)
                    putSerializable("param", iOrderDialogParams)
                }
            }
        }
    }
}
