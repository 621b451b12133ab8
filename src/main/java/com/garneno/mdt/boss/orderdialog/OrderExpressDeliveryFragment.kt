/*
 * Shows an order dialog page that offers immediate delivery. newInstance stores the order, the
 * dialog data and a callback object in the arguments. initView reads them back, shows the dialog
 * message and wires two buttons. The immediate button opens the deliver-goods screen with the
 * order and then closes the dialog through the callback. The other button only closes it.
 */
package com.garneno.mdt.boss.orderdialog

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.garneno.mdt.R
import com.garneno.mdt.common.base.BaseBindingFragment
import com.garneno.mdt.common.bean.Order
import com.garneno.mdt.common.bean.OrderDialogBean
import com.garneno.mdt.databinding.OrderExpressDeliveryBinding

/**
 * 订单弹框 立即配送弹框
 */
class OrderExpressDeliveryFragment : BaseBindingFragment<OrderExpressDeliveryBinding>(R.layout.order_express_delivery) {

    private val mViewModel by viewModels<OrderDialogViewModel>()
    private var iOrderDialogParams: IOrderDialogParams? = null
    private var orderDialog: OrderDialogBean? = null
    private lateinit var order: Order


    override fun initView() {
        // The casts are to non-null types, so initView expects all three keys to be set as
        // newInstance sets them; a missing one makes its cast throw.
        order = arguments?.getSerializable("order") as Order
        orderDialog = arguments?.getSerializable("data") as OrderDialogBean
        iOrderDialogParams = arguments?.getSerializable("param") as IOrderDialogParams
        mBinding.tvImmediately.setOnClickListener {
            // Passes the order on to the deliver-goods route under the same "order" key, and close
            // runs right after navigation starts.
            ARouter.getInstance()
                .build("/mdt/boss/OrderDeliverGoods/OrderDeliverGoodsActivity")
                .withSerializable("order", order)
                .navigation()
            iOrderDialogParams?.close()
        }
        mBinding.tvTemporary.setOnClickListener {
            iOrderDialogParams?.close()
        }
        mBinding.tvMsg.text = orderDialog?.msg
    }

    override fun initData() {

    }


    /**
     * Puts the three arguments in the fragment's arguments, which initView reads back, so a
     * re-created fragment keeps them.
     */
    companion object {
        fun newInstance(
            order: Order,
            orderDialog: OrderDialogBean,
            iOrderDialogParams: IOrderDialogParams
        ): OrderExpressDeliveryFragment {
            return OrderExpressDeliveryFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("order", order)
                    putSerializable("data", orderDialog)
                    putSerializable("param", iOrderDialogParams)
                }
            }
        }
    }
}
