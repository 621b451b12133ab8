/*
 * Runs Rx network calls on the io scheduler and delivers results on the Android main thread. When
 * a call fails with HTTP 401, it first requests a new client-credentials OAuth token. It then
 * stores that token through CacheUtil and subscribes to the original call again. Both subscribe
 * overloads build the same chain and differ only in the observer type they accept, and
 * refreshTokenAndRetry supplies the error-resume function they share.
 */
package com.syvolio.telemedicine.manager

import com.syvolio.telemedicine.data.api.ApiService
import com.syvolio.telemedicine.data.bean.BaseResponse
import com.syvolio.telemedicine.data.http.BaseObserver
import com.syvolio.telemedicine.data.http.HttpClient
import com.syvolio.telemedicine.data.http.server.ServerConfig
import com.syvolio.telemedicine.util.CacheUtil

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

import retrofit2.HttpException

object JRxMgr {

    /**
     * For calls wrapped in BaseResponse. The observer is returned so the caller can dispose it
     * later.
     */
    @JvmStatic
    fun <T : Any> subscribe(observable: Observable<BaseResponse<T>>, observer: BaseObserver<T>): BaseObserver<T> =
        observable
                .onErrorResumeNext(refreshTokenAndRetry(observable))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer)

    /**
     * Same chain for observables whose items are not wrapped in BaseResponse.
     */
    @JvmStatic
    fun <T : Any> subscribe(observable: Observable<T>, observer: DisposableObserver<T>): DisposableObserver<T> =
        observable
            .onErrorResumeNext(refreshTokenAndRetry(observable))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(observer)

    /**
     * Function to resume any downstream within error functions with
     * another observable (example, refresh the token and retry the call)
     */
    @JvmStatic
    fun <T : Any> refreshTokenAndRetry(toBeResumed: Observable<out T>): Function<in Throwable, out Observable<out T>> =
        io.reactivex.functions.Function<Throwable, Observable<out T>> { throwable ->
            throwable.printStackTrace()
            // Only an HttpException with code 401 takes the refresh path. Any other HTTP code and
            // any non-HTTP throwable, such as an IO failure, is re-emitted unchanged through
            // Observable.error.
            when (throwable) {
                is HttpException -> when (throwable.code()) {
                    // A failed token request ends the chain with that request's error, and the
                    // original call is not retried.
                    401 -> HttpClient.create(ApiService::class.java)
                            .requestOAuth(ServerConfig.getOAuth(),
                                "client_credentials", "select", "CLIENT_ID_PLACEHOLDER", "CLIENT_SECRET_PLACEHOLDER")
                            .subscribeOn(Schedulers.io())
                            .flatMap { oAuth ->
                                CacheUtil.setOAuth(oAuth)
                                // The resumed source is the raw observable, which has no
                                // onErrorResumeNext of its own. A second failure, even another
                                // 401, therefore reaches the observer, so each subscribe triggers
                                // at most one token refresh.
                                toBeResumed as ObservableSource<T>
                            }

                    else -> Observable.error(throwable)
                }
                else -> Observable.error(throwable)
            }
        }
}
