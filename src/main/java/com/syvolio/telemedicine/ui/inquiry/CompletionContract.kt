/*
 * Declares the contract between the order-completion screen and its presenter: the presenter
 * requests order info, a WeChat pay order and the pay result by inquiry id, and answers only
 * through these view callbacks.
 */
package com.syvolio.telemedicine.ui.inquiry

import com.syvolio.telemedicine.data.bean.OrderInfo
import com.syvolio.telemedicine.data.bean.WeChatPayOrder
import com.syvolio.telemedicine.mvp.IView

interface CompletionContract {
    interface View : IView {
        fun showOrderInfo(inquiryId: Int, orderInfo: OrderInfo)
        fun hideOrderInfo()
        fun pay(inquiryId: Int, payOrder: WeChatPayOrder)
        fun payResult(result: String)
    }

    interface Presenter {
        fun requestOrderInfo(inquiryId: Int)
        fun requestWeChatPayOrder(inquiryId: Int)
        fun requestWeChatPayResult(inquiryId: Int)
    }
}
