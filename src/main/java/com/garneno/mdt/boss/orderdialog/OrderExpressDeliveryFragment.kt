package com.garneno.mdt.boss.orderdialog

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
class OrderExpressDeliveryFragment(
    order: Order,
    orderDialog: OrderDialogBean,
    iOrderDialogParams: IOrderDialogParams
) : BaseBindingFragment<OrderExpressDeliveryBinding>(R.layout.order_express_delivery) {

    private val mViewModel by viewModels<OrderDialogViewModel>()
    /**
     * Kept nullable so the click handlers reach it through safe calls.
     */
    private var iOrderDialogParams: IOrderDialogParams? = iOrderDialogParams
    private var orderDialog: OrderDialogBean? = orderDialog
    private var order: Order = order


    override fun initView() {
        mBinding.tvImmediately.setOnClickListener {
            ARouter.getInstance()
                .build("/mdt/boss/OrderDeliverGoods/OrderDeliverGoodsActivity")
                .withSerializable("order", order)
                .navigation()
            // The whole Order is passed as the "order" extra, so it must stay Serializable. The
            // dialog closes right after the route is started.
            iOrderDialogParams?.close()
        }
        mBinding.tvTemporary.setOnClickListener {
            iOrderDialogParams?.close()
        }
        // A null msg leaves the text empty.
        mBinding.tvMsg.text = orderDialog?.msg
    }

    override fun initData() {

    }


    /**
     * Forwards the three arguments unchanged to the constructor.
     */
    companion object {
        fun newInstance(
            order: Order,
            orderDialog: OrderDialogBean,
            iOrderDialogParams: IOrderDialogParams
        ): OrderExpressDeliveryFragment {
            return OrderExpressDeliveryFragment(
                order, orderDialog, iOrderDialogParams
            )
        }
    }
}
