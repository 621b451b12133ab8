/*
 * Wraps the WeChat open SDK for this app. It lazily creates and registers one IWXAPI against the
 * application context. That instance is used to send payment requests built from a server-supplied
 * order and to check whether WeChat is installed.
 */
package com.syvolio.telemedicine.manager

import android.annotation.SuppressLint
import com.syvolio.telemedicine.base.App
import com.syvolio.telemedicine.data.bean.WeChatPayOrder
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

@SuppressLint("StaticFieldLeak")
object WeChatMgr {

    /**
     * Stays null until wxApi is first read, and is reused afterwards.
     */
    private var mWxApi: IWXAPI? = null
    private const val WX_APP_ID = "WX_APP_ID_PLACEHOLDER"

    private val wxApi: IWXAPI
        get() {
            // registerApp runs only once, when the instance is created.
            if (mWxApi == null) {
                mWxApi = WXAPIFactory.createWXAPI(App.getApp(), WX_APP_ID, false).also {
                    it.registerApp(WX_APP_ID)
                }
            }
            return mWxApi!!
        }

    @JvmStatic
    fun startPay(payOrder: WeChatPayOrder) {
        // appId comes from the constant and not from the order. The other signing fields are
        // copied unchanged, and the result of sendReq is discarded.
        val request = PayReq()
        request.appId = WX_APP_ID
        request.partnerId = payOrder.partnerId
        request.prepayId = payOrder.prepayId
        request.packageValue = payOrder.packageValue
        request.nonceStr = payOrder.nonceStr
        request.timeStamp = payOrder.timeStamp
        request.sign = payOrder.sign
        wxApi.sendReq(request)
    }

    @JvmStatic
    fun isWeChatInstalled(): Boolean = wxApi.isWXAppInstalled
}
