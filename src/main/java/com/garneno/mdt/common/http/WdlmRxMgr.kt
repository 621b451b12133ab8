/*
 * Wraps approval-request observables with io-to-main scheduling, turns an expired-token reply into
 * a WdlmTokenException error, and retries through RetryWithDelay.
 */
package com.garneno.mdt.common.http

import com.garneno.mdt.common.bean.BaseModel
import com.garneno.mdt.common.http.callback.WdlmTokenException
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object WdlmRxMgr {
    private const val ERP_TOKEN_FAILURE_CODE = 70001
    const val ErpApprovalTokenKey = "ErpApprovalTokenKey"
    /**
     * checkToken runs on the main thread because it comes after observeOn. A retry resubscribes
     * upstream, which sends the request again.
     */
    fun <T : BaseModel> checkTokenAndRetrySubscribe(observable: Observable<T>): Observable<T> {
        return observable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { checkToken(it) }
            .retryWhen(RetryWithDelay())
    }

    /**
     * Both conditions must hold. A reply with code 70001 but isSuccess true passes through
     * unchanged.
     */
    private fun <T : BaseModel> checkToken(it: T): Observable<T> {
        //检测tokenkey是否失效
        return if (!it.isSuccess && it.code == ERP_TOKEN_FAILURE_CODE) {
            //token失效，抛出异常交由retryWhen处理
            Observable.error(WdlmTokenException())
        } else {
            //正常处理
            Observable.just(it)
        }
    }
}
