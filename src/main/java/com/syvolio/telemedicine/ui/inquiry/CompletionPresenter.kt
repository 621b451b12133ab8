/*
 * Runs the completion screen's three network requests: order info, WeChat pay order and pay
 * result, each keyed by the inquiry id. Each method shows loading, builds the ApiService call
 * through createApi and hands it to subscribe with a BaseObserver bound to the view. A non-null
 * payload goes to the matching view callback, and a null one becomes a toast. The view is read
 * through a nullable reference, so callbacks are skipped when no view is attached.
 */
package com.syvolio.telemedicine.ui.inquiry

import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.data.api.ApiService
import com.syvolio.telemedicine.data.bean.BaseResponse
import com.syvolio.telemedicine.data.bean.OrderInfo
import com.syvolio.telemedicine.data.bean.WeChatPayOrder
import com.syvolio.telemedicine.data.http.BaseObserver
import com.syvolio.telemedicine.mvp.BasePresenter

class CompletionPresenter : BasePresenter<CompletionContract.View>(), CompletionContract.Presenter {

    override fun requestOrderInfo(inquiryId: Int) {
        view?.showLoading()
        val observable = createApi(ApiService::class.java).requestOrderInfo(inquiryId)
        subscribe(observable, object : BaseObserver<OrderInfo>(view) {
            override fun onSuccess(data: OrderInfo?) {
                // A successful response with no body counts as a failure: only a toast appears,
                // and the view is not told.
                if (data != null) {
                    view?.showOrderInfo(inquiryId, data)
                } else {
                    showToast(R.string.pay_order_request_failed)
                }
            }
        })
    }

    override fun requestWeChatPayOrder(inquiryId: Int) {
        view?.showLoading()
        val observable = createApi(ApiService::class.java).requestWeChatPayOrder(inquiryId)
        subscribe(observable, object : BaseObserver<WeChatPayOrder>(view) {
            override fun onSuccess(data: WeChatPayOrder?) {
                if (data != null) {
                    view?.pay(inquiryId, data)
                } else {
                    showToast(R.string.pay_order_create_failed)
                }
            }

            // The base failure handling runs first. Response code 3 also hides the order info on
            // the view, while other codes get only the base handling.
            override fun onFailure(response: BaseResponse<WeChatPayOrder>) {
                super.onFailure(response)
                if (response.getCode() == 3) {
                    view?.hideOrderInfo()
                }
            }
        })
    }

    override fun requestWeChatPayResult(inquiryId: Int) {
        view?.showLoading()
        val observable = createApi(ApiService::class.java).requestWeChatPayResult(inquiryId)
        subscribe(observable, object : BaseObserver<String>(view) {
            override fun onSuccess(data: String?) {
                if (data != null) {
                    view?.payResult(data)
                } else {
                    showToast(R.string.pay_result_request_failed)
                }
            }
        })
    }
}
