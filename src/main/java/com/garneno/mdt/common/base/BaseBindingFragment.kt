/*
 * Inflates the subclass's layout through data binding, keeps the binding in mBinding and returns
 * its root as the fragment view. Once the view exists it calls initView and then initData, both
 * before the parent's onViewCreated runs.
 */
package com.garneno.mdt.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BaseBindingFragment<T : ViewDataBinding>(@LayoutRes private val layoutId: Int) :
    BaseFragment() {

    lateinit var mBinding: T

    @LayoutRes
    open fun getLayoutId() = layoutId

    /**
     * Inflates without attaching to container, which only supplies layout params, and makes this
     * fragment the binding's lifecycle owner so LiveData bound in the layout updates the views.
     */
    protected fun <T : ViewDataBinding> binding(inflater: LayoutInflater, @LayoutRes layoutId: Int, container: ViewGroup?): T =
        DataBindingUtil.inflate<T>(inflater, layoutId, container, false).apply { lifecycleOwner = this@BaseBindingFragment }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = binding(inflater, getLayoutId(), container)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
        initData()
        super.onViewCreated(view, savedInstanceState)
    }

    abstract fun initView(): Unit

    abstract fun initData(): Unit
}
