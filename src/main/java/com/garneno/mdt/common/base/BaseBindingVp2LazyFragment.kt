/*
 * Loads data once, on the first onResume, which suits ViewPager2, where only the current page is
 * resumed. isFirstLoad is not reset when the view is recreated.
 */
package com.garneno.mdt.common.base

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding

abstract class BaseBindingVp2LazyFragment<T : ViewDataBinding>(@LayoutRes private val layoutId: Int) :
    BaseBindingFragment<T>(layoutId) {

    var isFirstLoad = true

    @LayoutRes
    override fun getLayoutId() = layoutId

    override fun onResume() {
        super.onResume()
        if (isFirstLoad) {
            lazyInitData()
            isFirstLoad = false
        }
    }

    abstract fun lazyInitData()

    override fun initData() {

    }

}
