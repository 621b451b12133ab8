/*
 * Wraps selected pharmacy endpoints without returning anything: each function gets an ApiService
 * proxy from HttpClient.create, calls the endpoint to get its request stream and passes that
 * stream with the caller's observer to JRxMgr.subscribe. The observer's type parameter must match
 * the data type the endpoint's BaseResponse carries, for example Int for the unread notice count
 * and Any for the option update.
 */
package com.syvolio.telemedicine.data.http

import com.syvolio.telemedicine.data.api.ApiService
import com.syvolio.telemedicine.data.bean.AutoSubmitAuditHintModel
import com.syvolio.telemedicine.data.bean.AutoSubmitAuditOptionModel
import com.syvolio.telemedicine.data.bean.PharmacyExpire2
import com.syvolio.telemedicine.manager.JRxMgr

/**
 * 请求 Api
 */
object HttpApi {

    // 获取药店过期信息 v2
    fun requestPharmacyExpire2(pharmacyId: Int, observer: BaseObserver<PharmacyExpire2>) {
        // Each call builds a fresh proxy through HttpClient.create, while the Retrofit instance
        // behind it is shared.
        JRxMgr.subscribe(
            HttpClient.create(ApiService::class.java).requestPharmacyExpire2(pharmacyId),
            observer
        )
    }

    //获取未读通知数
    fun requestUnreadNoticesCount(pharmacyId: Int,  observer: BaseObserver<Int>) {
        JRxMgr.subscribe(
            HttpClient.create(ApiService::class.java).requestUnreadNoticesCount(pharmacyId),
            observer
        )
    }

    // 自动提交审方文本提示
    fun autoSubmitAuditHint(pharmacyId: Int, observer: BaseObserver<AutoSubmitAuditHintModel>) {
        JRxMgr.subscribe(
            HttpClient.create(ApiService::class.java).autoSubmitAuditHint(pharmacyId),
            observer
        )
    }

    // 自动提交审方设置选项获取
    fun autoSubmitAuditOption(pharmacyId: Int, observer: BaseObserver<AutoSubmitAuditOptionModel>) {
        JRxMgr.subscribe(
            HttpClient.create(ApiService::class.java).autoSubmitAuditOption(pharmacyId),
            observer
        )
    }

    // 自动提交审方设置选项提交
    fun updateAutoSubmitAuditOption(
        pharmacyId: Int,
        autoSubmit: Boolean,
        offlineFlag: Boolean,
        organId: Int?,
        observer: BaseObserver<Any>
    ) {
        // organId is nullable and is passed through unchanged; how a null is sent is decided by
        // the ApiService declaration.
        JRxMgr.subscribe(
            HttpClient.create(ApiService::class.java).updateAutoSubmitAuditOption(
                pharmacyId,
                autoSubmit,
                offlineFlag,
                organId
            ),
            observer
        )
    }
}
