/*
 * Event holding a WeChat Pay result code; the companion names three code values.
 */
package com.syvolio.telemedicine.data.event

// 微信支付结果事件
class WeChatPayResultEvent(val resultCode: Int) {
    companion object {
        const val CODE_SUCCESS = 0  // 支付成功
        const val CODE_FAIL = -1  // 支付失败
        const val CODE_CANCEL = -2  // 用户取消
    }
}
