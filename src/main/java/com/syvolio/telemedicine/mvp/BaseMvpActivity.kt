/*
 * Base activity that builds its presenter in initView and attaches itself as the view. In
 * onDestroy it detaches the presenter before the superclass teardown runs.
 */
package com.syvolio.telemedicine.mvp

import android.os.Bundle

import com.syvolio.telemedicine.base.BaseActivity

/**
 * Mvp Activity基类
 * 实现View层，持有P层引用
 */
abstract class BaseMvpActivity<V : IView, P : IPresenter<in V>> : BaseActivity(), IView {

    lateinit var mPresenter: P
        protected set

    /**
     * 初始化Presenter
     */
    protected abstract fun createPresenter(): P

    override fun initView(savedInstanceState: Bundle?) {
        mPresenter = createPresenter()
        mPresenter.attachView(this as V)
    }

    override fun onDestroy() {
        // If initView never ran, mPresenter is uninitialized. The exception is caught and printed
        // so that super.onDestroy still runs.
        try {
            mPresenter.detachView()
        } catch (e: UninitializedPropertyAccessException) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

}
