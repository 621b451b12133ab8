/*
 * Fragment version of the MVP base. initView creates the presenter and attaches the fragment as
 * its view, and onDetach detaches it.
 */
package com.syvolio.telemedicine.mvp

import android.os.Bundle
import android.view.View

import com.syvolio.telemedicine.base.BaseFragment

/**
 * Mvp Fragment基类
 * 实现View层，持有P层引用
 */
abstract class BaseMvpFragment<V : IView, P : IPresenter<in V>> : BaseFragment(), IView {

    lateinit var mPresenter: P
        protected set

    /**
     * 初始化Presenter
     */
    abstract fun createPresenter(): P

    override fun initView(view: View, savedInstanceState: Bundle?) {
        mPresenter = createPresenter()
        mPresenter.attachView(this as V)
    }

    override fun onDetach() {
        // Catching the uninitialized-property error lets a fragment that is detached before
        // initView still reach super.onDetach.
        try {
            mPresenter.detachView()
        } catch (e: UninitializedPropertyAccessException) {
            e.printStackTrace()
        }
        super.onDetach()
    }

}
