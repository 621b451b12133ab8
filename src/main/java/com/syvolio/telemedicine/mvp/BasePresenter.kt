/*
 * Base presenter that holds its view only through a weak reference and collects every subscription
 * it starts in one CompositeDisposable. Subclasses call subscribe to run requests through JRxMgr
 * and call createApi to get service interfaces from HttpClient. detachView disposes all
 * subscriptions and drops the view, so getView() returns null from then on.
 */
package com.syvolio.telemedicine.mvp

import androidx.annotation.StringRes

import com.syvolio.telemedicine.base.App
import com.syvolio.telemedicine.data.bean.BaseResponse
import com.syvolio.telemedicine.data.http.BaseObserver
import com.syvolio.telemedicine.data.http.HttpClient
import com.syvolio.telemedicine.ext.showToast
import com.syvolio.telemedicine.manager.JRxMgr

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver

import java.lang.ref.WeakReference

open class BasePresenter<V : IView> : IPresenter<V> {

    /**
     * This is weak so that the presenter does not keep its view in memory. It is null before
     * attachView and after detachView.
     */
    private var mViewReference: WeakReference<V>? = null

    var mCompositeDisposable = CompositeDisposable()
        protected set

    fun <T> subscribe(
        observable: Observable<BaseResponse<T>>,
        observer: BaseObserver<T>
    ) {
        mCompositeDisposable.add(JRxMgr.subscribe(observable, observer))
    }

    fun <T : Any> subscribe(observable: Observable<T>, observer: DisposableObserver<T>) {
        mCompositeDisposable.add(JRxMgr.subscribe(observable, observer))
    }

    fun <D> createApi(clazz: Class<D>): D {
        return HttpClient.create(clazz)
    }

    override fun attachView(view: V) {
        mViewReference = WeakReference(view)
    }

    override fun detachView() {
        // A disposed CompositeDisposable disposes anything added later at once, so subscribe calls
        // made after detachView do not keep running.
        mCompositeDisposable.dispose()
        mViewReference?.clear()
        mViewReference = null
    }

    val isViewAttached: Boolean
        get() = mViewReference?.get() != null

    override fun getView(): V? {
        return mViewReference?.get()
    }

    fun showToast(message: String) = App.getApp().showToast(message)
    fun showToast(@StringRes contentResId: Int) = App.getApp().showToast(contentResId)
    fun showToast(@StringRes contentResId: Int, vararg formatArgs: Any) = App.getApp().showToast(contentResId, *formatArgs)
}
