/*
 * Has the shape of an RxJava retryWhen handler. On a WdlmTokenException, it fetches a new ERP
 * approval token, stores it in SPUtils, and lets the emission trigger a resubscribe of the failed
 * source. Any other error, or any error after the retry budget is used, is re-emitted and ends the
 * stream. retryCount is kept on the instance, so a shared instance allows one retry in total
 * across all its uses.
 */
package com.garneno.mdt.common.http

import android.text.TextUtils

import com.blankj.utilcode.util.SPUtils
import com.garneno.mdt.common.http.callback.WdlmTokenException

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

/**
 * 出错重试
 */

class RetryWithDelay : Function<Observable<out Throwable>, Observable<*>> {

    private var retryCount = 0
    private val maxRetries = 1
    /**
     * The delay holds back the token response, which also postpones the resubscribe it triggers.
     */
    private val retryDelayMillis: Long = 500

    override fun apply(t: Observable<out Throwable>): Observable<*> {
        return t.flatMap(object : Function<Throwable, Observable<*>> {
            override fun apply(throwable: Throwable): Observable<*> {
                // The count goes up for every error, whether or not it is a token error. With
                // maxRetries at 1, only a token error arriving first retries; a later one reaches
                // count 2 and is passed on.
                retryCount++
                if (retryCount <= maxRetries && throwable is WdlmTokenException) {
                    // token错误的时候，调用接口重新获取 token
                    //当发生异常时，获取下面的Observable，重新请求接口数据
                    return HttpUtils.getInstance().api.getErpApprovalToken()
                        .delay(retryDelayMillis, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext { resp ->
                            if (!TextUtils.isEmpty(resp.data.token)) {
                                // An empty token is not stored, but the emission still triggers
                                // the retry.
                                SPUtils.getInstance().put("ErpApprovalTokenKey", resp.data.token)
                            }
                        }
                }
                // Max retries hit or not a token error. Just pass the error along.
                return Observable.error<Any>(throwable)
            }
        })
    }
}
