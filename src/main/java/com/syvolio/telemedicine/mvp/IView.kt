package com.syvolio.telemedicine.mvp

/**
 * MVP的V层基类
 */
interface IView {
    /**
     * 显示加载
     */
    fun showLoading()

    /**
     * 隐藏加载
     */
    fun dismissLoading()
}
