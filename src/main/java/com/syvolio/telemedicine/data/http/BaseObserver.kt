/*
 * Base Rx observer for API calls that return a BaseResponse: onNext, onError and onComplete each
 * dismiss the optional view's loading, a successful response reaches both onSuccess hooks, and an
 * unsuccessful one goes to onFailure and then to ExceptionHandler's code handling.
 */
package com.syvolio.telemedicine.data.http

import com.syvolio.telemedicine.data.bean.BaseResponse
import com.syvolio.telemedicine.mvp.IView

import io.reactivex.observers.DisposableObserver

abstract class BaseObserver<T> : DisposableObserver<BaseResponse<T>> {
    private var baseView: IView? = null

    constructor()

    constructor(baseView: IView?) {
        this.baseView = baseView
    }

    open fun onFailure(response: BaseResponse<T>) {
        ExceptionHandler.showErrorMessage(response.message)
    }

    open fun onSuccess(resp: BaseResponse<T>?) {}

    open fun onSuccess(data: T?) {}

    override fun onNext(response: BaseResponse<T>) {
        baseView?.dismissLoading()
        // On success the data hook runs before the whole-response hook, so subclasses override
        // whichever one they need.
        if (response.success) {
            onSuccess(response.data)
            onSuccess(response)
        } else {
            onFailure(response)
            ExceptionHandler.handleApiException(response.code, response.message)
        }
    }

    override fun onError(e: Throwable) {
        baseView?.dismissLoading()
        ExceptionHandler.handleException(e)
    }

    override fun onComplete() {
        baseView?.dismissLoading()
    }
}
